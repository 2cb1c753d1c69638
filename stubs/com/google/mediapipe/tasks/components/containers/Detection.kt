// Stand-in for MediaPipe result containers: a detection box and a normalized pose landmark.
package com.google.mediapipe.tasks.components.containers

import android.graphics.RectF

class Detection(private val box: RectF) {
    fun boundingBox() = box
}

class NormalizedLandmark(private val x: Float, private val y: Float) {
    fun x() = x
    fun y() = y
}
