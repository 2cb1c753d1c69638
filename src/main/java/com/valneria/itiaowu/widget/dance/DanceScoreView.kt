/*
 * Inflates a score layout and runs two kinds of animation on it. Three ring images rotate
 * endlessly as one AnimatorSet controlled by start, pause, resume and cancel. setScore animates
 * the score text, a cursor's rotation and the DanceCircleView wedge together over 300ms toward a
 * score out of 100. setType swaps every image between two colour sets. All animators are built
 * lazily on first use from the binding, which init creates.
 */
package com.valneria.itiaowu.widget.dance

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ViewDanceSocreBinding

class DanceScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    companion object {
        /**
         * The first ring turns clockwise once per 2s after an 800ms delay; createAnim2 and
         * createAnim3 turn the other rings once per 5s, counterclockwise and clockwise.
         */
        private fun createAnim1(view: DanceScoreView): ObjectAnimator {
            val anim1 = ObjectAnimator.ofFloat(view.binding.ivCircleBg1, "rotation", 0f, 360f)
            anim1.duration = 2000
            anim1.interpolator = LinearInterpolator()
            anim1.repeatCount = ValueAnimator.INFINITE
            anim1.startDelay = 800
            return anim1
        }

        private fun createAnim2(view: DanceScoreView): ObjectAnimator {
            val anim2 = ObjectAnimator.ofFloat(view.binding.ivCircleBg2, "rotation", 0f, -360f)
            anim2.duration = 5000
            anim2.interpolator = LinearInterpolator()
            anim2.repeatCount = ValueAnimator.INFINITE
            return anim2
        }

        private fun createAnim3(view: DanceScoreView): ObjectAnimator {
            val anim3 = ObjectAnimator.ofFloat(view.binding.ivCircleBg3, "rotation", 0f, 360f)
            anim3.duration = 5000
            anim3.interpolator = LinearInterpolator()
            anim3.repeatCount = ValueAnimator.INFINITE
            return anim3
        }

        private fun createAnimSet(view: DanceScoreView): AnimatorSet {
            val animSet = AnimatorSet()
            animSet.interpolator = LinearInterpolator()
            // All three start together and repeat infinitely, so the set never finishes on its own
            // and only cancelAnim stops it.
            animSet.play(view.anim3).with(view.anim2).with(view.anim1)
            return animSet
        }
    }

    private var _binding: ViewDanceSocreBinding? = null
    private val binding get() = _binding!!

    init {
        // Inflated without attaching, so addView below adds the root exactly once as this layout's
        // child; _binding must be set here before anything reads binding.
        ViewDanceSocreBinding.inflate(LayoutInflater.from(context), this, false).also {
            _binding = it
        }

        addView(binding.root)
    }


    /**
     * These lazies are initialised after the init block, so init must not touch the animators; the
     * first call that reads animSet builds all of them.
     */
    private val anim1Lazy = lazy { createAnim1(this) }
    private val anim1 by anim1Lazy


    private val anim2Lazy = lazy { createAnim2(this) }
    private val anim2 by anim2Lazy

    private val anim3Lazy = lazy { createAnim3(this) }
    private val anim3 by anim3Lazy


    private val animSetLazy = lazy { createAnimSet(this) }
    private val animSet by animSetLazy

    /**
     * 取消动画
     */
    fun cancelAnim() {
        animSet.cancel()
    }

    /**
     * 暂停动画
     */
    fun pauseAnim() {
        animSet.pause()
    }

    /**
     * 恢复动画，调用本方法前必须调用过[startAnim]
     */
    fun resumeAnim() {
        animSet.resume()
    }

    /**
     * 开始动画
     */
    fun startAnim() {
        animSet.start()
    }

    /**
     * 更新分数
     * @param assignT Float
     */
    fun setScore(assignT: Float) {
        // Counts up from the score currently shown; empty or non-numeric text counts as 0.
        val curScore = (binding.tvScore.text.toString().toIntOrNull() ?: 0)


        // Example: a shown score of 40 and assignT 75.6 count from 40 to 75, dropping the
        // fraction.
        val scoreAnimator = ValueAnimator.ofInt(curScore, assignT.toInt())
        scoreAnimator.apply {
            duration = 300
            addUpdateListener { onScoreUpdate(binding, it) }
        }

        // The negative angle turns the cursor counterclockwise in proportion to the score out of
        // 100: 75.6 gives -272.16 degrees, reached from the cursor's current angle.
        val rotationX = -360f * (assignT / 100)
        val rotationAnimator = ValueAnimator.ofFloat(binding.clProgressCursor.rotation, rotationX)
        rotationAnimator.apply {
            duration = 300
            addUpdateListener { onRotationUpdate(binding, it) }
        }

        // Starts from inverseSweep, which equals the last value passed to setAnimProgress, so
        // successive scores animate on from each other; 0.756 ends at sweepRatio 0.244, an
        // 87.84-degree wedge.
        val progressAnimator = ValueAnimator.ofFloat(binding.viewDanceCircle.inverseSweep, assignT / 100)
        progressAnimator.apply {
            duration = 300
            addUpdateListener { onProgressUpdate(binding, it) }
        }

        AnimatorSet().apply {
            play(scoreAnimator).with(rotationAnimator).with(progressAnimator)
            start()
        }
    }

    fun setType(type: Int) {
        // Type 1 selects the blue images and every other value selects purple; only the images
        // change, so running rotations continue.
        if (type == 1) {
            binding.ivTypeText.setImageResource(R.drawable.ic_dance_anim_circle_blue_text)
            binding.ivProgressScoreBg.setImageResource(R.drawable.ic_dance_anim_score_bg2)
            binding.ivProgressBg.setImageResource(R.drawable.ic_dance_anim_progress_bg2)
            binding.ivCircleBg1.setImageResource(R.drawable.ic_dance_anim_circle_blue1)
            binding.ivCircleBg2.setImageResource(R.drawable.ic_dance_anim_circle_blue2)
            binding.ivCircleBg3.setImageResource(R.drawable.ic_dance_anim_circle_blue3)
        } else {
            binding.ivTypeText.setImageResource(R.drawable.ic_dance_anim_circle_purple_text)
            binding.ivProgressScoreBg.setImageResource(R.drawable.ic_dance_anim_score_bg1)
            binding.ivProgressBg.setImageResource(R.drawable.ic_dance_anim_progress_bg1)
            binding.ivCircleBg1.setImageResource(R.drawable.ic_dance_anim_circle_purple1)
            binding.ivCircleBg2.setImageResource(R.drawable.ic_dance_anim_circle_purple2)
            binding.ivCircleBg3.setImageResource(R.drawable.ic_dance_anim_circle_purple3)
        }
    }
}

private fun onProgressUpdate(binding: ViewDanceSocreBinding, it: ValueAnimator) {
    val animProgress = it.animatedValue as Float
    binding.viewDanceCircle.setAnimProgress(
        animProgress,
    )
}

private fun onRotationUpdate(binding: ViewDanceSocreBinding, it: ValueAnimator) {
    binding.clProgressCursor.rotation = it.animatedValue as Float
}

private fun onScoreUpdate(binding: ViewDanceSocreBinding, it: ValueAnimator) {
    binding.tvScore.text = (it.animatedValue as Int).toString()
}
