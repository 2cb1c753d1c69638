/*
 * A DownloadListener that shows no messages for any download event, so downloads run without
 * user-visible feedback.
 */
package com.valneria.itiaowu.ui.viewmodel

import java.io.File

import app.download.DownloadListener

class SilentDownloadListener : DownloadListener {
    override fun onSize(contentLength: Long) {
        // 静默下载 - 不显示任何下载相关消息
    }

    override fun onProgress(progress: Float, totalByteLength: Long, downloadSpeed: String?) {
        // 静默下载 - 不显示进度消息
    }

    /**
     * onError, onComplete and onCancel still call the interface's default implementations, while
     * onSize and onProgress do nothing.
     */
    override fun onError(e: Exception?, url: String) {
        // 静默下载 - 不显示错误消息
        super.onError(e, url)
    }

    override fun onComplete(file: File) {
        // 静默下载 - 不显示完成消息
        super.onComplete(file)
    }

    override fun onCancel() {
        // 静默下载 - 不显示取消消息
        super.onCancel()
    }
}
