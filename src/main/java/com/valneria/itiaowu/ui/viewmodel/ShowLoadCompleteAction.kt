/*
 * Sets the load-complete status text, then sets boolLiveData to true, both on the caller's
 * dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

internal class ShowLoadCompleteAction(
    private val model: DownloadResViewModel,
    ){
    suspend operator fun invoke() {
        model.statusLiveData.value = "加载完成"
        model.boolLiveData.value = true
    }
}
