package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

/**
 * 调用评分器后切换到主线程，将 UI 层标志置为 true。
 *
 * lambda 捕获 model 引用，在协程内部访问 boolLiveData。
 */
internal suspend fun CoroutineScope.LoadThenFlagLambda(model: DownloadResViewModel) {
    // The result is ignored, so the flag is set whether or not the scorer is initialized.
    DanceScorer.isInitialized()
    withContext(Dispatchers.Main) {
        FlagOnlyLambda(model)
    }
}
