/*
 * Receives frames as bitmaps, gets the pose points for each from DanceScorer, and passes one point
 * to the activity's processFramePoint together with the bitmap's size. The current node's
 * animationPart picks that point by index, from 0 to 16. A failure anywhere in a frame is logged
 * through handleError and that frame is skipped.
 */
package com.valneria.itiaowu.ui.dance

import android.graphics.Bitmap
import com.valneria.itiaowu.common.functions.logError as handleError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.dance.scoring.DanceScorer

class PoseFrameCollector(
    private val scope: CoroutineScope,
    private val activity: DrainageClassActivity
) : FlowCollector<Bitmap> {
    override suspend fun emit(bitmap: Bitmap) {
        try {
            // Each frame's own width and height go along with the point as its reference size.
            val refWidth = bitmap.width.toFloat()
            val refHeight = bitmap.height.toFloat()
            val poseData = DanceScorer.getFrameData(bitmap)
            // A null point array throws here and is caught below.
            val pointList = poseData.dancerPoseArr!!
            // An empty list skips the frame. A null node, or an animationPart outside "0" to "16",
            // forwards nothing.
            if (pointList.isNotEmpty()) {
                // Reading index 16 needs at least 17 points, so a shorter list throws and the
                // frame is dropped.
                val nose = pointList[0]
                val leftEyeInner = pointList[1]
                val leftEye = pointList[2]
                val leftEyeOuter = pointList[3]
                val rightEyeInner = pointList[4]
                val rightEye = pointList[5]
                val rightEyeOuter = pointList[6]
                val leftEar = pointList[7]
                val rightEar = pointList[8]
                val mouthLeft = pointList[9]
                val mouthRight = pointList[10]
                val leftShoulder = pointList[11]
                val rightShoulder = pointList[12]
                val leftElbow = pointList[13]
                val rightElbow = pointList[14]
                val leftWrist = pointList[15]
                val rightWrist = pointList[16]
                // The node's animation part selects the pose point the animation follows
                when (activity.currentNode?.animationPart) {
                    "0" -> activity.processFramePoint(nose!!, refWidth, refHeight)
                    "1" -> activity.processFramePoint(leftEyeInner!!, refWidth, refHeight)
                    "2" -> activity.processFramePoint(leftEye!!, refWidth, refHeight)
                    "3" -> activity.processFramePoint(leftEyeOuter!!, refWidth, refHeight)
                    "4" -> activity.processFramePoint(rightEyeInner!!, refWidth, refHeight)
                    "5" -> activity.processFramePoint(rightEye!!, refWidth, refHeight)
                    "6" -> activity.processFramePoint(rightEyeOuter!!, refWidth, refHeight)
                    "7" -> activity.processFramePoint(leftEar!!, refWidth, refHeight)
                    "8" -> activity.processFramePoint(rightEar!!, refWidth, refHeight)
                    "9" -> activity.processFramePoint(mouthLeft!!, refWidth, refHeight)
                    "10" -> activity.processFramePoint(mouthRight!!, refWidth, refHeight)
                    "11" -> activity.processFramePoint(leftShoulder!!, refWidth, refHeight)
                    "12" -> activity.processFramePoint(rightShoulder!!, refWidth, refHeight)
                    "13" -> activity.processFramePoint(leftElbow!!, refWidth, refHeight)
                    "14" -> activity.processFramePoint(rightElbow!!, refWidth, refHeight)
                    "15" -> activity.processFramePoint(leftWrist!!, refWidth, refHeight)
                    "16" -> activity.processFramePoint(rightWrist!!, refWidth, refHeight)
                }
            }
        } catch (e: Throwable) {
            // Errors from scoring, indexing, a null selected point or processFramePoint land here.
            // Because emit then returns normally, the next frames are still delivered.
            handleError(e)
        }
    }
}
