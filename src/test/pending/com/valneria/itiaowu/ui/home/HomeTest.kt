// Waits in src/test/pending until MainActivity, MessageCenterActivity, HomePopupQueue, the bean bill and ranking pages and the shared pieces they need
// (BaseActivity, BaseDialogFragment, CommonFunctionsKt, UserSession, NetRequestsKt, UnityParam, the activity pages) compile;
// then it moves to src/test/java/com/valneria/itiaowu/ui/home.
package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import backend.BackendServer
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.ui.dialog.AnnouncementDialog
import com.valneria.itiaowu.ui.dialog.HomeMsgDialog
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.umeng.PushUtil
import com.valneria.itiaowu.utils.HomePopupQueue
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class HomeTest {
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

    @Before
    fun login() {
        AppEnvironment.currentEnv = EnvType.DEV
        UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!)
    }

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun MainActivity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun homeShowsTheChildAndTheUnreadCountFromTheServer() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { home.text(R.id.tv_username) == "小舞" && home.text(R.id.tv_msg_count) == "3" }
        assertEquals("小舞", home.text(R.id.tv_username))
        assertEquals("120", home.text(R.id.tv_bean))
        assertEquals("3", home.text(R.id.tv_msg_count))
    }

    @Test
    fun messageCenterListsTheServersMessages() {
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = { center.findViewById<RecyclerView>(R.id.rv_msg) }
        idleUntil { (list()?.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(list()!!.adapter!!.itemCount >= 2)
    }

    @Test
    fun pushClickOpensHomeAndItsPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val body = JSONObject().put("custom", """{"messageType":"2"}""")
        PushUtil.Companion.NotificationClickHandler().dealWithCustomAction(home, UMessage(JSONObject().put("body", body)))
        val toHome = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component?.className)
        home.onNewIntent(toHome)
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(ClassShowActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun popupsComeInOrderThenTheGuide() {
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val info = Gson().fromJson("""{"studentMessageAdvertVOList":[{"advertType":"3"}],"messageVOList":[{"messageType":"2"}]}""", HomeMessageInfo::class.java)
        var guide = false
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("event_show_main_guide").observeForever { guide = true }
        UserSession.show_notification = false
        HomePopupQueue.start(info, null, home)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.last() is AnnouncementDialog)
        HomePopupQueue.setSuppressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.last() is HomeMsgDialog)
        assertTrue(!guide)
        HomePopupQueue.setSuppressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guide)
    }

    @Test
    fun beanBillShowsTheMonthsIncomeExpenseAndLines() {
        val page = Robolectric.buildActivity(com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity::class.java).setup().get()
        val bill = { page.findViewById<RecyclerView>(R.id.rv_bill).adapter?.itemCount ?: 0 }
        idleUntil { bill() == 2 }
        assertEquals("收入 +30", page.findViewById<android.widget.TextView>(R.id.tv_income).text.toString())
        assertEquals("支出 -10", page.findViewById<android.widget.TextView>(R.id.tv_pay).text.toString())
        assertEquals(2, bill())
    }

    @Test
    fun rankingPanelShowsMyRankAndTheCountryList() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val panel = com.valneria.itiaowu.ui.dialog.HomeRankingDialog()
        panel.show(host.supportFragmentManager, null)
        val rank = { panel.view?.findViewById<android.widget.TextView>(R.id.tv_index)?.text?.toString() }
        idleUntil { rank() == "5" }
        assertEquals("5", rank())
        val list = { panel.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 }
        idleUntil { list() >= 2 }
        assertEquals(2, list())
    }
}
