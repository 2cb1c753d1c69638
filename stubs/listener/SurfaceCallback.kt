// Stand-in for the FaceUnity SDK's renderer surface callback (FaceUnity SDK; no licence, camera or GL effects here).
package listener

import entity.CameraFrame
import entity.FrameData
import entity.OutputData

interface SurfaceCallback {
    fun onSurfaceCreated()
    fun onSurfaceChanged(width: Int, height: Int)
    fun onCameraFrame(frame: CameraFrame?)
    fun onFrameAvailable(outputData: OutputData, frameData: FrameData)
    fun onSurfaceDestroyed()
    fun onSurfaceReleased()
}
