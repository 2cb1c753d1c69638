/*
 * Turns each bitmap collected from a flow into pose points and sends eighteen of them to Unity as
 * one "LandmarkData" message. emit hands every bitmap to processFrame. processFrame asks
 * DanceScorer for the frame's dancer points and drops frames that have none. It then turns each
 * chosen point into an "x,y" string through the activity's normal method, using the bitmap's width
 * and height. The strings fill fixed argument slots of sendUnityData, so the slot order, not the
 * variable names, decides what the receiver reads.
 */
package com.valneria.itiaowu.game

import android.graphics.Bitmap
import com.elberio.danceeva.FramePointInfo
import com.valneria.itiaowu.game.util.UnityMethodUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.dance.scoring.DanceScorer

class LandmarkFlowCollector(private val scope: CoroutineScope,private val activity:GameUnityActivity): FlowCollector<Bitmap> {

    /**
     * Builds "x,y" from activity.normal applied to x with the bitmap width and to y with the
     * bitmap height; for a 640x480 bitmap those are 640f and 480f.
     */
    private fun FramePointInfo.toLandMarks(bitmapWidth:Float, bitmapHeight:Float):String {
        return "${activity.normal(x, bitmapWidth)},${activity.normal(y, bitmapHeight)}"
    }

    /**
     * emit returns only after the frame is handled, so the upstream producer waits for each frame
     * unless it buffers.
     */
    override suspend fun emit(value: Bitmap) {
        processFrame(value)
    }

    private suspend fun processFrame(bitmap: Bitmap) {
        // The sizes are read once and reused for every point of this frame.
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        val frameFata = DanceScorer.getFrameData(bitmap)
        val dancerPoseArr = frameFata.dancerPoseArr!!
        // With an empty point array the frame ends here and no message is sent.
        if (dancerPoseArr.isEmpty()) {
            return
        }

        // Errors while reading the points or sending them are ignored
        runCatching {
            // Indexes 0 to 22 are read, so a frame with fewer than 23 points throws inside
            // runCatching and is skipped without sending.
            val NOSE = dancerPoseArr[0]
            val LEFT_EYE_INNER = dancerPoseArr[1]
            val LEFT_EYE = dancerPoseArr[2]
            val LEFT_EYE_OUTER = dancerPoseArr[3]
            val RIGHT_EYE_INNER = dancerPoseArr[4]
            val RIGHT_EYE = dancerPoseArr[5]
            val RIGHT_EYE_OUTER = dancerPoseArr[6]
            val LEFT_EAR = dancerPoseArr[7]
            val RIGHT_EAR = dancerPoseArr[8]
            val MOUTH_LEFT = dancerPoseArr[9]
            val MOUTH_RIGHT = dancerPoseArr[10]
            val LEFT_SHOULDER = dancerPoseArr[11]
            val RIGHT_SHOULDER = dancerPoseArr[12]
            // Index 13 and indexes 17 to 20 are not read, so eighteen points are picked from the
            // first twenty-three.
            val RIGHT_ELBOW = dancerPoseArr[14]
            val LEFT_WRIST = dancerPoseArr[15]
            val RIGHT_WRIST = dancerPoseArr[16]
            val LEFT_THUMB = dancerPoseArr[21]
            val RIGHT_THUMB = dancerPoseArr[22]

            val NOSE_str = NOSE.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_EYE_INNER_str = LEFT_EYE_INNER.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_EYE_str = LEFT_EYE.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_EYE_OUTER_str = LEFT_EYE_OUTER.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_EYE_INNER_str = RIGHT_EYE_INNER.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_EYE_str = RIGHT_EYE.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_EYE_OUTER_str = RIGHT_EYE_OUTER.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_EAR_str = LEFT_EAR.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_EAR_str = RIGHT_EAR.toLandMarks(bitmapWidth,bitmapHeight)
            val MOUTH_LEFT_str = MOUTH_LEFT.toLandMarks(bitmapWidth,bitmapHeight)
            val MOUTH_RIGHT_str = MOUTH_RIGHT.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_SHOULDER_str = LEFT_SHOULDER.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_SHOULDER_str = RIGHT_SHOULDER.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_ELBOW_str = RIGHT_ELBOW.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_WRIST_str = LEFT_WRIST.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_WRIST_str = RIGHT_WRIST.toLandMarks(bitmapWidth,bitmapHeight)
            val LEFT_THUMB_str = LEFT_THUMB.toLandMarks(bitmapWidth,bitmapHeight)
            val RIGHT_THUMB_str = RIGHT_THUMB.toLandMarks(bitmapWidth,bitmapHeight)
            // The call passes nine nulls, then the nose, then two more nulls, then seventeen point
            // strings in an order unlike the read order; moving any argument changes which slot
            // the receiver sees it in.
            UnityMethodUtil.sendUnityData(
                "LandmarkData",
                null, null, null, null, null, null, null, null, null,
                NOSE_str,
                null, null,
                LEFT_THUMB_str,
                RIGHT_EAR_str,
                LEFT_EYE_str,
                RIGHT_SHOULDER_str,
                LEFT_WRIST_str,
                RIGHT_EYE_OUTER_str,
                MOUTH_RIGHT_str,
                LEFT_EYE_INNER_str,
                RIGHT_THUMB_str,
                MOUTH_LEFT_str,
                LEFT_EYE_OUTER_str,
                RIGHT_ELBOW_str,
                RIGHT_WRIST_str,
                LEFT_EAR_str,
                LEFT_SHOULDER_str,
                RIGHT_EYE_INNER_str,
                RIGHT_EYE_str,
            )
        }
    }
}
