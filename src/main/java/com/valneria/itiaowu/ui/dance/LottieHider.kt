/*
 * Makes the activity's Lottie view gone and then cancels its animation.
 */
package com.valneria.itiaowu.ui.dance

import android.view.View

private class LottieHider(
    private val activity: DrainageClassActivity
) {
    fun hide() {
        activity.createBinding().lottieAnim.visibility = View.GONE
        activity.createBinding().lottieAnim.cancelAnimation()
    }
}
