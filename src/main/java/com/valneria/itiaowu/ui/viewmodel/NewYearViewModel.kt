package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.ChanceInfo
import com.valneria.itiaowu.entity.LuckyBagInfo
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** New year: the chances with the videos made at each position, the lucky bags, and reporting a shared video. */
class NewYearViewModel : ViewModel() {
    private val loadingState = MutableLiveData<Boolean>()
    private val chances = MutableLiveData<ChanceInfo?>()
    private val bags = MutableLiveData<ArrayList<LuckyBagInfo>>()

    fun loading(): LiveData<Boolean> = loadingState
    fun chanceInfo(): LiveData<ChanceInfo?> = chances
    fun luckyBags(): LiveData<ArrayList<LuckyBagInfo>> = bags

    fun refreshChances() {
        loadingState.value = true
        launchRequest(request = { apiService.getNewYearChanceInfo() }, onSuccess = {
            loadingState.value = false
            chances.value = it ?: ChanceInfo(arrayListOf(), 0)
        }, onError = {
            loadingState.value = false
            showDefaultToast(it)
        })
    }

    fun loadActivity(activityId: String) = launchRequest(request = { apiService.getLuckyBags(activityId) },
        onSuccess = { bags.value = it ?: arrayListOf() })

    /** Reports the video at [position] as shared; the reward it brings shows in the lucky bags. */
    fun submitVideo(activityId: String, position: Int) = launchRequest(request = { apiService.shareNewYearVideo(activityId, position) },
        onSuccess = { loadActivity(activityId) }, onError = { showDefaultToast(it) })
}
