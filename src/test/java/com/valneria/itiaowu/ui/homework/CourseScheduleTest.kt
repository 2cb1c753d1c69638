// The course schedule: balances and lessons, leave asked and cancelled from a lesson row, and the failed page and cancel.
package com.valneria.itiaowu.ui.homework

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import com.blankj.utilcode.util.Utils
import app.homework.ProcessEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ItemCourseScheduleBinding
import com.valneria.itiaowu.ui.dialog.LeaveApplicationDialog
import com.valneria.itiaowu.ui.viewmodel.MyCourseScheduleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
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

    /** Leave asked from a lesson's row turns the row's button into "cancel leave"; cancelling, once confirmed, starts the ten-minute wait. */
    @Test
    fun leaveIsAskedFromALessonRowAndCancelled() {
        Utils.init(RuntimeEnvironment.getApplication())
        val run = Robolectric.buildActivity(MyCourseScheduleActivity::class.java).setup()
        settle()
        val lessons = run.get().findViewById<RecyclerView>(R.id.rv_course)
        fun leave(): TextView {
            lessons.measure(0, 0); lessons.layout(0, 0, 1000, 1000)
            return ItemCourseScheduleBinding.bind(lessons.findViewHolderForAdapterPosition(0)!!.itemView).leaveState
        }
        assertEquals("请假申请", leave().text.toString())
        leave().performClick()
        settle()
        val ask = run.get().supportFragmentManager.fragments.filterIsInstance<LeaveApplicationDialog>().single()
        ask.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        settle()
        assertEquals("撤销请假", leave().text.toString())
        leave().performClick()
        settle()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(R.id.dialog_confirm).performClick()
        settle()
        assertTrue(leave().text.toString(), leave().text.matches(Regex("\\d\\d:\\d\\d"))) // no new leave until the countdown ends
        run.pause().stop().destroy()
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
