/*
 * Posts the load-complete status and sets boolLiveData to true, the same as
 * ShowLoadCompleteStatus.
 */
package com.valneria.itiaowu.ui.viewmodel

class ShowLoadCompleteState(
    private val viewModel: DownloadResViewModel
) {
    suspend operator fun invoke() {
        viewModel.statusLiveData.value = "加载完成"
        viewModel.boolLiveData.value = true
    }
}
