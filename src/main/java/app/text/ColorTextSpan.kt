/*
 * Span that draws its text range in a fixed colour, centred vertically between the line's top and
 * bottom. getSize leaves fontMetrics unchanged, so the span keeps the line height while its width
 * matches the measured text.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class ColorTextSpan(@ColorInt val color: Int = Color.WHITE) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text.subSequence(start, end).toString()).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val t = text.subSequence(start, end).toString()
        // This sets the colour on the paint passed in for drawing this span.
        paint.color = color
        val fontMetrics = paint.fontMetricsInt
        // 使文字在 top 与 bottom 之间垂直居中
        val textY = y - ((fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - (bottom + top) / 2)
        canvas.drawText(t, x, textY.toFloat(), paint)
    }
}
