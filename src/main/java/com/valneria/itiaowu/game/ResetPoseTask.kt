/*
 * Restarts the scoring engine by releasing DanceScorer and initialising it again.
 */
package com.valneria.itiaowu.game

import app.dance.scoring.DanceScorer

/** 姿态重置任务 */
fun resetPoseTask() {
    DanceScorer.release(); DanceScorer.initEngine()
}
