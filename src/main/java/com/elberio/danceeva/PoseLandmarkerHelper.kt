/*
 * Wraps a MediaPipe PoseLandmarker whose lifecycle the caller drives. setupPoseLandmarker builds
 * it from the constructor's thresholds and its model and delegate choice, detectImage runs it on
 * one bitmap and times the call, and clearPoseLandmarker closes it. isClose reports whether no
 * landmarker is held.
 */
package com.elberio.danceeva

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.core.Delegate
import com.google.mediapipe.tasks.vision.core.RunningMode
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult

/**
 * DanceEva's pose step over MediaPipe's PoseLandmarker. currentModel: 0 full, 1 lite;
 * currentDelegate: 0 CPU, 1 GPU.
 */
class PoseLandmarkerHelper(
    val minPoseDetectionConfidence: Float,
    val minPoseTrackingConfidence: Float,
    val minPosePresenceConfidence: Float,
    val currentModel: Int,
    val currentDelegate: Int,
    val runningMode: RunningMode,
    val context: Context,
    val listener: LandmarkerListener?,
) {
    interface LandmarkerListener {
        fun onError(error: String)
    }

    class ResultBundle(val results: List<PoseLandmarkerResult>, val inferenceTime: Long, val inputImageHeight: Int, val inputImageWidth: Int)

    /**
     * Null until setup and again after clear; this is the only state the class changes.
     */
    private var poseLandmarker: PoseLandmarker? = null

    fun isClose() = poseLandmarker == null

    /**
     * Any currentModel other than 0 selects the lite asset, and any currentDelegate other than 0
     * selects GPU.
     */
    fun setupPoseLandmarker() {
        val baseOptions = BaseOptions.builder()
            .setDelegate(if (currentDelegate == 0) Delegate.CPU else Delegate.GPU)
            .setModelAssetPath(if (currentModel == 0) "pose_landmarker_full.task" else "pose_landmarker_lite.task")
            .build()
        val options = PoseLandmarker.PoseLandmarkerOptions.builder()
            .setBaseOptions(baseOptions)
            .setMinPoseDetectionConfidence(minPoseDetectionConfidence)
            .setMinTrackingConfidence(minPoseTrackingConfidence)
            .setMinPosePresenceConfidence(minPosePresenceConfidence)
            .setRunningMode(runningMode)
            .build()
        // createFromOptions loads the model from the app's assets by the path set above; if it
        // throws, poseLandmarker keeps its previous value.
        poseLandmarker = PoseLandmarker.createFromOptions(context, options)
    }

    fun clearPoseLandmarker() {
        // close frees the native task; setting the field to null afterwards makes a second clear
        // do nothing and makes detectImage return null.
        poseLandmarker?.close()
        poseLandmarker = null
    }

    /** Null when the landmarker is closed. */
    fun detectImage(image: Bitmap): ResultBundle? {
        val landmarker = poseLandmarker ?: return null
        // The start time is taken before the bitmap is wrapped, so inferenceTime covers both
        // wrapping and detection, in milliseconds of uptime.
        val start = SystemClock.uptimeMillis()
        val result = landmarker.detect(BitmapImageBuilder(image).build())
        // results always holds exactly one result, and height and width come from the bitmap as
        // given.
        return ResultBundle(listOf(result), SystemClock.uptimeMillis() - start, image.height, image.width)
    }
}
