package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.entity.SpecialSubmitInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * A special (story) course: its lessons with their locks, and submitting a finished lesson.
 */
class SpecialCourseViewModel : BaseViewModel() {
    val courseList = MutableLiveData<ArrayList<SpecialCourseItem>>()
    private val result = MutableLiveData<SpecialSubmitInfo?>()
    /** The lesson to scroll to after the next load (the one a finished lesson unlocked). */
    var selectedItemId = ""
    /** The lesson after the finished one was locked until now: say it is unlocked. */
    var nextLocked = false
    /** The last unlocked lesson, where the user goes on. */
    var selectedPosition = 0

    fun isUnlockHintNeeded() = nextLocked

    fun submitResult() = result

    fun refreshList(specialId: String) {
        getLoading().value = true
        launchRequest(request = { getApiService().getSpecialCourseItems(specialId) }, onSuccess = { list ->
            getLoading().value = false
            selectedPosition = maxOf(0, list.orEmpty().indexOfLast { it.isLock != "1" })
            courseList.value = list ?: arrayListOf()
        }, onError = { getLoading().value = false; showDefaultToast(it) })
    }

    fun submitCourseItem(item: SpecialCourseItem?) = launchRequest(request = { getApiService().submitSpecialCourse(item?.specialId, item?.id) },
        onSuccess = { result.value = it }, onError = { showDefaultToast(it); result.value = null })
}
