// Stand-in for the FaceUnity SDK's AI processor (FaceUnity SDK; no licence, camera or GL effects here).
package processor

class FaceProcessor {
    interface Callback {
        fun onPreviewBytes(bytes: ByteArray, width: Int, height: Int)
        fun onCaptureBytes(bytes: ByteArray, width: Int, height: Int)
    }

    fun stop() {}
}
