/*
 * Tests the home screen and what hangs off it: the header, the message center, push taps and
 * custom pushes, the pop-up queue, announcement and ad dialogs, the bean bill and the ranking
 * panel. Tests run under Robolectric against the backend from logIn. Before each test it clears
 * state that outlives a test in the process: SPUtils prefs, the sticky events LiveEventBus keeps
 * in LiveEventBusCore's private "bus" map, reached by reflection, and HomePopupQueue. Every
 * activity built through open() is recorded and torn down after the test, newest first. Several
 * tests host a dialog or the pop-up queue on a bare FragmentActivity to check that part apart from
 * home.
 */
package com.valneria.itiaowu.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.cncoderx.wheelview.WheelView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hjq.window.EasyWindow
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.entity.HomeMessageInfo
import com.valneria.itiaowu.ui.common.WebViewActivity
import com.valneria.itiaowu.ui.dance.DrainageVideoPlayActivity
import com.valneria.itiaowu.ui.dialog.ActivityAdDialog
import com.valneria.itiaowu.ui.dialog.AnnouncementDialog
import com.valneria.itiaowu.ui.dialog.ChooseYearMonthDialog
import com.valneria.itiaowu.ui.dialog.HomeAdDialog
import com.valneria.itiaowu.ui.dialog.HomeMsgDialog
import com.valneria.itiaowu.ui.dialog.HomeRankingDialog
import com.valneria.itiaowu.ui.dialog.MainGuideDialog
import com.valneria.itiaowu.ui.dialog.ShareMedalDialog
import com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.home.activities.LuckyDrawActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity
import com.valneria.itiaowu.umeng.OfflinePushActivity
import com.valneria.itiaowu.umeng.PushUtil
import com.valneria.itiaowu.upgrade.AppUpgradeDialog
import com.valneria.itiaowu.utils.HomePopupQueue
import com.valneria.itiaowu.net.getApiService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test; tests seed or change its records before opening screens and read what
     * it stored after taps.
     */
    private lateinit var server: BackendServer

    @Before
    fun login() {
        SPUtils.getInstance().clear(true) // SPUtils keeps its prefs across tests
        // and LiveEventBus its last events, which reach a new observer at once: an earlier home's call for the guide would show it twice
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).clear()
        HomePopupQueue.reset() // as a new process has it, whatever an earlier home left
        // The login runs last, after the shared state above has been cleared.
        server = logIn(fresh = true)
    }

    /**
     * Controllers in build order; closeScreens destroys them in reverse.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes every screen (and with it the windows and requests it holds), so nothing reaches the next test. */
    @After
    fun closeScreens() {
        // reversed() closes screens opened later, such as ones over home, before those beneath
        // them.
        screens.reversed().forEach { it.pause().stop().destroy() }
        settle()
    }

    /**
     * The controller is recorded before setup(), so it is still closed after the test if setup or
     * a later step fails.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup()

    /**
     * Pops the next started Intent, or null once none are left.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * A TextView's text as a String, so assertEquals compares content.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits past the click debounce, then taps. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Lets the click's work finish before the test reads results.
        settle()
    }

    /** The row at position of a laid-out list. */
    private fun row(list: RecyclerView, position: Int): View {
        // Measuring and laying out at a fixed 4000 by 2000 size binds the scrolled-to row, so the
        // holder lookup finds it; !! fails for a position that was not bound.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Builds a push message whose body.custom holds the given JSON string, the shape both push
     * handlers read.
     */
    private fun custom(custom: String) = UMessage(JSONObject().put("body", JSONObject().put("custom", custom)))

    @Test
    fun homeShowsTheChildAndTheUnreadCountFromTheServer() {
        val home = open(MainActivity::class.java).get() // the seeded child 小舞 with 120 beans and 3 unread messages
        // Name and unread count are waited for together, so neither is read before it loads.
        idleUntil { home.text(R.id.tv_username) == "小舞" && home.text(R.id.tv_msg_count) == "3" }
        assertEquals("小舞", home.text(R.id.tv_username))
        assertEquals("120", home.text(R.id.tv_bean))
        assertEquals("3", home.text(R.id.tv_msg_count))
    }

    @Test
    fun aTappedMessageOpensWhatItsTypeNamesForAChildInAnOrganization() {
        val center = open(MessageCenterActivity::class.java).get()
        // A lambda, so each use finds the list afresh after taps.
        val list = { center.findViewById<RecyclerView>(R.id.rv_msg) }
        idleUntil { (list()?.adapter?.itemCount ?: 0) >= 3 }
        UserSession.organizationId = "1" // no organization: the message is only marked read
        tap(row(list(), 0))
        // The refused tap still clears the unread dot and posts the message id m1 to the backend
        // as read.
        assertEquals("您已不在发布此消息的机构内", latestToastText())
        assertNull(next())
        assertEquals(View.GONE, row(list(), 0).findViewById<View>(R.id.view_point).visibility)
        assertEquals("m1", server.stored("readMessages").asJsonArray[0].asJsonObject["id"].asString)

        // With the child in o1, the same rows now open their pages.
        UserSession.organizationId = "o1"
        tap(row(list(), 0)) // 作业点评, a class-show message
        assertEquals(ClassShowActivity::class.java.name, next()!!.component!!.className)
        tap(row(list(), 1)) // 获得勋章
        assertEquals(MyMedalActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun anOfflinePushOpensHomeWithItsMessageAndCloses() {
        val custom = """{"messageType":"2"}"""
        // The offline push arrives as a body extra holding JSON text.
        val intent = Intent(app, OfflinePushActivity::class.java).putExtra("body", JSONObject().put("custom", custom).toString())
        val push = open(OfflinePushActivity::class.java, intent).get()
        val home = next()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // Home receives the custom string unchanged under key_push_message.
        assertEquals(custom, home.getBundleExtra("bundle_key_start_activity")!!.getString("key_push_message"))
        // The push screen finishes right after starting home.
        assertTrue(push.isFinishing)
    }

    @Test
    fun pushTapsOpenHomeworkScheduleAndActivityAndCustomPushesShowTheWinterNoticeAndTheTrialTest() {
        // The type 9 message further down resolves its activity from this stored detail.
        server.store("activityDetail", JsonParser.parseString("""{"id":"a7","type":"7","activityState":"1"}"""))
        val screen = open(MainActivity::class.java)
        val home = screen.get()
        settle()
        // Drains what home started on its own, so each tapped() call sees only its own screens.
        while (next() != null) Unit
        /** A tapped notification reopens home with its message, and home opens the message's page. */
        fun tapped(custom: String): Intent {
            // The click handler starts home with the message; newIntent hands that Intent to the
            // open home, which then starts the message's page.
            PushUtil.Companion.NotificationClickHandler().dealWithCustomAction(home, custom(custom))
            screen.newIntent(next()!!)
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            return next()!!
        }
        assertEquals(ClassShowActivity::class.java.name, tapped("""{"messageType":"2"}""").component!!.className)
        // Homework messages map businessPid, businessId and presetId onto key_homework_id,
        // key_homework_sub_id and key_preset_id.
        val homework = tapped("""{"messageType":"1","businessPid":"h1","businessId":"h1-2","presetId":"p1"}""")
        assertEquals(HomeworkDetailActivity::class.java.name, homework.component!!.className)
        assertEquals(listOf("h1", "h1-2", "p1"), listOf("key_homework_id", "key_homework_sub_id", "key_preset_id")
            .map { homework.getBundleExtra("bundle_key_start_activity")!!.getString(it) })
        assertEquals(MyCourseScheduleActivity::class.java.name, tapped("""{"messageType":"8"}""").component!!.className)
        assertEquals(LuckyDrawActivity::class.java.name, tapped("""{"messageType":"9","businessId":"a7"}""").component!!.className)

        val handler = PushUtil.Companion.MessageHandler()
        // type 2 shows its content in a floating window tagged "winter_notify".
        handler.dealWithCustomMessage(home, custom("""{"type":"2","content":"今天的冬日乐园打卡还没完成哦"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(EasyWindow.existShowingByTag("winter_notify"))
        idleUntil { !EasyWindow.existShowingByTag("winter_notify") } // it closes itself after three seconds

        // The promo screen is opened first, with one video and a QR code in its start bundle.
        val promo = open(DrainageVideoPlayActivity::class.java, Intent(app, DrainageVideoPlayActivity::class.java).putExtra("bundle_key_start_activity",
            Bundle().apply { putStringArrayList("key_video_url_list", arrayListOf("http://cdn.example.com/promo/1.mp4")); putString("key_drainage_qr_code_data", "https://qr.example.com/org/o1") })).get()
        // The type 4 push updates the promo screen already open.
        handler.dealWithCustomMessage(home, custom("""{"type":"4","promotionRecordId":"r9","studentId":"s1","studentName":"小明","parentMobile":"13900000000"}"""))
        settle()
        // The line joins the push's studentName and parentMobile with a fixed ending, separated by
        // spaces.
        assertEquals("小明 13900000000 即将开始测评", promo.text(R.id.tv_start_info))
    }

    @Test
    fun homePopupsComeInTheirOrderThenTheUpdateThenTheGuide() {
        UserSession.should_show_new_main_guide = false // the first-start walkthrough is done, so home loads its pop-ups
        (server.stored("update") as JsonObject).run { addProperty("update", true); addProperty("url", "http://cdn.example.com/app.apk") }
        val home = open(MainActivity::class.java).get()
        // The newest dialog fragment, the one on top.
        val shown = { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }
        // Pop-ups in the order they must appear, each with the view that closes it; the medal
        // dialog closes through iv_close_medal.
        val order = listOf(
            AnnouncementDialog::class.java to R.id.iv_close, HomeAdDialog::class.java to R.id.iv_close,
            ActivityAdDialog::class.java to R.id.iv_close, HomeMsgDialog::class.java to R.id.iv_close,
            ShareMedalDialog::class.java to R.id.iv_close_medal, AppUpgradeDialog::class.java to R.id.iv_close,
        )
        // Each dialog must be on top, with its view created, before it is closed; closing lets the
        // next one come.
        order.forEach { (dialog, close) ->
            idleUntil { dialog.isInstance(shown()) && shown()!!.view != null }
            assertEquals(dialog, shown()!!.javaClass)
            tap(shown()!!.requireView().findViewById(close))
        }
        // The guide comes only after the last pop-up and the update are closed.
        idleUntil { shown() is MainGuideDialog }
        assertEquals(2, shown()!!.requireArguments().getInt("guideType")) // no organization yet: the guide to join one
    }

    @Test
    fun popupsComeInOrderThenTheGuide() {
        // A bare FragmentActivity hosts the queue, so only the queue's dialogs appear.
        val home = open(FragmentActivity::class.java).get()
        // One advert of type 3 and one message, which show as the announcement and then the
        // message dialog.
        val info = Gson().fromJson("""{"studentMessageAdvertVOList":[{"advertType":"3"}],"messageVOList":[{"messageType":"2"}]}""", HomeMessageInfo::class.java)
        var guide = false
        // observeForever needs no lifecycle owner, so the flag is set whenever the guide event is
        // posted.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("event_show_main_guide").observeForever { guide = true }
        UserSession.show_notification = false
        HomePopupQueue.start(info, null, home)
        shadowOf(Looper.getMainLooper()).idle()
        // other fragments (such as an image loader's) may sit on the host, so only the dialogs count
        val dialogs = { home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        assertTrue(dialogs().last() is AnnouncementDialog)
        // Each setSuppressed(false) lets the queue move one step: first to the message dialog,
        // then past it to the guide event.
        HomePopupQueue.setSuppressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogs().last() is HomeMsgDialog)
        // The guide waits while the message dialog is the current step.
        assertTrue(!guide)
        HomePopupQueue.setSuppressed(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guide)
    }

    /** An announcement's link opens outside the app, or in the app's web view when noticeVertical is "2". */
    @Test
    fun anAnnouncementsLinkOpensOutsideOrInTheAppsWebView() {
        UserSession.saveUserInfo(runBlocking { getApiService().getUserInfo() }.data!!) // the profile is complete, so the tap is let through
        val host = open(FragmentActivity::class.java).get()
        // Shows a fresh announcement with the given noticeVertical, taps confirm and returns the
        // Intent that started.
        fun confirm(vertical: String): Intent {
            AnnouncementDialog().apply {
                arguments = Bundle().apply { putParcelable("adMessage", Gson().fromJson("""{"id":"n1","noticeType":"1","noticeVertical":"$vertical","h5Url":"https://www.example.com/notice"}""", AdMessage::class.java)) }
            }.show(host.supportFragmentManager, null)
            settle()
            tap(host.supportFragmentManager.fragments.filterIsInstance<AnnouncementDialog>().last().requireView().findViewById(R.id.tv_confirm))
            return next()!!
        }
        val outside = confirm("1")
        // "1" opens the link outside the app as an ACTION_VIEW Intent whose data is the h5Url.
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/notice", outside.action to outside.dataString)
        assertEquals(WebViewActivity::class.java.name, confirm("2").component!!.className)
    }

    @Test
    fun withNoPopupsAndNoUpdateTheGuideComesAtOnce() {
        val home = open(FragmentActivity::class.java).get()
        var guide = false
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("event_show_main_guide").observeForever { guide = true }
        UserSession.show_notification = false
        // An empty JSON object gives a HomeMessageInfo with no adverts and no messages.
        HomePopupQueue.start(Gson().fromJson("{}", HomeMessageInfo::class.java), null, home)
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing queued and no update, one idle is enough for the guide event.
        assertTrue(guide)
    }

    @Test
    fun beanBillShowsTheMonthsIncomeExpenseAndLinesAndAnotherMonthOnPicking() {
        val page = open(EnergyBeanDetailActivity::class.java).get()
        val bill = { page.findViewById<RecyclerView>(R.id.rv_bill).adapter?.itemCount ?: 0 }
        // The bill starts with two lines for the current month.
        idleUntil { bill() == 2 }
        assertEquals("收入 +30", page.text(R.id.tv_income))
        assertEquals("支出 -10", page.text(R.id.tv_pay))
        assertEquals(2, bill())

        // The date area opens the year-month picker.
        tap(page.findViewById(R.id.view_date_click))
        val picker = page.supportFragmentManager.fragments.filterIsInstance<ChooseYearMonthDialog>().single().requireView()
        picker.findViewById<WheelView>(R.id.wd_month).setCurrentIndex(4) // 5月 of the bill's 2024
        tap(picker.findViewById(R.id.tv_confirm))
        // Confirming the picked month reloads the bill: income +5 and one line.
        idleUntil { page.text(R.id.tv_income) == "收入 +5" }
        assertEquals("收入 +5", page.text(R.id.tv_income))
        assertEquals(1, bill())
    }

    @Test
    fun aRankingAdOpensTheRankingPanelWithTheCountryThenTheOrganizationRanking() {
        UserSession.saveUserInfo(runBlocking { getApiService().getUserInfo() }.data!!) // as home keeps it: the profile is complete
        val host = open(FragmentActivity::class.java).get()
        HomeAdDialog().apply {
            // An ad with pageType "5", whose confirm opens the ranking panel.
            arguments = Bundle().apply { putParcelable("key_home_ad_message", Gson().fromJson("""{"id":"ad5","pointType":"1","pageType":"5","buttonName":"看排行"}""", AdMessage::class.java)) }
        }.show(host.supportFragmentManager, null)
        settle()
        tap(host.supportFragmentManager.fragments.filterIsInstance<HomeAdDialog>().single().requireView().findViewById(R.id.tv_confirm))
        // single() fails unless the ad's confirm opened exactly one panel.
        val panel = host.supportFragmentManager.fragments.filterIsInstance<HomeRankingDialog>().single()
        val rank = { panel.view?.findViewById<TextView>(R.id.tv_index)?.text?.toString() }
        // each page is the pager's fragment "f<position>"; the organization page waits off screen until its tab is chosen
        val list = { page: Int -> panel.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 }
        // The country ranking comes first: own rank 5 and two rows on page f0.
        idleUntil { rank() == "5" && list(0) == 2 }
        assertEquals("5", rank())
        assertEquals(2, list(0))

        // The organization tab loads page f1: rank 2, three rows, and the organization's name
        // shown.
        tap(panel.requireView().findViewById(R.id.tv_org))
        idleUntil { rank() == "2" && list(1) == 3 }
        assertEquals("2", rank())
        assertEquals("舞蹈学校", panel.requireView().findViewById<TextView>(R.id.tv_org_name).text.toString())
        assertEquals(View.VISIBLE, panel.requireView().findViewById<View>(R.id.group_org_name).visibility)
        assertEquals(3, list(1))
        // The ad dialog has closed once the panel opened.
        assertFalse(host.supportFragmentManager.fragments.any { it is HomeAdDialog })
    }
}
