// Stand-in for the FaceUnity SDK's camera and frame data types (FaceUnity SDK; no licence, camera or GL effects here).
package entity

import enums.CameraFacing
import enums.CameraSource
import enums.ImageRotation

class CameraConfig {
    var cameraSource = CameraSource.CAMERA1
    fun setCameraSource(source: CameraSource) = apply { cameraSource = source }
}

class CameraFrame(val viewWidth: Int, val viewHeight: Int, private val info: Info) {
    var renderTarget: Any? = null

    class Info(var facing: CameraFacing, var rotation: ImageRotation) {
        fun applyRotation(rotation: ImageRotation) { this.rotation = rotation }
    }

    fun info() = info
}

class FrameData(private val texMatrix: FloatArray, private var mvpMatrix: FloatArray) {
    fun getTexMatrix() = texMatrix
    fun getMvpMatrix() = mvpMatrix
    fun setMvpMatrix(matrix: FloatArray) { mvpMatrix = matrix }
}

class OutputData(private val faceInfo: FaceInfo?) {
    class FaceInfo(private val textureId: Int) {
        fun getTextureId() = textureId
    }

    fun getFaceInfo() = faceInfo
}
