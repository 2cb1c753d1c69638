// Waits in src/test/pending until the special-course and body-test screens and the shared web compile.
package com.valneria.itiaowu.ui.home.course

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.home.BodyReportActivity
import com.valneria.itiaowu.ui.viewmodel.SpecialCourseViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpecialCourseAndReportTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer(0, Paths.get("stubs/backend/data"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        UserSession.is_login = true
    }

    @After
    fun stopBackend() = server.stop()

    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }

    @Test
    fun aSpecialCourseListsItsLessonsAndGoesOnAtTheLastUnlockedOne() {
        val intent = Intent().putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseInfo", SpecialCourseInfo(id = "s1")) })
        val screen = Robolectric.buildActivity(SpecialCourseListActivity::class.java, intent).setup().get()
        settle()
        assertEquals(2, screen.adapter.itemCount)
        assertEquals(0, ViewModelProvider(screen)[SpecialCourseViewModel::class.java].selectedPosition)
    }

    @Test
    fun theReportListShowsMyReportsAndFiltersByTest() {
        val screen = Robolectric.buildActivity(BodyReportActivity::class.java).setup().get()
        settle()
        assertEquals(1, screen.createBinding().rvReport.adapter!!.itemCount)
        screen.createBinding().btnDance.performClick()
        settle()
        assertEquals(true, screen.createBinding().btnDance.isSelected)
    }
}
