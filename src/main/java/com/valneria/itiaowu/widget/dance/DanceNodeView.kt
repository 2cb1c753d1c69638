/*
 * Scrolls a horizontal strip of image nodes from left to right across the view over a given
 * duration. setTimeNodes turns the duration into a total scroll width at 100dp per second and adds
 * one 100dp image per node, placed by its time's share of the duration. startAnimation then runs a
 * linear animator that scrolls the content, reports progress to animCallback, and hides each image
 * the scroll reaches after passing its drawable to nodeViewCallback. setTimeNodes must run before
 * startAnimation. Pause, resume and cancel act on the current animator, and detaching from the
 * window cancels it.
 */
package com.valneria.itiaowu.widget.dance

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.helpers.loadImage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.utils.ILogHelper

class DanceNodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {


    companion object {
        // 100dp 转为像素
        private fun computeImgWidth(): Float = 100 * getCurrentResources().displayMetrics.density + 0.5f
        private fun computeImgHeight(): Float = 100 * getCurrentResources().displayMetrics.density + 0.5f

        /**
         * 100dp in pixels divided by 1000 and applied to millisecond durations, so content moves
         * 100dp per second; at density 2 this is 0.2005 px per ms.
         */
        private fun computeScrollWidthPerSecond(): Float =
            (100 * getCurrentResources().displayMetrics.density + 0.5f) / 1000

        private fun DanceNodeView.computeHalfImgWidth(): Float =
            imgWidth / 2
    }

    private val imgWidthLazy = lazy { computeImgWidth() }
    private val imgWidth by imgWidthLazy

    private val imgHeightLazy = lazy { computeImgHeight() }
    private val imgHeight by imgHeightLazy

    private val halfImgWidthLazy = lazy { this.computeHalfImgWidth() }
    private val halfImgWidth by halfImgWidthLazy

    /**
     * 每毫秒滚动的像素
     */
    private val scrollWidthPerSecondLazy = lazy { computeScrollWidthPerSecond() }
    private val scrollWidthPerSecond by scrollWidthPerSecondLazy

    /**
     * 总滚动宽度
     */
    private var totalScrollWidth: Float = 0f

    /**
     * 动画进度
     */
    private var scrollFraction: Float = 0f


    private var animator: ValueAnimator? = null

    private var durationMs: Long = 0L

    /**
     * 动画回调
     * 参数：
     * 1. 已滚动的宽度，即x轴偏移距离
     * 2. 已运行的时间
     * 3. 总运行时间
     */
    private var animCallback: ((Float, Long, Long) -> Unit)? = null

    /**
     * 节点被滚动过之后，Visibility.INVISIBLE 之前的回调
     * 参数1为节点对应的图片资源
     */
    private var nodeViewCallback: ((Drawable) -> Unit)? = null

    /**
     * 取消动画
     */
    fun cancelAnimation() {
        animator?.cancel()
    }

    /**
     * 滚动完成隐藏节点的View
     */
    private fun updateNodeVisibility(scrollX: Float) {
        // Child left edges are in content coordinates, so an image hides once the scroll offset
        // reaches its left edge. Only visible images are checked, so each drawable is reported at
        // most once, and an image at offset 0 hides on the first update.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ImageView && child.visibility == VISIBLE) {
                if (child.left <= scrollX) {
                    nodeViewCallback?.invoke(child.drawable)
                    child.visibility = INVISIBLE
                }
            }
        }
    }

    /**
     * 暂停动画
     */
    fun pauseAnimation() {
        ILogHelper.info("DanceNode", "anim pause")
        animator?.pause()
    }

    /**
     * 恢复动画，调用本方法前必须调用过[startAnimation]
     */
    fun resumeAnimation() {
        ILogHelper.info("DanceNode", "anim resume")
        animator?.resume()
    }

    /**
     *
     * @param nodes ArrayList<TimeNode> 节点列表
     * @param durationMs Long 动画运行时长
     */
    fun setTimeNodes(nodes: ArrayList<TimeNode>, durationMs: Long) {
        // Example: density 2 and 10000ms give 0.2005 × 10000 = 2005px of total scroll.
        this.totalScrollWidth = scrollWidthPerSecond * durationMs
        this.durationMs = durationMs

        for (node in nodes) {
            // A missing dancePointTime places the node at the start; a node at 2500ms of 10000ms
            // gets fraction 0.25 and, with the width above, a start margin of 501px.
            val timeFraction = (node.dancePointTime ?: 0L) / durationMs.toFloat()
            val offset = totalScrollWidth * timeFraction

            addView(
                ImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        imgWidth.toInt(),
                        imgHeight.toInt()
                    ).apply {
                        marginStart = offset.toInt()
                    }

                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(
                        node.purikura,
                        placeholderId = R.drawable.ic_node_placeholder,
                        errorId = R.drawable.ic_node_placeholder
                    )
                }
            )
        }
        ILogHelper.info("DanceTest", "滚动距离：totalWidth: ${totalScrollWidth}")
    }


    /**
     * 开始运行
     */
    fun startAnimation() {
        // Reads the totalScrollWidth and durationMs stored by setTimeNodes, so that call must come
        // first.
        animator = ValueAnimator.ofFloat(0f, totalScrollWidth)
        animator!!.duration = this.durationMs
        animator!!.interpolator = LinearInterpolator()
        animator!!.addUpdateListener { valueAnimator ->
            val animFraction = valueAnimator.animatedFraction
            val scrollX = totalScrollWidth * animFraction
            // Scrolling the content left by scrollX moves every image left. The callback receives
            // elapsed time as duration × fraction, e.g. 5000 of 10000ms at halfway.
            this@DanceNodeView.scrollTo(scrollX.toInt(), 0);

            animCallback?.invoke(
                scrollX,
                (valueAnimator.duration * animFraction).toLong(),
                valueAnimator.duration
            )
            updateNodeVisibility(scrollX)
        }
        animator!!.start()
        ILogHelper.info("DanceNode", "anim start")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    fun setAnimCallback(listener: (Float, Long, Long) -> Unit) {
        animCallback = listener
    }

    fun setNodeViewCallback(listener: (Drawable) -> Unit) {
        nodeViewCallback = listener
    }
}
