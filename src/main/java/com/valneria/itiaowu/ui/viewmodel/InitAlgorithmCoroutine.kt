/*
 * Initialises the DanceScorer engine, then marks the model ready on the main thread.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

internal object InitAlgorithmCoroutine {
    suspend fun run(model: DownloadResViewModel) {
        DanceScorer.initEngine()
        // Setting LiveData.value requires the main thread.
        withContext(Dispatchers.Main) {
            MarkReadyCoroutine.run(model)
        }
    }
}
