/*
 * Turns the current dance session's counters into a score submission for a course and publishes
 * the server's reply through scoreLiveData. uploadAndSubmit is the entry point: it takes the
 * course from DanceController.danceManager and, on an IO coroutine, either reuses an existing OSS
 * URL or copies the recorded video with FFmpeg, records its duration, and uploads the copy or the
 * original before calling submitScore. retryCount is shared between these steps: it is reset at
 * the start of each run, and a failed upload ends that run with null instead of a submission. Null
 * is also posted when the course or manager is missing, the request fails, or the coroutine throws
 * (via onSubmitError).
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.frank.ffmpeg.FFmpegCmd
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.entity.DrainageScoreInfo
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.file.MediaFileUtils
import java.io.File

/**
 * 引流课程结课
 */
class DrainageClassFinishViewModel : ViewModel() {

    private val tag = DrainageClassFinishViewModel::class.java.simpleName

    /**
     * 报告页面 线上默认地址
     */
    val teacherReportUrl = "https://teacher.portal.example/#/comprehensiveReport?id="
    /**
     * 报告页面 测试默认地址
     */
    val webTestReportUrl = "https://webtest.school.example/#/comprehensiveReport?id="
    /**
     * 报告页面 灰度地址
     */
    val grayReportUrl = "https://gray.school.example/#/comprehensiveReport?id="

    /**
     * 上传oss失败的次数，每次上传再提交前清零
     */
    private var retryCount = 0

    /**
     * 评分结果
     */
    val scoreLiveData:MutableLiveData<DrainageScoreInfo> by lazy {
        MutableLiveData<DrainageScoreInfo>()
    }

    /**
     * 评分结果分档
     */
    fun scoreToLevel(score:Int):Int{
        // Bounds are strict, so 91 gives 5, exactly 90 gives 4, 70 gives 3, and 40 or anything
        // lower, including negatives, gives 2.
        return if(score > 90){
            5
        }else if(score > 70){
            4
        }else if(score > 40){
            3
        }else{
            2
        }
    }

    /**
     * 提交评分
     */
    fun submitScore(courseDetail:DrainageCourseDetail){
        val danceManager = DanceController.danceManager
        if(danceManager != null) {
            // The manager's counters are mapped to score fields: seekIndex is the action score,
            // currentTimeNode the rhythm score, and the overall score is their integer average, so
            // 85 and 70 give 77.
            val scoreInfo = DrainageScoreInfo(
                actionScore = danceManager.seekIndex,
                actionStartCount = scoreToLevel(danceManager.seekIndex),   //分档映射
                perfectScore = danceManager.loopCount,
                duration = courseDetail.localVideoDuration,
                filePath = courseDetail.userUploadOssUrl,
                goodScore = danceManager.delayCount,
                coolScore = danceManager.playState,
                offlineStudentId = courseDetail.offlineStudentId,
                missScore = danceManager.phase,
                promotionId = courseDetail.id,
                promotionRecordId = courseDetail.promotionRecordId,
                rhythmScore = danceManager.currentTimeNode,
                rhythmStartCount = scoreToLevel(danceManager.currentTimeNode),   //分档映射
                syntheticalScore = (danceManager.currentTimeNode + danceManager.seekIndex) / 2,
                teacherId = courseDetail.teacherId
            )
            // The loading indicator is off, and every outcome writes scoreLiveData, so observers
            // always get either the reply or null.
            launchRequest(
                showLoading = false,
                request = {
                    getApiService().submitDrainageScore(scoreInfo)
                },
                onSuccess = {
                    if(it == null){
                        // A null body is a failed submission: observers get null.
                        scoreLiveData.value = null
                        showDefaultToast("\u83b7\u53d6\u5f97\u5206\u5931\u8d25")
                    }else {
                        scoreLiveData.value = it
                    }
                },
                onError = {
                    scoreLiveData.value = null
                    showDefaultToast(it ?: "\u63d0\u4ea4\u7ec3\u4e60\u89c6\u9891\u5931\u8d25")
                }
            )
        }else{
            // With no dance manager, nothing is sent; observers get null and a toast is shown.
            scoreLiveData.value = null
            showDefaultToast("\u63d0\u4ea4\u7ec3\u4e60\u89c6\u9891\u5931\u8d25,\u53c2\u6570\u9519\u8bef")
        }
    }

    /**
     * 上传再提交
     */
    fun uploadAndSubmit(){
        // Reset first, so a failed upload from an earlier call cannot block this one.
        retryCount = 0
        val danceManager = DanceController.danceManager
        // Null here covers both a missing manager and a manager without a course.
        val courseDetail = danceManager?.course
        if(courseDetail == null){
            runOnMainThread { scoreLiveData.value = null }
        }else {
            // Exceptions thrown inside the block, such as from FFmpeg or the upload, go to
            // onSubmitError instead of the default handler.
            viewModelScope.launch(Dispatchers.IO +  createExceptionHandler { throwable -> onSubmitError(throwable) }) {
                //如果oss地址有值，可以直接提交得分
                if(!courseDetail.userUploadOssUrl.isNullOrEmpty()){
                    // A URL saved by an earlier upload lets a repeat call skip the copy and
                    // upload.
                    submitScore(courseDetail)
                    return@launch
                }

                //上传oss
                val file = File(courseDetail.userRecordVideoPath ?: "")
                if(file.exists()){
                    //判断是否需要拷贝
                    val tempCopyFile = File(courseDetail.userFFmpegCopyVideoPath ?: "")

                    // The copy is made once per course; a copy path kept from an earlier attempt
                    // is reused.
                    if(!tempCopyFile.exists()){
                        //执行拷贝
                        val output = CacheManager.videoDir + System.currentTimeMillis() + ".mp4"
                        val ret = FFmpegCmd.executeSync(MediaFileUtils.buildCopyCommand(file.absolutePath,output))
                        // On a non-zero return, the copy path stays unset, so the original file is
                        // uploaded instead.
                        if (ret == 0) {
                            courseDetail.userFFmpegCopyVideoPath = output
                            ILogHelper.info(tag,"ffmpeg\u62f7\u8d1d\u6210\u529f\uff1a${output}")
                        }
                    }

                    // Re-read after the copy attempt, because the path may have just been set.
                    val tempCopyFile2 = File(courseDetail.userFFmpegCopyVideoPath ?: "")

                    //开始上传
                    val ossUrl = if(tempCopyFile2.exists()){
                        val path = tempCopyFile2.absolutePath
                        val duration = getVideoDurationMs(path)
                        duration?.let {
                            // Milliseconds are truncated to seconds, so 12,345 ms gives 12; a null
                            // duration keeps the previous value.
                            courseDetail.localVideoDuration = (it / 1000).toInt()
                        }
                        ILogHelper.info(tag,"\u4e0a\u4f20\u62f7\u8d1d\u6587\u4ef6\u81f3oss")
                        OSSUtil.instance.uploadResumableSync(tempCopyFile2)
                    }else{
                        val path = file.absolutePath
                        val duration = getVideoDurationMs(path)
                        duration?.let {
                            courseDetail.localVideoDuration = (it / 1000).toInt()
                        }
                        ILogHelper.info(tag,"\u4e0a\u4f20\u539f\u59cb\u6587\u4ef6\u81f3oss")
                        OSSUtil.instance.uploadResumableSync(file)
                    }

                    //判断是否上传成功
                    if(ossUrl != null){
                        // Saving the URL on the course lets later calls submit straight away.
                        courseDetail.userUploadOssUrl = ossUrl
                    }else{
                        retryCount++
                    }
                }

                //上传失败，直接走失败
                if(retryCount > 0){
                    runOnMainThread { scoreLiveData.value = null }
                }else {
                    submitScore(courseDetail)
                }
            }
        }
    }

    /**
     * Logs the throwable and posts null on the main thread, the same failure result the other
     * paths give.
     */
    private fun onSubmitError(throwable: Throwable) {
        logError(throwable,tag,"\u63d0\u4ea4\u5931\u8d25")
        runOnMainThread {
            scoreLiveData.value = null
        }
    }
}
