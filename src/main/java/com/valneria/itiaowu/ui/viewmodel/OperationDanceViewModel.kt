/*
 * Uploads the current player's recorded dance segments to object storage, then submits them with
 * per-segment scores to the practice API and publishes the result in scoreLiveData. uploadVideos
 * runs on the IO dispatcher, uploads each segment that has no remote URL yet, and calls
 * submitDanceVideo only when no upload returned a null URL. submitDanceVideo builds the item list,
 * adds sticker and matching data from DanceController, and sends the request. Every failure path
 * posts null, so observers read null as "no score".
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.entity.param.ItemParam
import com.valneria.itiaowu.entity.param.SubmitVideoParam
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import app.dance.scoring.DanceScorer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class OperationDanceViewModel: ViewModel() {

    private val tag = OperationDanceViewModel::class.java.simpleName

    /**
     * Created on first access; holds a DanceScoreInfo after a successful submit and null after any
     * failure.
     */
    val scoreLiveData: MutableLiveData<DanceScoreInfo> by lazy {
        createScoreLiveData()
    }

    private fun createScoreLiveData(): MutableLiveData<DanceScoreInfo> {
        return MutableLiveData()
    }

    /**
     * Runs inside the IO coroutine, so its early exits post null through runOnMainThread because
     * LiveData.value may only be set on the main thread.
     */
    private fun submitDanceVideo(artifacts: ArrayList<DancePasNorm>) {
        val dataSource = DanceController.getCurrentPlayer().getDanceInfo()
            ?: run {
                runOnMainThread {
                    scoreLiveData.value = null
                }
                return
            }
        val danceId = dataSource.danceId
        val danceLevel = dataSource.danceLevel
        val danceType = dataSource.danceType
        val danceVersionId = dataSource.id
        // Without a dance id no request is sent.
        if (danceId.isNullOrEmpty()) {
            runOnMainThread {
                scoreLiveData.value = null
            }
            return
        }
        val tryout = "1"
        val clothesId: String? = null

        val danceItems: ArrayList<ItemParam> = ArrayList()

        for (item in artifacts) {
            // Items that need an AI score compare the downloaded reference file with the local
            // one, and a missing path gives 0. For example, a result of 0.853 becomes 85.3, is
            // truncated to 85 and sent as "85". A result of -0.2 becomes -20 and is clamped to
            // "0". Items that need no AI score send "0".
            val score = if (item.needAiScore()) {
                val needAiScore = item.aiScoreDownloadPath.isNullOrEmpty() || item.aiScoreLocalPath.isNullOrEmpty()
                //AI score
                val aiScore = if (needAiScore) {
                    0.0
                } else {
                    DanceScorer.compareScoreFiles(item.aiScoreDownloadPath!!, item.aiScoreLocalPath!! ) * 100
                }
                aiScore.toInt().let {
                    if (it < 0) 0 else it
                }.toString()
            } else {
                "0"
            }
            ILogHelper.info("AiScoreTest", "needAiScore: ${item.needAiScore()}, score: $score")
            danceItems.add(element = ItemParam(
                position = item.position,
                score = score,
                fileUrl = item.userUploadOssUrl,
                danceItemId = item.id
            ))
        }

        val stickerId = DanceController.getSticker()?.id
        val studentId = DanceController.getMatchingInfo()?.studentId
        // When there is no matching info, toString on the null score produces the text "null".
        val danceGameScore = DanceController.getMatchingInfo()?.score.toString()
        val videoParam = SubmitVideoParam(
            danceId = danceId,
            danceLevel = danceLevel,
            danceType = danceType,
            danceVersionId = danceVersionId,
            clothesId = clothesId,
            istryOut = tryout,
            stickerId = stickerId,
            mateStudentId = studentId,
            mateStudentScore = danceGameScore,
            items = danceItems
        )

        // A null response is treated as a failure: it clears the score and shows a toast. onError
        // shows the error's own text, or a default message when that text is null.
        launchRequest(
            false,
            request = {
                getApiService().submitPracticeVideo(videoParam)
            },
            onSuccess = {
                if (it == null) {
                    scoreLiveData.value = null
                    "获取得分失败".showDefaultToast()
                } else {
                    scoreLiveData.value = it
                }
            },
            onError = {
                scoreLiveData.value = null
                "${it ?: "提交练习视频失败"}".showDefaultToast()
            }
        )
    }

    /**
     * Counts uploads that returned no URL. It is reset at the start of each uploadVideos call.
     */
    private var failCount = 0

    fun uploadVideos() {
        failCount = 0
        val itemList = DanceController.getCurrentPlayer().getPasNormList()
        // If any step throws, the handler logs the error and posts null.
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler {
            logError(it, tag, "提交失败")
            runOnMainThread {
                scoreLiveData.value = null
            }
        }) {
            itemList.forEach { item ->
                if (item.userUploadOssUrl.isNullOrEmpty()) {
                    val file = File(item.userRecordVideoPath ?: "")
                    if (file.exists()) {
                        val url = OSSUtil.instance.uploadSync(file)
                        if (url != null) {
                            item.userUploadOssUrl = url
                        } else {
                            failCount ++
                        }
                    }
                }
            }
            // A single failed upload stops the submission entirely.
            if (failCount > 0) {
                runOnMainThread {
                    scoreLiveData.value = null
                }
            } else {
                submitDanceVideo(itemList)
            }
        }
    }
}
