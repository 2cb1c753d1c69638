package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.ui.dialog.AnnouncementDialog
import com.valneria.itiaowu.ui.dialog.HomeMsgDialog
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.umeng.PushUtil
import com.valneria.itiaowu.utils.HomePopupQueue
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.logIn

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun login() {
        logIn()
    }

    private fun MainActivity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun homeShowsTheChildAndTheUnreadCountFromTheServer() {
        logIn(fresh = true) // the seeded child 小舞 with 120 beans and 3 unread messages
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
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = screen.get()
        val body = JSONObject().put("custom", """{"messageType":"2"}""")
        PushUtil.Companion.NotificationClickHandler().dealWithCustomAction(home, UMessage(JSONObject().put("body", body)))
        val toHome = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component?.className)
        screen.newIntent(toHome)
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
        // other fragments (such as an image loader's) may sit on the host, so only the dialogs count
        val dialogs = { home.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>() }
        assertTrue(dialogs().last() is AnnouncementDialog)
        HomePopupQueue.setSuppressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs().last() is HomeMsgDialog)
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
        // the country page is the pager's first one ("f0"); the organization page waits off screen until its tab is chosen
        val list = { panel.childFragmentManager.findFragmentByTag("f0")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 }
        idleUntil { list() >= 2 }
        assertEquals(2, list())
    }
}
