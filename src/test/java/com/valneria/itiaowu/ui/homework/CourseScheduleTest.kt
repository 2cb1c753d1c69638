// Waits in src/test/pending until the schedule screen and adapters compile with the web (base/, common functions); then it moves to src/test/java.
package com.valneria.itiaowu.ui.homework

import android.os.Bundle
import android.widget.TextView
import app.homework.ProcessEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.Timetable
import com.valneria.itiaowu.ui.dialog.LeaveApplicationDialog
import com.valneria.itiaowu.ui.viewmodel.MyCourseScheduleViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestBackend
import testsupport.logIn
import testsupport.settle

@RunWith(RobolectricTestRunner::class)
class CourseScheduleTest {
    @Before
    fun startBackend() {
        logIn()
    }

    @Test
    fun theScheduleShowsBalancesAndLessons() {
        val screen = Robolectric.buildActivity(MyCourseScheduleActivity::class.java).setup().get()
        settle()
        val lessons = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_course)
        val balances = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_balance)
        assertEquals(1, balances.adapter!!.itemCount)
        lessons.measure(0, 0); lessons.layout(0, 0, 1000, 1000)
        assertEquals("《中国舞》", lessons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_course_name).text.toString())
    }

    @Test
    fun askingForLeaveTellsTheRowTheLeaveId() {
        var event: ProcessEvent? = null
        LiveEventBus.get<ProcessEvent>("event_leave_application").observeForever { event = it }
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = LeaveApplicationDialog().apply {
            arguments = Bundle().apply { putParcelable("timetable", Timetable(tableId = "t1", courseName = "中国舞")); putInt("position", 2) }
        }
        dialog.show(host.supportFragmentManager, null)
        settle()
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        settle()
        assertEquals(ProcessEvent(2, "t1"), event)
    }

    @Test
    fun aFailedFirstPageShowsTheRetryViewAndAFailedCancelRestoresTheLeave() {
        var failed: ProcessEvent? = null
        LiveEventBus.get<ProcessEvent>("event_cancel_leave_failed").observeForever { failed = it }
        val vm = MyCourseScheduleViewModel()
        TestBackend.offline {
            vm.loadTimetable(1, "")
            settle()
            assertEquals(2, vm.loadState.value)
            vm.loadTimetable(2, "")
            vm.cancelLeave(ProcessEvent(3, "e9"))
            settle()
        }
        assertEquals(1, vm.loadState.value)
        assertEquals(ProcessEvent(3, "e9", "1"), failed)
    }
}
