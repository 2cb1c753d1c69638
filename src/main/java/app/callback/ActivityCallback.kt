/*
 * Rescales an Activity's display metrics so the screen width in pixels maps to ImmersionConfig's
 * design width in dp, keeping the user's font scale.
 */
package app.callback

import android.app.Activity
import app.lifecycle.ImmersionConfig

/** 按 ImmersionConfig 的设计稿宽度换算 Activity 的屏幕密度 */
class ActivityCallback : app.lifecycle.ActivityCallback {
    override fun onActivityEvent(context: Any?, activity: Activity?) {
        val designWidth = ImmersionConfig.getInstance().designWidth
        val metrics = activity?.resources?.displayMetrics ?: return
        if (designWidth <= 0) return
        val density = metrics.widthPixels.toFloat() / designWidth
        // Divides by the old density before it is replaced, so the font scale survives; 1080 px
        // over a design width of 360 gives density 3 and densityDpi 480.
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density
        metrics.density = density
        metrics.densityDpi = (density * 160).toInt()
    }
}
