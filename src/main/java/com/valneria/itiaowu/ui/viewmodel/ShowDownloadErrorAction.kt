/*
 * Sets a fixed download-error message on messageLiveData from the caller's dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

internal class ShowDownloadErrorAction(
    private val model: DownloadResViewModel,
) {
    suspend operator fun invoke() {
        model.messageLiveData.value = "下载出错啦，请重试"
    }
}
