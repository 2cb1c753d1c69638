// Stand-in for MediaPipe's ObjectDetector (no model runs here): it detects nothing unless a test hands it detections.
package com.google.mediapipe.tasks.vision.objectdetector

import android.content.Context
import com.google.mediapipe.framework.image.MPImage
import com.google.mediapipe.tasks.components.containers.Detection
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.ImageProcessingOptions
import com.google.mediapipe.tasks.vision.core.RunningMode

open class ObjectDetectionResult(private val detections: List<Detection>, val timestampMs: Long) {
    fun detections() = detections
}

class ObjectDetectorResult(detections: List<Detection>, timestampMs: Long) : ObjectDetectionResult(detections, timestampMs)

class ObjectDetector private constructor(private val options: ObjectDetectorOptions) {
    private var lastTimestamp = Long.MIN_VALUE

    /** Answers on the listeners; in live-stream mode timestamps must increase, as the real detector demands. */
    fun detectAsync(image: MPImage, processingOptions: ImageProcessingOptions, timestampMs: Long) {
        // This stub takes detectAsync calls in any running mode. MediaPipe accepts them only from
        // a detector built for LIVE_STREAM.
        if (timestampMs <= lastTimestamp) {
            options.errorListener?.invoke(RuntimeException("Input timestamp must be monotonically increasing."))
            return
        }
        lastTimestamp = timestampMs
        val found = handed.removeFirstOrNull() ?: emptyList()
        options.resultListener?.invoke(ObjectDetectorResult(found.take(options.maxResults), timestampMs), image)
    }

    fun close() {}

    class ObjectDetectorOptions(
        val maxResults: Int,
        val resultListener: ((ObjectDetectorResult, MPImage) -> Unit)?,
        val errorListener: ((RuntimeException) -> Unit)?,
    ) {
        /**
         * Here setBaseOptions, setRunningMode, setScoreThreshold and setCategoryAllowlist are
         * ignored. In MediaPipe the model path, the mode, the score floor and the label allowlist
         * decide what is detected.
         */
        class Builder {
            private var maxResults = Int.MAX_VALUE
            private var resultListener: ((ObjectDetectorResult, MPImage) -> Unit)? = null
            private var errorListener: ((RuntimeException) -> Unit)? = null
            fun setBaseOptions(o: BaseOptions) = this
            fun setMaxResults(n: Int) = apply { maxResults = n }
            fun setRunningMode(m: RunningMode) = this
            fun setScoreThreshold(t: Float) = this
            fun setCategoryAllowlist(c: List<String>) = this
            fun setResultListener(l: (ObjectDetectorResult, MPImage) -> Unit) = apply { resultListener = l }
            fun setErrorListener(l: (RuntimeException) -> Unit) = apply { errorListener = l }
            fun build() = ObjectDetectorOptions(maxResults, resultListener, errorListener)
        }

        companion object {
            @JvmStatic fun builder() = Builder()
        }
    }

    companion object {
        /** Detections for the next frames, one list a frame; only a test puts any here. */
        @JvmField val handed = ArrayDeque<List<Detection>>()

        @JvmStatic fun createFromOptions(context: Context, options: ObjectDetectorOptions) = ObjectDetector(options)
    }
}
