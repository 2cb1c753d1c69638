/*
 * Drives the grading-exam screens under Robolectric against the backend returned by logIn. Each
 * test builds an activity and taps views through helpers that first advance the main looper by a
 * second. It then reads the result from three places: the Intents the shadow application recorded,
 * the latest toast, or the records the backend stored. Screens are chained by hand: awaitStart
 * pops the started Intent, Robolectric.buildActivity opens it, and start() reads the arguments
 * every screen here takes from the "bundle_key_start_activity" bundle. The @Before login sets an
 * ID number on the session, and the tests that must reach real-name auth clear it first.
 */
package com.valneria.itiaowu.ui.exam

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.helpers.putBoolean
import app.user.UserSession
import backend.BackendServer
import com.king.camera.scan.CameraScan
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.AppStartActivity
import com.valneria.itiaowu.ui.SplashScreenActivity
import com.valneria.itiaowu.ui.common.QRCodeScanActivity2
import com.valneria.itiaowu.ui.dialog.AuthSelectChildDialog
import com.valneria.itiaowu.ui.dialog.ExamShareDialog
import com.valneria.itiaowu.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.logIn
import testsupport.openScanScreen
import testsupport.settle
import java.time.Duration

/** Grading exams: opening an exam by QR code or deep link, the exam's detail and poster, my exam info and its SMS-checked change, other documents. */
@RunWith(RobolectricTestRunner::class)
class ExamOpenInfoAndShareTest {
    /**
     * A getter, so the application is fetched on each access; its shadow is what records started
     * activities and grants permissions.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before each test; the two auth-submitting tests read its stored "user" record after the
     * form is confirmed.
     */
    private lateinit var server: BackendServer

    @Before
    fun login() {
        server = logIn(fresh = true)
        // Tests that must land on real-name auth rather than registration overwrite this value
        // again at their start.
        UserSession.identity_no = "11010120150101123X" // the seeded candidate 张三's
    }

    /** The view [id] on a dialog over the screen, or on the screen. */
    private fun <T : View> FragmentActivity.view(id: Int): T =
        (supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<T>(id) } + listOfNotNull(findViewById<T>(id))).first()

    /**
     * Finds the view through view(id), so a button inside a dialog shown over the screen is
     * reached as well as one on the screen itself; settle() afterwards lets the click's work
     * finish before the test reads anything.
     */
    private fun FragmentActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        view<View>(id).performClick()
        settle()
    }

    /**
     * Text of a TextView found the same way, turned into a String so assertEquals compares content
     * rather than a CharSequence.
     */
    private fun FragmentActivity.text(id: Int) = view<TextView>(id).text.toString()

    /** The next started screen of [cls], skipping any others started meanwhile. */
    private fun awaitStart(cls: Class<*>): Intent {
        var found: Intent? = null
        // nextStartedActivity pops each Intent it returns, so Intents of other classes passed over
        // by firstOrNull are consumed, not kept for later calls; idleUntil repeats the search
        // while the looper runs until a match turns up.
        idleUntil { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }; found != null }
        return found!!
    }

    /**
     * Every screen here reads its arguments from this bundle; !! fails the test at once if a
     * screen was started without it.
     */
    private fun Intent.start() = getBundleExtra("bundle_key_start_activity")!!

    /**
     * Runs one scan round: tap the scan button, check that the scanner was started for a result,
     * open it, then return RESULT_OK to the list with the scanned text under
     * CameraScan.SCAN_RESULT, or with no extra at all when content is null.
     */
    private fun scan(list: ExamListActivity, content: String?) {
        list.tap(R.id.ll_scan_register)
        // Popping the for-result Intent means each later call of scan sees only the scanner its
        // own tap started.
        val scanner = shadowOf(list).nextStartedActivityForResult
        assertEquals(QRCodeScanActivity2::class.java.name, scanner.intent.component!!.className)
        openScanScreen(QRCodeScanActivity2::class.java, scanner.intent) // it opens on its camera preview
        // The result is handed to the list screen through its shadow, the way the scanner
        // finishing with this result would reach it.
        shadowOf(list).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().apply { content?.let { putExtra(CameraScan.SCAN_RESULT, it) } })
        settle()
    }

    @Test
    fun scannedExamCodeOpensRealNameAuthForTheExam() {
        // With no ID number on the session, the scanned exam leads to real-name auth.
        UserSession.identity_no = ""
        // The scan button needs camera permission before it starts the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val list = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        // The code's JSON carries organization and exam; both must reach the auth screen: examId
        // as a String and the whole code as a DeepLinkParam.
        scan(list, """{"organizationId":"1","organizationName":"舞蹈学校","examId":"e1"}""")
        val auth = awaitStart(RealNameAuthActivity::class.java).start()
        assertEquals("e1", auth.getString("examId"))
        assertEquals("舞蹈学校", auth.getParcelable<DeepLinkParam>("key_deep_link_param")!!.organizationName)
    }

    @Test
    fun scannedCodesThatOpenNoExam() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val list = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        // null content gives a result Intent without SCAN_RESULT, the failed-read case.
        scan(list, null)
        assertEquals("二维码识别失败", latestToastText())
        // Text that is not JSON at all.
        scan(list, "https://not-an-exam.example")
        assertEquals("二维码错误", latestToastText())
        // JSON that has an organization but no examId.
        scan(list, """{"organizationId":"1"}""")
        assertEquals("考试Id为空", latestToastText())
        scan(list, """{"organizationId":"1","examId":"e8"}""") // an exam past status 7 (ended)
        assertEquals("查询不到此考试或考试已结束", latestToastText())
        // After the four rejected codes, no screen other than the scanner has been started.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className != QRCodeScanActivity2::class.java.name })
    }

    @Test
    fun deepLinkOpensTheExamForTheChosenChild() {
        UserSession.identity_no = ""
        // Marks the privacy policy as accepted before the splash runs, so it goes on to start the
        // next screen.
        putBoolean("privacy_policy_state", true, true)
        // Uri.encode escapes the braces, quotes and commas so the whole JSON survives as the one
        // param query value.
        val param = Uri.encode("""{"organizationId":"1","organizationName":"舞蹈学校","examId":"e1"}""")
        // Splash, then app start, then home: each is built from the Intent the one before it
        // started, carrying the link along.
        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("itiaowu://exam?param=$param"))).setup()
        Robolectric.buildActivity(AppStartActivity::class.java, awaitStart(AppStartActivity::class.java)).setup()
        val home = Robolectric.buildActivity(MainActivity::class.java, awaitStart(MainActivity::class.java)).setup().get()
        idleUntil { home.supportFragmentManager.fragments.any { it is AuthSelectChildDialog } } // two children: which one sits the exam
        home.tap(R.id.btn_use) // the signed-in child is chosen already
        val auth = awaitStart(RealNameAuthActivity::class.java).start()
        assertEquals("e1", auth.getString("examId"))
        assertEquals("1", auth.getParcelable<DeepLinkParam>("key_deep_link_param")!!.organizationId)
    }

    @Test
    fun examDetailAndItsSharedPoster() {
        // The detail screen reads examId from the start bundle like the other screens here.
        val extras = Bundle().apply { putString("examId", "e1") }
        val detail = Robolectric.buildActivity(ExamDetailActivity::class.java, Intent().putExtra("bundle_key_start_activity", extras)).setup().get()
        // Waits for the exam's data to fill the name before the other fields are read.
        idleUntil { detail.text(R.id.tv_name) == "张三" }
        assertEquals("舞蹈学校", detail.text(R.id.tv_org_name))
        assertEquals("汉族", detail.text(R.id.tv_ethnic))
        detail.tap(R.id.iv_share)
        val poster = Robolectric.buildActivity(ExamShareActivity::class.java, awaitStart(ExamShareActivity::class.java)).setup().get()
        // Share is tapped only after group_share has turned visible.
        idleUntil { poster.findViewById<View>(R.id.group_share).visibility == View.VISIBLE }
        poster.tap(R.id.tv_share)
        // single() fails if the tap showed no share sheet, or more than one.
        val sheet = poster.supportFragmentManager.fragments.filterIsInstance<ExamShareDialog>().single()
        assertEquals("http://static.assets.example/exam-poster.png", sheet.shareInfo!!.shareImg)
        poster.tap(R.id.ll_share_wechat)
        assertEquals("share not available", latestToastText()) // the Umeng share stand-in's answer to the share call
        // The sheet is dismissed after the share attempt, even though the share reported it could
        // not run.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun myExamInfoIsChangedAfterTheSmsCode() {
        val info = Robolectric.buildActivity(ExamMyInfoActivity::class.java).setup().get()
        idleUntil { info.text(R.id.tv_real_name) == "张三" }
        // The ID number set in login is shown with its middle six characters as '*': six kept, six
        // masked, six kept.
        assertEquals("110101******01123X", info.text(R.id.tv_certificate_num))
        assertEquals("身份证", info.text(R.id.tv_certificate_select))
        // Modify first shows the code step; send then asks for an SMS code, and 123456 is the code
        // the backend accepts, unlike 000000 in the next test.
        info.tap(R.id.btn_modify)
        info.tap(R.id.btn_send)
        assertEquals("已发送验证码", latestToastText())
        info.view<EditText>(R.id.et_code).setText("123456")
        info.tap(R.id.btn_confirm)
        val change = awaitStart(RealNameAuthActivity::class.java)
        // modifyType 1 marks a change of details; the unbind flow passes 2.
        assertEquals(1, change.start().getInt("modifyType"))
        val form = Robolectric.buildActivity(RealNameAuthActivity::class.java, change).setup().get()
        form.findViewById<EditText>(R.id.et_real_name).setText("张小三")
        form.findViewById<EditText>(R.id.et_num).setText("110101201501011258")
        form.tap(R.id.btn_confirm)
        awaitStart(RealNameAuthResultActivity::class.java)
        // The backend's stored user now holds the new name and number, with modify set to true.
        val user = server.stored("user").asJsonObject
        assertEquals(listOf("张小三", "110101201501011258", "true"), listOf("realName", "identityNo", "modify").map { user[it].asString })
    }

    @Test
    fun smsCodeIsRequiredAndCheckedAndUnbindSaysSo() {
        val info = Robolectric.buildActivity(ExamMyInfoActivity::class.java).setup().get()
        // Lets the screen's first load finish before unbind is tapped.
        settle()
        info.tap(R.id.btn_unbind)
        // A lambda, so each use looks the code field up again instead of holding a view found
        // before a tap.
        val code = { info.view<EditText>(R.id.et_code) }
        info.tap(R.id.btn_confirm)
        assertEquals("请输入验证码", latestToastText())
        code().setText("000000")
        info.tap(R.id.btn_confirm)
        assertEquals("验证码错误", latestToastText())
        // A wrong code starts no screen; only the toast answers it.
        assertNull(shadowOf(app).nextStartedActivity)
        code().setText("123456")
        info.tap(R.id.btn_confirm)
        assertEquals("已成功解绑！", latestToastText())
        assertEquals(2, awaitStart(RealNameAuthActivity::class.java).start().getInt("modifyType"))
    }

    @Test
    fun otherDocumentAuthPostsItsType() {
        UserSession.identity_no = ""
        // Built with an empty start bundle, since the screen reads its arguments from it.
        val idCard = Robolectric.buildActivity(RealNameAuthActivity::class.java, Intent().putExtra("bundle_key_start_activity", Bundle())).setup()
        idCard.get().tap(R.id.tv_other_auth)
        val next = awaitStart(RealNameAuthActivity::class.java)
        // The first auth screen is paused and stopped before a second instance of the same class
        // is built over it.
        idCard.pause().stop()
        val other = Robolectric.buildActivity(RealNameAuthActivity::class.java, next).setup().get()
        // The second instance opens in its other-document mode, which shows group_other.
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.group_other).visibility)
        other.tap(R.id.tv_type_select)
        other.tap(R.id.tv_hk)
        assertEquals("港澳通行证", other.text(R.id.tv_type_select))
        other.findViewById<EditText>(R.id.et_real_name).setText("Anna·Li")
        other.findViewById<EditText>(R.id.et_num).setText("H1234567(8)")
        other.tap(R.id.btn_confirm)
        // page_type 1 is what the result screen gets on this path.
        assertEquals(1, awaitStart(RealNameAuthResultActivity::class.java).start().getInt("page_type"))
        val user = server.stored("user").asJsonObject
        // With tv_hk chosen, the backend stores identityType 3 next to the typed name and number.
        assertEquals(listOf("Anna·Li", "H1234567(8)", "3"), listOf("realName", "identityNo", "identityType").map { user[it].asString })
    }
}
