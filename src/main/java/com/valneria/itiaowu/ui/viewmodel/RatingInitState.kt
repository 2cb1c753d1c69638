/*
 * Sets the status text for starting evaluation algorithm initialisation, with progress -1.
 */
package com.valneria.itiaowu.ui.viewmodel

private fun DownloadResViewModel.setRatingInitState() {
    statusLiveData.value = "开始初始化测评算法"
    progressLiveData.value = -1
}
