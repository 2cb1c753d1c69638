// Stand-in for the game's camera + pose-stream bridge (camera and MediaPipe can't run here): no camera opens, so no frame is ever emitted.
package unity.pose

import android.app.Activity
import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableSharedFlow

class UnityPoseUtil(val activity: Activity) {
    val rawFrames = MutableSharedFlow<Bitmap>()
    val grayFrames = MutableSharedFlow<Bitmap>()
    val colorFrames = MutableSharedFlow<Bitmap>()
    val smallFrames = MutableSharedFlow<Bitmap>()
    var cameraOpen = false
    val streams = mutableSetOf<String>()

    fun startCamera(landmark: Boolean = false) { cameraOpen = true }
    fun setRawStream(on: Boolean) { if (on) streams += "raw" else streams -= "raw" }
    fun enableGrayStream() { streams += "gray" }
    fun disableGrayStream() { streams -= "gray" }
    fun enableColorStream() { streams += "color" }
    fun disableColorStream() { streams -= "color" }
    fun enableSmallStream() { streams += "small" }
    fun disableSmallStream() { streams -= "small" }
    fun stopPoseCheck() = disableGrayStream()
    fun stopRhythmCheck() = disableColorStream()
    fun stopActionCheck() = disableSmallStream()
    fun release() { cameraOpen = false; streams.clear() }
}
