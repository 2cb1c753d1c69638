/*
 * Invoking an instance calls DanceScorer.release(); the class holds no state of its own.
 */
package com.valneria.itiaowu.ui.viewmodel

import app.dance.scoring.DanceScorer

class ReleaseDetectorTask {
    suspend operator fun invoke() {
        DanceScorer.release()
    }
}
