// Stand-in for the FaceUnity SDK's loaded effect handle (FaceUnity SDK; no licence, camera or GL effects here).
package effect

class EffectHandle {
    fun release() {}
}
