package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import app.dance.playback.DanceController
import com.blankj.utilcode.util.Utils
import com.elberio.danceeva.FramePointInfo
import com.elberio.danceeva.FrameReturnInfo
import com.google.gson.Gson
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewLandActivity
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DancePracticeTest {
    private fun dance(vararg positions: String) = Gson().fromJson(
        """{"dancePasNormPositionVOList":[${positions.joinToString(",")}]}""", DanceInfo::class.java
    )
    private fun position(vararg nodeTimes: Int) =
        """{"dancePasNormVOList":[{"durationMs":5000,"dancePasNormNodeList":[${nodeTimes.joinToString(",") { "{\"time\":\"$it\"}" }}]}]}"""

    private lateinit var top: Activity

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        DanceController.reset(releaseScorer = false)
        top = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun practiceOfOneWayDanceLoadsItsNodesAndOpensTheDownload() {
        DanceController.playDance(dance(position(800, 3450)), false)
        val player = DanceController.currentPlayer
        assertEquals(DownloadResActivity::class.java.name, nextStarted())
        assertEquals(2, player.getNodeCount())
        // A node within the first 2 s is keyed by its slot, a later one 2 s ahead of its time.
        assertEquals(0, player.getNodeTimeMap()[0L])
        assertEquals(1, player.getNodeTimeMap()[1400L])
    }

    @Test
    fun aDanceWithSeveralPositionsAsksForOneAndPractisesIt() {
        DanceController.playDance(dance(position(800), position(800, 2600, 4100)), false)
        assertEquals(ChoosePositionActivity::class.java.name, nextStarted())
        val choose = Robolectric.buildActivity(ChoosePositionActivity::class.java).setup().get()
        choose.createBinding().ivPosition2.performClick()
        assertEquals(DownloadResActivity::class.java.name, nextStarted())
        assertEquals(1, DanceController.currentPlayer.stage)
        assertEquals(3, DanceController.currentPlayer.getPasNorms()[0].dancePasNormNodeList!!.size)
        assertEquals(3, DanceController.currentPlayer.getNodeCount())
    }

    @Test
    fun wholeBodyMustBeInTheFrame() {
        fun frame(ankleY: Int) = FrameReturnInfo().apply {
            dancerPoseArr = ArrayList((0..16).map { FramePointInfo().apply { x = 100; y = if (it >= 15) ankleY else 300 } })
        }
        assertTrue(HumanDetectionActivity.isWholeBodyInFrame(frame(700), 1280, 720))
        // An ankle at the bottom edge is out: ankles need 10 px below them.
        assertFalse(HumanDetectionActivity.isWholeBodyInFrame(frame(715), 1280, 720))
    }

    @Test
    fun teacherPushStartsTheTrialClassWithThePushedRecord() {
        // The promo screen is opened with its QR code, on a phone with room for the course's files.
        val intent = Intent(RuntimeEnvironment.getApplication(), DrainageVideoPlayActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putString("key_drainage_qr_code_data", "https://qr/c1") })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000)
        val screen = Robolectric.buildActivity(DrainageVideoPlayActivity::class.java, intent).setup()
        val video = screen.get()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val detail = Gson().fromJson("""{"id":"c1","durationMs":8000,"promotionNormList":[{"timeNode":3000}]}""", DrainageCourseDetail::class.java)
        DanceController.setupDrainageSession(video, detail, CustomPushInfo(promotionRecordId = "r9", studentId = "s1"))
        shadowOf(Looper.getMainLooper()).idle()
        val manager = DanceController.danceManager!!
        assertEquals("r9", manager.course?.promotionRecordId)
        assertEquals("s1", manager.course?.offlineStudentId)
        assertEquals(1, manager.nodeCount)
        assertEquals(DownloadResNewLandActivity::class.java.name, nextStarted())
        screen.pause().stop().destroy() // so that it stops listening for teacher pushes
    }
}
