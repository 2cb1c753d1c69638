/*
 * This has the same body as handleVideoError: a failure toast, a failure message in
 * messageLiveData and a video-download-failed log line.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.utils.ILogHelper

import app.helpers.showDefaultToast

private fun DownloadResViewModel.reportVideoError() {
    showDefaultToast("下载失败")
    messageLiveData.value = "下载失败"
    ILogHelper.info("DownloadResViewModel", "下载视频失败")

}
