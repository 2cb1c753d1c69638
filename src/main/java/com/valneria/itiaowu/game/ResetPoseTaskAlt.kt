/*
 * Releases DanceScorer and then initialises it afresh, resetting the engine.
 */
package com.valneria.itiaowu.game

import app.dance.scoring.DanceScorer

/** 姿态重置任务 */
fun resetPoseTaskAlt() {
    DanceScorer.release(); DanceScorer.initEngine()
}
