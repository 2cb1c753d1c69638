/*
 * Scores each frame from the face utility's bitmap flow against the node's standard pose and keeps
 * the highest score in caller-owned IntRef holders, so the result outlives this task. It also
 * stores the milliseconds left before the deadline when that score was reached. run has no exit of
 * its own and collects until the flow ends or the coroutine is cancelled.
 */
package com.valneria.itiaowu.ui.dance

import android.graphics.Bitmap
import app.dance.scoring.DanceScorer
import com.elberio.danceeva.FrameCompareInfo
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.utils.ILogHelper
import kotlin.jvm.internal.Ref

/**
 * Keeps the best similarity score of the captured frames against the node's standard picture,
 * together with the time left until the end time when it was reached.
 */
class BestMatchTask(
    private val timeoutMillis: Long,
    private val activity: DanceExerciseActivity,
    private val node: TimeNode,
    private val bestScore: Ref.IntRef,
    private val bestTime: Ref.IntRef,
) {
    suspend fun run() {
        // The deadline is fixed once at the start, and the time left at each frame is measured
        // against it.
        val endTime = System.currentTimeMillis() + timeoutMillis
        val faceUtil = activity.faceUnityUtil
        faceUtil.bitmapFlow.collect { bean ->
            var curTime = System.currentTimeMillis()
            var curTotalScore = 0
            if (!node.localPicPath.isNullOrEmpty()) {
                val start = System.currentTimeMillis()
                var similarity = 0f
                // Any exception while reading, parsing or comparing leaves similarity at 0, which
                // the clamp below turns into 0.01.
                runCatching {
                    // Precomputed comparison data in the JSON file takes priority, and it is read
                    // and parsed again for every frame.
                    if (!(node.localPicJsonPath.isNullOrEmpty()) && FileUtils.isFileExists(node.localPicJsonPath)) {
                        val bestMatchInfo = activity.gson.fromJson(
                            FileIOUtils.readFile2String(node.localPicJsonPath),
                            FrameCompareInfo::class.java
                        )
                        similarity = DanceScorer.compareWithInfo(bean, bestMatchInfo)
                    } else {
                        ILogHelper.info("DanceTest", "json文件不存在，使用calculateSimilarity方法")
                        val standardBitmap = ImageUtils.getBitmap(node.localPicPath)
                        similarity = standardBitmap?.let {
                            // The decoded picture is copied to an immutable ARGB_8888 bitmap and
                            // the original is recycled; a picture that fails to decode scores
                            // 0.01.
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
                // This truncates to a whole percent, e.g. 0.874 gives 87.
                curTotalScore = (similarity * 100).toInt()
            } else {
                ILogHelper.info("DanceTest", "测评点标准图片不存在1")
            }
            curTime = endTime - curTime
            if (curTime < 0) curTime = 0
            // The test is strictly greater, so on ties the earlier frame, which has more time
            // left, is kept.
            if (bestScore.element < curTotalScore) {
                bestScore.element = curTotalScore
                bestTime.element = curTime.toInt()
            }
        }
    }
}
