// Stand-in for MediaPipe tasks-core BaseOptions and Delegate: holds the model path and delegate.
package com.google.mediapipe.tasks.core

enum class Delegate { CPU, GPU }

class BaseOptions(val delegate: Delegate, val modelAssetPath: String?) {
    class Builder {
        private var delegate = Delegate.CPU
        private var path: String? = null
        fun setDelegate(d: Delegate) = apply { delegate = d }
        fun setModelAssetPath(p: String) = apply { path = p }
        fun build() = BaseOptions(delegate, path)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
