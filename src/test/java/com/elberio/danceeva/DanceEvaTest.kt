package com.elberio.danceeva

import android.graphics.Bitmap
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DanceEvaTest {
    private fun pose(armY: Float) = List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, if (i == 15 || i == 16) armY else 0.2f + i * 0.02f) }

    @Test
    fun scoresPoses() {
        val eva = DanceEva.initDanceEva(RuntimeEnvironment.getApplication())
        val b = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
        PoseLandmarker.handed.addAll(listOf(pose(0.5f), pose(0.5f), pose(0.5f), pose(0.05f)))
        assertEquals(1f, eva.calculateImgsSimilarity(b, b), 1e-4f)
        val s = eva.calculateImgsSimilarity(b, b)
        assertTrue("$s", s in 0f..0.99f)
        assertEquals(0f, eva.calculateImgsSimilarity(b, b), 0f)
        PoseLandmarker.handed.add(pose(0.05f))
        assertEquals(3, eva.getInterActReg(b, -1))
        val info = eva.getFrameCalculateData(b, 0)
        assertEquals(0, info.dancerPoseArr.size)
        PoseLandmarker.handed.add(pose(0.5f))
        val info2 = eva.getFrameCalculateData(b, 0)
        assertEquals(33, info2.dancerPoseArr.size)
        assertEquals(30, info2.x1)
        println("hello=" + eva.helloDanceEva() + " s=" + s + " box=" + info2.x1 + "," + info2.y1 + "," + info2.x2 + "," + info2.y2)
    }
}
