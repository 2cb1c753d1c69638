/*
 * Sets the model's boolLiveData to true, moving to the main dispatcher for that write so the
 * caller can run on any dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

internal class RunDownloadTask(
    private val model: DownloadResViewModel,
) {
    suspend operator fun invoke() {
        DanceScorer.isInitialized()
        withContext(Dispatchers.Main) {
            model.boolLiveData.value = true
        }

    }
}
