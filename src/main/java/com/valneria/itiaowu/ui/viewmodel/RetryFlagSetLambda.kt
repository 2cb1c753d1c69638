/*
 * Sets boolLiveData to true; RetryLoadThenFlagLambda calls it on Dispatchers.Main only when
 * DanceScorer.isInitialized() returns true.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 设置标志：model.boolLiveData.value = true。
 */
internal suspend fun CoroutineScope.RetryFlagSetLambda(model: DownloadResViewModel) {
    model.boolLiveData.value = true
}
