package com.valneria.itiaowu.ui.exam

import android.content.Intent
import android.os.Bundle
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.R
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
import testsupport.latestToastText
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {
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
        screen.findViewById<android.widget.EditText>(R.id.et_num).setText("11010120150101123X")
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RealNameAuthResultActivity::class.java.name, next.component!!.className)
        assertNull(next.getBundleExtra("bundle_key_start_activity")!!.getString("result_des"))
        assertEquals("11010120150101123X", server.stored("user").asJsonObject["identityNo"].asString)
    }

    @Test
    fun realNameAuthRefusesAWrongNumberBeforeAnyRequest() {
        val screen = Robolectric.buildActivity(RealNameAuthActivity::class.java, start(Bundle())).setup().get()
        screen.findViewById<android.widget.EditText>(R.id.et_real_name).setText("张三")
        screen.findViewById<android.widget.EditText>(R.id.et_num).setText("1101012015")
        screen.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        settle()
        assertEquals("证件号码不符合红字要求，请检查后重试", latestToastText())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun idNumberRulesGiveSexBirthdayAndAge() {
        val vm = ExamViewModel()
        assertTrue(vm.isIdCardNumberValid("11010120150101123X"))
        assertFalse(vm.isIdCardNumberValid("11010120150101123x"))
        assertFalse(vm.isIdCardNameValid("张 三"))
        assertFalse(vm.isOtherNameValid("Anna · Li"))
        assertTrue(vm.isOtherNameValid("Anna·Li"))
        assertFalse(vm.isPinyinValid("zhang3"))
        assertEquals("男", vm.getSexFromIdNo("110101201501011234"))
        assertEquals("女", vm.getSexFromIdNo("110101201501011224"))
        assertEquals("2015.01.01", vm.getBirthdayFromIdNo("110101201501011234"))
        assertFalse(vm.isAdult("110101201501011234"))
        assertTrue(vm.isAdult("110101198001011234"))
    }

    @Test
    fun registrationFormNamesTheFirstMissingField() {
        val screen = Robolectric.buildActivity(ExamRegisterActivity::class.java, start(Bundle().apply { putString("examId", "e1") })).setup().get()
        settle()
        screen.findViewById<android.view.View>(R.id.tv_submit_info).performClick()
        assertEquals("请输入真实姓名拼音", latestToastText())
    }

    @Test
    fun registrationIsPostedAndFoundAgain() {
        UserSession.identity_no = "110101201501011234"
        val vm = ExamViewModel()
        vm.registerExam("张三", "zhang san", "110101201501011234", 1, "2015-01-01", 1, 1, 1, "e1", listOf(1), "a.png", null, null)
        settle()
        assertEquals(true, vm.registerResult.value)
        vm.loadExamInfo("e1")
        settle()
        assertEquals("zhang san", vm.examInfo.value?.pinyin)
        assertEquals("男", vm.examInfo.value?.sexName)
    }

    @Test
    fun examListShowsTheServersExams() {
        val screen = Robolectric.buildActivity(ExamListActivity::class.java).setup().get()
        settle()
        assertEquals(1, screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_exam).adapter!!.itemCount)
    }
}
