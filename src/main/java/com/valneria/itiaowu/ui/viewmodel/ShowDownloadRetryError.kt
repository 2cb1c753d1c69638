/*
 * Posts the same retry-prompting download error message as ShowDownloadErrorStatus.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowDownloadRetryError(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.messageLiveData.value = "下载出错啦，请重试"
    }
}
