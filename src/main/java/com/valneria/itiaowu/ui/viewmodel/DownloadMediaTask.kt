/*
 * Downloads a homework's media files in order and stores each local path on the homework, then
 * starts algorithm preparation. Each download runs on the IO dispatcher through scope.async but is
 * awaited at once, so the files come one after another: detection video, optional start video, end
 * video, action prompt sound. Any failed file shows a toast, sets messageLiveData and stops, and
 * paths already stored on homeWork stay set.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.viewModelScope

import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.utils.ILogHelper

import app.helpers.showDefaultToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

/**
 * LiveData values are set directly after each await, so callers must run this on the main thread,
 * as LiveData.setValue requires.
 */
private suspend fun DownloadResViewModel.downloadMedia(homeWork: HomeworkDetail, scope: CoroutineScope) {
    // 下载人体检测视频
    val detectionVideoFileDef = scope.async(Dispatchers.IO) {
        downloadFileOrDefault(homeWork.exampleVideo, 2, "detection_" + homeWork.id)
    }
    val detectionVideoFile = detectionVideoFileDef.await()
    // A null result and a file that does not exist on disk both count as failure.
    if (detectionVideoFile == null || !detectionVideoFile.exists()) {
        showDefaultToast("下载失败")
        messageLiveData.value = "下载失败"
        ILogHelper.info("DownloadResViewModel", "下载人体检测视频失败")
        return
    }
    homeWork.localDetectionVideoPath = detectionVideoFile.absolutePath
    // 下载基本功开始视频
    val isStartFileIncluded = !homeWork.filePathStart.isNullOrEmpty()
    // The start video is optional: with a null or empty path it is skipped and localVideoStartPath
    // keeps its old value.
    if (isStartFileIncluded) {
        val startFileDef = scope.async(Dispatchers.IO) {
            downloadFileOrDefault(homeWork.filePathStart, 2, "startfile_" + homeWork.id)
        }
        val startFile = startFileDef.await()
        if ((startFile == null || !startFile.exists())) {
            showDefaultToast("下载失败")
            messageLiveData.value = "下载失败"
            ILogHelper.info("DownloadResViewModel", "下载基本功视频start失败")
            return
        }
        homeWork.localVideoStartPath = startFile.absolutePath
    }
    // 下载基本功end视频
    val endFileDef = scope.async(Dispatchers.IO) {
        downloadFileOrDefault(homeWork.filePathEnd, 2, "endfile_" + homeWork.id)
    }
    val endFile = endFileDef.await()
    if ((endFile == null || !endFile.exists())) {
        showDefaultToast("下载失败")
        messageLiveData.value = "下载失败"
        ILogHelper.info("DownloadResViewModel", "下载基本功视频end失败")
        return
    }
    homeWork.localVideoEndPath = endFile.absolutePath
    // 下载基本功提示音
    val actionSoundFileDef = scope.async(Dispatchers.IO) {
        downloadFileOrDefault(homeWork.actionPromptSound, 2, "actionsound_" + homeWork.id)
    }
    val actionSoundFile = actionSoundFileDef.await()
    if ((actionSoundFile == null || !actionSoundFile.exists())) {
        showDefaultToast("下载失败")
        messageLiveData.value = "下载失败"
        ILogHelper.info("DownloadResViewModel", "下载基本功提示音失败")
        return
    }
    homeWork.localActionSoundPath = actionSoundFile.absolutePath

    // This point is reached only once every required file exists; status and progress then switch
    // to the algorithm-initialisation stage.
    delay(1000)
    statusLiveData.value = "初始化测评算法中"
    progressLiveData.value = -1

    // This is launched on viewModelScope rather than the passed scope, so it runs until the
    // ViewModel is cleared; downloadMedia returns without waiting for it.
    viewModelScope.launch(Dispatchers.Default) {
        DownloadResViewModel.PrepareDownloadTask(this@downloadMedia).prepare()
    }
}
