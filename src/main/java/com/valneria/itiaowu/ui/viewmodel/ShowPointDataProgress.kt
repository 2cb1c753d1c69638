/*
 * Posts the evaluation-point-data download status with progress -1, the same as
 * ShowProcessingStatus.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowPointDataProgress(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "正在下载和处理测评点数据"
        viewModel.progressLiveData.value = -1
    }
}
