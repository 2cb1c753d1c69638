/*
 * Sets the initialization status text and a progress of -1 on the model, from the caller's
 * dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

internal class ShowInitStatusAction(
    private val model: DownloadResViewModel,
) {
    suspend operator fun invoke() {
        model.statusLiveData.value = "开始初始化测评算法"
        model.progressLiveData.value = -1
    }
}
