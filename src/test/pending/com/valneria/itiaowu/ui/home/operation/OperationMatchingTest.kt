// Waits in src/test/pending until OperationMatchingActivity's web (BaseActivity, CommonFunctionsKt, OperationViewModel, AppContext) compiles.
package com.valneria.itiaowu.ui.home.operation

import android.os.Looper
import android.widget.TextView
import app.cache.AppEnvironment
import app.cache.EnvType
import app.dance.playback.DanceController
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OperationMatchingTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(0, Paths.get("stubs/backend/data"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        AppEnvironment.currentEnv = EnvType.DEV
        UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!)
        DanceController.setMatchingInfo(null)
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the matching page and lets its two-second spin pass, so the match is requested. */
    private fun match(): OperationMatchingActivity {
        val activity = Robolectric.buildActivity(OperationMatchingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val des = activity.findViewById<TextView>(R.id.tv_match_des)
        idleUntil { des.text == "匹配成功" || des.text == "匹配失败" }
        return activity
    }

    @Test
    fun matchShowsTheOpponentAndOpensTheirDance() {
        val activity = match()
        assertEquals("匹配成功", activity.findViewById<TextView>(R.id.tv_match_des).text)
        assertEquals("小美", activity.findViewById<TextView>(R.id.tv_right_name).text)
        assertEquals(88, DanceController.matchingInfo?.score)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DanceIntroduceActivity::class.java.name, next.component?.className)
        val bundle = next.getBundleExtra("bundle_key_start_activity")!!
        assertEquals("v1", bundle.getParcelable<DanceInfo>("key_dance_part_info")?.id)
        assertTrue(bundle.getBoolean("is_operation_activity"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noOpponentFailsAndCloses() {
        server.stored("matchingInfo").asJsonObject.remove("studentId")
        val activity = match()
        assertEquals("匹配失败", activity.findViewById<TextView>(R.id.tv_match_des).text)
        assertEquals(null, DanceController.matchingInfo)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
