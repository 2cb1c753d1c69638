/*
 * Finishes a dance practice: it uploads each recorded segment video to OSS, then submits the
 * per-segment and overall scores, and publishes the server result or null through scoreLiveData.
 * uploadAndSubmit works on the IO dispatcher. For each pas norm that has no upload URL yet, it
 * makes an ffmpeg copy if none exists, records the video length in seconds and uploads the copy or
 * else the original. Failed uploads are counted, and only when none failed does it call
 * submitPasNorms, which builds a SubmitVideoParam from DanceController's current player.
 * loadDancePart is a separate flow that fetches today's task and opens the introduction screen for
 * its first part.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.frank.ffmpeg.FFmpegCmd
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.entity.param.ItemParam
import com.valneria.itiaowu.entity.param.SubItemParam
import com.valneria.itiaowu.entity.param.SubmitVideoParam
import com.valneria.itiaowu.entity.param.TodayTaskParam
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer
import app.helpers.showDefaultToast
import media.file.MediaFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DanceExerciseFinishViewModel : ViewModel() {

    private val tag: String = DanceExerciseFinishViewModel::class.java.simpleName

    /**
     * Holds the submission result, where null means failure of any kind: no dance info, empty
     * danceId, a failed upload, a request error, a null response or an uncaught exception.
     */
    val scoreLiveData by lazy { MutableLiveData<DanceScoreInfo>() }

    /**
     * Counts failed OSS uploads in one run; uploadAndSubmit sets it to zero before the loop, so
     * counts from earlier runs never carry over.
     */
    private var failCount = 0

    fun loadDancePart(
        fragmentActivity: FragmentActivity,
        todayTaskParam: TodayTaskParam
    ) {
        // Shows a loading indicator that cannot be cancelled while today's task is fetched.
        launchRequest(showLoading = true, cancelable = false, {
            getApiService().getTodayTask(todayTaskParam)
        }, {
            val dancePartInfo = it?.studentDancePasVOS
            // A null response, a null part list or an empty part list shows a toast and returns
            // early, so fragmentActivity is not finished.
            if (it == null || dancePartInfo == null || dancePartInfo.isEmpty()) {
                showDefaultToast("任务数据为空")
                return@launchRequest
            }

            val bundle = Bundle().apply {
                // Only the first part of the list reaches the next screen.
                putParcelable("key_dance_part_info", dancePartInfo[0])
            }
            // If there is no top activity, nothing is started, but fragmentActivity is still
            // finished.
            ActivityUtils.getTopActivity()?.let { topActivity ->
                Intent(topActivity, DanceIntroduceActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", bundle)
                }.let(topActivity::startActivity)
            }
            fragmentActivity.finish()
        }, {
            showDefaultToast(it ?: "网络错误")
        })
    }

    /**
     * Reached only when every upload in uploadAndSubmit succeeded; it still publishes null without
     * sending anything if the current player has no dance info or its danceId is null or empty.
     */
    private fun submitPasNorms(danceNormList: ArrayList<DancePasNorm>) {
        val pas = DanceController.currentPlayer.getDanceInfo()
        if (pas == null) {
            runOnMainThread {
                scoreLiveData.value = null
            }
            return
        }

        val danceId = pas.danceId
        val danceLevel = pas.danceLevel
        val danceType = pas.danceType
        val danceSequenceNo = pas.id
        val passId = DanceController.stage?.id
        if (danceId.isNullOrEmpty()) {
            runOnMainThread {
                scoreLiveData.value = null
            }
            return
        }

        val itemParamList = ArrayList<ItemParam>()

        danceNormList.forEach { dancePasNorm ->
            val pasNormScoreLimit = if (dancePasNorm.needAiScore()) {
                // The AI score is the compareScoreFiles result times 100, truncated to an Int;
                // 0.874 gives "87", while a negative result or a missing path gives "0".
                val downloadPath = dancePasNorm.aiScoreDownloadPath
                val localFilePath = dancePasNorm.aiScoreLocalPath
                if (downloadPath.isNullOrEmpty() || localFilePath.isNullOrEmpty()) {
                    "0"
                } else {
                    (DanceScorer.compareScoreFiles(downloadPath.toString(), localFilePath.toString()) * 100)
                        .toInt()
                        .takeIf { it >= 0 }?.toString() ?: "0"
                }
            } else {
                "0"
            }
            ILogHelper.info("AiScoreTest", "needAiScore: ${dancePasNorm.needAiScore()}, score: $pasNormScoreLimit")
            val gesturePointList = ArrayList<SubItemParam>()
            val nodeList = dancePasNorm.dancePasNormNodeList ?: ArrayList()
            // These totals add up every time node of this norm, with a null node score counted as
            // 0.
            var rhythmScore = 0
            var actionScore = 0
            var beanCount = 0
            for (timeNode in nodeList) {
                rhythmScore += timeNode.curRhythmScore ?: 0
                actionScore += timeNode.curActionScore ?: 0
                beanCount += timeNode.beanCount
                gesturePointList.add(
                    SubItemParam(
                        timeNode.curActionScore,
                        timeNode.curRhythmScore,
                        timeNode.beanCount,
                        timeNode.id,
                        timeNode.normId
                    )
                )
            }
            // synthesizeScore is the integer mean of the two totals, so action 85 and rhythm 90
            // give 87.
            val itemParam = ItemParam(
                score = pasNormScoreLimit,
                position = dancePasNorm.position,
                fileUrl = dancePasNorm.userUploadOssUrl,
                duration = dancePasNorm.localVideoDuration,
                danceItemId = dancePasNorm.id,
                actionScore = actionScore,
                rhythmScore = rhythmScore,
                synthesizeScore = (actionScore + rhythmScore) / 2,
                beans = beanCount,
                subItemScoreList = gesturePointList
            )
            itemParamList.add(itemParam)
        }

        val stickerId = DanceController.sticker?.id
        val totalScore = DanceController.currentPlayer.getTotalScore()
        val itemActionScore = DanceController.currentPlayer.getActionScore()
        val itemRhythmScore = DanceController.currentPlayer.getRhythmScore()
        // The overall synthesizeScore uses the same truncating mean as each item, but it reads the
        // player's own action and rhythm scores rather than adding up the items.
        val itemTotalScore =
            (DanceController.currentPlayer.getActionScore() + DanceController.currentPlayer.getRhythmScore()) / 2
        val submitVideoParam = SubmitVideoParam(
            actionScore = itemActionScore,
            danceId = danceId,
            danceLevel = danceLevel,
            danceType = danceType,
            rhythmScore = itemRhythmScore,
            pasId = danceSequenceNo,
            stageId = passId,
            type = "1",
            synthesizeScore = itemTotalScore,
            beans = totalScore,
            stickerId = stickerId,
            items = itemParamList
        )

        // Sent without a loading indicator, since this runs after the background upload work.
        launchRequest(showLoading = false, cancelable = false, {
            getApiService().submitVideo(submitVideoParam)
        }, {
            // A null response counts as a failed submission: observers get null and a toast shows.
            if (it == null) {
                scoreLiveData.value = null
                showDefaultToast("获取得分失败")
                return@launchRequest
            }
            scoreLiveData.value = it
        }, {
            // Any request error publishes null and shows the server message, or a default text
            // when that message is null.
            scoreLiveData.value = null
            showDefaultToast(it ?: "提交练习视频失败")
        })
    }

    fun uploadAndSubmit() {
        failCount = 0
        val dancePasNormList = DanceController.currentPlayer.getPasNormList()

        // Runs file copying and uploads off the main thread; an uncaught exception is logged and
        // publishes null, so observers always get a value.
        viewModelScope.launch(
            Dispatchers.IO + createExceptionHandler {
                logError(it, tag, "提交失败")
                runOnMainThread {
                    scoreLiveData.value = null
                }
            }
        ) {
            dancePasNormList.forEach {
                // Norms that already have an OSS URL are skipped and do not count as failures, so
                // a later call uploads only the missing ones.
                if (!it.userUploadOssUrl.isNullOrEmpty()) {
                    return@forEach
                }
                val originVideoFile = File(it.userRecordVideoPath ?: "")
                // A missing recording is skipped without adding to failCount, so the submission
                // can still go ahead without that video.
                if (!originVideoFile.exists()) {
                    return@forEach
                }
                val ffmpegVideoPath = it.userFFmpegCopyVideoPath ?: ""
                val fmpegVideoFile = File(ffmpegVideoPath)
                if (!fmpegVideoFile.exists()) {
                    // The copy gets a unique name from the current time in milliseconds, placed in
                    // the cache video folder.
                    val fcopyVideoPath = buildString {
                        append(CacheManager.videoDir)
                        append(System.currentTimeMillis())
                        append(".mp4")
                    }
                    val ffmpegCopyCommand = MediaFileUtils
                        .buildCopyCommand(originVideoFile.absolutePath, fcopyVideoPath)
                    val ffmpegCopyResult = FFmpegCmd.executeSync(ffmpegCopyCommand)
                    // Only exit code 0 stores the copy path; on any other code the path stays
                    // unset and the original file is uploaded below.
                    if (ffmpegCopyResult == 0) {
                        it.userFFmpegCopyVideoPath = fcopyVideoPath
                        ILogHelper.info(tag, "ffmpeg拷贝成功：$fcopyVideoPath")
                    }
                }

                // The copy path may just have been set by the ffmpeg copy above
                val copyVideoFile = File(it.userFFmpegCopyVideoPath ?: "")
                val trailVideofile = if (copyVideoFile.exists()) {
                    val durationMs =
                        getVideoDurationMs(copyVideoFile.absolutePath)
                    if (durationMs != null) {
                        // Milliseconds are truncated to whole seconds, so 12750 ms becomes 12;
                        // when the length cannot be read, the old value is kept.
                        it.localVideoDuration = (durationMs / 1000).toInt()
                    }
                    ILogHelper.info(tag, "上传拷贝文件至oss")
                    copyVideoFile
                } else {
                    val durationMs =
                        getVideoDurationMs(originVideoFile.absolutePath)
                    if (durationMs != null) {
                        it.localVideoDuration = (durationMs / 1000).toInt()
                    }
                    ILogHelper.info(tag, "上传原始文件至oss")
                    originVideoFile
                }
                // uploadSync blocks this IO coroutine until it returns; a null URL counts as one
                // failure and leaves the norm without an upload URL.
                val trailOssUrl = OSSUtil.instance.uploadSync(trailVideofile)
                if (trailOssUrl != null) {
                    it.userUploadOssUrl = trailOssUrl
                } else {
                    failCount++
                }
            }
            // One failed upload or more stops the submission and publishes null.
            if (failCount > 0) {
                runOnMainThread {
                    scoreLiveData.value = null
                }
            } else {
                submitPasNorms(dancePasNormList)
            }
        }
    }
}
