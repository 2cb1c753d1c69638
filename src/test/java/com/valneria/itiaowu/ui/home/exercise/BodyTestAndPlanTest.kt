/*
 * Checks the child-info form, the age arithmetic and the make-plan flow under Robolectric, with
 * shared preferences cleared and a fresh logIn before each test. myInfo starts MyInfoActivity with
 * a fromType in the start bundle; the tests then edit fields, tap confirm and read what the server
 * stored or which toast showed. The plan test walks MakePlanActivity's steps in order: birthday
 * wheel, height and weight, goals picked by hand, then days. It then compares every non-empty
 * stored plan field except studentId.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.cncoderx.wheelview.WheelView
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.ui.home.BodyTestSelectCameraActivity
import com.valneria.itiaowu.ui.home.MyInfoActivity
import com.valneria.itiaowu.ui.viewmodel.BodyTestViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BodyTestAndPlanTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        SPUtils.getInstance().clear(true) // SPUtils keeps its prefs across tests: no organization left from another
        server = logIn(fresh = true) // the seeded child's test info, with her age
    }

    private fun myInfo(fromType: Int) = Robolectric.buildActivity(MyInfoActivity::class.java, Intent(app, MyInfoActivity::class.java)
        .putExtra("bundle_key_start_activity", Bundle().apply { putInt("fromType", fromType) })).setup().get().also { settle() }

    @Test
    fun myInfoIsLoadedCheckedAndSavedThenTheTestStarts() {
        val page = myInfo(1)
        assertEquals("6岁", page.createBinding().tvBirthday.text.toString())
        page.createBinding().etBabyHeight.setText("118")
        page.createBinding().tvConfirm.performClick()
        settle()
        // The height typed above is what the save sends as stature.
        assertEquals("118", server.stored("testStudentInfo").asJsonObject["stature"].asString)
        // fromType 1 is the photo test: the camera choice opens and the form closes.
        assertEquals(BodyTestSelectCameraActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theFormNeedsAnAge() {
        // Removing age before the page loads leaves the form without one, so confirm stops at the
        // age check; the assertion right after the click, with no settle, relies on that check
        // running within the click.
        server.stored("testStudentInfo").asJsonObject.remove("age")
        myInfo(0).createBinding().tvConfirm.performClick()
        assertEquals("请输入宝贝年龄", latestToastText())
    }

    @Test
    fun theAgeIsWholeYearsFromTheBirthday() {
        val vm = BodyTestViewModel()
        // ageInYears counts whole years: a birthday exactly six years back gives 6, and one a day
        // later gives 5, since the sixth birthday is still a day away.
        assertEquals(6, vm.ageInYears(LocalDate.now().minusYears(6).toString()))
        assertEquals(5, vm.ageInYears(LocalDate.now().minusYears(6).plusDays(1).toString()))
    }

    /** Age (a birthday on the wheels, height, weight), goals picked by hand, then the time: the plan is saved with them and opens. */
    @Test
    fun makingAPlanPostsItsChoices() {
        val run = Robolectric.buildActivity(MakePlanActivity::class.java).setup().also { settle() }
        val page = run.get()
        val b = page.createBinding()
        fun tap(view: View) { view.performClick(); settle() }
        tap(b.tvBirthdayBox)
        val birthday = page.supportFragmentManager.fragments.filterIsInstance<ChooseBirthdayLandDialog>().single().requireView()
        birthday.findViewById<WheelView>(R.id.wd_year).setCurrentIndex(33) // the 40 years up to this one: six years back
        tap(birthday.findViewById(R.id.tv_confirm))
        b.etChildHeight.setText("118")
        // Each value is followed by the done action, as a keyboard's done key would send it.
        b.etChildHeight.onEditorAction(EditorInfo.IME_ACTION_DONE)
        b.etChildWeight.setText("21")
        b.etChildWeight.onEditorAction(EditorInfo.IME_ACTION_DONE)
        tap(b.btnConfirm)
        assertEquals("6岁", b.tvAge.text.toString())
        tap(b.tvAiTestNotUse) // goals by hand instead of the AI test
        (0..1).forEach { b.rvTest.measure(2000, 2000); b.rvTest.layout(0, 0, 2000, 2000); b.rvTest.getChildAt(it).performClick() }
        tap(b.btnConfirm)
        // 28 days with Monday and Wednesday picked gives the summary checked next: 28 days, two
        // sessions a week.
        listOf(b.tv28, b.tvMonday, b.tvWednesday, b.btnConfirm).forEach(::tap)
        assertEquals("28天、2练/周", b.tvDate.text.toString())
        tap(b.viewMakePlan)
        // The wait ends once the page finishes after saving.
        idleUntil(Duration.ofMillis(100)) { page.isFinishing }
        // The call hands its values to savePlan by position, so they go out under these names.
        val today = LocalDate.now()
        assertEquals(mapOf("planType" to "2", "name" to today.minusYears(6).toString(), "height" to "118", "weight" to "21", "level" to "1,2",
            "gender" to "28", "coachType" to "1,3", "birthday" to today.toString(), "note" to "6"),
            server.stored("plan").asJsonObject.entrySet().filter { it.key != "studentId" && it.value.asString.isNotEmpty() }.associate { it.key to it.value.asString })
        assertEquals(MyExerciseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The controller is torn down here, as nothing else in this class closes it.
        run.pause().stop().destroy()
    }
}
