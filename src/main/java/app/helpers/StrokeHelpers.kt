package app.helpers

import com.qmuiteam.qmui.layout.IQMUILayout

/** Draws a rounded border of the given colour and width (px) around a QMUI layout. */
fun IQMUILayout.applyStroke(radius: Int, color: Int, width: Int) {
    setRadius(radius)
    setBorderColor(color)
    setBorderWidth(width)
}

/** Removes the border that [applyStroke] drew. */
fun IQMUILayout.resetStroke() = setBorderWidth(0)
