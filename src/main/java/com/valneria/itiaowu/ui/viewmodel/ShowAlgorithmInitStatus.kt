/*
 * Posts the algorithm-initialization status and sets progress to -1 rather than a percentage.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowAlgorithmInitStatus(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "开始初始化测评算法"
        viewModel.progressLiveData.value = -1
    }
}
