/*
 * Holds the star theater screen's state as LiveData, filled by network requests and file
 * downloads. loadStages fills stageList, and loadStickerStage fetches sticker and stage data in
 * parallel into stickerStageInfo. loadStickerBundle and loadStageBackground download files, and
 * their listeners write the results back into stickerInfo and stageInfo. Each kind of download
 * keeps one current task, which is cancelled when it is replaced and in onCleared.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheManager
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.EncryptUtils
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError as handleRequestError
import com.valneria.itiaowu.common.functions.showLoadingDialog as setLoading
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.StickerStageInfo
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.launchRequest
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

class StarTheaterViewModel : ViewModel() {
    val stageList by lazy { MutableLiveData<ArrayList<TheaterStageInfo>>() }
    val stageInfo by lazy { MutableLiveData<TheaterStageInfo>() }
    val stickerInfo by lazy { MutableLiveData<StickerInfo>() }
    val stickerStageInfo by lazy { MutableLiveData<StickerStageInfo>() }
    /**
     * Current stage background download. Each loadStageBackground call with a usable URL replaces
     * it, and it is null when no download has started.
     */
    @JvmField
    var stageDownloadTask: DownloadTask? = null
    @JvmField
    var stickerDownloadTask: DownloadTask? = null
    fun loadStages() {
        launchRequest(
            request = { StagesFetcher() },
            onSuccess = ::onStagesLoaded,
            onError = ::onStagesError
        )
    }
    /**
     * Always publishes at least one item. A null response yields only the placeholder, and a
     * response of three stages yields a list of four, with the real stages from index 1.
     */
    private fun onStagesLoaded(list: ArrayList<TheaterStageInfo>?) {
        // 列表首项为占位舞台
        val theaterStageInfo = TheaterStageInfo(id = "-1", isNoUse = true)
        val arrayList = ArrayList<TheaterStageInfo>()
        arrayList.add(theaterStageInfo)
        if (list != null) {
            arrayList.addAll(list)
        }
        stageList.value = arrayList
    }

    private fun onStagesError(msg: String?) {
        showDefaultToast(msg ?: "网络请求失败")
    }

    fun loadStickerStage() {
        setLoading()
        // 设置协程异常捕获器
        viewModelScope.launch(createExceptionHandler(::onLoadError)) {
            runCatching {
                // Both requests run at the same time. The combined value is built only when both
                // responses report success; otherwise observers get null.
                val jobCatStar = async { StickerFetcher() }
                val jobStage = async { StageFetcher() }
                // 等待两个请求完成
                val newSticker = jobCatStar.await()
                val newStage = jobStage.await()
                if (newSticker.isSuccess() && newStage.isSuccess()) {
                    val stickerInfo = newSticker.data?.stickerVO
                    val stageInfo = newStage.data?.stageVO
                    stickerStageInfo.value = StickerStageInfo(stageInfo, stickerInfo)
                } else {
                    stickerStageInfo.value = null
                }
                // Every outcome (success, rejected result or thrown error) ends with
                // hideLoadingDialog().
                hideLoadingDialog()
            }.onFailure {
                // A throw from either await lands here and repeats onLoadError's cleanup, so
                // observers see null.
                stickerStageInfo.value = null
                handleRequestError(it)
                hideLoadingDialog()
            }
        }
    }

    /**
     * Reached through the coroutine exception handler for errors that escape the launch block.
     */
    private fun onLoadError(throwable: Throwable) {
        stickerStageInfo.value = null
        hideLoadingDialog()
        handleRequestError(throwable)
    }

    fun loadStickerBundle(info: StickerInfo?) {
        val stickerUrl = info?.stickerUrl
        if (info != null && !stickerUrl.isNullOrEmpty()) {
            // Any earlier sticker download is cancelled first, so only the newest task is tracked.
            stickerDownloadTask?.cancel()
            stickerDownloadTask = null
            // The file is named by the lowercase MD5 hex of its URL, which gives a fixed
            // 32-character name, so the same URL always maps to the same file in the sticker
            // directory.
            val stickerFileName = EncryptUtils.encryptMD5ToString(stickerUrl).lowercase(Locale.ROOT)
            stickerDownloadTask = OkDownloadManager.getInstance()
                .downloadAsync(
                    stickerUrl,
                    CacheManager.stickerDir,
                    "$stickerFileName.bundle",
                    listener = StickerDownloadCallback(info, this)
                )
        }
    }


    fun loadStageBackground(info: TheaterStageInfo?) {
        // A null info, or a null or empty fileUrl, takes the toast branch and starts no download.
        if (!info?.fileUrl.isNullOrEmpty()) {
            stageDownloadTask?.cancel()
            stageDownloadTask = null
            // Uses the same URL-to-name scheme as the sticker bundle, with a .jpg suffix in the
            // stage directory.
            val stageFileName = EncryptUtils.encryptMD5ToString(info?.fileUrl).lowercase(Locale.ROOT)
            stageDownloadTask = OkDownloadManager.getInstance()
                .downloadAsync(
                    info?.fileUrl ?: "",
                    CacheManager.stageDir,
                    "$stageFileName.jpg",
                    listener = StageBackgroundCallback(info, this)
                )
        } else {
            showDefaultToast("舞台背景地址错误")
        }
    }

    /**
     * Reports the action for stageId. A failure shows the returned message as a toast.
     */
    fun submitStageAction(stageId: String?) {
        launchRequest(
            request = { StageActionRequest(stageId) },
            onSuccess = ::onActionResult,
            onError = ::onActionError
        )
    }

    private fun onActionResult(mResult: Boolean?) {
    }

    private fun onActionError(message: String?) {
        showDefaultToast(message)
    }

    /**
     * Cancels both downloads and drops the references before the ViewModel is torn down.
     */
    override fun onCleared() {
        stickerDownloadTask?.cancel()
        stageDownloadTask?.cancel()
        stageDownloadTask = null
        stickerDownloadTask = null
        super.onCleared()
    }
}
