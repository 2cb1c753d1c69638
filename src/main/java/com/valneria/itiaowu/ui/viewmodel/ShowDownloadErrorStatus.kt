/*
 * Posts a download error message that asks the user to retry.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowDownloadErrorStatus(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.messageLiveData.value = "下载出错啦，请重试"
    }
}
