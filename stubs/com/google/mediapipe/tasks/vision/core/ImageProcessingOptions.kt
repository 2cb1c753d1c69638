// Stand-in for MediaPipe tasks-vision core types: running mode and image processing options.
package com.google.mediapipe.tasks.vision.core

enum class RunningMode { IMAGE, VIDEO, LIVE_STREAM }

class ImageProcessingOptions(val rotationDegrees: Int) {
    class Builder {
        private var rotation = 0
        fun setRotationDegrees(r: Int) = apply { rotation = r }
        fun build() = ImageProcessingOptions(rotation)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
