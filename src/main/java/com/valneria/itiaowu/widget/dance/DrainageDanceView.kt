/*
 * Passes PromotionNode lists and playback calls (start, pause, resume, cancel) to the inflated
 * danceNodeView, and totals to two score views set to types 1 and 2. showScore sets and shows the
 * verdict image. resetScore hides it along with the bean panel and also runs at construction.
 * Nothing in this class shows the bean panel.
 */
package com.valneria.itiaowu.widget.dance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ViewDrainageDanceBinding
import com.valneria.itiaowu.entity.PromotionNode

/** Trial class overlay: the promotion node line and the action and rhythm totals. */
class DrainageDanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewDrainageDanceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.actionView.setType(1)
        binding.rhythmView.setType(2)
        resetScore()
    }

    fun setNodes(nodes: ArrayList<PromotionNode>, durationMs: Long) = binding.danceNodeView.populateNodes(nodes, durationMs)
    fun setProgressCallback(listener: (Float, Long, Long) -> Unit) = binding.danceNodeView.setAnimCallback(listener)
    fun startPlayback() = binding.danceNodeView.startScroll()
    fun resumePlayback() = binding.danceNodeView.resumeAnimation()
    fun pause() = binding.danceNodeView.pauseAnimation()
    fun release() = binding.danceNodeView.cancelAnimation()

    fun setActionTotalScore(score: Int) = binding.actionView.setScore(score.toFloat())
    fun setRhythmTotalScore(score: Int) = binding.rhythmView.setScore(score.toFloat())

    /** The verdict on one node from its score: 80 and up cool, 60 and up good, else miss. */
    fun showScore(score: Int) {
        // A score of 60 gives good and 59 gives miss. The image stays until resetScore.
        binding.ivJudgementBg.setImageResource(
            when {
                score >= 80 -> R.drawable.ic_dance_anim_cool1
                score >= 60 -> R.drawable.ic_dance_anim_good1
                else -> R.drawable.ic_dance_anim_miss1
            }
        )
        binding.ivJudgementBg.isVisible = true
    }

    fun resetScore() {
        binding.ivJudgementBg.isVisible = false
        // The bean panel is hidden here as well, though this class never shows it.
        binding.flBean.isVisible = false
    }
}
