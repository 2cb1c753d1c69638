/*
 * Passes a left and a right value, in dp or pixels, to the layout's setRadiusAndShadow as its
 * first and third arguments, with fixed 0 and 0.25f.
 */
package app.helpers

import com.valneria.itiaowu.common.functions.getCurrentResources
import com.qmuiteam.qmui.layout.IQMUILayout

fun IQMUILayout.setDpPadding(leftDp: Int = 14, rightDp: Int = 10) {
    val density = getCurrentResources().displayMetrics.density
    // Rounds half up: at density 3.0, 14dp gives 42.5, truncated to 42.
    val leftPx = (leftDp * density + 0.5f).toInt()
    val rightPx = (rightDp * density + 0.5f).toInt()
    setRadiusAndShadow(leftPx, 0, rightPx, 0.25f)
}

fun IQMUILayout.setPxPadding(leftPx: Int, rightPx: Int) {
    setRadiusAndShadow(leftPx, 0, rightPx, 0.25f)
}
