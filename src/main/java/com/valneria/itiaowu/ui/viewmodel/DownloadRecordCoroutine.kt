/*
 * Downloads a record's two videos one after the other, then starts the scoring engine's setup.
 * Each download must return a file that exists on disk. If either fails, the run shows a toast,
 * posts "下载失败" to messageLiveData, logs the error and stops. When both succeed, their absolute
 * paths are stored on the record before the status switches to algorithm initialisation.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object DownloadRecordCoroutine {
    suspend fun run(scope: CoroutineScope, record: DrainageRecord, model: DownloadResViewModel) {
        // 下载示范视频
        val exampleFile = scope.async(Dispatchers.IO) {
            DownloadExampleVideoCoroutine.run(model, record)
        }.await()

        // A non-null File can still point at a missing path, so its existence is checked as well.
        if (exampleFile == null || !exampleFile.exists()) {
            "下载失败".showDefaultToast()
            model.messageLiveData.value = "下载失败"
            ILogHelper.error(model.tag, "下载人体检测视频失败")
            return
        }

        record.localDetectionVideoPath = exampleFile.absolutePath

        val videoFile = scope.async(Dispatchers.IO) {
            DownloadDrainageVideoCoroutine.run(model, record)
        }.await()

        if (videoFile == null || !videoFile.exists()) {
            "下载失败".showDefaultToast()
            model.messageLiveData.value = "下载失败"
            ILogHelper.error(model.tag, "下载引流课视频失败")
            return
        }

        record.localVideoPath = videoFile.absolutePath
        // The one-second pause only delays the status change; the paths are already saved.
        delay(1000)
        model.statusLiveData.value = "初始化测评算法中"
        model.progressLiveData.value = -1

        // The launch goes into viewModelScope rather than the caller's scope, and run returns
        // without waiting for the engine setup to finish.
        model.viewModelScope.launch(Dispatchers.Default) {
            InitAlgorithmCoroutine.run(model)
        }
    }
}
