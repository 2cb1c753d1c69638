package com.valneria.itiaowu.ui.dance

import android.graphics.Bitmap
import com.elberio.danceeva.FrameCompareInfo
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.valneria.itiaowu.common.functions.logError as logThrowable
import com.valneria.itiaowu.entity.PromotionNode
import com.valneria.itiaowu.utils.ILogHelper
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer

class DrainageClassActivity : BaseDualTestActivity() {
    
    class BestScoreJob(
        private val duration: Long,
        private val activity: DrainageClassActivity,
        private val node: PromotionNode,
        private val bestScore: Ref.IntRef,
        private val bestTime: Ref.IntRef
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // endTime is fixed once at the start and is only used to work out the remaining time
            // for each frame.
            val endTime = System.currentTimeMillis() + duration
            
            activity.faceUnityUtil.bitmapFlow().collect(object : FlowCollector<Bitmap> {
                override suspend fun emit(value: Bitmap) {
                    val curTime = System.currentTimeMillis()
                    var score = 0
                    if (!node.localPicPath.isNullOrEmpty()) {
                        val start = System.currentTimeMillis()
                        var averageScore = 0f
                        // Any exception here is dropped and leaves averageScore at 0, which the
                        // floor below turns into the minimum score.
                        runCatching {
                            // A precomputed FrameCompareInfo json is used when present. Otherwise
                            // the frame is compared against the reference image.
                            if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                                val compareInfo = activity.gson.fromJson(
                                    FileIOUtils.readFile2String(node.localPicJsonPath),
                                    FrameCompareInfo::class.java
                                )
                                averageScore = DanceScorer.compareWithInfo(value, compareInfo!!)
                            } else {
                                ILogHelper.info(
                                    "DanceTest",
                                    "json文件不存在，使用calculateSimilarity方法"
                                )
                                val scoreBitmap = ImageUtils.getBitmap(node.localPicPath)
                                if (scoreBitmap != null) {
                                    // The comparison uses an ARGB_8888 copy, which lets the
                                    // decoded original be recycled straight away.
                                    val bigmap = scoreBitmap.copy(Bitmap.Config.ARGB_8888, false)
                                    scoreBitmap?.recycle()
                                    averageScore = DanceScorer.compareImages(value, bigmap!!)
                                } else {
                                    averageScore = 0.01f
                                }
                            }
                        }
                        val end = System.currentTimeMillis()
                        // A non-positive or failed comparison is raised to 0.01, so only a missing
                        // reference picture yields a score of 0.
                        if (averageScore <= 0) averageScore = 0.01f
                        score = (averageScore * 100).toInt()
                    } else {
                        ILogHelper.info("DanceTest", "测评点标准图片不存在1")
                    }
                    
                    var remainingTime = endTime - curTime
                    // Frames after endTime record a remaining time of 0 rather than a negative
                    // value.
                    if (remainingTime < 0) remainingTime = 0
                    
                    // The strict comparison keeps the earliest frame that reached the best score,
                    // together with its remaining time.
                    if (bestScore.element < score) {
                        bestScore.element = score
                        bestTime.element = remainingTime.toInt()
                    }
                }
            })
        }
    }
    
    class StandardScoreJob(
        private val duration: Long,
        private val job: Job,
        private val hitCount: Ref.IntRef,
        private val missCount: Ref.IntRef,
        private val rhythmScore: Ref.IntRef,
        private val divisor: Int,
        private val node: PromotionNode,
        private val activity: DrainageClassActivity
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            delay(duration)
            // Waits the full duration and cancels the given job before reading hitCount and
            // missCount, so the rhythm score uses the counts as they stand at that moment.
            job.cancel()
            ILogHelper.info("DanceViewTest", "开始计算标准点")
            
            // Base of 60, plus up to 40 scaled by missCount relative to the duration
            var averageScore = 0f
            if (hitCount.element >= 40) {
                // For example, with duration 5000, missCount 1000 and hitCount 50, this gives 4000
                // * 40 / 5000 + 60 = 92. With hitCount below 40 it stays 0.
                averageScore = (duration - missCount.element).toFloat() * 40 / duration + 60
                if (averageScore <= 0) averageScore = 0f
            }
            rhythmScore.element = ceil(averageScore / divisor).toInt()
            // The rhythm score is at least 1, even when averageScore is 0 or divisor scales it to
            // nothing. With 92 and divisor 2 it is ceil(46) = 46.
            if (rhythmScore.element <= 0) rhythmScore.element = 1
            
            node.curRhythmScore = rhythmScore.element
            withContext(Dispatchers.Main) {
                val dm = DanceController.getDanceManager()!!
                dm.currentTimeNode += rhythmScore.element
                // The rhythm total is capped at 100.
                if (DanceController.getDanceManager()!!.currentTimeNode > 100) {
                    DanceController.getDanceManager()!!.currentTimeNode = 100
                }
                activity.createBinding().danceView.setRhythmTotalScore(DanceController.getDanceManager()!!.currentTimeNode)
            }
            
            activity.faceUnityUtil.bitmapFlow().collect(object : FlowCollector<Bitmap> {
                override suspend fun emit(value: Bitmap) {
                    var score = 0f
                    if (!node.localPicPath.isNullOrEmpty()) {
                        val start = System.currentTimeMillis()
                        var averageScore = 0f
                        runCatching {
                            if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                                val compareInfo = activity.gson.fromJson(
                                    FileIOUtils.readFile2String(node.localPicJsonPath),
                                    FrameCompareInfo::class.java
                                )
                                averageScore = DanceScorer.compareWithInfo(value, compareInfo!!)
                            } else {
                                val scoreBitmap = ImageUtils.getBitmap(node.localPicPath)
                                if (scoreBitmap != null) {
                                    val bigmap = scoreBitmap.copy(Bitmap.Config.ARGB_8888, false)
                                    scoreBitmap?.recycle()
                                    averageScore = DanceScorer.compareImages(value, bigmap!!)
                                } else {
                                    averageScore = 0.01f
                                }
                            }
                        }.onFailure {
                            it.logThrowable(msg = "打分异常")
                        }
                        val end = System.currentTimeMillis()
                        if (averageScore <= 0) averageScore = 0.01f
                        score = averageScore * 100
                    } else {
                        ILogHelper.info("DanceTest", "测评点标准图片不存在2")
                    }
                    val fitScore = score / divisor
                    // Energy beans: average of rhythm and action score, counted in tens
                    val finalScore = (rhythmScore.element + fitScore) / 2 / 10f
                    val beanCount = ceil(finalScore).toInt()
                    DanceController.getDanceManager()!!.segmentIndex += beanCount
                    
                    withContext(Dispatchers.Main) {
                        activity.createBinding().danceView.resetScore()
                        var timeScore =
                            ceil((averageScore + score) / 2).toInt()
                        activity.createBinding().danceView.showScore(timeScore)
                        val danceScore = ceil(fitScore).toInt()
                        node.curActionScore = danceScore
                        node.beanCount = beanCount
                        DanceController.getDanceManager()!!.seekIndex += danceScore
                        // The action total is capped at 100, like the rhythm total.
                        if (DanceController.getDanceManager()!!.seekIndex > 100) {
                            DanceController.getDanceManager()!!.seekIndex = 100
                        }
                        activity.createBinding().danceView.setActionTotalScore(DanceController.getDanceManager()!!.seekIndex)
                        val nodeTime = node.dancePointTime
                        ILogHelper.info("DanceTest", "测评点 $nodeTime： 拟合动作：$fitScore, 拟合节奏：${rhythmScore.element}, 能量豆：$beanCount")
                    }
                    // Cancelling the scope after the first frame means each standard point is
                    // scored from a single camera frame, and the collection ends there.
                    scope.cancel()
                }
            })
        }
    }
    
}
