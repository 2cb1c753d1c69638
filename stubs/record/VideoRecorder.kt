// Stand-in for the FaceUnity SDK's video recorder (FaceUnity SDK; no licence, camera or GL effects here): no frames are encoded, so a stopped recording leaves no file unless a test hands it the bytes to write.
package record

import android.content.Context
import android.opengl.GLSurfaceView
import java.io.File

interface VideoCallback {
    fun onPrepared()
    fun onRecordProgress(time: Long?)
    fun onRecordFinished(file: File?)
}

class VideoRecorder(private val context: Context, private val callback: VideoCallback) {
    private var target: File? = null

    fun startRecord(view: GLSurfaceView, width: Int, height: Int) =
        startRecordToPath(view, width, height, File(context.cacheDir, "record_" + System.currentTimeMillis() + ".mp4").path)

    fun startRecordToPath(view: GLSurfaceView, width: Int, height: Int, path: String) {
        target = File(path)
        callback.onPrepared()
    }

    fun recordFrame(textureId: Int, texMatrix: FloatArray, mvpMatrix: FloatArray, rotation: Int) {}

    fun stopRecord() {
        val file = target ?: return
        target = null
        handed.removeFirstOrNull()?.let(file::writeBytes)
        callback.onRecordFinished(file)
    }

    companion object {
        /** The bytes of the next stopped recordings, one a recording; only a test puts any here. */
        @JvmField val handed = ArrayDeque<ByteArray>()
    }
}
