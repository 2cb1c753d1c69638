// Stand-in for MediaPipe's PoseLandmarker (no model runs here): it finds no pose unless a test hands it landmarks.
package com.google.mediapipe.tasks.vision.poselandmarker

import android.content.Context
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.RunningMode

class PoseLandmarkerResult(private val landmarks: List<List<NormalizedLandmark>>) {
    fun landmarks() = landmarks
}

class PoseLandmarker private constructor() {
    fun detect(image: MPImage) = PoseLandmarkerResult(listOfNotNull(handed.removeFirstOrNull()))

    fun close() {}

    class PoseLandmarkerOptions {
        class Builder {
            fun setBaseOptions(o: BaseOptions) = this
            fun setMinPoseDetectionConfidence(c: Float) = this
            fun setMinTrackingConfidence(c: Float) = this
            fun setMinPosePresenceConfidence(c: Float) = this
            fun setRunningMode(m: RunningMode) = this
            fun build() = PoseLandmarkerOptions()
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }
    }

    companion object {
        /** Poses for the next images, one a detect call; only a test puts any here. */
        @JvmField val handed = ArrayDeque<List<NormalizedLandmark>>()

        @JvmStatic fun createFromOptions(context: Context, options: PoseLandmarkerOptions) = PoseLandmarker()
    }
}
