/*
 * Draws a rounded outline around the first object in a detection result, scaled from image pixels
 * to this view's pixels. Each result goes to setResults, which stores it, computes the x and y
 * scale factors from the view's current size and requests a redraw. onDraw then reads the stored
 * result and scales. Clearing the result on detach leaves the view blank until new results arrive.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetectionResult
import com.google.mediapipe.tasks.vision.objectdetector.ObjectDetectorResult
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getCurrentResources

class PersonBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val className = PersonBoxView::class.java.simpleName
    private var results: ObjectDetectorResult? = null
    private val strokePaint: Paint
    private var yScale: Float = 1f
    private var xScale: Float = 1f
    /**
     * Reused by every draw instead of allocating a new rectangle each frame.
     */
    private val boundingRect = RectF()

    init {
        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        // 4dp converted to whole pixels
        strokePaint.strokeWidth = (4 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = getColorCompat(R.color.app_theme_color)
    }

    fun setResults(
        detectionResults: ObjectDetectorResult,
        imageWidth: Int,
        imageHeight: Int,
        runningMode: Int
    ) {
        results = detectionResults
        // Uses the view's size at call time, so before layout both scales are 0 and the box
        // collapses to a point. For example, a 1080-px-wide view over a 540-px-wide image gives an
        // xScale of 2, which maps a left edge of 100 to 200.
        yScale = height.toFloat() / imageHeight
        xScale = width.toFloat() / imageWidth
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        results = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (results is ObjectDetectionResult){
            (results as ObjectDetectionResult).let { result ->
                if (result.detections().isNotEmpty()) {
                    // Only the first detection is outlined. An empty list draws nothing.
                    val rect = result.detections()[0].boundingBox()
                    val top = rect.top * yScale
                    val bottom = rect.bottom * yScale
                    val left = rect.left * xScale
                    val right = rect.right * xScale
                    boundingRect[left, top, right] = bottom
                    // corner radii of 20dp converted to whole pixels
                    canvas.drawRoundRect(
                        boundingRect,
                        (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat(),
                        (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt().toFloat(),
                        strokePaint
                    )
                }
            }


        }
    }
}
