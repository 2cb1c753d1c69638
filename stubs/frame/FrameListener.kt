// Stand-in for the FaceUnity SDK's camera byte-frame listener (FaceUnity SDK; no licence, camera or GL effects here).
package frame

fun interface FrameListener {
    fun onFrame(bytes: ByteArray, width: Int, height: Int)
}
