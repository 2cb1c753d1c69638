/*
 * Posts the load-complete status and sets boolLiveData to true, signalling the finished state.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowLoadCompleteStatus(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "加载完成"
        viewModel.boolLiveData.value = true
    }
}
