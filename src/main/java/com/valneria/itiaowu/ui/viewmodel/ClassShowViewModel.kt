/*
 * Fetches one page of class-show data through launchRequest and publishes it in showInfoLiveData,
 * first copying each record's share content, title and image onto every file in that record. On
 * error it shows a toast, and for pages above 1 it also sets loadMoreFailed.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.ClassShowInfo
import com.valneria.itiaowu.entity.param.ClassShowParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class ClassShowViewModel : ViewModel() {
    val showInfoLiveData by lazy {
        MutableLiveData<ClassShowInfo>()
    }

    val loadMoreFailed by lazy {
        MutableLiveData<Boolean>()
    }

    fun loadClassShow(page: Int, size: Int, showLoading: Boolean) {
        launchRequest(showLoading, false, {
            getApiService().getClassShow(ClassShowParam(page, size))
        }, {
            // Every file of a record inherits the record's share data
            it?.apply {
                records?.forEach { record ->
                    record.fileVOList?.forEach { file ->
                        file.shareContent = record.shareContent
                        file.shareTitle = record.shareTitle
                        file.shareImg = record.shareImg
                    }
                }
            }
            // The result is published even when it is null, so observers may receive null.
            showInfoLiveData.value = it
        }, {
            // A failure on page 0 or 1 only shows the toast, while page 2 also sets loadMoreFailed
            // to true.
            if (page > 1) {
                loadMoreFailed.value = true
            }
            showDefaultToast(it ?: "请求数据出错啦")
        })
    }

}
