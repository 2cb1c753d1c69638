/*
 * Marks loading as finished: the status text is set and boolLiveData becomes true.
 */
package com.valneria.itiaowu.ui.viewmodel

private fun DownloadResViewModel.setLoadCompleteState() {
    statusLiveData.value = "加载完成"
    boolLiveData.value = true
}
