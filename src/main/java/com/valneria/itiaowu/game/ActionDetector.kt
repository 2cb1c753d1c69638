/*
 * Watches flowed frames for DanceScorer interaction state 3 and, after six consecutive matching
 * frames, reports success to Unity, stops the action check and cancels the activity's action job.
 * The done flag, previous state and counter are caller-owned Ref holders, so they persist across
 * frames.
 */
package com.valneria.itiaowu.game

import android.graphics.Bitmap
import app.dance.scoring.DanceScorer
import com.valneria.itiaowu.game.util.UnityMethodUtil
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** 动作识别帧收集 */
class ActionDetector(
    private val isDone: Ref.BooleanRef,
    private val lastState: Ref.IntRef,
    private val stableCount: Ref.IntRef,
    private val activity: GameUnityActivity,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        checkAction(value)
    }

    suspend fun checkAction(bitmap: Bitmap) {
        if (isDone.element) return
        val interactionState = DanceScorer.detectInteraction(bitmap)
        if (interactionState == 3) {
            // Entering state 3 restarts the count; frames one to five raise it to 5, and the sixth
            // frame triggers success.
            if (lastState.element != 3) stableCount.element = 0
            if (stableCount.element < 5) {
                stableCount.element += 1
            } else {
                isDone.element = true
                activity.poseUtil.stopActionCheck()
                UnityMethodUtil.sendUnityData("InteractiveActionResult", data2 = "1")
                ILogHelper.info(activity.tag, "判断指定动作成功")
                activity.actionJob?.cancel()
                activity.actionJob = null
            }
        }
        lastState.element = interactionState
    }
}
