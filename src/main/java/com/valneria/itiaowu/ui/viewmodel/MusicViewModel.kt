/*
 * Holds two lazily created LiveData streams, one for music records and one for music types, and
 * fills them from API calls started through launchRequest. loadRecords and loadPage both publish
 * into the same records LiveData, so whichever request finishes last decides what observers see.
 * On failure, records become null and types fall back to the locally seeded list, and a toast is
 * shown.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterMusicType
import com.valneria.itiaowu.entity.param.MusicParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * 音乐模块的ViewModel
 */
class MusicViewModel : BaseViewModel() {
    /**
     * The LiveData is built only on the first read of recordsLiveData, through the property
     * delegate below.
     */
    private val recordsLazy = lazy { createRecordsLiveData() }
    val recordsLiveData: MutableLiveData<ArrayList<TheaterMusicInfo>> by recordsLazy
    private fun createRecordsLiveData() = MutableLiveData<ArrayList<TheaterMusicInfo>>()

    private val typesLazy = lazy { createTypesLiveData() }
    val typesLiveData: MutableLiveData<ArrayList<TheaterMusicType>> by typesLazy
    private fun createTypesLiveData() = MutableLiveData<ArrayList<TheaterMusicType>>()


    /**
     * 加载音乐列表
     */
    fun loadRecords() {
        // On error the records are cleared to null before the toast, so observers must handle a
        // null list.
        launchRequest(request = { getApiService().getMusicRecords() }, onSuccess = { recordsLiveData.value = it }, onError = {
            recordsLiveData.value = null
            it.showDefaultToast()
        })
    }

    /**
     * 按类型加载音乐分页数据
     */
    fun loadPage(type: TheaterMusicType?) {
        // A null type starts no request and leaves the current records untouched.
        if (type == null) return
        launchRequest(request = {
            getApiService().getMusicPage(MusicParam(mapOf(type.key.toString() to type.value.toString())))
        }, onSuccess = {
            recordsLiveData.value = it?.records
        }, onError = {
            recordsLiveData.value = null
            it.showDefaultToast()
        })
    }

    /**
     * 加载音乐类型列表
     */
    fun loadTypes() {
        // The local dance type is always the first entry. Server types are appended after it, and
        // on error the published list still holds this one entry.
        val typeList = ArrayList<TheaterMusicType>().apply {
            add(TheaterMusicType(TheaterMusicType.myDanceType, "民族民间舞"))
        }
        launchRequest(request = {
            getApiService().getMusicTypes()
        }, onSuccess = {
            it?.let { typeList.addAll(it) }
            typesLiveData.value = typeList
        }, onError = {
            typesLiveData.value = typeList
            it.showDefaultToast()
        })
    }

}
