package app.helpers

import android.content.res.ColorStateList
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/** Fills a round button with [baseColor] and writes its text in [textColor]. */
fun QMUIRoundButton.style(baseColor: Int, textColor: Int) {
    setBgData(ColorStateList.valueOf(baseColor))
    setTextColor(textColor)
}
