// Stand-in for the FaceUnity core's feature-loaded callback (FaceUnity SDK; no effects here): hands back the feature's handle.
package listener

interface TickListener {
    fun onTick(tick: Long)
}
