/*
 * Relays one resource package download's events into the view model: the size becomes a status
 * hint, progress becomes a percent, completion stores the file path on detail, and error or cancel
 * increments failedCount and posts a message.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.entity.HomeworkDetail
import app.download.DownloadListener
import java.io.File

/**
 * 资源包下载回调
 */
class MaterialDownloadCallback(
    private val viewModel: DownloadResViewModel,
    private val detail: HomeworkDetail
) : DownloadListener {

    override fun onSize(size: Long) {
        // A size of 0 or less gets a hint without a size.
        val hint = if (size <= 0L) {
            "正在加载资源包"
        } else {
            "开始下载资源包，约${viewModel.formatSize(size)}"
        }
        viewModel.statusLiveData.value = hint
    }

    override fun onProgress(progress: Float, sofar: Long, total: String?) {
        // Converts the fraction to a truncated percent, e.g. 0.456 becomes 45.
        viewModel.progressLiveData.value = (progress * 100).toInt()
    }

    override fun onComplete(file: File) {
        detail.materialLocalPath = file.absolutePath
    }

    override fun onError(e: Exception?, msg: String) {
        viewModel.failedCount++
        viewModel.messageLiveData.value = "下载失败"
    }

    override fun onCancel() {
        viewModel.failedCount++
        viewModel.messageLiveData.value = "下载取消"
    }
}
