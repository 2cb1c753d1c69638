// Stand-in for the FaceUnity SDK's render state events (FaceUnity SDK; no licence, camera or GL effects here).
package facerender

class FaceRenderer {
    interface RenderEvents {
        fun onStateChanged(enabled: Boolean)
        fun onStateError(errorCode: Int)
    }
}
