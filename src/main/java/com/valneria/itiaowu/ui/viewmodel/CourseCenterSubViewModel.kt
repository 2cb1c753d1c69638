package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.user.UserSession
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.entity.param.DanceParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * One course-center menu: its levels (ages, grades) and the paged courses of a level, or for the dance menu (11) the
 * dance levels and the dances of a level. loadStatus: 1 a first load failed, 2 a later page failed.
 */
class CourseCenterSubViewModel : BaseViewModel() {
    private val status = MutableLiveData<Int>()
    private val levelList = MutableLiveData<ArrayList<DanceLevelInfo>?>()
    private val recordList = MutableLiveData<DrainageList?>()
    private val danceLevelList = MutableLiveData<ArrayList<DanceLevelInfo>>()
    private val dances = MutableLiveData<DanceList?>()

    fun loadStatus() = status
    fun levels() = levelList
    fun records() = recordList
    fun danceLevels() = danceLevelList
    fun danceList() = dances

    fun loadLevels(courseType: String) = launchRequest(request = { getApiService().getCourseLevels(courseType) },
        onSuccess = { levelList.value = it }, onError = { status.value = 1 })

    fun loadRecords(page: Int, courseType: String, state: String?) = launchRequest(request = { getApiService().getCourseRecords(page, courseType, state) },
        onSuccess = { recordList.value = it }, onError = { status.value = if (page == 1) 1 else 2 })

    fun loadDanceLevels() = launchRequest(request = { getApiService().getDanceLevels(UserSession.classId) }, onSuccess = { danceLevelList.value = it ?: arrayListOf() })

    fun loadDanceList(level: String) = launchRequest(request = { getApiService().getDanceList(DanceParam(danceLevel = level)) },
        onSuccess = { dances.value = it }, onError = { status.value = 1 })

    /** Stars won over stars to win in the level, e.g. "5/12". */
    fun formatDanceCount(dances: List<DanceInfo>?) = "${dances.orEmpty().sumOf { it.unLockStar ?: 0 }}/${dances.orEmpty().sumOf { it.allStar ?: 0 }}"
}
