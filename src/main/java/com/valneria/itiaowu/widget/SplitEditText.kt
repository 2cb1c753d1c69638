/*
 * Reads box count, geometry and colours from XML once, then takes over the EditText's look. A
 * length filter caps input at the box count, the background is removed and the cursor is hidden.
 * onDraw paints the boxes and characters itself from the current text and never calls the
 * superclass draw. Each frame recomputes box width from the view width and padding, so layout
 * changes need no stored state.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.valneria.itiaowu.R

/**
 * A code input drawn as setMaxLength separate boxes, one character in each (or the cipher mask when
 * setTextStyle is cipher_text). Filled boxes take the input border colour, the next box to fill the
 * focus border colour while focused, the rest the border colour.
 */
class SplitEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maxLength: Int
    private val borderColor: Int
    private val inputBorderColor: Int
    private val focusBorderColor: Int
    private val boxBackgroundColor: Int
    private val borderSpacing: Float
    private val cornerRadius: Float
    private val strokeWidth: Float
    private val cipherMask: String
    private val cipherText: Boolean
    private val fakeBoldText: Boolean

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditText)
        // Defaults to 6 boxes. The same value caps how many characters can be typed.
        maxLength = a.getInt(R.styleable.SplitEditText_setMaxLength, 6)
        borderColor = a.getColor(R.styleable.SplitEditText_setBorderColor, Color.GRAY)
        // The input and focus colours default to the border colour, so if they are not set, filled
        // and next boxes look like the rest.
        inputBorderColor = a.getColor(R.styleable.SplitEditText_setInputBorderColor, borderColor)
        focusBorderColor = a.getColor(R.styleable.SplitEditText_setFocusBorderColor, borderColor)
        boxBackgroundColor = a.getColor(R.styleable.SplitEditText_setBoxBackgroundColor, Color.TRANSPARENT)
        // Defaults are 8 dp between boxes and a 1 dp stroke, both converted to pixels here.
        borderSpacing = a.getDimension(R.styleable.SplitEditText_setBorderSpacing, 8 * density)
        cornerRadius = a.getDimension(R.styleable.SplitEditText_setBorderCornerRadius, 0f)
        strokeWidth = a.getDimension(R.styleable.SplitEditText_setStrokeWidth, density)
        cipherMask = a.getString(R.styleable.SplitEditText_setCipherMask) ?: "*"
        // Only the enum value 1 turns on masking; any other value shows the typed characters.
        cipherText = a.getInt(R.styleable.SplitEditText_setTextStyle, 0) == 1
        fakeBoldText = a.getBoolean(R.styleable.SplitEditText_setFakeBoldText, false)
        a.recycle()
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Removing the background keeps the EditText's default underline from being drawn under
        // the boxes.
        background = null
        isCursorVisible = false
    }

    override fun onDraw(canvas: Canvas) {
        val input = text?.toString().orEmpty()
        // Width left after padding and the gaps between boxes, shared evenly. With width 600, no
        // padding, spacing 16 and 6 boxes, each box is (600 - 80) / 6, about 86.7 px.
        val boxWidth = (width - paddingLeft - paddingRight - borderSpacing * (maxLength - 1)) / maxLength
        // A copy of the view's paint, so the centring and bold settings do not change the view's
        // own paint.
        val textPaint = TextPaint(paint).apply {
            color = currentTextColor
            textAlign = Paint.Align.CENTER
            isFakeBoldText = fakeBoldText
        }
        // Each box is inset by half the stroke, so its border stays inside the box's slot.
        val half = strokeWidth / 2
        for (i in 0 until maxLength) {
            val left = paddingLeft + i * (boxWidth + borderSpacing)
            val box = RectF(left + half, paddingTop + half, left + boxWidth - half, height - paddingBottom - half)
            boxPaint.style = Paint.Style.FILL
            boxPaint.color = boxBackgroundColor
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint)
            boxPaint.style = Paint.Style.STROKE
            boxPaint.strokeWidth = strokeWidth
            // With text "12" and focus, boxes 0 and 1 get the input colour and box 2 the focus
            // colour. Without focus, box 2 gets the plain border colour.
            boxPaint.color = when {
                i < input.length -> inputBorderColor
                i == input.length && isFocused -> focusBorderColor
                else -> borderColor
            }
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint)
            if (i < input.length) {
                // The whole mask string is drawn centred in each filled box, even if it is longer
                // than one character.
                val char = if (cipherText) cipherMask else input[i].toString()
                // Ascent is negative and descent positive, so this shifts the baseline to centre
                // the glyphs. With ascent -30 and descent 8, the baseline sits 11 px below the box
                // centre.
                val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(char, box.centerX(), baseline, textPaint)
            }
        }
    }
}
