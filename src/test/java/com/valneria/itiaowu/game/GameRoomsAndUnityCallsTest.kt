// The game jobs: joining a room by its code (JoinRoomDialog, FunGameViewModel) and the Unity-to-app commands of GameUnityActivity.
package com.valneria.itiaowu.game

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.utils.AppUtils
import com.valneria.itiaowu.game.dialog.JoinRoomDialog
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.game.entity.UnityResult
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.home.MyCertificateActivity
import com.valneria.itiaowu.ui.home.exercise.ExerciseActivity
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.utils.OSSUtil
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.settle
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class GameRoomsAndUnityCallsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        logIn() // the room look-up is a signed-in request
        Utils.init(app) // GameUnityActivity.start opens from the top activity that utilcode tracks
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) // the game asks for both
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // 4 GB free: no low-storage dialog before a game
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
    }

    @Test
    fun aRoomCodeShowsTheRoomAndJoiningOpensTheGameInIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = JoinRoomDialog()
        dialog.show(host.supportFragmentManager, null)
        settle()
        dialog.binding.splitEditText.setText("654321")
        settle()
        assertTrue(dialog.binding.tvNoRoom.isVisible)
        dialog.binding.splitEditText.setText("123456")
        settle()
        assertEquals("一级·跳跳乐", dialog.binding.tvName.text.toString())
        dialog.binding.llJoin.performClick()
        settle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameUnityActivity::class.java.name, started.component!!.className)
        val param = started.getBundleExtra("bundle_key_start_activity")!!.getParcelable<UnityParam>("key_unity_param_data")!!
        assertEquals(listOf("g1", "123456", "5", "2"), listOf(param.gameID!![0], param.roomCode, param.courseType, param.multipleGameEnterRoomType))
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
    }

    /** Unity's finished game recording goes through home to OSS, and its address is reported to the server. */
    @Test
    fun aGameRecordingIsUploadedThroughHomeAndReported() {
        // Unity's calls reach home as LiveEventBus broadcasts, whose receiver is registered once a process: register it on this app.
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, null)
        LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.set(LiveEventBusCore.get(), false)
        LiveEventBus.config().setContext(app)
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
