package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import app.homework.ProcessEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.entity.CourseBalanceInfo
import com.valneria.itiaowu.entity.StudentConfig
import com.valneria.itiaowu.entity.TimetableInfo
import com.valneria.itiaowu.entity.param.CourseParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * My course schedule: what the organization lets the student see, the course balances (also the
 * course filter), the timetable pages forward and back, and cancelling a leave request.
 */
class MyCourseScheduleViewModel : ViewModel() {
    val studentConfig by lazy { MutableLiveData<StudentConfig?>() }
    val balanceList by lazy { MutableLiveData<ArrayList<CourseBalanceInfo>?>() }
    val timetableList by lazy { MutableLiveData<TimetableInfo?>() }
    val previousTimetableList by lazy { MutableLiveData<TimetableInfo?>() }

    /** 1: a later page failed, 2: the first page failed, 3: an earlier (history) page failed. */
    val loadState by lazy { MutableLiveData<Int?>() }

    /** The courses of the balance list, offered by the course filter. */
    var courseList = ArrayList<CourseBalanceInfo>()

    fun loadStudentConfig() {
        launchRequest(request = { getApiService().getStudentConfig() },
            onSuccess = { studentConfig.value = it }, onError = { studentConfig.value = null })
    }

    /** The balances are always loaded for the course filter; the list is shown only when allowed. */
    fun loadCourseBalance(showBalance: Boolean) {
        launchRequest(request = { getApiService().getCourseBalance() }, onSuccess = {
            courseList = it ?: arrayListOf()
            if (showBalance) balanceList.value = it ?: arrayListOf()
        }, onError = { if (showBalance) balanceList.value = null })
    }

    fun loadTimetable(page: Int, courseId: String) {
        launchRequest(request = { getApiService().getTimetable(CourseParam(10, page, id = courseId)) },
            onSuccess = { timetableList.value = it }, onError = {
                showDefaultToast(it)
                loadState.value = if (page > 1) 1 else 2
            })
    }

    fun loadPreviousTimetable(page: Int, courseId: String) {
        launchRequest(request = { getApiService().getPreviousTimetable(CourseParam(10, page, id = courseId)) },
            onSuccess = { previousTimetableList.value = it }, onError = {
                showDefaultToast(it)
                loadState.value = 3
            })
    }

    /** On failure the row goes back to "on leave" (status "1"). */
    fun cancelLeave(event: ProcessEvent) {
        launchRequest(showLoading = true, request = { getApiService().cancelLeave(event.getEventIdKey()) }, onSuccess = {
            LiveEventBus.get<Int>("event_cancel_leave_success").post(event.getPositionIndex())
        }, onError = {
            showDefaultToast(it.ifEmpty { "撤销失败" })
            LiveEventBus.get<ProcessEvent>("event_cancel_leave_failed").post(ProcessEvent(event.getPositionIndex(), event.getEventIdKey(), "1"))
        })
    }
}
