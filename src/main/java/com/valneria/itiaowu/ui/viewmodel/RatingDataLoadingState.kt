/*
 * Sets the status text for downloading and processing evaluation point data, with progress -1.
 */
package com.valneria.itiaowu.ui.viewmodel

private fun DownloadResViewModel.setRatingDataLoadingState() {
    statusLiveData.value = "正在下载和处理测评点数据"
    progressLiveData.value = -1
}
