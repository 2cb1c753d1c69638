/*
 * Drives the exam flow against the test backend: the real-name check and its result page, the
 * id-number rules in ExamViewModel, the registration form, the exam list and detail page, and the
 * guide shown after registering. Each test starts logged in through login(), which keeps the
 * BackendServer so that assertions can read, through stored(), what a screen posted. Screens get
 * their extras as a Bundle under bundle_key_start_activity, built by start(). Taps go through
 * tap(), which first runs the main looper a second past the click debounce and settles afterwards.
 */
package com.valneria.itiaowu.ui.exam

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import app.user.UserSession
import backend.BackendServer
import com.google.gson.JsonParser
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.dialog.ExamGuideDialog
import com.valneria.itiaowu.ui.home.activities.PrincessBackActivity
import com.valneria.itiaowu.ui.viewmodel.ExamViewModel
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
import testsupport.idleUntil
import testsupport.letThePickerOpen
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle
import java.io.File
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun login() {
        server = logIn()
    }

    private fun start(bundle: Bundle) = Intent().putExtra("bundle_key_start_activity", bundle)

    @Test
    fun realNameAuthPostsTheIdAndOpensTheSuccessResult() {
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java, start(Bundle())).setup().get()
        screen.findViewById<android.widget.EditText>(R.id.et_real_name).setText("张三")
        // An 18-character number ending in an uppercase X, the form isIdCardNumberValid accepts in
        // the rules test below.
        screen.findViewById<android.widget.EditText>(R.id.et_num).setText("11010120150101123X")
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RealNameAuthResultActivity::class.java.name, next.component!!.className)
        // A successful check passes no result_des, and the result page shows success in that case.
        assertNull(next.getBundleExtra("bundle_key_start_activity")!!.getString("result_des"))
        // The posted identity number lands on the stored user record.
        assertEquals("11010120150101123X", server.stored("user").asJsonObject["identityNo"].asString)

        val result = Robolectric.buildActivity(RealNameAuthResultActivity::class.java, next).setup().get()
        assertEquals("认证成功", result.findViewById<TextView>(R.id.tv_auth_result).text.toString())
        assertEquals("立即报名", result.findViewById<TextView>(R.id.btn_confirm).text.toString())
        tap(result.findViewById(R.id.btn_confirm))
        assertEquals(ExamRegisterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedAuthShowsWhyAndOffersToTryAgain() {
        val result = Robolectric.buildActivity(RealNameAuthResultActivity::class.java,
            start(Bundle().apply { putString("result_des", "姓名与证件号码不一致"); putInt("from_type", 2) })).setup().get()
        assertEquals("认证失败", result.findViewById<TextView>(R.id.tv_auth_result).text.toString())
        assertEquals("姓名与证件号码不一致", result.findViewById<TextView>(R.id.tv_auth_result_des).text.toString())
        tap(result.findViewById(R.id.btn_confirm))
        val again = shadowOf(app).nextStartedActivity
        assertEquals(RealNameAuthActivity::class.java.name, again.component!!.className)
        assertEquals(2, again.getBundleExtra("bundle_key_start_activity")!!.getInt("from_type"))
    }

    @Test
    fun realNameAuthRefusesAWrongNumberBeforeAnyRequest() {
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java, start(Bundle())).setup().get()
        screen.findViewById<android.widget.EditText>(R.id.et_real_name).setText("张三")
        // Only 10 characters instead of the 18 of a valid number, so the screen refuses it with a
        // toast.
        screen.findViewById<android.widget.EditText>(R.id.et_num).setText("1101012015")
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settle()
        assertEquals("证件号码不符合红字要求，请检查后重试", latestToastText())
        // No screen was started, so the refusal happened before any next step.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun idNumberRulesGiveSexBirthdayAndAge() {
        val vm = ExamViewModel()
        assertTrue(vm.isIdCardNumberValid("11010120150101123X"))
        // Lowercase x is refused: only an uppercase X is accepted as the last character.
        assertFalse(vm.isIdCardNumberValid("11010120150101123x"))
        assertFalse(vm.isIdCardNameValid("张 三"))
        assertFalse(vm.isOtherNameValid("Anna · Li"))
        assertTrue(vm.isOtherNameValid("Anna·Li"))
        assertFalse(vm.isPinyinValid("zhang3"))
        // These two numbers differ only in their 17th character, 3 against 2, and give different
        // sexes: odd gives the first answer, even the second.
        assertEquals("男", vm.getSexFromIdNo("110101201501011234"))
        assertEquals("女", vm.getSexFromIdNo("110101201501011224"))
        // The birthday comes from characters 7 to 14, read as year, month and day and joined with
        // dots.
        assertEquals("2015.01.01", vm.getBirthdayFromIdNo("110101201501011234"))
        // isAdult judges by the birth date in the number: the later one is under age and the
        // earlier one is adult, relative to today.
        assertFalse(vm.isAdult("110101201501011234"))
        assertTrue(vm.isAdult("110101198001011234"))
    }

    @Test
    fun registrationFormNamesTheFirstMissingField() {
        // With no identity number, the pinyin is the first field the form finds empty, and the
        // toast asks for it.
        UserSession.identity_no = "" // a child not registered yet
        val screen = Robolectric.buildActivity(ExamRegisterActivity::class.java, start(Bundle().apply { putString("examId", "e1") })).setup().get()
        settle()
        screen.findViewById<android.view.View>(R.id.tv_submit_info).performClick()
        assertEquals("请输入真实姓名拼音", latestToastText())
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        view.performClick()
        settle()
    }

    /** Taps [id] on the form, then [confirm] in the picker it opens (each picker confirms the value it opens on). */
    private fun FragmentActivity.pick(id: Int, confirm: Int) {
        tap(findViewById(id))
        // The picker is taken as the last fragment added, which is the one the tap above just
        // opened.
        tap(supportFragmentManager.fragments.last().requireView().findViewById(confirm))
    }

    @Test
    fun aChildIsRegisteredAsTheFormIsFilledAndTheExamOpens() {
        // A fresh login replaces server, so stored() reads this student's backend.
        server = logIn(fresh = true) // the seeded student of this passport, not yet registered
        UserSession.identity_no = "E12345678" // a passport: nothing is read from the number
        // Granting these permissions up front keeps the photo step from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val form = Robolectric.buildActivity(ExamRegisterActivity::class.java, start(Bundle().apply { putString("examId", "e2") })).setup().get()
        settle()
        assertEquals("李小舞", form.findViewById<TextView>(R.id.tv_real_name).text.toString()) // from the real-name data
        form.findViewById<EditText>(R.id.et_real_name_spelling).setText("li xiao wu")
        form.pick(R.id.tv_sex_value, R.id.tv_confirm)
        form.pick(R.id.tv_birthday_value, R.id.tv_confirm)
        form.pick(R.id.tv_country_value, R.id.tv_confirm)
        form.pick(R.id.tv_ethnic_group_value, R.id.tv_confirm)
        val levels = form.findViewById<RecyclerView>(R.id.rv_dance_level).apply {
            // Measured and laid out at a fixed size so that row 0 has a view holder to tap.
            measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1200, 600)
        }
        tap(levels.findViewHolderForAdapterPosition(0)!!.itemView) // 一级
        letThePickerOpen()
        tap(form.findViewById(R.id.cl_pic)) // opens the gallery
        // The gallery applies the form's size rule to what the user picks, then hands back the photo.
        val gallery = SelectorProviders.getInstance().selectorConfig
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1)) }
        // A 200×300 photo is below the 413×626 minimum, so the filter returns true for it and
        // toasts the size rule.
        assertTrue(gallery.onSelectFilterListener.onSelectFilter(LocalMedia.generateLocalMedia(app, photo.path).apply { width = 200; height = 300 }))
        assertEquals("照片尺寸太小，至少需要413×626像素，才可作为报名照片，请重新选择", latestToastText())
        // Handing back the photo fills the last empty field, so the submit button shows its final
        // text.
        gallery.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path)))
        assertEquals("提交报名信息", form.findViewById<TextView>(R.id.tv_submit_info).text.toString()) // nothing left to fill
        form.findViewById<View>(R.id.tv_submit_info).performClick()
        settle()
        val posted = server.stored("examRegistrations").asJsonArray.last().asJsonObject
        // Values are compared as JSON text with the quotes trimmed, so numbers and strings compare
        // alike. The birthday is today because the date picker confirms the value it opens on.
        // exam_level is a JSON array holding the tapped first level as 1.
        assertEquals(listOf("李小舞", "li xiao wu", "E12345678", "1", LocalDate.now().toString(), "1", "e2", "[1]"),
            listOf("name", "pinyin", "identity_no", "sex", "birthday", "country", "exam_id", "exam_level").map { posted[it].toString().trim('"') })
        // Only the presence of nation is checked, since its value comes from the ethnic-group
        // picker's first entry.
        assertEquals(true, posted.has("nation"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExamDetailActivity::class.java.name, next.component!!.className)
        assertEquals("e2", next.getBundleExtra("bundle_key_start_activity")!!.getString("examId"))
    }

    @Test
    fun registrationIsPostedAndFoundAgain() {
        UserSession.identity_no = "110101201501011234"
        val vm = ExamViewModel()
        // The arguments are positional and must match registerExam's order: name, pinyin, id
        // number, sex, birthday, then the remaining codes, exam id, levels and photo.
        vm.registerExam("张三", "zhang san", "110101201501011234", 1, "2015-01-01", 1, 1, 1, "e1", listOf(1), "a.png", null, null)
        settle()
        assertEquals(true, vm.registerResult.value)
        vm.loadExamInfo("e1")
        settle()
        // loadExamInfo reads the registration back from the backend, and sex code 1 comes back
        // with its name.
        assertEquals("zhang san", vm.examInfo.value?.pinyin)
        assertEquals("男", vm.examInfo.value?.sexName)
    }

    @Test
    fun examListShowsTheCandidatesExamsAndOpensTheirDetail() {
        UserSession.identity_no = "11010120150101123X" // the seeded candidate 张三, registered for e1 alone
        val screen = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_exam)
        // Waits until the first row is bound, since the list fills only after the exams are
        // loaded.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_detail))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ExamDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(ExamDetailActivity::class.java, next).setup().get()
        idleUntil { detail.findViewById<TextView>(R.id.tv_name).text.toString() == "张三" }
        assertEquals("张三", detail.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun theGuideAfterARegistrationOpensItsActivity() {
        // Stores an activity detail of type 4 that is open, which the guide dialog then carries by
        // its id.
        server.store("activityDetail", JsonParser.parseString("""{"id":"a4","type":"4","isActivityOpen":"1"}"""))
        val list = Robolectric.buildActivity(ExamListActivity::class.java, start(Bundle().apply { putBoolean("fromRegisterSuccess", true) })).setup().get()
        // The guide appears only because the screen was started with fromRegisterSuccess set.
        idleUntil { list.supportFragmentManager.fragments.any { it is ExamGuideDialog } }
        val guide = list.supportFragmentManager.fragments.filterIsInstance<ExamGuideDialog>().single()
        assertEquals("a4", guide.requireArguments().getString("key_activity_id"))
        tap(guide.requireView().findViewById(R.id.tv_confirm))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PrincessBackActivity::class.java.name, next.component!!.className)
        // The guide hands on the full activity detail under key_activity_detail, with the same id
        // it was given.
        assertEquals("a4", next.getBundleExtra("bundle_key_start_activity")!!.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)!!.id)
        // Confirming also closes the guide.
        assertTrue(list.supportFragmentManager.fragments.none { it is ExamGuideDialog })
    }
}
