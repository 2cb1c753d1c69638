// Stand-in for the FaceUnity SDK's camera renderer (FaceUnity SDK; no licence, camera or GL effects here): its surface is created on resume; no camera frames arrive.
package rendering

import android.opengl.GLSurfaceView
import entity.CameraConfig
import listener.SurfaceCallback

class CameraRenderer(private val view: GLSurfaceView, val config: CameraConfig, private val callback: SurfaceCallback) {
    class Camera(val previewWidth: Int, val previewHeight: Int)

    val camera = Camera(1280, 720)
    private var created = false

    fun onResume() {
        if (created) return
        created = true
        callback.onSurfaceCreated()
        callback.onSurfaceChanged(view.width, view.height)
    }

    fun resume() = onResume()
    fun pause() {}
    fun onDestroy() {
        if (created) callback.onSurfaceDestroyed()
        created = false
    }

    fun setEnabled(enabled: Boolean) {}
    fun setMatrix(matrix: FloatArray) {}
}
