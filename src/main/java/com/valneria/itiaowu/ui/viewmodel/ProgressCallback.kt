/*
 * Relays a download listener's events for one numbered resource into the view model's LiveData.
 * Each callback is re-posted to the main thread. There, the companion helpers write a status line
 * or a whole-number progress value. Code already on the main thread can also call the helpers
 * directly.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.common.functions.runOnMainThread
import app.download.DownloadListener

class ProgressCallback(private val resourceIndex: Int, private val model: DownloadResViewModel) :
    DownloadListener {
    override fun onSize(totalSize: Long) {
        runOnMainThread {
            updateLoadingStatus(totalSize, resourceIndex, model)
        }
    }

    /**
     * Only the fraction reaches the UI; downloaded and speed are not used.
     */
    override fun onProgress(progress: Float, downloaded: Long, speed: String?) {
        runOnMainThread {
            updateProgress(progress, model)
        }
    }

    companion object {
        /**
         * 更新进度到ui线程
         */
        fun updateProgress(progress: Float, model: DownloadResViewModel) {
            // toInt truncates, so a progress of 0.456 becomes 45.
            model.progressLiveData.value = (progress * 100).toInt()
        }

        /**
         * 显示指定资源包的加载状态，大小未知时显示为加载中
         */
        fun updateLoadingStatus(size: Long, resourceIndex: Int, model: DownloadResViewModel) {
            // For example, resourceIndex 3 with size 0 gives "正在加载第3个资源包".
            val text = if (size <= 0) {
                "正在加载第${resourceIndex}个资源包"
            } else {
                "开始下载第${resourceIndex}个资源包，约${model.formatSize(size)}"
            }
            model.statusLiveData.value = text
        }
    }
}
