/*
 * Loads a dance part by id and then the picture book for that dance, publishing each to its own
 * LiveData. Null responses and errors only show a toast and leave the LiveData unchanged.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valneria.itiaowu.entity.DancePartInfo
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.param.DanceParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast

class DancePartViewModel : ViewModel() {

    val danceInfo by lazy { MutableLiveData<DancePartInfo>() }
    val pictureBook by lazy { MutableLiveData<PictureBookInfo>() }

    fun loadDance(
        danceId: String,
        showDialog: Boolean,
    ) {
        // isFirst carries showDialog to the server.
        launchRequest(true, request = {
            getApiService().getDancePart(
                DanceParam(
                    danceId = danceId,
                    isFirst = showDialog
                )
            )
        }, onSuccess = {
          if(it==null){
              showDefaultToast("暂无数据")
          }else{
              // The picture book request uses the danceId returned by the server, not the one
              // passed in, and starts before danceInfo is set.
              loadPictureBook(it?.danceId ?: "")
              danceInfo.value = it
          }
        }, onError = { msg ->
            showDefaultToast(msg ?: "暂无数据")
        })
    }

    fun loadPictureBook(danceId: String) {
        launchRequest(true, request = {
            getApiService().getPictureBookInfo(
                PictureBookParam(
                    danceId = danceId
                )
            )
        }, onSuccess = {
            if (it == null) {
                showDefaultToast("绘本信息为空")
            } else {
                // Only a non-null book is published, so observers keep the previous value after an
                // empty or failed load.
                pictureBook.value = it
            }
        }, onError = { msg ->
            showDefaultToast(msg ?: "获取绘本信息失败")
        })
    }
}
