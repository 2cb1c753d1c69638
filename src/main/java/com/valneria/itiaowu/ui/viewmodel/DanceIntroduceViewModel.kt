/*
 * Loads the data for a dance introduction screen and publishes it through two LiveData fields for
 * the UI to observe. Sticker and stage data come from two requests run in parallel and merged into
 * one StickerStageInfo. The dance record is fetched through launchRequest. Every failure path of
 * the stage load sets its value to null and hides the loading dialog shown at the start.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.showDefaultToast
import com.valneria.itiaowu.common.functions.logError as handleError
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoading
import com.valneria.itiaowu.entity.MyDanceRecord
import com.valneria.itiaowu.entity.param.DanceRecordParam
import com.valneria.itiaowu.entity.param.StageParam
import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.entity.page.StickerStageInfo
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class DanceIntroduceViewModel : ViewModel() {

    /**
     * Set to null when the record request succeeds but returns no record.
     */
    val recordLiveData by lazy { MutableLiveData<MyDanceRecord?>() }

    val stageLiveData by lazy { MutableLiveData<StickerStageInfo?>() }

    //加载贴纸舞台的数据
    fun loadStageInfo() {
        showLoading()
        viewModelScope.launch(createExceptionHandler {
            stageLiveData.value = null
            hideLoadingDialog()
            handleError(it)
        }) {
            try {
                // Both requests start before either await, so they run concurrently and the merge
                // waits for both.
                val stickerCall = async { getApiService().getNewSticker(StickerParam()) }
                val stageCall = async { getApiService().getNewStage(StageParam()) }
                val stickerResponse = stickerCall.await()
                val stageResponse = stageCall.await()
                // Both responses must succeed; if only one does, its data is dropped and the stage
                // value becomes null. Either part may still be null inside StickerStageInfo.
                if (stickerResponse.isSuccess() && stageResponse.isSuccess()) {
                    val sticker = stickerResponse.data?.stickerVO
                    val stage = stageResponse.data?.stageVO
                    //拼接成一个实体
                    stageLiveData.value = StickerStageInfo(stage, sticker)
                } else {
                    stageLiveData.value = null
                }
                hideLoadingDialog()
            } catch (e: Throwable) {
                stageLiveData.value = null
                handleError(e)
                hideLoadingDialog()
            }
        }
    }

    /**
     * 加载舞蹈的记录
     */
    fun loadDanceRecord(pasId: String, danceId: String) {
        launchRequest(true, false, {
            getApiService().getMyDanceRecord(DanceRecordParam(danceId, pasId))
        }, {
            if (it == null) {
                recordLiveData.value = null
            } else {
                recordLiveData.value = it
            }
        }, {
            // Falls back to the default message when the error text is null.
            showDefaultToast(it ?: "获取记录失败")
        })
    }


}
