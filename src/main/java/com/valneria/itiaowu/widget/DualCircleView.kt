/*
 * Draws two white, antialiased, stroked circles centred in the view, with the inner radius half
 * the outer one.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Two concentric rings, the inner one half the size of the outer, centred in the view.
 */
class DualCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // Subtracting the stroke width keeps the ring inside the bounds: a 100×60 px view at
        // density 2 has a 4 px stroke, giving radii of 26 and 13.
        val radius = minOf(width, height) / 2f - paint.strokeWidth
        // A view too small for a positive radius draws nothing.
        if (radius <= 0f) return
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        canvas.drawCircle(width / 2f, height / 2f, radius / 2, paint)
    }
}
