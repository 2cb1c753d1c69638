// Waits in src/test/pending until ActivityCenterActivity's web (BaseActivity, CommonFunctionsKt, LoadingStatusView, AppContext) compiles.
package com.valneria.itiaowu.ui.home.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class ActivityCenterTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer(0, Paths.get("stubs/backend/data"))
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.port().toString())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun listShowsTheActivityAndJoiningPostsIt() {
        AppEnvironment.currentEnv = EnvType.DEV
        UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!)
        server.stored("activityCenter").asJsonArray[0].asJsonObject.addProperty("activityCenterState", "1")
        val activity = Robolectric.buildActivity(ActivityCenterActivity::class.java).setup().get()
        val intro = activity.findViewById<TextView>(R.id.tvConfirm)
        idleUntil { intro.text == "立即参加" }
        assertEquals("立即参加", intro.text)
        intro.performClick()
        idleUntil { server.stored("activityJoins") != null }
        assertEquals("a1", server.stored("activityJoins").asJsonArray[0].asJsonObject["id"].asString)
    }
}
