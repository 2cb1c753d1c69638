// The home hub's jobs: its buttons, an exam invitation (clipboard or deep link), switching the child, custom pushes, game invitations and season rewards.
package com.valneria.itiaowu.ui.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.helpers.putBoolean
import app.user.UserSession
import com.hjq.window.EasyWindow
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.game.FunGameActivity
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.dialog.InviteDialog
import com.valneria.itiaowu.ui.AppStartActivity
import com.valneria.itiaowu.ui.SplashScreenActivity
import com.valneria.itiaowu.ui.account.PersonalCenterActivity
import com.valneria.itiaowu.ui.common.WebViewActivity
import com.valneria.itiaowu.ui.dialog.AuthSelectChildDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgTipDialog
import com.valneria.itiaowu.ui.dialog.ReceiveRewardDialog
import com.valneria.itiaowu.ui.dialog.SelectChildDialog
import com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity
import com.valneria.itiaowu.ui.exam.ExamRegisterActivity
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity
import com.valneria.itiaowu.ui.home.activities.ActivityCenterActivity
import com.valneria.itiaowu.ui.home.activities.LuckyDrawActivity
import com.valneria.itiaowu.ui.home.course.CourseCenterNewActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.umeng.PushUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonParser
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * A getter: the Robolectric application is fetched on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test; tests seed extra records into it before building home and read records
     * it stored after taps.
     */
    private lateinit var server: BackendServer

    @Before
    fun login() {
        server = logIn(fresh = true) // 小舞 (s1) signed in, with no ID number yet; 小跳 (s2) is the other child
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) // the game room asks for both
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // free storage: no low-storage dialog before a game
        // Total, free and available block counts are registered equal for the external storage
        // directory, so a space check before a game finds nothing used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 1_000_000, 1_000_000)
    }

    /**
     * Only the last home built is held; a second home() call in one test overwrites it, so the
     * test must close the first itself.
     */
    private var screen: ActivityController<MainActivity>? = null

    /** Closes home (its windows and requests with it); a switched child replaces the stand-in's user, so the next test class starts from the seeded one. */
    @After
    fun closeHomeAndReseed() {
        screen?.run { pause().stop().destroy() }
        settle()
        // Restarted after every test, including those that changed nothing.
        TestBackend.restart()
    }

    /**
     * Pops the next started Intent, or null once none are left.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun FragmentActivity.name() = findViewById<TextView>(R.id.tv_username).text.toString()

    /** The home screen, once it shows the signed-in child, with what it started on the way cleared. */
    private fun home(intent: Intent? = null): MainActivity {
        // setup() carries the activity through create, start, resume and visible before any check.
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val home = screen!!.get()
        // Waits until the username shows the seeded child, proof the user data has loaded.
        idleUntil { home.name() == "小舞" }
        // Drains every Intent started during startup, so each test's next() sees only what its own
        // taps start.
        while (next() != null) Unit
        return home
    }

    /** The row at position of a laid-out list. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling only asks for a layout; measuring and laying the list out at a fixed 4000 by
        // 2000 size binds the row so the view holder lookup can return it.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 2000)
        // !! fails the test when the position was not bound, such as one past the last item.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The newest fragment of type T on this screen, or null when none is shown; reified T lets
     * filterIsInstance test the class at run time.
     */
    private inline fun <reified T> FragmentActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    @Test
    fun eachHomeButtonOpensItsScreen() {
        val home = home()
        // Each pair is a home button and the screen its click must start.
        val buttons = listOf(
            R.id.tv_bean to EnergyBeanDetailActivity::class.java, R.id.ll_help to WebViewActivity::class.java,
            R.id.ll_album to ClassShowActivity::class.java, R.id.iv_setting to PersonalCenterActivity::class.java,
            R.id.ll_certificate to MyCertificateActivity::class.java, R.id.iv_msg to MessageCenterActivity::class.java,
            R.id.iv_activity_center to ActivityCenterActivity::class.java, R.id.iv_theater to FunGameActivity::class.java,
            R.id.iv_course_center to CourseCenterNewActivity::class.java, R.id.iv_my_house to GameUnityActivity::class.java,
            R.id.iv_body_test to BodyTestActivity::class.java,
            R.id.iv_dance_exam to RealNameAuthActivity::class.java, // no ID number yet: the exams start with real-name auth
        )
        // Each click is checked against the Intent it starts: peek waits without removing it, and
        // next() then pops it, so one button's Intent never leaks into the next check.
        buttons.forEach { (button, screen) ->
            home.findViewById<View>(button).performClick()
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(screen.name, next()?.component?.className)
        }
    }

    @Test
    fun homeShowsLevelAndOrganizationAndOpensABannersActivityAndTheOrganization() {
        UserSession.should_show_new_main_guide = false // a returning user: home loads its banners
        // An organization on the stored user makes home show its name and lets the org button open
        // the building screen.
        server.stored("user").asJsonObject.run { addProperty("organizationId", "o1"); addProperty("organizationName", "舞蹈学校") }
        server.store("activityDetail", JsonParser.parseString("""{"id":"a1","type":"7","activityState":"1"}""")) // the seeded banner's activity: a lucky draw
        val home = home()
        assertEquals("LV.3", home.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals(25, home.findViewById<ProgressBar>(R.id.level_progress_bar).progress) // 30 of 120 points
        assertEquals("舞蹈学校", home.findViewById<TextView>(R.id.tv_org_name).text.toString())
        home.findViewById<View>(R.id.iv_org).performClick()
        // No wait is needed here: the org button starts its screen within the click.
        assertEquals(OrgBuildingActivity::class.java.name, next()?.component?.className)
        val banner = home.findViewById<View>(R.id.iv_activity1)
        // the slot shows before the banners arrive: only their arrival sets its click
        idleUntil { banner.visibility == View.VISIBLE && banner.hasOnClickListeners() }
        banner.performClick()
        idleUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        val draw = next()!!
        assertEquals(LuckyDrawActivity::class.java.name, draw.component!!.className)
        // The draw screen gets the activity as an ActivityDetailInfo parcelable under
        // key_activity_detail inside the start bundle.
        assertEquals("a1", draw.getBundleExtra("bundle_key_start_activity")!!.getParcelable<ActivityDetailInfo>("key_activity_detail")!!.id)
    }

    @Test
    fun withoutAnOrganizationItsButtonListsTheOrganizationsHoldingTheChild() {
        // The child is listed in one organization while the stored user has none, so home shows
        // the no-organization text and the button opens the join tip listing it.
        server.stored("studentOrgs").asJsonArray.add(JsonParser.parseString("""{"id":"o1","name":"舞蹈学校"}"""))
        val home = home()
        assertEquals("暂无机构", home.findViewById<TextView>(R.id.tv_org_name).text.toString())
        home.findViewById<View>(R.id.iv_org).performClick()
        // Waits for the dialog's view, since the list lives inside it.
        idleUntil { home.shown<JoinOrgTipDialog>()?.view != null }
        val orgs = home.shown<JoinOrgTipDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rv_org)
        assertEquals("舞蹈学校", row(orgs, 0).findViewById<TextView>(R.id.tv_org_name).text.toString())
    }

    @Test
    fun aClipboardExamInvitationAsksForTheChildThenOpensRealNameAuthForTheExam() {
        // the invitation's id between % signs is the Base64 of the stand-in's deep-link param "exam-e1"
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, "快来参加考级 %ZXhhbS1lMQ==%"))
        val home = home()
        settle() // the clipboard is read 1.5 s after the start
        // The picker lists both children before a row is chosen.
        idleUntil { home.shown<AuthSelectChildDialog>()?.adapter?.itemCount == 2 }
        val picker = home.shown<AuthSelectChildDialog>()!!
        row(picker.binding.rvChildren, 1).performClick() // 小跳
        picker.binding.btnUse.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val auth = next()!!
        assertEquals(RealNameAuthActivity::class.java.name, auth.component!!.className)
        // The exam id travels on to the auth screen's arguments while the session and the home
        // header switch to the chosen child.
        assertEquals("e1", auth.getBundleExtra("bundle_key_start_activity")!!.getString("examId"))
        assertEquals("小跳", home.name())
        assertEquals("s2", UserSession.accountStudentId)
    }

    @Test
    fun anExamDeepLinkGoesFromTheSplashToHomeAndAsksForTheChild() {
        putBoolean("privacy_policy_state", true, true)
        val param = """{"organizationId":"o1","organizationName":"舞蹈学校","examId":"e1"}"""
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("itiaowu://exam?param=" + Uri.encode(param)))
        Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        // Splash and app start each start their next screen without a wait, so next() is read at
        // once.
        val start = next()!!
        Robolectric.buildActivity(AppStartActivity::class.java, start).setup()
        val main = next()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // home(main) builds home from the started Intent, so the deep link arrives with it.
        val home = home(main)
        idleUntil { home.shown<AuthSelectChildDialog>() != null }
        // The picker receives the exam as a DeepLinkParam in its arguments.
        val exam = home.shown<AuthSelectChildDialog>()!!.requireArguments().getParcelable<DeepLinkParam>("key_deep_link_param")
        assertEquals("e1", exam!!.examId)
    }

    @Test
    fun anEndedExamIsTurnedDownAndAnOnlyChildWithAnIdNumberGoesStraightToRegistration() {
        // A deep-link record and an exam detail with status 8 are added to the backend, so the
        // clipboard invitation resolves to an exam that has ended.
        server.stored("deepLinks").asJsonArray.add(JsonParser.parseString("""{"param":"exam-e9","organizationId":"o1","examId":"e9"}"""))
        server.stored("examDetails").asJsonArray.add(JsonParser.parseString("""{"examId":"e9","status":"8"}"""))
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, "%ZXhhbS1lOQ==%")) // "exam-e9"
        val home = home()
        settle()
        idleUntil { latestToastText() == "查询不到此考试或考试已结束" }
        assertEquals("查询不到此考试或考试已结束", latestToastText())
        // The ended exam shows only a toast; no child picker appears.
        assertNull(home.shown<AuthSelectChildDialog>())

        screen!!.pause().stop().destroy() // the next start of the app, with one child who has an ID number
        // remove(1) drops the second child, leaving one.
        server.stored("children").asJsonArray.remove(1)
        // With an ID number on the only child, neither the picker nor real-name auth is shown.
        server.stored("user").asJsonObject.addProperty("identityNo", "11010120150101123X")
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, "%ZXhhbS1lMQ==%")) // "exam-e1"
        home()
        settle()
        // home() already drained its startup Intents, so the first one seen now comes from the
        // clipboard invitation.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val register = next()!!
        assertEquals(ExamRegisterActivity::class.java.name, register.component!!.className)
        assertEquals("e1", register.getBundleExtra("bundle_key_start_activity")!!.getString("examId"))
    }

    @Test
    fun switchingTheChildFromTheAvatarShowsTheOtherChild() {
        val home = home()
        // The avatar opens the child picker.
        home.findViewById<View>(R.id.iv_avatar_bg2).performClick()
        idleUntil { home.shown<SelectChildDialog>()?.binding?.rvChildren?.adapter?.itemCount == 2 }
        val picker = home.shown<SelectChildDialog>()!!
        row(picker.binding.rvChildren, 1).performClick() // 小跳
        picker.binding.btnConfirm.performClick()
        idleUntil { home.name() == "小跳" }
        assertEquals("小跳", home.name())
        assertEquals("已切换到 小跳", latestToastText())
        // Confirming closes the picker after the switch.
        assertNull(home.shown<SelectChildDialog>())
    }

    @Test
    fun customPushesShowAGameInviteOnHomeAndSwitchTheQrCodes() {
        val home = home()
        // The push handler is called directly with home as its context, as a received custom
        // message would reach it.
        val handler = PushUtil.Companion.MessageHandler()
        // Wraps the given JSON as body.custom of a UMessage.
        fun push(custom: String) = handler.dealWithCustomMessage(home, UMessage(JSONObject().put("body", JSONObject().put("custom", custom))))
        push("""{"type":"1","messageId":"m4","studentName":"小跳","gameName":"跳跳乐","gameId":"g1","roomCode":"123456"}""")
        // Lets the handler's posted work run so the invite window is showing before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(EasyWindow.existShowingByTag("main_game_invite"))
        // type 3 sets the two QR-code flags on the session: with these values one turns on and the
        // other off.
        push("""{"type":"3","isOpenQrPublicize":"1","isOpenQrAssess":"0"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(UserSession.show_processed_qr_code)
        assertFalse(UserSession.show_processing_qr_code)
    }

    @Test
    fun aGameInvitationInTheMessageCenterIsRefusedOrAcceptedIntoTheRoom() {
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        center.findViewById<View>(R.id.tv_game_invite).performClick()
        // ViewPager2 fragment pages are tagged "f" plus their item id, so "f1" is the second page;
        // a lambda so each read finds the current view.
        val list = { center.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<RecyclerView>(R.id.rv_msg) }
        // the pager scrolls (on the clock) to the invitations, which load once their page is resumed
        idleUntil(Duration.ofMillis(100)) { (list()?.adapter?.itemCount ?: 0) >= 3 }
        // The third row of the invitations list is the game invitation.
        val invite = row(list()!!, 2)
        assertEquals("游戏邀请", invite.findViewById<TextView>(R.id.tv_title).text.toString())
        invite.performClick()
        idleUntil { center.shown<InviteDialog>()?.view != null }
        val dialog = center.shown<InviteDialog>()!!
        assertEquals("邀请你一起玩跳跳乐", dialog.binding.inviteInfo.text.toString())
        dialog.binding.rejectButton.performClick()
        idleUntil { center.shown<InviteDialog>() == null }
        // Refusing posts the message id m4 to the backend.
        assertEquals("m4", server.stored("refusedInvites").asJsonArray[0].asJsonObject["messageId"].asString)
        assertEquals(View.GONE, row(list()!!, 2).findViewById<View>(R.id.view_point).visibility) // read

        // The same invitation opens again after the refusal and can then be accepted.
        row(list()!!, 2).performClick()
        idleUntil { center.shown<InviteDialog>()?.view != null }
        center.shown<InviteDialog>()!!.binding.agreeButton.performClick()
        settle() // the room opens half a second after joining
        // Accepting ends with the game room screen started.
        assertEquals(GameUnityActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun claimingAReachedSeasonRewardShowsItAndOnlyThatOneIsPosted() {
        val page = Robolectric.buildActivity(SeasonRewardsActivity::class.java).setup().get()
        val candies = page.findViewById<RecyclerView>(R.id.rv_sugar)
        // The season list holds two candy rewards.
        idleUntil { candies.adapter?.itemCount == 2 }
        assertEquals("12颗", page.findViewById<TextView>(R.id.tv_sugar_count).text.toString())
        row(candies, 1).performClick() // not reached yet: nothing is claimed
        settle()
        // No claim record exists yet: the unreached reward posted nothing.
        assertNull(server.stored("seasonRewardClaims"))
        row(candies, 0).performClick()
        idleUntil { page.shown<ReceiveRewardDialog>()?.view != null }
        val received = page.shown<ReceiveRewardDialog>()!!.requireView()
        assertEquals("能量豆", received.findViewById<TextView>(R.id.tv_reward_name).text.toString())
        assertEquals("20", received.findViewById<TextView>(R.id.tv_reward_count).text.toString())
        // single() proves only the reached reward's claim was posted.
        assertEquals("rw1", server.stored("seasonRewardClaims").asJsonArray.single().asJsonObject["rewardsId"].asString)
    }
}
