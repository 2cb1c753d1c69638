/*
 * Draws a filled pie wedge over the view's bounds, starting at the top and sweeping clockwise
 * through sweepRatio of a full circle; setAnimProgress stores one minus its argument in sweepRatio
 * and requests a redraw.
 */
package com.valneria.itiaowu.widget.dance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DanceCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 进度条弧度占比，1表示占整个圆
     */
    var sweepRatio = 1f

    /**
     * 1 - sweepRatio
     */
    val inverseSweep: Float
        get() = 1 - sweepRatio

    companion object {

        private fun createPaint(): Paint {
            return Paint().apply {
                isAntiAlias = true
                color = Color.parseColor("#4F5A5C")
            }
        }
    }

    private val paintLazy = lazy { createPaint() }
    private val paint by paintLazy

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(0f, 0f, width.toFloat(), height.toFloat(), -90f, 360f * sweepRatio, true, paint)
    }

    /**
     * 更新动画进度，参数值将动画起点作为参照值。即：0为未开始，1为完成
     */
    fun setAnimProgress(inverseAnimProgress: Float) {
        // An argument of 0.25 gives sweepRatio 0.75, a 270-degree wedge; an argument of 1 gives an
        // empty sweep, and inverseSweep then reads back the argument.
        sweepRatio = 1 - inverseAnimProgress
        postInvalidate()
    }

}
