// Waits in src/test/pending until the theater's web (BaseActivity, CommonFunctionsKt, DanceController, FaceUnityUtil, AppContext) compiles.
package com.valneria.itiaowu.ui.home.theater

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.viewmodel.StageViewModel
import com.valneria.itiaowu.ui.viewmodel.StickerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class StarTheaterTest {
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

    private fun login() {
        AppEnvironment.currentEnv = EnvType.DEV
        UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!)
    }

    private fun <T> await(data: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 15_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }

    private fun beans() = server.stored("user").asJsonObject["energyBeans"].asInt

    @Test
    fun homeTheaterOpensOnTheMusicTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), StarTheaterActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("key_from_theater", TheaterPageParam(1)) })
        val activity = Robolectric.buildActivity(StarTheaterActivity::class.java, intent).setup().get()
        val tab = activity.findViewById<android.widget.TextView>(com.valneria.itiaowu.R.id.tvMusic)
        assertEquals("选音乐", tab.text)
        assertEquals(true, tab.isSelected)
    }

    @Test
    fun buyingWithBeansSpendsThemAndTooFewBeansBuysNothing() {
        login()
        val before = beans()
        val model = StickerViewModel()
        model.exchangeSticker(StickerInfo(id = "k2", source = "2", beans = "30"))
        assertEquals("k2", await(model.selectedSticker())?.id)
        assertEquals(before - 30, beans())

        val stages = StageViewModel()
        server.stored("user").asJsonObject.addProperty("energyBeans", 10)
        stages.exchangeStage(TheaterStageInfo(id = "g1", source = "2", energyBeans = 50))
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(stages.stageInfoLiveData.value)
        assertEquals(10, beans())
    }
}
