// Stand-in for the FaceUnity core's green-screen segmentation controller and its placement (FaceUnity SDK; no effects here): keeps the segments and placement it is sent.
package render

import settings.BaseSettingsPage

class Position(val scale: Double, val x: Double, val y: Double)

class SegmentRenderer : BaseSettingsPage() {
    fun setCoordinate(handle: Long, scale: Double, x: Double, y: Double) = S(handle, "coordinate", Position(scale, x, y))
    fun createBgSegment(handle: Long, data: ByteArray, len: Int, format: Int) = S(handle, "bg_segment", data.copyOf(len))
    fun createSafeAreaSegment(handle: Long, data: ByteArray, len: Int, format: Int) = S(handle, "safe_area_segment", data.copyOf(len))
    fun removeBgSegment(handle: Long) = j(handle, "bg_segment")
    fun removeSafeAreaSegment(handle: Long) = j(handle, "safe_area_segment")
}
