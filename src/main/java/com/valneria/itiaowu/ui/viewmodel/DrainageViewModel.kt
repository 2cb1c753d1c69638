package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.entity.DrainageSubmitInfo
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.OSSUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Trial (drainage) classes: the paged list, the intro's sticker and stage, and the upload and
 * submission of a recorded follow-along.
 */
class DrainageViewModel : DanceIntroduceViewModel() {

    val drainageList by lazy { MutableLiveData<DrainageList?>() }

    /** 1 when the first page failed, 2 when a later page failed. */
    val loadState by lazy { MutableLiveData<Int>() }

    /** The submitted record, or null when the upload or the submission failed. */
    val submitResult by lazy { MutableLiveData<DrainageSubmitInfo?>() }

    fun loadList(page: Int) {
        launchRequest(request = { getApiService().getDrainageList(page, 10) }, onSuccess = { drainageList.value = it },
            onError = { loadState.value = if (page == 1) 1 else 2 })
    }

    fun stickerStageInfo() = stageLiveData.also { loadStageInfo() }

    /**
     * Uploads the current player's recording, once (a retry reuses the kept URL), then submits it
     * with its length in seconds, the sticker and, for a children's activity, the activity.
     */
    fun submitRecord() {
        val record = DanceController.getCurrentPlayer().drainageRecord
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler { logError(it); submitResult.postValue(null) }) {
            if (record == null) return@launch submitResult.postValue(null)
            if (record.userUploadOssUrl.isNullOrEmpty()) {
                val path = record.localVideoFFmpegCopyPath?.takeIf { File(it).exists() } ?: record.localVideoRecordPath ?: ""
                getVideoDurationMs(path)?.let { record.localVideoDuration = (it / 1000).toInt() }
                record.userUploadOssUrl = OSSUtil.instance.uploadResumableSync(File(path)) ?: return@launch submitResult.postValue(null)
            }
            withContext(Dispatchers.Main) {
                launchRequest(request = {
                    getApiService().submitDrainage(record.id, record.userUploadOssUrl, record.localVideoDuration,
                        DanceController.getSticker()?.id, record.childrenActivityId, record.childrenOrgId)
                }, onSuccess = { submitResult.value = it }, onError = { submitResult.value = null; showDefaultToast(it) })
            }
        }
    }
}
