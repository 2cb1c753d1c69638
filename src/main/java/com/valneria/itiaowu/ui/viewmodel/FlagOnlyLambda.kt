/*
 * Sets boolLiveData to true; LoadThenFlagLambda calls it after switching to Dispatchers.Main.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 仅设置标志：boolLiveData.value = true。
 *
 * @param model DownloadResViewModel
 */
internal suspend fun CoroutineScope.FlagOnlyLambda(model: DownloadResViewModel) {
    model.boolLiveData.value = true
}
