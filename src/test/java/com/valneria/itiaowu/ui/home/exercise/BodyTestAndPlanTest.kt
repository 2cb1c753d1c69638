package com.valneria.itiaowu.ui.home.exercise

import android.content.Intent
import android.os.Bundle
import backend.BackendServer
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.home.BodyTestSelectCameraActivity
import com.valneria.itiaowu.ui.home.MyInfoActivity
import com.valneria.itiaowu.ui.viewmodel.BodyTestViewModel
import com.valneria.itiaowu.ui.viewmodel.MakePlanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.latestToastText
import testsupport.settle
import testsupport.logIn
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BodyTestAndPlanTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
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
        assertEquals("118", server.stored("testStudentInfo").asJsonObject["stature"].asString)
        // fromType 1 is the photo test: the camera choice opens and the form closes.
        assertEquals(BodyTestSelectCameraActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun theFormNeedsAnAge() {
        server.stored("testStudentInfo").asJsonObject.remove("age")
        myInfo(0).createBinding().tvConfirm.performClick()
        assertEquals("请输入宝贝年龄", latestToastText())
    }

    @Test
    fun theAgeIsWholeYearsFromTheBirthday() {
        val vm = BodyTestViewModel()
        assertEquals(6, vm.y(LocalDate.now().minusYears(6).toString()))
        assertEquals(5, vm.y(LocalDate.now().minusYears(6).plusDays(1).toString()))
    }

    @Test
    fun makingAPlanPostsItsChoices() {
        MakePlanViewModel().savePlan(planType = 1, name = "小舞", gender = "1", birthday = "2018-05-01", height = "118", weight = "21", target = "2")
        settle()
        val plan = server.stored("plan").asJsonObject
        assertEquals(listOf("118", "2"), listOf(plan["height"].asString, plan["target"].asString))
    }
}
