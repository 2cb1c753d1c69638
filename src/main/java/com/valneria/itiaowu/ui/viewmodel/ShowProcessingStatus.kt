/*
 * Posts the evaluation-point-data download and processing status, with progress -1 rather than a
 * percentage.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowProcessingStatus(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "正在下载和处理测评点数据"
        viewModel.progressLiveData.value = -1
    }
}
