/*
 * Draws the text in up to two passes per frame, both through the TextView's own paint. The first
 * pass is an outline with stroke style, width, join and the stroke shader. The second is the
 * normal fill with the fill shader, or with no shader at all. Colours and angles are read from XML
 * once into read-only fields. The gradient line is rebuilt from the current width and height on
 * every draw, so it follows size changes with no extra state. A colour value of 0 counts as unset
 * throughout.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valneria.itiaowu.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * Text filled with a start-centre-end gradient, with an optional outline that has its own gradient
 * (or one colour). Angles follow GradientDrawable: 0 runs left to right, 90 bottom to top; the rtl
 * angles apply in a right-to-left layout. Without a start and end colour the text is plain.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val fillColors: IntArray?
    private val fillAngle: Int
    private val fillRtlAngle: Int
    private val strokeColors: IntArray?
    private val strokeAngle: Int
    private val strokeRtlAngle: Int
    private val strokeWidth: Float
    private val strokeJoin: Paint.Join

    init {
        // All attributes are read from this one array, which is recycled only after the last read
        // below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        fillColors = colors(
            a.getColor(R.styleable.GradientTextView_gradient_startColor, 0),
            a.getColor(R.styleable.GradientTextView_gradient_centerColor, 0),
            a.getColor(R.styleable.GradientTextView_gradient_endColor, 0)
        )
        fillAngle = a.getInt(R.styleable.GradientTextView_gradient_angle, 0)
        // The right-to-left angle defaults to the left-to-right one, so leaving it unset makes
        // both directions the same.
        fillRtlAngle = a.getInt(R.styleable.GradientTextView_gradient_rtl_angle, fillAngle)
        val strokeTextColor = a.getColor(R.styleable.GradientTextView_gradient_stroke_textColor, 0)
        // A stroke gradient needs a start and end colour. Without one, a single non-zero
        // stroke_textColor becomes a two-stop array of that same colour, so the shader path covers
        // both cases. If neither is set the result is null and no outline is drawn.
        strokeColors = colors(
            a.getColor(R.styleable.GradientTextView_gradient_stroke_startColor, 0),
            a.getColor(R.styleable.GradientTextView_gradient_stroke_centerColor, 0),
            a.getColor(R.styleable.GradientTextView_gradient_stroke_endColor, 0)
        ) ?: strokeTextColor.takeIf { it != 0 }?.let { intArrayOf(it, it) }
        strokeAngle = a.getInt(R.styleable.GradientTextView_gradient_stroke_angle, 0)
        strokeRtlAngle = a.getInt(R.styleable.GradientTextView_gradient_stroke_rtl_angle, strokeAngle)
        strokeWidth = a.getDimension(R.styleable.GradientTextView_gradient_stroke_strokeWidth, 0f)
        // The attribute is taken as an index into Paint.Join's order (0 MITER, 1 ROUND, 2 BEVEL),
        // and ROUND is the default.
        strokeJoin = Paint.Join.entries[a.getInt(R.styleable.GradientTextView_gradient_stroke_join, Paint.Join.ROUND.ordinal)]
        a.recycle()
    }

    /** Start and end are both needed; the centre colour is optional. */
    private fun colors(start: Int, center: Int, end: Int): IntArray? = when {
        // A zero start or end leaves the gradient unset. A zero centre gives two stops, so start
        // red, centre 0, end blue yields [red, blue].
        start == 0 || end == 0 -> null
        center == 0 -> intArrayOf(start, end)
        else -> intArrayOf(start, center, end)
    }

    /**
     * The gradient line passes through the view's centre and spans half the width along x and half
     * the height along y. Sine is negated because screen y grows downward. For a 200x50 view,
     * angle 0 gives dx 100, dy 0, a line from (0,25) to (200,25). Angle 90 gives dx about 0, dy
     * -25, a line from (100,50) to (100,0), which runs bottom to top.
     */
    private fun shader(colors: IntArray, angle: Int): Shader {
        val radians = Math.toRadians(angle.toDouble())
        val dx = cos(radians).toFloat() * width / 2
        val dy = -sin(radians).toFloat() * height / 2
        // Null positions spread the colours evenly along the line, and CLAMP repeats the end
        // colours beyond it.
        return LinearGradient(width / 2f - dx, height / 2f - dy, width / 2f + dx, height / 2f + dy, colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // Direction is checked on each draw, so a layout direction change takes effect on the next
        // frame.
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        // The outline pass runs only with stroke colours and a positive width. With no outline,
        // just the fill pass below draws.
        if (strokeColors != null && strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = strokeJoin
            paint.shader = shader(strokeColors, if (rtl) strokeRtlAngle else strokeAngle)
            super.onDraw(canvas)
            // Style goes back to FILL before the second pass; without this the fill pass would
            // also draw an outline. The width and join set above stay on the paint but have no
            // effect while filling.
            paint.style = Paint.Style.FILL
        }
        // When no fill colours are set, the shader becomes null, which also clears the stroke
        // shader so the plain text colour shows.
        paint.shader = fillColors?.let { shader(it, if (rtl) fillRtlAngle else fillAngle) }
        super.onDraw(canvas)
    }
}
