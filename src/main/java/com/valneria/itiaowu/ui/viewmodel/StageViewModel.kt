/*
 * Backs the star theater's stage tab: it loads the stage-type dictionary, fills one shared stage
 * list from the list requests, exchanges a stage and downloads stage backgrounds into the stage
 * cache. All three list loaders go through loadList, so they share stageListLiveData and whichever
 * response arrives last is what the list shows.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.CacheManager
import app.download.DownloadListener
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.EncryptUtils
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.param.StageParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import java.io.File

/** Stage tab of the star theater: stage types, the stage lists ("8888" all, "9999" featured, else by type), exchange and background download. */
class StageViewModel : ViewModel() {
    val dictTypesLiveData = MutableLiveData<ArrayList<DictType>?>()
    val stageListLiveData = MutableLiveData<ArrayList<TheaterStageInfo>?>()
    val stageInfoLiveData = MutableLiveData<TheaterStageInfo>()
    /**
     * Receives the background image file once its download completes.
     */
    val fileLiveData = MutableLiveData<File>()

    /**
     * Asks only for the "StageType" dictionary; a null body becomes an empty list.
     */
    fun loadDictTypes() = launchRequest(request = { apiService.getDictTypes(arrayListOf("StageType")) },
        onSuccess = { dictTypesLiveData.value = it ?: arrayListOf() }, onError = { showDefaultToast(it) })

    fun loadStages() = loadList { apiService.getStageList() }

    fun loadStageTypes() = loadList { apiService.getFeaturedStages() }

    fun loadStagesByType(stageType: String?) = loadList { apiService.getStagesByType(StageParam(stageType = stageType)) }

    /**
     * Unlike loadDictTypes, a null body is posted as is; an error only toasts and leaves the list
     * as it was.
     */
    private fun loadList(request: suspend () -> com.valneria.itiaowu.net.IResult<ArrayList<TheaterStageInfo>>) =
        launchRequest(request = request, onSuccess = { stageListLiveData.value = it }, onError = { showDefaultToast(it) })

    /** Uses the stage just bought; only a failure is shown. */
    fun toggleFavorite(stageId: String?) = launchRequest(request = { StageActionRequest(stageId) },
        onSuccess = {}, onError = { showDefaultToast(it) })

    /** The stage counts as bought only once the exchange succeeds; a failure says which currency was short. */
    fun exchangeStage(stage: TheaterStageInfo) = launchRequest(request = { apiService.exchangeStage(StageParam(stageId = stage.id)) },
        onSuccess = { stageInfoLiveData.value = stage },
        onError = { showDefaultToast(if (stage.source == "2") "能量豆不足，兑换失败" else "晶石不足，兑换失败") })

    fun loadBackground(url: String) {
        // An empty URL starts no download and leaves fileLiveData unchanged.
        if (url.isEmpty()) return
        // The file name is the lowercase MD5 hex of the URL plus ".jpg", so the same URL always
        // maps to the same file in the stage cache directory.
        OkDownloadManager.getInstance().downloadAsync(url, CacheManager.stageDir,
            EncryptUtils.encryptMD5ToString(url).lowercase() + ".jpg", listener = object : DownloadListener {
                override fun onComplete(file: File) {
                    fileLiveData.value = file
                }

                // A failed download only toasts; fileLiveData keeps its previous file.
                override fun onError(e: Exception?, msg: String) = showDefaultToast("舞台加载失败")
            })
    }
}
