// Stand-in for the FaceUnity core's render kit holding its feature controllers (FaceUnity SDK; no effects here).
package services

import engine.MusicEngine
import render.SegmentRenderer

class AppServices private constructor() {
    private val musicEngine = MusicEngine()
    private val segmentRenderer = SegmentRenderer()

    fun getMusicEngine() = musicEngine
    fun getSegmentRenderer() = segmentRenderer

    companion object {
        private val instance = AppServices()
        @JvmStatic fun getInstance() = instance
    }
}
