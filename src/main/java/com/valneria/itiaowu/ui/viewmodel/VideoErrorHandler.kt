/*
 * Shows a download-failure toast, posts the same text to messageLiveData and logs that the video
 * download failed.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.utils.ILogHelper

import app.helpers.showDefaultToast

private fun DownloadResViewModel.handleVideoError() {
    showDefaultToast("下载失败")
    messageLiveData.value = "下载失败"
    ILogHelper.info("DownloadResViewModel", "下载视频失败")
}
