/*
 * Turns one check point into rhythm, action and bean scores and pushes them to the current player
 * and the dance view. run sleeps for the point's duration, then cancels and joins the given job
 * before it reads the shared counters. The rhythm score comes from matchCount and firstHitTime,
 * and one captured frame is compared with the standard picture for the action score.
 */
package com.valneria.itiaowu.ui.dance

import android.graphics.Bitmap
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer
import com.elberio.danceeva.FrameCompareInfo
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.utils.ILogHelper
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits until the check point has passed, then adds the rhythm score and scores the action
 * of the next captured frame against the node's standard picture.
 */
class RhythmScoreTask(
    private val durationMillis: Long,
    private val job: Job,
    private val matchCount: Ref.IntRef,
    private val firstHitTime: Ref.IntRef,
    private val rhythmScore: Ref.IntRef,
    private val beanCount: Int,
    private val node: TimeNode,
    private val activity: DanceExerciseActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(durationMillis)
        job.cancelAndJoin()
        ILogHelper.info("DanceViewTest", "开始计算标准点")
        var curTotalRhythmScore = 0f
        // Fewer than 40 matches give a rhythm total of 0. Otherwise an earlier firstHitTime scores
        // higher, up to 100 at time 0: a duration of 2000 with a first hit at 500 gives
        // 40*1500/2000+60 = 90.
        if (matchCount.element >= 40) {
            curTotalRhythmScore = durationMillis.let { duration -> 40f * (duration - firstHitTime.element) / duration + 60f }
            // This is only reachable when firstHitTime is at least 2.5 times the duration.
            if (curTotalRhythmScore <= 0f) {
                curTotalRhythmScore = 0f
            }
        }
        // The point's share is rounded up and is never below 1: a total of 90 over 10 beans gives
        // 9, and a total of 0 gives 1.
        rhythmScore.element = ceil(curTotalRhythmScore / beanCount).toInt()
        if (rhythmScore.element <= 0) rhythmScore.element = 1
        node.curRhythmScore = rhythmScore.element
        // Player totals and views are changed on the main thread, and the rhythm total saturates
        // at 100.
        withContext(Dispatchers.Main){
            val player = DanceController.getCurrentPlayer()
            player.rhythmTotalScore = player.rhythmTotalScore + rhythmScore.element
            if (DanceController.getCurrentPlayer().rhythmTotalScore > 100) DanceController.getCurrentPlayer().rhythmTotalScore = 100
            activity.createBinding().danceView.setRhythmTotalScore((DanceController.getCurrentPlayer().rhythmTotalScore))
        }
        val faceUtil = activity.faceUnityUtil
        faceUtil.bitmapFlow.collect { bean ->
            var curTotalScore = 0f
            if (!node.localPicPath.isNullOrEmpty()) {
                val start = System.currentTimeMillis()
                var similarity = 0f
                // This uses the same lookup as the best-match scan: JSON data first, else the
                // decoded picture. Any exception or non-positive result becomes 0.01.
                runCatching {
                    if (!(node.localPicJsonPath.isNullOrEmpty()) && FileUtils.isFileExists(node.localPicJsonPath)) {
                        val bestMatchInfo = activity.gson.fromJson(
                            FileIOUtils.readFile2String(node.localPicJsonPath),
                            FrameCompareInfo::class.java
                        )
                        similarity = DanceScorer.compareWithInfo(bean, bestMatchInfo)
                    } else {
                        val standardBitmap = ImageUtils.getBitmap(node.localPicPath)
                        similarity = standardBitmap?.let {
                            DanceScorer.compareImages(bean, standardBitmap.copy(Bitmap.Config.ARGB_8888, false).also {
                                standardBitmap.recycle()
                            })
                        } ?: 0.01f
                    }
                }
                val costTime = System.currentTimeMillis() - start
                if (similarity <= 0) {
                    similarity = 0.01f
                }
                curTotalScore = similarity * 100
            } else {
                ILogHelper.info("DanceTest", "测评点标准图片不存在2")
            }
            // This uses the constructor's beanCount, because the local of the same name shadows it
            // only from the next line.
            val actionScore = curTotalScore / beanCount
            var beanCount = 0
            // Beans for this point: a rhythm share of 9 and an action share of 8.5 give
            // ceil(17.5/2/10) = 1.
            beanCount = ceil((rhythmScore.element + actionScore) / 2 / 10f).toInt()
            withContext(Dispatchers.Main){
                val player = DanceController.getCurrentPlayer()
                player.beanTotalCount = player.beanTotalCount + beanCount
                activity.createBinding().danceView.clearResult()
                if (beanCount > 0) activity.createBinding().danceView.showBeanCount(beanCount)
                // The shown point score averages the raw totals, not the shares: 90 and 85 give
                // ceil(87.5) = 88.
                activity.createBinding().danceView.showPointScore(ceil((curTotalRhythmScore + curTotalScore) / 2).toInt())
                val roundedActionScore = ceil(actionScore).toInt()
                node.curActionScore = roundedActionScore
                node.beanCount = beanCount
                val currentPlayer = DanceController.getCurrentPlayer()
                // The rounded-up action share is added, and the total saturates at 100 like the
                // rhythm total.
                currentPlayer.actionTotalScore = currentPlayer.actionTotalScore + roundedActionScore
                if (DanceController.getCurrentPlayer().actionTotalScore > 100) DanceController.getCurrentPlayer().actionTotalScore = 100
                activity.createBinding().danceView.setActionTotalScore(DanceController.getCurrentPlayer().actionTotalScore)
                ILogHelper.info(
                    "DanceTest",
                    "测评点 ${node.dancePointTime}： 拟合动作：$actionScore, 拟合节奏：${rhythmScore.element}, 能量豆：${beanCount}")
            }
            // Cancelling the scope after the first frame ends the otherwise open-ended collection
            // when this coroutine runs inside that scope, so only one frame is scored.
            scope.cancel()
        }
    }
}
