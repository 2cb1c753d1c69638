/*
 * Posts the algorithm-initialization status with progress -1, the same as ShowAlgorithmInitStatus.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowInitAlgorithmStatus(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "开始初始化测评算法"
        viewModel.progressLiveData.value = -1
    }
}
