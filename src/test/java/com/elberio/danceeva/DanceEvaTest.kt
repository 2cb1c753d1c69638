/*
 * Drives DanceEva and the DanceScorer facade with pose results queued in PoseLandmarker.handed,
 * which the detection calls take in queue order. The tests queue poses in the order their calls
 * consume them, so one pose too many or too few shifts every later result. They check similarity
 * scores, the dancer's box in pixels, position codes, and score files written frame by frame and
 * compared. They also check the scorer's state from init to release.
 */
package com.elberio.danceeva

import android.graphics.Bitmap
import app.dance.scoring.DanceScorer
import com.valneria.itiaowu.ui.viewmodel.ReleaseDetectorTask
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DanceEvaTest {
    /**
     * Only the size of this blank bitmap matters: the poses come from the queue, and 100 × 200
     * sets the pixel scale of the boxes.
     */
    private val frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)

    /** 33 points down a slanted line; the wrists (15, 16) at wristY. */
    private fun pose(wristY: Float) = List(33) { i -> NormalizedLandmark(0.3f + i * 0.01f, if (i == 15 || i == 16) wristY else 0.2f + i * 0.02f) }

    private fun hand(vararg poses: List<NormalizedLandmark>) = PoseLandmarker.handed.addAll(poses)

    @Test
    fun scoresTheDancerAgainstTheReferencePose() {
        val eva = DanceEva.initDanceEva(RuntimeEnvironment.getApplication())
        // The first two poses feed the two frames of calculateImgsSimilarity and the third goes to
        // getCompareInfoFromImage. The fourth, with raised wrists, feeds the first compare, so the
        // queue is empty for the last one.
        hand(pose(0.5f), pose(0.5f), pose(0.5f), pose(0.05f))
        assertEquals(1f, eva.calculateImgsSimilarity(frame, frame), 1e-4f)
        val info = eva.getCompareInfoFromImage(frame)
        // Wrists at 0.05 against the reference's 0.5 give a partial match, between 0.1 and 0.95.
        assertTrue(eva.compareImageWithCompareInfo(frame, info) in 0.1f..0.95f)
        // nobody in front of the camera: no score
        assertEquals(0f, eva.compareImageWithCompareInfo(frame, info), 0f)
    }

    @Test
    fun frameDataGivesThePointsInPixelsOrNoneWithoutAPose() {
        val eva = DanceEva.initDanceEva(RuntimeEnvironment.getApplication())
        hand(pose(0.5f))
        val data = eva.getFrameCalculateData(frame, 0)
        assertEquals(33, data.dancerPoseArr.size)
        // x runs 0.3 to 0.3 + 32 × 0.01 = 0.62, times 100 gives 30 and 62. y runs 0.2 to 0.2 + 32
        // × 0.02 = 0.84, times 200 gives 40 and 168; the wrists' 0.5 gives 100, inside that range.
        assertEquals(listOf(30, 40, 62, 168), listOf(data.x1, data.y1, data.x2, data.y2))
        // The queue is empty now, so there is no pose and the point array is empty.
        assertEquals(0, eva.getFrameCalculateData(frame, 0).dancerPoseArr.size)
        hand(pose(0.05f), pose(0.5f))
        // Wrists at 0.05 give 3, the next pose with wrists at 0.5 gives 1, and the empty queue
        // gives 0.
        assertEquals(3, eva.getInterActReg(frame, -1))
        assertEquals(1, eva.getInterActReg(frame, -1))
        assertEquals(0, eva.getInterActReg(frame, -1))
    }

    /** The app's scorer keeps one engine from init to release and answers each call from it. */
    @Test
    fun theScorerRunsItsCallsOnOneEngineUntilReleased() {
        DanceScorer.initEngine()
        assertTrue(DanceScorer.isInitialized())
        hand(pose(0.5f), pose(0.5f))
        // Both the info and the compared frame come from the same pose, so the score is 1.
        assertEquals(1f, DanceScorer.compareWithInfo(frame, DanceScorer.getCompareInfo(frame)), 1e-4f)
        hand(pose(0.5f))
        assertEquals(listOf(30, 40, 62, 168), DanceScorer.getFrameData(frame).let { listOf(it.x1, it.y1, it.x2, it.y2) })
        hand(pose(0.5f))
        assertEquals(1, DanceScorer.detectDancerPosition(frame)) // left of the middle
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val standard = File(dir, "scorer-standard.txt").path
        val local = File(dir, "scorer-local.txt").path
        hand(pose(0.5f), pose(0.5f))
        DanceScorer.saveFrameData(frame, standard)
        DanceScorer.saveFrameData(frame, local)
        // Both files hold one frame of the same pose, so comparing them scores 1.
        assertEquals(1f, DanceScorer.compareScoreFiles(standard, local), 1e-4f)
        DanceScorer.release()
        assertFalse(DanceScorer.isInitialized())
    }

    /** The release task lets the scorer's engine go. */
    @Test
    fun theReleaseTaskReleasesTheScorer() {
        DanceScorer.initEngine()
        try {
            // The task is invoked directly under runBlocking. The release in finally keeps the
            // engine from outliving this test if the assert fails.
            runBlocking { ReleaseDetectorTask()() }
            assertFalse(DanceScorer.isInitialized())
        } finally {
            DanceScorer.release()
        }
    }

    @Test
    fun scoreFilesAreComparedFrameByFrame() {
        val eva = DanceEva.initDanceEva(RuntimeEnvironment.getApplication())
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val standard = File(dir, "standard.txt").path
        val local = File(dir, "local.txt").path
        // The standard file gets frames with wrists at 0.5 then 0.05, and the local file gets two
        // at 0.5. One frame of two differs, so the score lies strictly between 0.5 and 1.
        hand(pose(0.5f), pose(0.05f), pose(0.5f), pose(0.5f))
        eva.saveFrameCalculateDataToPath(frame, -1, standard)
        eva.saveFrameCalculateDataToPath(frame, -1, standard)
        eva.saveFrameCalculateDataToPath(frame, -1, local)
        eva.saveFrameCalculateDataToPath(frame, -1, local)
        val score = eva.calculateSimilarity(standard, local)
        assertTrue("$score", score > 0.5f && score < 1f)
        // A score file that does not exist gives -1.
        assertEquals(-1f, eva.calculateSimilarity(standard, File(dir, "missing.txt").path), 0f)
    }
}
