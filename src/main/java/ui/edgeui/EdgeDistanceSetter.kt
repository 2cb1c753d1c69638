/*
 * Sets the edge_distance setting for tall screens whenever the frame size changes.
 */
package ui.edgeui

import model.FrameInfo
import com.blankj.utilcode.util.Utils
import settings.BaseSettingsPage

class EdgeDistanceSetter : BaseSettingsPage() {

    override fun onSizeChanged(rect: FrameInfo) {
        runOnSize(rect.getWidth(), rect.getHeight()) {
            applyEdgeDistance()
        }
    }

    private fun applyEdgeDistance() {
        // 动态设置 edge_distance
        val metrics = Utils.getApp().resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val hwRatio = height.toFloat() / width
        // The check uses the device display, not the frame. A 1080x2340 display gives about 2.17
        // and sets 0.1, while 1080x1920 equals 16/9 exactly and leaves the value unchanged.
        if (hwRatio > 16f / 9f) {
            // 长屏
            setDouble("edge_distance", 0.1)
        }
    }

}
