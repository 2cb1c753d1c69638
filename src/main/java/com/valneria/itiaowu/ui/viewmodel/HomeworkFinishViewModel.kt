/*
 * Uploads a user's recorded homework videos and submits the homework, posting the server's reply
 * to submitResult, and also loads a bean count into beanLiveData. submitHomework reads the
 * homework type from DanceController.currentPlayer and picks one of four paths. Each path shows a
 * non-cancelable UploadFileDialog, then on an IO coroutine makes an FFmpeg copy of the recording
 * when one is needed, measures its length and uploads it. It then builds the request on the main
 * thread. Copy paths, upload URLs and durations are written back onto the shared detail or norm
 * objects, so a later call reuses a copy that already exists.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer
import app.helpers.showDefaultToast
import com.frank.ffmpeg.FFmpegCmd
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoading
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.SubmitHomeworkInfo
import com.valneria.itiaowu.entity.param.ItemParam
import com.valneria.itiaowu.entity.param.SubItemParam
import com.valneria.itiaowu.entity.param.SubmitHomeworkParam
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.UploadFileDialog
import com.valneria.itiaowu.utils.ILogHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.file.MediaFileUtils
import upload.UploadRecord

class HomeworkFinishViewModel : ViewModel() {

    private val TAG = HomeworkFinishViewModel::class.java.simpleName

    /**
     * Reset to 0 at the start of each single-video path and raised when the file is missing or the
     * upload fails; the final main-thread step submits only while it is still 0. It is one field
     * for the whole ViewModel, so two paths running at once would share it.
     */
    private var failCount = 0

    /**
     * Gets the server reply after a submit, with subsetId set to the detail id. Every failure
     * branch posts null instead, so observers read null as a failed submit.
     */
    val submitResult by lazy { MutableLiveData<SubmitHomeworkInfo>() }

    /**
     * Holds the result of fetchBeanCount; a null response and an error both give 0.
     */
    val beanLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Shows the loading dialog and lets launchInBackground make any needed FFmpeg copies first.
     * The count is requested only after that, back on the main thread, and both callbacks hide the
     * loading dialog.
     */
    fun fetchBeanCount(homeworkId: String) {
        showLoading()
        launchInBackground {
            launchRequest(
                request = { getApiService().getBeanCount(homeworkId) },
                onSuccess = {
                    beanLiveData.value = it ?: 0
                    hideLoadingDialog()
                },
                onError = {
                    showDefaultToast(it ?: "获取能量豆失败")
                    beanLiveData.value = 0
                    hideLoadingDialog()
                }
            )
        }
    }

    /**
     * 提交素材作业操作
     */
    fun submitMaterialHomework(detail: HomeworkDetail, dialog: UploadFileDialog) {
        // A material submit carries exactly one item, holding the uploaded file url and the
        // duration in seconds with no scores. Both values come from fields that the upload step
        // wrote onto detail.
        val items = arrayListOf<ItemParam>()
        val param = ItemParam(
            fileUrl = detail.materialOssUploadUrl.orEmpty(),
            duration = detail.localVideoDuration
        )
        items.add(param)
        // position stays null here, while submitDanceRecords defaults it to "1". On success the
        // reply gets subsetId copied from detail.id before it is posted, and the dialog is
        // dismissed on both outcomes.
        SubmitHomeworkParam(
            homeworkId = detail.homeworkId.orEmpty(),
            subsetId = detail.id.orEmpty(),
            position = null,
            presetId = detail.presetId,
            name = detail.name.orEmpty(),
            homeworkSubmitItemVOS = items
        ).also { param ->
            launchRequest(
                request = { getApiService().submitHomework(param) },
                onSuccess = { it ->
                    dialog.dismiss()
                    it?.subsetId = detail.id
                    submitResult.value = it
                },
                onError = {
                    dialog.dismiss()
                    submitResult.value = null
                    showDefaultToast("提交失败，请重试")
                }
            )
        }
    }

    /**
     * 提交运动作业操作
     */
    fun submitExerciseHomework(detail: HomeworkDetail, dialog: UploadFileDialog) {
        val items = arrayListOf<ItemParam>()
        val subList = arrayListOf<SubItemParam>()

        val normList = detail.dancePasNormNodeList
        // All counters start at 0, so without scored nodes the item goes out with beans 0, no item
        // scores and an empty subItemScoreList.
        var avg = 0;var count = 0;var rhythm = 0;var action = 0
        //表示有识别率，带有打卡数据
        val isLabel = (detail.materialMs?:0L) > 0
                && !normList.isNullOrEmpty()
        // isLabel needs a positive materialMs and at least one node. A null materialMs counts as
        // 0, so it makes isLabel false.
        if (isLabel) {
            // Each pass adds to rhythm, action and count, so after the loop they hold the totals
            // over all nodes, while every node also goes into subList.
            normList?.forEach {
                // A node with a null score adds 0 to the sum but still enters subList with that
                // null score.
                rhythm += it.curRhythmScore ?: 0
                action += it.curActionScore ?: 0
                count += it.beanCount
                subList.add(
                    SubItemParam(
                        actionScore = it.curActionScore,
                        rhythmScore = it.curRhythmScore,
                        beans = it.beanCount,
                        nodeId = it.id,
                        normId = it.normId
                    )
                )
            }
            // Integer average of the summed scores, e.g. totals action 85 and rhythm 90 give 87.
            avg = (action + rhythm) / 2
        }

        // The item carries the node sums, while the group below uses the player's running totals
        // instead.
        val param = ItemParam(
            fileUrl = detail.materialOssUploadUrl.orEmpty(),
            duration = detail.localVideoDuration,
            subItemScoreList = subList,
            beans = count
        )
        //识别的分数
        if (isLabel) {
            // When isLabel is false these score fields are never set, so the item keeps
            // ItemParam's defaults.
            param.rhythmScore = rhythm
            param.actionScore = action
            param.synthesizeScore = avg
        }
        items.add(param)
        // The group's beans come from the player's countdown, not from count, the node bean sum
        // stored on the item.
        val groupParam = SubmitHomeworkParam(
            homeworkId = detail.homeworkId.orEmpty(),
            subsetId = detail.id.orEmpty(),
            position = null,
            presetId = detail.presetId,
            name = detail.name.orEmpty(),
            homeworkSubmitItemVOS = items,
            beans = DanceController.currentPlayer.countdown
        )
        //识别的分数
        if (isLabel) {
            // These are the player's totals, not the node sums. For example, totalRhythmScore 70
            // and totalActionScore 81 give a synthesizeScore of 151 / 2 = 75.
            groupParam.rhythmScore = DanceController.currentPlayer.totalRhythmScore
            groupParam.actionScore = DanceController.currentPlayer.totalActionScore
            groupParam.synthesizeScore = (DanceController.currentPlayer.totalRhythmScore + DanceController.currentPlayer.totalActionScore) / 2
        }
        launchRequest(
            request = { getApiService().submitHomework(groupParam) },
            onSuccess = {
                dialog.dismiss()
                it?.subsetId = detail.id
                submitResult.value = it
            },
            onError = {
                dialog.dismiss()
                submitResult.value = null
                showDefaultToast("提交失败，请重试")
            }
        )
    }

    /**
     * Type "1" uploads a list of dance recordings. Types "5" and "6" upload a single video and end
     * in the unscored material submit. Any other value uploads the recorded video and ends in the
     * scored submitExerciseHomework.
     */
    fun submitHomework(activity: FragmentActivity) {
        if (DanceController.currentPlayer.homeworkType == "1") {
            submitDanceVideos(activity)
        } else if (DanceController.currentPlayer.homeworkType == "5") {
            submitRecordedVideo(activity)
        } else if (DanceController.currentPlayer.homeworkType == "6") {
            submitExerciseVideo(activity)
        } else {
            submitRecordedHomework(activity)
        }
    }

    /**
     * The guard returns before any dialog is shown, so a missing detail or path only produces a
     * toast.
     */
    private fun submitRecordedVideo(activity: FragmentActivity) {
        failCount = 0
        val detail = DanceController.currentPlayer.homeworkDetail
        if (detail == null||detail.materialVideoRecordLocalPath.isNullOrEmpty()) {
            failCount++
            showDefaultToast("录制的视频找不到啦，无法提交")
            return
        }

        // With cancelable = false the dialog stays up until one of the callbacks below dismisses
        // it.
        val dialog = UploadFileDialog()
        activity.showDialogFragment(dialog, cancelable = false)

        // This is a new scope, not viewModelScope, so the work is not cancelled with the
        // ViewModel. Any exception thrown inside lands in this handler, which logs it and
        // dismisses the dialog on the main thread.
        CoroutineScope(Dispatchers.IO + createExceptionHandler {
            logError(it, TAG, "提交作业失败")
            runOnMainThread {
                dialog.dismiss();showDefaultToast("提交失败")
            }
        }).launch {
            // The path was non-empty at the guard, but the file itself may be gone, so its
            // existence is checked again here.
            var file = File(detail.materialVideoRecordLocalPath ?: "")
            if(!file.exists()){
                failCount++
                runOnMainThread {
                    showDefaultToast("录制的视频找不到啦，无法提交")
                }
            }else{

                // A copy is made only when none exists yet and useAudioMuxer() is true. A nonzero
                // FFmpeg result leaves materialFFmpegCopyPath unchanged, and the original file is
                // uploaded instead.
                val copyFile = File(detail.materialFFmpegCopyPath ?: "")
                //判断是否已经拷贝过了,没有就拷贝一份出来
                if (!copyFile.exists() && detail.useAudioMuxer()) {
                    // The copy's name is the current time in milliseconds, placed inside
                    // CacheManager.videoDir.
                    val newPath = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                    val command: Array<String?> = MediaFileUtils.buildCopyCommand(file.absolutePath, newPath);
                    val result: Int = FFmpegCmd.executeSync(command);
                    if (result == 0) {
                        detail.materialFFmpegCopyPath = newPath
                        ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                    }
                }
                //如果有就上传拷贝的文件
                if (File(detail.materialFFmpegCopyPath ?: "").exists()) {
                    // The copy is uploaded whenever it exists, even if it was made by an earlier
                    // call.
                    file = File(detail.materialFFmpegCopyPath ?: "")
                }

                // Milliseconds are turned into whole seconds by integer division, e.g. 61500 ms
                // gives 61. A null result keeps the previous duration.
                val emsDuration = getVideoDurationMs(file.absolutePath)
                if (emsDuration != null) {
                    detail.localVideoDuration = (emsDuration / 1000).toInt();
                }
                // The upload runs inside this coroutine. A null url counts as a failure, and
                // materialOssUploadUrl is then left as it was.
                val uploadUrl = dialog.uploadFile(file)
                if (uploadUrl != null) {
                    ILogHelper.info(TAG, "上传oss成功")
                    detail.materialOssUploadUrl = uploadUrl
                } else {
                    ILogHelper.info(TAG, "上传oss失败");failCount++
                }
            }

            // The main thread decides the outcome. On failure it clears both dialogs and posts
            // null; otherwise it submits and passes the dialog on, so it closes when the request
            // ends.
            runOnMainThread {
                //提交作业，如果失败直接给提示
                if (failCount > 0) {
                    hideLoadingDialog();dialog.dismiss();submitResult.value = null
                    showDefaultToast("提交失败，请重试")
                } else {
                    submitMaterialHomework(detail, dialog);
                }
            }
        }
    }

    /**
     * Same steps as submitRecordedVideo, but it ends in submitExerciseHomework, which adds node
     * and player scores to the request.
     */
    private fun submitRecordedHomework(activity: FragmentActivity) {
        failCount = 0
        val detail = DanceController.currentPlayer.homeworkDetail
        if (detail == null||detail.materialVideoRecordLocalPath.isNullOrEmpty()) {
            failCount++
            showDefaultToast("录制的视频找不到啦，无法提交")
            return
        }

        val dialog = UploadFileDialog()
        activity.showDialogFragment(dialog, cancelable = false)

        CoroutineScope(Dispatchers.IO + createExceptionHandler {
            logError(it, TAG, "提交作业失败")
            runOnMainThread {
                dialog.dismiss();showDefaultToast("提交失败")
            }
        }).launch {
            var file = File(detail.materialVideoRecordLocalPath ?: "")
            if(!file.exists()){
                failCount++
                runOnMainThread {
                    showDefaultToast("录制的视频找不到啦，无法提交")
                }
            }else{
                ILogHelper.info(TAG, "文件存在，上传")
                val copyFile = File(detail.materialFFmpegCopyPath ?: "")
                //判断是否已经拷贝过了,没有就拷贝一份出来
                if (!copyFile.exists() && detail.useAudioMuxer()) {
                    val newPath = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                    val command: Array<String?> = MediaFileUtils.buildCopyCommand(file.absolutePath, newPath);
                    val result: Int = FFmpegCmd.executeSync(command);
                    if (result == 0) {
                        detail.materialFFmpegCopyPath = newPath
                        ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                    }
                }
                //如果有就上传拷贝的文件
                if (File(detail.materialFFmpegCopyPath ?: "").exists()) {
                    file = File(detail.materialFFmpegCopyPath ?: "")
                }

                val emsDuration = getVideoDurationMs(file.absolutePath)
                if (emsDuration != null) {
                    detail.localVideoDuration = (emsDuration / 1000).toInt();
                }
                val uploadUrl = dialog.uploadFile(file)
                if (uploadUrl != null) {
                    ILogHelper.info(TAG, "上传oss成功")
                    detail.materialOssUploadUrl = uploadUrl
                } else {
                    ILogHelper.info(TAG, "上传oss失败");failCount++
                }
            }

            runOnMainThread {
                //提交作业，如果失败直接给提示
                if (failCount > 0) {
                    hideLoadingDialog()
                    dialog.dismiss()
                    submitResult.value = null
                    showDefaultToast("提交失败，请重试")
                } else {
                    submitExerciseHomework(detail, dialog);
                }
            }
        }
    }

    /**
     * The recording is read from orgExercise.localVideoRecordPath, but the copy path, duration and
     * url are stored on detail. The guard also rejects a null orgExercise.
     */
    private fun submitExerciseVideo(activity: FragmentActivity) {
        failCount = 0
        val detail = DanceController.currentPlayer.homeworkDetail
        val exercise = detail?.orgExercise
        if (detail == null || exercise == null
            ||exercise.localVideoRecordPath.isNullOrEmpty()) {

            failCount++
            showDefaultToast("录制的视频找不到啦，无法提交")
            return
        }

        val dialog = UploadFileDialog()
        activity.showDialogFragment(dialog, cancelable = false)

        CoroutineScope(Dispatchers.IO + createExceptionHandler {
            logError(it, TAG, "提交作业失败")
            runOnMainThread {
                dialog.dismiss();showDefaultToast("提交失败")
            }
        }).launch {
            // The guard ensured this path is non-empty, but the file may no longer exist.
            var file = File(exercise.localVideoRecordPath ?: "")
            if(!file.exists()){
                failCount++
                runOnMainThread {
                    showDefaultToast("录制的视频找不到啦，无法提交")
                }
            }else{

                // The same copy rule as the other single-video paths: the copy is made only when
                // it is missing and useAudioMuxer() is true.
                val copyFile = File(detail.materialFFmpegCopyPath ?: "")
                //判断是否已经拷贝过了,没有就拷贝一份出来
                if (!copyFile.exists() && detail.useAudioMuxer()) {
                    val newPath =
                        CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                    val command: Array<String?> = MediaFileUtils.buildCopyCommand(file.absolutePath, newPath);
                    val result: Int = FFmpegCmd.executeSync(command);
                    if (result == 0) {
                        detail.materialFFmpegCopyPath = newPath
                        ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                    }
                }
                //如果有就上传拷贝的文件
                if (File(detail.materialFFmpegCopyPath ?: "").exists()) {
                    file = File(detail.materialFFmpegCopyPath ?: "")
                }

                val emsDuration = getVideoDurationMs(file.absolutePath)
                if (emsDuration != null) {
                    detail.localVideoDuration = (emsDuration / 1000).toInt();
                }
                val uploadUrl = dialog.uploadFile(file)
                if (uploadUrl != null) {
                    ILogHelper.info(TAG, "上传oss成功")
                    detail.materialOssUploadUrl = uploadUrl
                } else {
                    ILogHelper.info(TAG, "上传oss失败");failCount++
                }
            }

            runOnMainThread {
                //提交作业，如果失败直接给提示
                if (failCount > 0) {
                    hideLoadingDialog()
                    dialog.dismiss()
                    submitResult.value = null
                    showDefaultToast("提交失败，请重试")
                } else {
                    // It ends in the unscored material submit, like type "5".
                    submitMaterialHomework(detail, dialog);
                }
            }
        }
    }

    /**
     * 视频作业，拷贝本地录制的视频后上传
     */
    private fun submitDanceVideos(activity: FragmentActivity) {
        // Shares the list held by the player, so the copy paths, durations and urls set during
        // upload stay on its items. This path never touches failCount.
        val sourceList = DanceController.currentPlayer.danceNormList

        val dialog = UploadFileDialog()
        activity.showDialogFragment(dialog, cancelable = false)

        // Unlike the single-video handlers, this one also posts null to submitResult.
        CoroutineScope(Dispatchers.IO + createExceptionHandler {
            logError(it, TAG, "提交作业失败")
            runOnMainThread {
                dialog.dismiss();submitResult.value = null;showDefaultToast("提交失败")
            }
        }).launch {
            val uploadList = arrayListOf<UploadRecord>()
            // Items that already have an upload url are skipped. So are items whose recording file
            // is missing, so only new recordings are queued.
            sourceList.forEach { item ->
                if (item.userUploadOssUrl.isNullOrEmpty()) {
                    var file = File(item.userRecordVideoPath ?: "")
                    //如果有文件说明需要上传
                    if (file.exists()) {
                        //没有拷贝文件就用ffmpeg拷贝一份
                        if (!File(item.userFFmpegCopyVideoPath ?: "").exists()
                        ) {
                            // Unlike the single-video paths, a copy is made for every recording
                            // that lacks one, with no useAudioMuxer check.
                            val newPath = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                            val command: Array<String?> = MediaFileUtils.buildCopyCommand(file.absolutePath, newPath);
                            val result: Int = FFmpegCmd.executeSync(command);
                            if (result == 0) {
                                item.userFFmpegCopyVideoPath = newPath
                                ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                            }
                        }
                        //如果有就上传拷贝的文件
                        if (File(item.userFFmpegCopyVideoPath ?: "").exists()) {
                            file = File(item.userFFmpegCopyVideoPath ?: "")
                        }
                        val emsDuration = getVideoDurationMs(file.absolutePath)
                        if (emsDuration != null) {
                            item.localVideoDuration = (emsDuration / 1000).toInt();
                        }
                        // Each queued record pairs the chosen file, copy or original, with its
                        // norm item.
                        uploadList.add(UploadRecord(file, item))
                    }
                }
            }
            // Any positive value from uploadAll stops before the records submit. A result of 0
            // goes on with the whole sourceList.
            if (dialog.uploadAll(uploadList) > 0) {
                showDefaultToast("有提交失败的记录，请点击提交按钮重试")
                submitResult.value = null
            } else {
                submitDanceRecords(sourceList, dialog)
            }
        }
    }

    /**
     * 提交打卡列表数据
     */
    private fun submitDanceRecords(
        sourceList: ArrayList<DancePasNorm>,
        dialog: UploadFileDialog
    ) {
        // Position and detail are read before the coroutine starts. When detail is null, the ids
        // and name below fall back to empty strings.
        val position = DanceController.currentPlayer.normPosition
        val detail = DanceController.currentPlayer.homeworkDetail
        viewModelScope.launch {

            val items = arrayListOf<ItemParam>()
            sourceList.forEach { item ->
                if (item.isUserUploadSuccess) return@forEach
                // The AI score stays "0" unless needAiScore() holds and both file paths are
                // non-empty.
                var aiScore = "0"
                if (item.needAiScore()) {
                    if (!item.aiScoreDownloadPath.isNullOrEmpty()&&!item.aiScoreLocalPath.isNullOrEmpty()) {
                        // The comparison result is scaled by 100 and cut to an Int, e.g. 0.873
                        // gives "87". A negative result such as -0.5 gives -50, which fails the
                        // check, so the score stays "0".
                        val score = (DanceScorer.compareScoreFiles(item.aiScoreDownloadPath!!,
                            item.aiScoreLocalPath!!)*100).toInt()
                        //表示ai比对失败，则为0分
                        if (score >= 0) {
                            aiScore = score.toString()
                        }
                    }
                }
                ILogHelper.info("AiScoreTest","needAiScore: "
                        +item.needAiScore()
                        +", score: "+aiScore)

                // A null node list is treated as empty, which sends all-zero sums and an empty
                // subItemScoreList.
                val normList = item.dancePasNormNodeList ?: arrayListOf()
                val subList = arrayListOf<SubItemParam>()

                var action = 0;var rhythm = 0;var count = 0
                normList.forEach {
                    rhythm += it.curRhythmScore?:0
                    action += it.curActionScore?:0
                    count += it.beanCount
                    subList.add(SubItemParam(
                        actionScore = it.curActionScore,
                        rhythmScore = it.curRhythmScore,
                        beans = it.beanCount, nodeId = it.id, normId = it.normId))
                }
                // Integer average, e.g. action 45 and rhythm 50 give 47.
                val avg = (action + rhythm) / 2
                // fileUrl is each item's own upload url, set on the item during the upload step.
                val param = ItemParam(position = item.position,
                    score = aiScore, fileUrl = item.userUploadOssUrl,
                    duration = item.localVideoDuration,
                    actionScore = action,
                    rhythmScore = rhythm,
                    synthesizeScore = avg,
                    beans = count,
                    subItemScoreList = subList
                )

                items.add(param)
            }

            // position falls back to "1" when the player has no normPosition. The group scores
            // come from the player's totals, while each item holds its own node sums.
            val groupParam = SubmitHomeworkParam(
                homeworkId = detail?.homeworkId.orEmpty(),
                subsetId = detail?.id.orEmpty(),
                position = position?.position ?: "1",
                danceId = detail?.danceId,
                pasId = detail?.pasId,
                name = detail?.name.orEmpty(),
                presetId = detail?.presetId,
                stickerId = DanceController.sticker?.id,
                homeworkSubmitItemVOS = items,
                actionScore = DanceController.currentPlayer.totalActionScore,
                rhythmScore = DanceController.currentPlayer.totalRhythmScore,
                synthesizeScore = (DanceController.currentPlayer.totalRhythmScore
                        + DanceController.currentPlayer.totalActionScore) / 2,
                beans = DanceController.currentPlayer.countdown
            )

            // The reply's subsetId is set from detail?.id, which becomes null when detail is null.
            // An error toast shows the server message when there is one.
            launchRequest(
                request = { getApiService().submitHomework(groupParam) },
                onSuccess = {
                    dialog.dismiss()
                    it?.subsetId = detail?.id
                    submitResult.value = it
                },
                onError = {
                    dialog.dismiss()
                    showDefaultToast(it ?: "提交失败")
                    submitResult.value = null
                }
            )
        }
    }

    /**
     * 先在后台拷贝录制的视频，再回到主线程执行 block
     */
    private fun launchInBackground(block: () -> Unit) {
        // Runs the copies on IO so that FFmpeg does not block the main thread, then hands control
        // to block.
        viewModelScope.launch(Dispatchers.IO) {
            // For type "1" every norm item with an existing recording and no existing copy is
            // copied, with no useAudioMuxer check.
            if (DanceController.currentPlayer.homeworkType == "1") {
                DanceController.currentPlayer.danceNormList.forEach {
                    val file = File(it.userRecordVideoPath ?: "")
                    if (file.exists()) {
                        //没有拷贝文件就用ffmpeg拷贝一份
                        if (!File(it.userFFmpegCopyVideoPath ?: "").exists()) {
                            val newPath = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                            val command: Array<String?> = MediaFileUtils.buildCopyCommand(file.absolutePath, newPath);
                            val result: Int = FFmpegCmd.executeSync(command);
                            if (result == 0) {
                                it.userFFmpegCopyVideoPath = newPath
                                ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                            }
                        }
                    }
                }
            } else {
                // An exercise recording path takes priority, and the material recording path is
                // used only when the exercise path is null or empty.
                val detail = DanceController.currentPlayer.homeworkDetail
                val recordPath = detail?.orgExercise?.localVideoRecordPath
                val recordLocalPath = if (!recordPath.isNullOrEmpty()) {
                    recordPath
                } else {
                    detail?.materialVideoRecordLocalPath
                }
                //视频文件存在且需要音频处理时拷贝一份
                if (detail != null && File(recordLocalPath ?: "").exists()) {
                    // The copy is made only when none exists and useAudioMuxer() is true, the same
                    // rule the single-video submit paths follow.
                    if (!File(detail.materialFFmpegCopyPath ?: "").exists() && detail.useAudioMuxer()) {

                        val newPath = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                        val command: Array<String?> = MediaFileUtils.buildCopyCommand(File(recordLocalPath ?: "").absolutePath, newPath);
                        val result: Int = FFmpegCmd.executeSync(command);
                        if (result == 0) {
                            detail.materialFFmpegCopyPath = newPath
                            ILogHelper.info(TAG, "ffmpeg拷贝成功：" + newPath)
                        }
                    }
                }
            }

            // block runs on Main after every copy attempt, whether or not the copies succeeded.
            withContext(Dispatchers.Main) { block() }
        }
    }


}
