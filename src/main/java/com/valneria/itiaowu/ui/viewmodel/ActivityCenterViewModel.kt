/*
 * Wraps the activity-center requests in launchRequest and exposes their results as LiveData.
 * activityList holds the list and actionResult holds whatever a join or continue returns. Both
 * actions post to the same actionResult, so an observer cannot tell them apart by the value alone.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** The activity center: its list (null when loading failed), red dots, joining and continuing an activity. */
class ActivityCenterViewModel : ViewModel() {
    val activityList = MutableLiveData<ArrayList<ActivityInfo>?>()
    val actionResult = MutableLiveData<Any?>()

    /**
     * A null body becomes an empty list, so null in activityList only ever means the request
     * failed.
     */
    fun loadActivityList() = launchRequest(request = { apiService.getActivityCenterList() },
        onSuccess = { activityList.value = it ?: arrayListOf() }, onError = { activityList.value = null })

    /**
     * Fire and forget: an empty onSuccess and no error handling, so nothing reports whether the
     * red dot cleared.
     */
    fun clearRedDot(id: String) = launchRequest(request = { apiService.clearActivityRedDot(CommonParam(id = id)) }, onSuccess = {})

    fun joinActivity(id: String) = launchRequest(true, request = { apiService.joinActivity(CommonParam(id = id)) },
        onSuccess = { actionResult.value = it }, onError = { showDefaultToast(it) })

    fun continueActivity(id: String) = launchRequest(true, request = { apiService.continueActivity(CommonParam(id = id)) },
        onSuccess = { actionResult.value = it }, onError = { showDefaultToast(it) })
}
