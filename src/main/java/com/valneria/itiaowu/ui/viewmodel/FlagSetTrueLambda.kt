package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 将 [DownloadResViewModel.boolLiveData] 置为 true。
 *
 * @param model DownloadResViewModel 实例
 */
internal suspend fun CoroutineScope.FlagSetTrueLambda(model: DownloadResViewModel) {
    // Runs on the caller's dispatcher; this function never switches threads itself.
    model.boolLiveData.value = true
}
