// The game jobs: joining a room from the game center by its code or a scanned QR code, and the Unity-to-app commands of GameUnityActivity.
package com.valneria.itiaowu.game

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import androidx.core.view.isVisible
import app.user.UserSession
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.king.camera.scan.CameraScan
import com.unity3d.player.UnityPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.valneria.itiaowu.databinding.DialogJoinRoomScanResultBinding
import com.valneria.itiaowu.game.dialog.JoinRoomDialog
import com.valneria.itiaowu.game.dialog.JoinRoomScanResultDialog
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.game.entity.UnityResult
import com.valneria.itiaowu.ui.common.PhotoPreviewDialog
import com.valneria.itiaowu.ui.common.QRCodeScanActivity
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.home.MyCertificateActivity
import com.valneria.itiaowu.ui.home.exercise.ExerciseActivity
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn
import testsupport.openScanScreen

@RunWith(RobolectricTestRunner::class)
class GameRoomsAndUnityCallsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        logIn() // the room look-up is a signed-in request
        UserSession.has_set_info = true // a signed-in user with a full profile
        Utils.init(app) // GameUnityActivity.start opens from the top activity that utilcode tracks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) // the game asks for both
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // 4 GB free: no low-storage dialog before a game
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
    }

    private val running = mutableListOf<ActivityController<*>>()

    @After
    fun close() = running.reversed().forEach { it.pause().stop().destroy() }

    private fun <T : Activity> open(page: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(page, intent).setup().also { running += it }.get()

    /** The game center's join button and the dialog it opens. */
    private fun joinDialog(): JoinRoomDialog {
        val center = open(FunGameActivity::class.java).also { settle() }
        center.createBinding().tvJoinRoom.performClick()
        settle()
        return center.supportFragmentManager.fragments.filterIsInstance<JoinRoomDialog>().single()
    }

    private fun startedGame(): UnityParam {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameUnityActivity::class.java.name, started.component!!.className)
        return started.getBundleExtra("bundle_key_start_activity")!!.getParcelable("key_unity_param_data")!!
    }

    @Test
    fun aRoomCodeShowsTheRoomAndJoiningOpensTheGameInIt() {
        val dialog = joinDialog()
        dialog.binding.splitEditText.setText("654321")
        settle()
        assertTrue(dialog.binding.tvNoRoom.isVisible)
        dialog.binding.splitEditText.setText("123456")
        settle()
        assertEquals("一级·跳跳乐", dialog.binding.tvName.text.toString())
        dialog.binding.llJoin.performClick()
        settle()
        val param = startedGame()
        assertEquals(listOf("g1", "123456", "5", "2"), listOf(param.gameID!![0], param.roomCode, param.courseType, param.multipleGameEnterRoomType))
    }

    /** The join dialog's scan button opens the scanner; a scanned room code shows the room to join, anything else is refused. */
    @Test
    fun aScannedRoomCodeShowsTheRoomToJoin() {
        val center = open(FunGameActivity::class.java).also { settle() }
        fun scanned(code: String) {
            center.createBinding().tvJoinRoom.performClick()
            settle()
            center.supportFragmentManager.fragments.filterIsInstance<JoinRoomDialog>().single().binding.ivHelp.performClick()
            val scan = shadowOf(center).nextStartedActivityForResult.intent
            assertEquals(QRCodeScanActivity::class.java.name, scan.component!!.className)
            openScanScreen(QRCodeScanActivity::class.java, scan) // it opens on its camera preview
            shadowOf(center).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraScan.SCAN_RESULT, code)) // as the scanner answers
            settle()
        }
        scanned("not a room")
        assertEquals("二维码错误", latestToastText())
        scanned("123456")
        val room = DialogJoinRoomScanResultBinding.bind(center.supportFragmentManager.fragments.filterIsInstance<JoinRoomScanResultDialog>().single().requireView())
        assertEquals("一级·跳跳乐", room.tvName.text.toString())
        room.btnJoin.performClick()
        settle()
        assertEquals("123456", startedGame().roomCode)
    }

    @Test
    fun eachNativeUiCommandOpensItsScreen() {
        val start = UnityParam(courseType = "6", gameID = arrayListOf("g1"))
        val intent = Intent(app, GameUnityActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_unity_param_data", start) })
        val game = Robolectric.buildActivity(GameUnityActivity::class.java, intent).setup().get()
        val screens = mapOf("1" to MyCertificateActivity::class.java, "2" to MyMedalActivity::class.java,
            "3" to ClassShowActivity::class.java, "4" to ExerciseActivity::class.java)
        screens.forEach { (name, screen) ->
            game.unityCallAndroid("""{"type":"openNativeUI","param":{"nativeUIName":"$name"}}""")
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        game.unityCallAndroid("""{"type":"openNativeVideoFullView","param":{"filePath":"/v.mp4"}}""")
        val video = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, video.component!!.className)
        assertEquals(arrayListOf("/v.mp4"), video.getBundleExtra("bundle_key_start_activity")!!.getStringArrayList("key_video_url_list"))
        // GetCourseData hands back the start data; a message that doesn't parse gets the empty answer.
        assertEquals("6", Gson().fromJson(game.unityCallAndroid("""{"type":"GetCourseData"}"""), UnityResult::class.java).param!!.courseType)
        assertEquals(UnityResult("", UnityParam(result = "")), Gson().fromJson(game.unityCallAndroid("not json"), UnityResult::class.java))
        // A fixed-pose comparison needs an existing reference picture.
        assertEquals("0", Gson().fromJson(game.unityCallAndroid("""{"type":"DaKaiGuDingZiShiPanDing","param":{"filePath":"/none.png"}}"""), UnityResult::class.java).param!!.result)
        // A photo opens in the full-screen preview.
        game.unityCallAndroid("""{"type":"openNativePictureFullView","param":{"filePath":"/p.png"}}""")
        settle()
        assertEquals("/p.png", game.supportFragmentManager.fragments.filterIsInstance<PhotoPreviewDialog>().single().requireArguments().getString("key_photo_path"))
        // A video is uploaded to OSS and its address handed back to Unity.
        val clip = File(app.cacheDir, "unity.mp4").apply { writeBytes("unity video ${System.nanoTime()}".toByteArray()) }
        val sent = UnityPlayer.received.size
        game.unityCallAndroid("""{"type":"UploadVideo","param":{"filePath":"${clip.absolutePath}"}}""")
        idleUntil { UnityPlayer.received.drop(sent).any { "FileUploadResult" in it } }
        val url = Gson().fromJson(UnityPlayer.received.drop(sent).first { "FileUploadResult" in it }.substringAfter(" "), UnityResult::class.java).param!!.url!!
        assertArrayEquals(clip.readBytes(), TestBackend.server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/" + url.removePrefix(OSSUtil.instance.cdnUrl), null))
    }

    /** Each pose point of a camera frame goes to Unity in its own slot: point i of a 100-pixel frame at i/100. */
    @Test
    fun eachPosePointReachesUnityInItsOwnSlot() {
        val game = open(GameUnityActivity::class.java, Intent(app, GameUnityActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_unity_param_data", UnityParam(courseType = "6", gameID = arrayListOf("g1"))) }))
        PoseLandmarker.handed += List(33) { i -> NormalizedLandmark((i + 0.5f) / 100, (i + 0.5f) / 100) }
        val sent = UnityPlayer.received.size
        runBlocking { LandmarkFlowCollector(this, game).emit(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) }
        val points = Gson().fromJson(UnityPlayer.received.drop(sent).single { "LandmarkData" in it }.substringAfter(" "), UnityResult::class.java).param!!
        // the nose, the left eye's inner corner, the right elbow and the left thumb
        assertEquals(listOf("0.0,0.0", "0.01,0.01", "0.14,0.14", "0.21,0.21"), listOf(points.item_total_price, points.prop_height, points.prop_rotation, points.children_id))
    }

    /** The dance test's game, when Unity asks for its report, closes and the body-test page behind it opens the report. */
    @Test
    fun theDanceTestsReportOpensBehindTheGame() {
        receiveAcrossProcessEvents()
        open(BodyTestActivity::class.java)
        val game = open(GameUnityActivity::class.java, Intent(app, GameUnityActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_unity_param_data", UnityParam(courseId = "rep1", gameID = arrayListOf(""))) })).also { shadowOf(app).clearNextStartedActivities() }
        game.unityCallAndroid("""{"type":"CheckAppraisalCourseReport","param":{"reportDetailId":"rd1"}}""")
        var report: Intent? = null
        idleUntil { report = shadowOf(app).nextStartedActivity; report != null }
        assertTrue(report!!.getStringExtra("web_url")!!, report!!.getStringExtra("web_url")!!.contains("reportDetailId=rd1"))
        settle()
        assertTrue(game.isFinishing)
    }

    /** Unity's calls reach the app's screens as LiveEventBus broadcasts, whose receiver is registered once a process: register it on this app. */
    private fun receiveAcrossProcessEvents() {
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.set(LiveEventBusCore.get(), false)
        LiveEventBus.config().setContext(app)
    }

    /** Unity's finished game recording goes through home to OSS, and its address is reported to the server. */
    @Test
    fun aGameRecordingIsUploadedThroughHomeAndReported() {
        receiveAcrossProcessEvents() // Unity's calls reach home as broadcasts
        val recording = File(app.cacheDir, "game.mp4").apply { writeBytes("game recording ${System.nanoTime()}".toByteArray()) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val intent = Intent(app, GameUnityActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_unity_param_data", UnityParam(courseType = "5", gameID = arrayListOf("g1"))) })
        val game = Robolectric.buildActivity(GameUnityActivity::class.java, intent).setup().get()
        fun reported() = TestBackend.server.stored("gameVideos")?.asJsonArray?.size() ?: 0
        val before = reported() // earlier tests may have reported theirs
        game.unityCallAndroid("""{"type":"uploadVideoRecordingFile","param":{"videoPath":"${recording.absolutePath}"}}""")
        idleUntil { reported() > before }
        val url = TestBackend.server.stored("gameVideos").asJsonArray.last().asJsonObject["url"].asString
        assertArrayEquals(recording.readBytes(), TestBackend.server.file("zyhz-test-001.oss-accelerate.aliyuncs.com/" + url.removePrefix(OSSUtil.instance.cdnUrl), null))
    }
}
