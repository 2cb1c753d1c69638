/*
 * Uploads the current player's recorded dance video to OSS and submits it, with the selected
 * sticker and stage, as a music-dance entry. The reply is published through one LiveData.
 * uploadAndSubmit runs on the IO dispatcher and may first make an FFmpeg copy of AAC recordings.
 * It then uploads, stores the returned URL on the shared music info and hands off to
 * requestMusicDance. Every failure path posts null, so observers read null as failure.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cache.CacheManager
import com.frank.ffmpeg.FFmpegCmd
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.entity.MusicDanceInfo
import com.valneria.itiaowu.entity.param.MusicDanceParam
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.file.MediaFileUtils
import java.io.File

class DanceMusicFinishViewModel : BaseViewModel() {

    /**
     * Holds the submitted entry on success and null on failure.
     */
    val result by lazy { MutableLiveData<MusicDanceInfo?>() }

    fun requestMusicDance(
        ossUrl: String?,
        stickerId: String?,
        stageId: String?
    ) {
        launchRequest(request = {
            getApiService().submitMusicDance(
                MusicDanceParam(ossUrl, stageId, stickerId)
            )
        },
            onSuccess = { result.setValue(it) },
            onError = {
                result.setValue(null)
                showDefaultToast(it)
            })
    }

    fun uploadAndSubmit() {
        // Any exception in the block, including from the FFmpeg copy or the upload, reaches this
        // handler. Null is posted via runOnMainThread because LiveData.setValue must run on the
        // main thread.
        viewModelScope.launch(
            Dispatchers.IO + createExceptionHandler {
                logError(it, "DanceMusicFinish", "提交失败")
                runOnMainThread {
                    result.setValue(null)
                }
            }
        ) {
            val info = DanceController.getCurrentPlayer().getMusicInfo()
            if (info == null || info.localRecordVideoFilePath.isNullOrEmpty()) {
                runOnMainThread {
                    result.setValue(null)
                }
                ILogHelper.info("DanceMusicFinishViewModel", "视频文件不存在，上传oss失败")
                return@launch
            }
            // A non-empty ossVideoPath means an earlier call already uploaded this recording, so
            // the upload is skipped and the stored URL is submitted again.
            if (info?.ossVideoPath.isNullOrEmpty()) {
                val recordedFile = File(
                    info?.localRecordVideoFilePath ?: ""
                )
                if (recordedFile.exists()) {
                    // AAC recordings get an FFmpeg copy once, which is uploaded instead of the original
                    val needFFmpegCopy =
                        !File(info?.localFFmpegCopyVideoPath ?: "").exists()
                    if (needFFmpegCopy && info.isAACType()) {
                        // Named by the current time in milliseconds, e.g. a time of 1234 gives
                        // videoDir followed by 1234.mp4.
                        val copyPath = CacheManager.videoDir + (System.currentTimeMillis()) + ".mp4"
                        val copyCmd = MediaFileUtils.buildCopyCommand(
                            recordedFile.absolutePath,
                            copyPath
                        )
                        // Inside this block, result is the FFmpeg exit code and shadows the
                        // LiveData. Only 0 records the copy path; any other code leaves the
                        // original recording to be uploaded.
                        val result = FFmpegCmd.executeSync(copyCmd)
                        if (result == 0) {
                            info?.localFFmpegCopyVideoPath = copyPath
                            ILogHelper.info(
                                "DanceMusicFinishViewModel",
                                "ffmpeg拷贝成功：$copyPath"
                            )
                        }
                    }
                    val fileToUpload =
                        File(info?.localFFmpegCopyVideoPath ?: "")
                    // Falls back to the original when no copy exists at the stored path.
                    val uploadFile = if (fileToUpload.exists()) fileToUpload else recordedFile
                    val url = OSSUtil
                        .instance
                        .uploadSync(
                            uploadFile
                        )
                    if (url == null) {
                        runOnMainThread {
                            result.setValue(null)
                        }
                        return@launch
                    }
                    // Stored on the shared info so a retry reuses this URL.
                    info?.ossVideoPath = url
                } else {
                    runOnMainThread {
                        result.setValue(null)
                    }
                    return@launch
                }
            }
            // Sticker and stage ids are passed as null when DanceController returns none.
            this@DanceMusicFinishViewModel.requestMusicDance(
                info?.ossVideoPath ?: "",
                DanceController.getSticker()?.id,
                DanceController.getStage()?.id
            )
        }
    }
}
