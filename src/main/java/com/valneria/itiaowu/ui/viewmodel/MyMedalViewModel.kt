/*
 * Loads the user's medal info with a default MedalParam and publishes it to a lazily created
 * LiveData. A null result or an error only shows a toast, leaving any earlier value in place.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.MyMedalInfo
import com.valneria.itiaowu.entity.param.MedalParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class MyMedalViewModel : ViewModel() {

    private val medalLazy = lazy { createMedalLiveData() }

    val medalLiveData by medalLazy

    private fun createMedalLiveData() = MutableLiveData<MyMedalInfo>()

    /**
     * 加载我的勋章信息
     */
    fun loadMedal() {
        launchRequest(true, request = {
            getApiService().getMedal(MedalParam())
        }, onSuccess = {
            onMedalLoaded(it)
        }, onError = {
            onMedalError(it)
        })
    }

    companion object {
        @JvmStatic
        private fun onMedalError(e: String?) {
            (e ?: "获取数据错误").showDefaultToast()
        }

        @JvmStatic
        private fun MyMedalViewModel.onMedalLoaded(medal: MyMedalInfo?) {
            // Null data is never published, so observers do not receive null from this path.
            if (medal == null) {
                "暂无数据".showDefaultToast()
            } else {
                medalLiveData.value = medal
            }
        }
    }
}
