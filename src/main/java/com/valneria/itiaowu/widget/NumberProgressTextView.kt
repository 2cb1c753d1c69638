/*
 * Shows a simulated progress percentage as text. startFirstAnimation counts linearly from 0 to 90,
 * and when that animator ends it chains startSecondAnimation to creep from 90 to 99. Each
 * animation frame stores the value in progress and rewrites the text. Only finish shows 100, and
 * reset shows 0.
 */
package com.valneria.itiaowu.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数值模拟进度条
 */
class NumberProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var firstAnimator: ValueAnimator? = null
    var secondAnimator: ValueAnimator? = null
    /**
     * With both at 30000 ms, the first stage moves 3 percent per second and the second about one
     * point every 3.3 seconds.
     */
    val firstDuration = 30000L
    val secondDuration = 30000L
    var progress = 0

    var finished = false

    private fun onFirstAnimatorUpdate(value: ValueAnimator) {
        progress = value.animatedValue as Int
        updateText()
    }

    private fun onSecondAnimatorUpdate(value: ValueAnimator) {
        progress = value.animatedValue as Int
        updateText()
    }

    /**
     * Cancelling the first animator fires its onAnimationEnd, which starts a new second animator.
     * Cancelling the second one afterwards stops that chained animator too, so this order matters.
     */
    fun stopAnimators() {
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        firstAnimator = null
        secondAnimator = null
    }

    fun resumeAnimators() {
        firstAnimator?.resume()
        secondAnimator?.resume()
    }

    /**
     * Stops any earlier run first so two sets of animators never drive the text at once.
     */
    fun startFirstAnimation() {
        stopAnimators()
        finished = false
        progress = 0
        firstAnimator = ValueAnimator.ofInt(0, 90).apply {
            duration = firstDuration
            interpolator = LinearInterpolator()
            addUpdateListener(::onFirstAnimatorUpdate)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Fires both on natural completion and on cancel, which is why every cancelling
                // method also cancels the second animator after the first.
                override fun onAnimationEnd(animation: Animator) {
                    startSecondAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Has no end listener, so the text stays at 99% until finish or reset.
     */
    fun startSecondAnimation() {
        secondAnimator = ValueAnimator.ofInt(90, 99).apply {
            duration = secondDuration
            interpolator = LinearInterpolator()
            addUpdateListener(::onSecondAnimatorUpdate)
            start()
        }
    }

    /**
     * progress is assigned after both cancels, so any value written by the chained animator's
     * callbacks is overwritten with 0.
     */
    fun reset() {
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        progress = 0
        updateText()
    }


    fun updateText() {
        // A progress of 42 is shown as "42%".
        text = "${progress}%"
    }

    /**
     * Sets 100 after cancelling for the same reason as in reset.
     */
    fun finish() {
        finished = true
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        progress = 100
        updateText()
    }

    fun pauseAnimators() {
        firstAnimator?.pause()
        secondAnimator?.pause()
    }
}
