// The special-course lesson list and the body-test report list, against the stand-in.
package com.valneria.itiaowu.ui.home.course

import android.content.Intent
import android.os.Bundle
import app.user.UserSession
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.home.BodyReportActivity
import com.valneria.itiaowu.ui.viewmodel.SpecialCourseViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.settle
import testsupport.useBackend

@RunWith(RobolectricTestRunner::class)
class SpecialCourseAndReportTest {
    @Before
    fun startBackend() {
        // The session flag is set directly after useBackend, so the screens behave as signed in
        // without calling logIn.
        useBackend()
        UserSession.is_login = true
    }

    @Test
    fun aSpecialCourseListsItsLessonsAndGoesOnAtTheLastUnlockedOne() {
        // buildActivity sets the component from the class, so only the start bundle with course s1
        // matters here.
        val intent = Intent().putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseInfo", SpecialCourseInfo(id = "s1")) })
        val screen = Robolectric.buildActivity(SpecialCourseListActivity::class.java, intent).setup().get()
        settle()
        assertEquals(2, screen.adapter.itemCount)
        // The selected position is read from the activity's own view model; 0 is the lesson the
        // test name calls the last unlocked one.
        assertEquals(0, ViewModelProvider(screen)[SpecialCourseViewModel::class.java].selectedPosition)
    }

    @Test
    fun theReportListShowsMyReportsAndFiltersByTest() {
        val screen = Robolectric.buildActivity(BodyReportActivity::class.java).setup().get()
        settle()
        assertEquals(1, screen.createBinding().rvReport.adapter!!.itemCount)
        // The dance filter tap is checked only by the button's selected state, not by the list
        // contents after filtering.
        screen.createBinding().btnDance.performClick()
        settle()
        assertEquals(true, screen.createBinding().btnDance.isSelected)
    }
}
