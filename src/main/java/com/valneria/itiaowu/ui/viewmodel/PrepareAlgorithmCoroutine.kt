/*
 * Initialises the DanceScorer engine, then hands off on the main thread to PrepareReadyCoroutine,
 * which sets boolLiveData to true.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

internal object PrepareAlgorithmCoroutine {
    suspend fun run(model: DownloadResViewModel) {
        DanceScorer.initEngine()
        // The ready flag is a LiveData write, so the call must be made on Main.
        withContext(Dispatchers.Main) {
            PrepareReadyCoroutine.run(model)
        }
    }
}
