/*
 * Suspends to check the scorer's initialization, then sets the view model's flag LiveData to true
 * on the main dispatcher.
 */
package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

suspend fun downloadResCoroutine(viewModel: DownloadResViewModel){
    DanceScorer.isInitialized()
    withContext(Dispatchers.Main){
        viewModel.boolLiveData.value= true
    }
}
