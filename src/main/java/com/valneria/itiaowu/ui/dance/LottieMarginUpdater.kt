/*
 * Places the activity's Lottie view so that it is centred on a pose point. The point is given in a
 * reference frame of refWidth by refHeight and is scaled to the animation container's size, then
 * half the animation size is subtracted to get the left and top margins.
 */
package com.valneria.itiaowu.ui.dance

import android.view.ViewGroup
import com.elberio.danceeva.FramePointInfo
import com.valneria.itiaowu.common.functions.getCurrentResources

class LottieMarginUpdater(
    private val info: FramePointInfo,
    private val activity: DrainageClassActivity,
    private val refWidth: Float,
    private val refHeight: Float
) {
    fun update() {
        val x = info.x
        val y = info.y
        // A negative x or y leaves the margins as they are.
        if (x >= 0 && y >= 0) {
            // Animation size is given in dp; converted to px and halved to center the view on the point
            val animWidthDp = activity.currentNode?.animationWidth?.div(3) ?: 0
            val widthDensity = getCurrentResources().displayMetrics.density
            // Adding 0.5 before toInt rounds to the nearest pixel. For example, 100 dp at density
            // 2.0 gives 200 px, which halves to 100.
            val halfAnimWidth = (animWidthDp.toFloat() * widthDensity + 0.5f).toInt() / 2
            val animHeightDp = activity.currentNode?.animationHeight?.div(3) ?: 0
            val heightDensity = getCurrentResources().displayMetrics.density
            val halfAnimHeight = (animHeightDp.toFloat() * heightDensity + 0.5f).toInt() / 2
            val binding = activity.createBinding()
            val container = binding.animContainer
            val containerWidth = container.width
            val containerHeight = container.height
            // For example, x of 240 with a refWidth of 480 in a 1080 px container maps to 540, and
            // subtracting 100 gives a 440 px left margin.
            val startX = (containerWidth * (x / refWidth)).toInt() - halfAnimWidth
            val startY = (containerHeight * (y / refHeight)).toInt() - halfAnimHeight
            val lottieView = binding.lottieAnim
            val params = lottieView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(startX, startY, 0, 0)
            lottieView.layoutParams = params
        }
    }
}
