package com.valneria.itiaowu.faceunity

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valneria.itiaowu.faceunity.disksource.style.DiskStyleStore
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import facebeauty.FaceBeautyParam
import kotlinx.coroutines.launch
import model.BundlePath
import model.Color2
import services.AppServices
import vision.chromakey.ChromaKeyEffect
import makeup.SimpleMakeup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import styledata.StyleDataSource
import testsupport.handCameraFrame
import testsupport.latestToastText
import testsupport.settle
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraEffectsTest {
    /** Recording asks for the camera first; a session then prepares, and a stop with no file written (no encoder here) says so, while a cancelled one reports nothing. */
    @Test
    fun recordingASession() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val camera = FaceUnityUtil(host.lifecycleScope)
        val events = mutableListOf<String>()
        camera.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onPrepared() { events.add("prepared") }
            override fun onFileNotExist() { events.add("no file") }
            override fun onVideoReady(videoFile: File) { events.add("ready") }
        })
        camera.startRecord()
        settle()
        assertEquals("相机初始化错误，无法录制", latestToastText())

        camera.initRenderer(GLSurfaceView(host))
        camera.startRecordingSession()
        camera.startRecord(File(host.cacheDir, "take1.mp4").path)
        camera.pauseRenderer()
        camera.resumeRenderer()
        camera.stopRecorder()
        camera.startRecord(File(host.cacheDir, "take2.mp4").path)
        camera.stopRecorder(cancel = true)
        assertEquals(listOf("prepared", "no file", "prepared"), events)
    }

    /** While a class's node animation shows, each drawn frame is read back for its pose, with no recording prepared. */
    @Test
    fun anAnimationReadsFramesBackWithoutARecording() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val camera = FaceUnityUtil(host.lifecycleScope)
        camera.initRenderer(GLSurfaceView(host))
        val frames = mutableListOf<Bitmap>()
        host.lifecycleScope.launch { camera.bitmapFlowLazy.collect { frames += it } }
        camera.onAnimStart()
        handCameraFrame(camera)
        settle()
        assertEquals(1, frames.size)
    }

    /** Beauty styles are kept with the picked one marked, and come back as they were saved. */
    @Test
    fun beautyStylesAreKept() {
        val sweet = FaceBeautyParam().apply { skinLevel = 4; skinSmooth = 0.6 }
        DiskStyleStore.saveStyleDataItems(hashMapOf(
            "甜美" to StyleDataSource.StyleDataItem(sweet, SimpleMakeup(SimpleMakeup.Makeup("甜美妆"), 0.8), true, false),
            "自然" to StyleDataSource.StyleDataItem(FaceBeautyParam(), SimpleMakeup(SimpleMakeup.Makeup("自然妆")), true, true)), "甜美")
        val kept = DiskStyleStore.loadStyleData()!!
        assertEquals(true to false, kept["甜美"]!!.styleFlag to kept["自然"]!!.styleFlag)
        assertEquals(4 to 0.6, kept["甜美"]!!.skinLevel to kept["甜美"]!!.skinSmooth)
        assertEquals(false to "甜美妆", kept["甜美"]!!.shapeEnabled to kept["甜美"]!!.makeupName)
    }

    /** A green-screen session registers its key colour and thresholds with the effect controller; later settings reach its handle, and those made while batching wait for the flush. */
    @Test
    fun chromaKeySettingsReachTheEffectController() {
        val effect = ChromaKeyEffect(BundlePath("green_screen.bundle"))
        effect.connect()
        val controller = AppServices.getInstance().getSegmentRenderer()
        val handle = effect.handle
        assertEquals(0.5, controller.n(handle, "chroma_thres"))
        effect.keyColor = Color2(0.0, 0.0, 255.0)
        assertEquals(listOf(0.0, 0.0, 255.0), controller.o(handle, "key_color")!!.toList())
        effect.sendSafeAreaSegment(byteArrayOf(1, 2, 3), 3, 0)
        assertEquals(1.0, controller.n(handle, "is_use_template"))
        effect.removeSafeAreaSegment()
        assertEquals(0.0, controller.n(handle, "is_use_template"))
        effect.isEnabled = false
        assertEquals(false, controller.enabled[handle])
        effect.startBatch()
        effect.alphaL = 0.9
        assertEquals(0.66, controller.n(handle, "alpha_L"))
        effect.flushBatch()
        assertEquals(0.9, controller.n(handle, "alpha_L"))
    }
}
