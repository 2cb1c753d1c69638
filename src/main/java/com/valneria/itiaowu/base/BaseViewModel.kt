/*
 * Gives each view model a lazily created loading flag that pages observe, with show and hide
 * helpers.
 */
package com.valneria.itiaowu.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    companion object {
        fun createLoadingLiveData() = MutableLiveData<Boolean>()
    }

    // 【作用】统一管理页面的loading状态，懒加载
    private val loadingData: MutableLiveData<Boolean> by lazy { createLoadingLiveData() }

    fun getLoading() = loadingData

    /**
     * 显示加载状态。
     */
    fun showLoading() {
        // Launching in viewModelScope sets the value on the main thread, so callers may be on any
        // thread; once the ViewModel is cleared the launch does nothing.
        viewModelScope.launch {
            getLoading().value = true
        }
    }

    /**
     * 隐藏加载状态。
     */
    fun hideLoading() {
        viewModelScope.launch {
            getLoading().value = false
        }
    }

}
