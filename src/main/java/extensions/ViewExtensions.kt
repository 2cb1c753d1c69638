package extensions

import android.content.res.ColorStateList
import com.qmuiteam.qmui.layout.IQMUILayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/** Rounds the layout by [radius] px and draws a [width] px border in [color] (a selected item's highlight). */
fun IQMUILayout.applyStroke(radius: Int, color: Int, width: Int) {
    setRadius(radius)
    setBorderColor(color)
    setBorderWidth(width)
}

/** Removes the border that [applyStroke] drew. */
fun IQMUILayout.resetStroke() = setBorderWidth(0)

/** Fills a round button with [baseColor] and writes its text in [textColor]. */
fun styleButton(button: QMUIRoundButton, baseColor: Int, textColor: Int) {
    button.setBgData(ColorStateList.valueOf(baseColor))
    button.setTextColor(textColor)
}

fun QMUIRoundButton.setRoundColors(baseColor: Int, textColor: Int) = styleButton(this, baseColor, textColor)
