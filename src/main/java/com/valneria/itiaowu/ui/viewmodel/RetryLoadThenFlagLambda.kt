package com.valneria.itiaowu.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer

/**
 * 调用评分器 → 切换到主线程 → 设置标志。
 */
internal suspend fun CoroutineScope.RetryLoadThenFlagLambda(model: DownloadResViewModel) {
    // The engine is loaded again (a no-op when it is already up); the flag is set only when that
    // worked.
    DanceScorer.initEngine()
    if (DanceScorer.isInitialized()) {
        withContext(Dispatchers.Main) {
            RetryFlagSetLambda(model)
        }
    }
}
