/*
 * Fetches the detection video, then the exercise video, each on the IO dispatcher and awaited
 * before moving on, and copies each absolute path to the exercise and to
 * DanceController.pendingExercise when present. A failed download shows a toast, posts a message,
 * logs and returns, so later steps never run. After both succeed it waits one second, posts an
 * initialization status and launches PrepareDownloadTask in the view model's scope, returning
 * without waiting for it.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.dance.playback.DanceController
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel.DownloadVideoTypeTask
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel.DownloadVideoUrlTask
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel.PrepareDownloadTask

/**
 * Downloads the detection video and the exercise video, then starts the algorithm preparation.
 */
class DownloadVideosAction(
    private val exercise: OrgExercise,
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Download detection video
        val detectionFile = scope.async(Dispatchers.IO) {
            // Runs in the given scope on IO; code after await resumes in the caller's context,
            // which is where the LiveData writes below happen.
            DownloadVideoTypeTask(viewModel, exercise).prepare()
        }.await()
        // A null result and a path with no file on disk both count as failure.
        if (detectionFile == null || !detectionFile.exists()) {
            showDefaultToast("下载失败")
            viewModel.messageLiveData.value = "下载失败"
            ILogHelper.info(viewModel.tag, "下载人体检测视频失败")
            return
        }
        exercise.localDetectionVideoPath = detectionFile.absolutePath
        DanceController.pendingExercise?.localDetectionVideoPath = detectionFile.absolutePath

        // Download exercise video
        val videoFile = scope.async(Dispatchers.IO) {
            DownloadVideoUrlTask(viewModel, exercise).prepare()
        }.await()
        if (videoFile == null || !videoFile.exists()) {
            showDefaultToast("下载失败")
            viewModel.messageLiveData.value = "下载失败"
            ILogHelper.info(viewModel.tag, "下载机构练习视频失败")
            return
        }
        exercise.localVideoPath = videoFile.absolutePath
        DanceController.pendingExercise?.localVideoPath = videoFile.absolutePath

        // Prepare algorithm
        delay(1000)
        viewModel.statusLiveData.value = "初始化测评算法中"
        viewModel.progressLiveData.value = -1
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            PrepareDownloadTask(viewModel).prepare()
        }
    }
}
