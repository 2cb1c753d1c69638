/*
 * Scores each flowed frame against a reference image file with DanceScorer and, on the first
 * positive result, sends the score to Unity, stops the rhythm check and cancels the activity's
 * rhythm score job. The shared done flag makes later frames return at once. Failures are logged
 * and reported as score 0.
 */
package com.valneria.itiaowu.game

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import app.dance.scoring.DanceScorer
import com.valneria.itiaowu.common.functions.logError as logException
import com.valneria.itiaowu.game.util.UnityMethodUtil
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import kotlin.jvm.internal.Ref

/** 节奏打分帧收集 */
class RhythmScoreCollector(
    private val isDone: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val file: File,
    private val activity: GameUnityActivity,
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        checkRhythmScore(value)
    }

    suspend fun checkRhythmScore(bitmap: Bitmap) {
        if (isDone.element) return
        try {
            val fileBitmap = ImageUtils.getBitmap(file)
            val detectionReferInfo = DanceScorer.getCompareInfo(fileBitmap)
            val result = DanceScorer.compareWithInfo(bitmap, detectionReferInfo)
            // A result of 0 or less keeps the check running, so the next frame tries again.
            if (result > 0) {
                isDone.element = true
                activity.poseUtil.stopRhythmCheck()
                activity.rhythmScoreJob?.cancel()
                activity.rhythmScoreJob = null
                // The result is scaled by 100 and truncated, so 0.876 becomes 87.
                val score = (result * 100).toInt()
                UnityMethodUtil.sendUnityData("JieZouPingFenJieGuo", data2 = score.toString())
                ILogHelper.info(activity.tag, "打分完成: $score")
            }
        } catch (e: Throwable) {
            logException(e)
            UnityMethodUtil.sendUnityData("JieZouPingFenJieGuo", data2 = "0")
        }
    }
}
