/*
 * Wraps an inflated layout and passes node-line calls to its danceNodeView, totals to two score
 * views set to types 1 and 2, and per-node results to two image views. ivNodeView shows an
 * in-progress node image and ivJudgementBg shows a verdict. Showing a verdict hides ivNodeView.
 * clearResult hides the verdict and the bean panel, and it also sets the state at construction.
 * Several methods are aliases of others, so either name reaches the same code.
 */
package com.valneria.itiaowu.widget.dance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ViewDanceBinding
import com.valneria.itiaowu.entity.TimeNode

/**
 * Practice overlay: the node line scrolling with the standard video, the action and rhythm totals,
 * the verdict on each node and the energy beans earned.
 */
class DanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Attaching to this FrameLayout puts the layout's views directly under this view.
     */
    private val binding = ViewDanceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.actionView.setType(1)
        binding.rhythmView.setType(2)
        // Starts with the verdict image and bean panel hidden.
        clearResult()
    }

    fun setNodes(nodes: ArrayList<TimeNode>, durationMs: Long) = binding.danceNodeView.setTimeNodes(nodes, durationMs)

    /**
     * The nodes are passed on even when showNodes is false; the flag only sets the group's
     * visibility.
     */
    fun setDanceData(nodes: ArrayList<TimeNode>, durationMs: Long, showNodes: Boolean) {
        setNodes(nodes, durationMs)
        binding.groupNode.isVisible = showNodes
    }

    /** (progress, current ms, total ms) while the node line scrolls. */
    fun setProgressCallback(listener: (Float, Long, Long) -> Unit) = binding.danceNodeView.setAnimCallback(listener)

    fun startDance() = binding.danceNodeView.startAnimation()
    fun startAnimation() = startDance()
    fun resumeDance() = binding.danceNodeView.resumeAnimation()
    fun release() = binding.danceNodeView.cancelAnimation()
    fun destroy() = release()

    fun setActionTotalScore(score: Int) = binding.actionView.setScore(score.toFloat())
    fun setRhythmTotalScore(score: Int) = binding.rhythmView.setScore(score.toFloat())

    /** The verdict on one node from its score: 80 and up cool, 60 and up good, else miss. */
    fun showPointScore(score: Int) = showVerdict(
        when {
            // Checks run top down, so 95 stops at cool and 75 falls to good.
            score >= 80 -> R.drawable.ic_dance_anim_cool1
            score >= 60 -> R.drawable.ic_dance_anim_good1
            else -> R.drawable.ic_dance_anim_miss1
        }
    )
    /**
     * Rhythm scores use the same thresholds and the same verdict image.
     */
    fun setRhythmScore(score: Int) = showPointScore(score)

    fun showBeanCount(count: Int) {
        // A count of 3 shows "+3". The panel stays visible until clearResult or reset.
        binding.tvBeanCount.text = "+$count"
        binding.flBean.isVisible = true
    }
    fun showBeanAnimation(count: Int) = showBeanCount(count)

    fun clearResult() {
        binding.ivJudgementBg.isVisible = false
        binding.flBean.isVisible = false
    }
    fun reset() = clearResult()
    fun showResult() {
        // Shows whatever verdict image was set last.
        binding.ivJudgementBg.isVisible = true
    }

    fun showNodeStart(nodeCount: Int) = showNode(R.drawable.ic_dance_anim_good1)
    fun showNodeHold(nodeCount: Int) = showNode(R.drawable.ic_dance_anim_good2)
    fun showNodePass(nodeCount: Int) = showVerdict(R.drawable.ic_dance_anim_good1)
    fun showNodePerfect(nodeCount: Int) = showVerdict(R.drawable.ic_dance_anim_cool1)
    fun markNodeFailed() = showVerdict(R.drawable.ic_dance_anim_miss1)

    /**
     * The verdict image's visibility is left as it is, so an earlier verdict can stay on screen
     * with the node image.
     */
    private fun showNode(res: Int) {
        binding.ivNodeView.setImageResource(res)
        binding.ivNodeView.isVisible = true
    }

    /**
     * The in-progress node image is hidden first, so only the verdict shows.
     */
    private fun showVerdict(res: Int) {
        binding.ivNodeView.isVisible = false
        binding.ivJudgementBg.setImageResource(res)
        binding.ivJudgementBg.isVisible = true
    }
}
