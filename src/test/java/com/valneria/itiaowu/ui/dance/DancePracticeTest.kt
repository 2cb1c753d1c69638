/*
 * Robolectric tests of the dance practice and exam flow run through DanceController, which holds
 * one shared current player that setUp resets before every test. The dance and position helpers
 * build DanceInfo fixtures from JSON, and most tests check which activity DanceController started
 * next by popping the shadow application's started-activity queue through nextStarted. The camera
 * test reaches the analyzer that HumanDetectionActivity bound, using reflection. It feeds that
 * analyzer an RGBA frame built in the test and then follows the start from detection into
 * DanceExerciseActivity. The exam tests check the result screen's looping playlist and that
 * retrying with the same list leaves the caller's list as it was.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import app.dance.playback.DanceController
import com.blankj.utilcode.util.Utils
import com.elberio.danceeva.FramePointInfo
import com.elberio.danceeva.FrameReturnInfo
import com.google.gson.Gson
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.ui.home.activities.DanceExamFinishActivity
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.addCamera
import testsupport.idleUntil
import testsupport.settle
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The activities, the main looper and the shadow application all run on the JVM under Robolectric
 * at SDK 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DancePracticeTest {
    /**
     * Gson parses a DanceInfo whose dancePasNormPositionVOList holds each given position in order.
     * For example, dance(position(800), position(900)) has two positions.
     */
    private fun dance(vararg positions: String) = Gson().fromJson(
        """{"dancePasNormPositionVOList":[${positions.joinToString(",")}]}""", DanceInfo::class.java
    )
    /**
     * Each position has one pas norm of 5000 ms, and its nodes carry the given times as JSON
     * strings. For example, position(800, 3450) gives nodes with times "800" and "3450".
     */
    private fun position(vararg nodeTimes: Int) =
        """{"dancePasNormVOList":[{"durationMs":5000,"dancePasNormNodeList":[${nodeTimes.joinToString(",") { "{\"time\":\"$it\"}" }}]}]}"""

    /**
     * Assigned in setUp before every test. It is a resumed plain activity.
     */
    private lateinit var top: Activity

    @Before
    fun setUp() {
        // Each test gets its own application, so utilcode is initialised with this one before the
        // controller is used.
        Utils.init(RuntimeEnvironment.getApplication())
        // DanceController is shared across tests, so its state from an earlier test is cleared
        // here, with releaseScorer = false.
        DanceController.reset(releaseScorer = false)
        // The activity is taken through create, start and resume by setup().
        top = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Each call removes one entry from the queue, so two calls in a row see two different starts.
     * It returns null when nothing more was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun practiceOfOneWayDanceLoadsItsNodesAndOpensTheDownload() {
        // A dance with only one position goes straight to the download screen, with no chooser.
        DanceController.playDance(dance(position(800, 3450)), false)
        // The player is read after playDance, because that call loads this dance into it.
        val player = DanceController.currentPlayer
        assertEquals(DownloadResActivity::class.java.name, nextStarted())
        assertEquals(2, player.getNodeCount())
        // A node within the first 2 s is keyed by its slot, a later one 2 s ahead of its time.
        assertEquals(0, player.getNodeTimeMap()[0L])
        assertEquals(1, player.getNodeTimeMap()[1400L])
    }

    @Test
    fun aDanceWithSeveralPositionsAsksForOneAndPractisesIt() {
        // The second position has three nodes, so choosing it can be told apart from choosing the
        // first, which has one.
        DanceController.playDance(dance(position(800), position(800, 2600, 4100)), false)
        assertEquals(ChoosePositionActivity::class.java.name, nextStarted())
        // The chooser is built by hand, because Robolectric only records the start and never
        // launches the activity.
        val choose = Robolectric.buildActivity(ChoosePositionActivity::class.java).setup().get()
        choose.createBinding().ivPosition2.performClick()
        assertEquals(DownloadResActivity::class.java.name, nextStarted())
        // Tapping the second position image gives stage 1, so stages count from 0. The player's
        // pas norms and nodes now come from that position's three times.
        assertEquals(1, DanceController.currentPlayer.stage)
        assertEquals(3, DanceController.currentPlayer.getPasNorms()[0].dancePasNormNodeList!!.size)
        assertEquals(3, DanceController.currentPlayer.getNodeCount())
    }

    @Test
    fun aChooserLeftForTheHomeScreenWaitsThereUntilTheChildIsBack() {
        DanceController.playDance(dance(position(800), position(800, 2600, 4100)), false)
        // The chooser's own start is removed from the queue, so the later null check sees only
        // what the chooser itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val choose = Robolectric.buildActivity(ChoosePositionActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the voice prompt starts
        // Pause then stop, as when the child leaves for the home screen.
        choose.pause().stop()
        settle() // the short prompt's time
        // Ten seconds pass while stopped: the chooser neither finishes nor picks a position on its
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(choose.get().isFinishing)
        assertEquals(null, nextStarted())
        // Restart then resume, as when the child comes back.
        choose.restart().resume()
        idleUntil(Duration.ofMillis(500)) { choose.get().isFinishing } // the prompt ends, and 5 s on position 1 is taken
        assertEquals(DownloadResActivity::class.java.name, nextStarted())
    }

    @Test
    fun wholeBodyMustBeInTheFrame() {
        // Seventeen points sit at x 100 and y 300. Points 15 and 16 take the given ankle height.
        fun frame(ankleY: Int) = FrameReturnInfo().apply {
            dancerPoseArr = ArrayList((0..16).map { FramePointInfo().apply { x = 100; y = if (it >= 15) ankleY else 300 } })
        }
        // With a height of 720, an ankle at 700 leaves 20 px below it.
        assertTrue(HumanDetectionActivity.isWholeBodyInFrame(frame(700), 1280, 720))
        // An ankle at the bottom edge is out: ankles need 10 px below them.
        assertFalse(HumanDetectionActivity.isWholeBodyInFrame(frame(715), 1280, 720))
    }

    /** An RGBA camera frame as CameraX hands it to an analyzer (no frames arrive under Robolectric). */
    private fun frame(w: Int, h: Int) = object : ImageProxy {
        // There is a single packed plane: 4 bytes per pixel and a row stride of w × 4. A 1280×720
        // frame therefore needs a 3,686,400-byte buffer.
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = w * 4
            override fun getPixelStride() = 4
            // A new zero-filled buffer is allocated on each call, so every read starts at position
            // 0.
            override fun getBuffer(): ByteBuffer = ByteBuffer.allocate(w * h * 4)
        }
        // Closing does nothing, so the analyzer may close the frame without side effects.
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, w, h)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
        // The image info has an empty tag bundle and an identity matrix.
        override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 0, Matrix(), 0)
        // No android.media.Image backs this frame.
        override fun getImage() = null
    }

    /** The analyzer that [screen] bound to the camera, run on the executor it gave, as CameraX runs it on each frame; null until bound. */
    private fun boundAnalyzer(screen: Activity): ((ImageProxy) -> Unit)? {
        // getDeclaredField only looks at the given class and not its superclasses, so owner must
        // be the class that declares the field.
        fun Any.field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // The field is still null before the camera is bound. The result is then null, and
        // idleUntil keeps waiting.
        val analysis = screen.field(screen.javaClass, "imageAnalysis") as ImageAnalysis? ?: return null
        val bound = analysis.field(ImageAnalysis::class.java, "mImageAnalysisAbstractAnalyzer")!!
        // The class is looked up by name because the two fields read below are declared on it.
        val abstractAnalyzer = Class.forName("androidx.camera.core.ImageAnalysisAbstractAnalyzer")
        // The analyzer is null until the screen sets one, and the result is then null as well.
        val analyzer = bound.field(abstractAnalyzer, "mSubscribedAnalyzer") as ImageAnalysis.Analyzer? ?: return null
        // The executor is read on each call, so the frame is analysed on the executor the screen
        // chose and not on the test thread.
        return { frame -> (bound.field(abstractAnalyzer, "mUserExecutor") as Executor).execute { analyzer.analyze(frame) } }
    }

    @Test
    fun aWholeBodyInTheCameraOpensTheScoredPracticeOnItsFirstPrompt() {
        // A front-facing camera with id "1" is registered, so the screen finds one to bind.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, 270)
        // Both permissions are granted up front, so the screen asks for none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        DanceController.playDance(dance(position(800)), false)
        // The download screen started by playDance is cleared, so the next start read comes from
        // the detection screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val detection = Robolectric.buildActivity(HumanDetectionActivity::class.java).setup()
        idleUntil { boundAnalyzer(detection.get()) != null } // the camera is bound
        PoseLandmarker.handed.add(List(33) { NormalizedLandmark(0.5f, 0.5f) }) // the child stands in the middle of the frame
        // One whole-body frame is enough to reach the success box.
        boundAnalyzer(detection.get())!!(frame(1280, 720))
        val page = detection.get().createBinding()
        idleUntil { page.ivTempBox.visibility == View.GONE }
        // The temporary box is replaced by the success box.
        assertEquals(View.VISIBLE, page.flSuccessBox.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the success box stays a moment
        assertEquals(DanceExerciseActivity::class.java.name, nextStarted())
        assertTrue(detection.get().isFinishing)
        // The detection screen is run through to destroyed before the practice screen is built.
        detection.pause().stop().destroy()

        val screen = Robolectric.buildActivity(DanceExerciseActivity::class.java).setup()
        val practice = screen.get().createBinding()
        idleUntil { practice.clCameraInit.visibility == View.GONE } // the camera is on: its renderer is up and the scorer ready
        practice.ivBack.performClick()
        // The back button finishes the practice screen.
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun anExamEndsOnItsRecordingsPlayedInALoop() {
        // The exam holds one dance with two positions, a config parsed from empty JSON, and 1.
        DanceController.startExam(arrayListOf(dance(position(800), position(900))), Gson().fromJson("{}", ActivityConfigOrg::class.java), 1)
        // Only the first position's pas norm gets a recording, so the second position has none.
        DanceController.currentPlayer.danceInfo!!.dancePasNormPositionVOList!![0].dancePasNormVOList!![0].userRecordVideoPath = "/records/take1.mp4"
        val screen = Robolectric.buildActivity(DanceExamFinishActivity::class.java).setup()
        val player = screen.get().createBinding().playerView.player!!
        // The playlist has just the one recorded path, so the position without a recording adds no
        // item.
        assertEquals(listOf("/records/take1.mp4"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        // The close button finishes the screen.
        screen.get().createBinding().ivClose.performClick()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun aRetriedExamWithTheSameListStartsAgain() {
        val list = arrayListOf(dance(position(800), position(900)))
        val config = Gson().fromJson("{}", ActivityConfigOrg::class.java)
        DanceController.startExam(list, config, 1)
        // The same list and config are passed a second time, as on a retry.
        DanceController.startExam(list, config, 1)
        // After both calls the caller's list still holds its single dance.
        assertEquals(1, list.size)
    }
}
