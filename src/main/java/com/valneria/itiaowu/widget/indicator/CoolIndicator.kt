/*
 * One ValueAnimator at a time drives progress and invalidates on each frame. onDraw paints the bar
 * to that fraction of the width, plus a translucent band placed by the wall clock rather than the
 * animator. The band moves only when something redraws the view, which here is the animator's
 * updates. Starting or stopping cancels any running animator first.
 */
package com.valneria.itiaowu.widget.indicator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.valneria.itiaowu.R

/**
 * A loading bar: after startLoading it creeps towards 90% while a light band shifts along it every
 * shiftDuration ms. stopLoading fills it and hides it, or only hides it when setNeedAnimClose(false).
 */
class CoolIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6162") }
    private val shiftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(110, 255, 255, 255) }
    private val shiftDuration: Int
    private var needAnimClose = true
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CoolIndicator)
        // Held to at least 1, so the modulo and division in onDraw never use zero.
        shiftDuration = a.getInt(R.styleable.CoolIndicator_shiftDuration, 1000).coerceAtLeast(1)
        a.recycle()
    }

    fun setNeedAnimClose(needAnimClose: Boolean) {
        this.needAnimClose = needAnimClose
    }

    fun startLoading() {
        // Cancelling fires an earlier close animator's end listener, which sets GONE. Setting
        // VISIBLE afterwards keeps the bar shown.
        animator?.cancel()
        visibility = VISIBLE
        // A slow 10 s easing to 90%, so the bar does not fill while loading lasts.
        animator = animate(0f, 0.9f, 10_000L, null)
    }

    fun stopLoading() {
        animator?.cancel()
        // Without the closing animation, the bar hides at once and progress stays where it
        // stopped.
        if (!needAnimClose) {
            visibility = GONE
            return
        }
        // Fills from the current progress to 100% in 300 ms, then hides. From 0.6 it fills the
        // last 40%.
        animator = animate(progress, 1f, 300L) { visibility = GONE }
    }

    private fun animate(from: Float, to: Float, time: Long, end: (() -> Unit)?) =
        ValueAnimator.ofFloat(from, to).apply {
            duration = time
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            // onAnimationEnd also runs after cancel, so a cancelled close still hides the bar.
            if (end != null) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = end()
            })
            start()
        }

    override fun onDraw(canvas: Canvas) {
        val right = width * progress
        canvas.drawRect(0f, 0f, right, height.toFloat(), barPaint)
        // A fraction in [0, 1): at a shiftDuration of 1000 and a clock ending in 250 ms, phase is
        // 0.25.
        val phase = (System.currentTimeMillis() % shiftDuration) / shiftDuration.toFloat()
        val bandWidth = width / 5f
        // The band slides from fully left of the bar to its right end. Width 500 and progress 0.5
        // give right 250 and band 100, and phase 0.25 gives a left edge of -12.5, drawn clipped as
        // 0 to 87.5.
        val bandLeft = phase * (right + bandWidth) - bandWidth
        canvas.drawRect(bandLeft.coerceAtLeast(0f), 0f, (bandLeft + bandWidth).coerceAtMost(right), height.toFloat(), shiftPaint)
    }
}
