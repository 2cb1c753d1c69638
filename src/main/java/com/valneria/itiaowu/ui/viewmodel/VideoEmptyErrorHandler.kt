/*
 * Shows an empty-video-resource toast and logs it, but messageLiveData gets the generic
 * download-failure text.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.utils.ILogHelper

import app.helpers.showDefaultToast

private fun DownloadResViewModel.handleVideoEmpty() {
    showDefaultToast("视频资源为空")
    messageLiveData.value = "下载失败"
    ILogHelper.info("DownloadResViewModel", "视频资源为空")
}
