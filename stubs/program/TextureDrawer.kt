// Stand-in for the FaceUnity SDK's texture drawing programs (FaceUnity SDK; no licence, camera or GL effects here): drawing is skipped.
package program

open class TextureDrawer {
    open fun draw(textureId: Int, texMatrix: FloatArray, mvpMatrix: FloatArray) {}
}

class OesDrawer : TextureDrawer()
