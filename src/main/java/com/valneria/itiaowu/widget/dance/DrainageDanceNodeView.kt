/*
 * Places one image per node along a horizontal strip and scrolls the strip at 100dp per second for
 * the given duration. populateNodes must run before startScroll, because it sets totalScrollWidth
 * and durationMs, which the animator reads. Each frame scrolls the content and reports the
 * position and elapsed time through animCallback. It also hides images the scroll has reached,
 * firing nodeViewCallback once for each hidden image.
 */
package com.valneria.itiaowu.widget.dance

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.entity.PromotionNode
import com.valneria.itiaowu.utils.ILogHelper

class DrainageDanceNodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Cancelling here stops the update listener from calling scrollTo and the callbacks after the
     * view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation() // 销毁时强制取消动画
    }
    // 100dp 换算成 px
    private val imgWidth by lazy { 100 * getCurrentResources().displayMetrics.density + 0.5f }
    private val imgHeight by lazy { 100 * getCurrentResources().displayMetrics.density + 0.5f }
    private val halfImgWidth by lazy { imgWidth / 2 }
    // 每毫秒滚动的距离，即每秒滚动 100dp
    private val scrollWidthPerSecond by lazy { (100 * getCurrentResources().displayMetrics.density + 0.5f) / 1000f }
    private var scrollAnimator: ValueAnimator? = null
    private var totalScrollWidth: Float = 0f
    private var durationMs: Long = 0L
    private var animCallback: ((pos: Float, curMs: Long, totalMs: Long) -> Unit)? = null
    private var pendingScroll: Float = 0f

    private var nodeViewCallback:((drawable:Drawable?) -> Unit)? = null

    /**
     * Both arguments are the same animator, because startScroll registers this listener on the
     * animator it creates. With the linear interpolator, fraction 0.25 of a 3005 px, 10000 ms run
     * scrolls to 751 and reports 2500 ms.
     */
    private fun onAnimationUpdate(valueAnimator: ValueAnimator, updatedAnimation: ValueAnimator) {
        val fraction = updatedAnimation.animatedFraction  // 0~1
        val currentX = totalScrollWidth * fraction
        // 滚动内容到当前位置
        scrollTo(currentX.toInt(), 0)
        // 回调当前位移和毫秒
        animCallback?.invoke(currentX, (valueAnimator.duration * fraction).toLong(), valueAnimator.duration)
        // 检查要不要隐藏已经滚过的节点
        hidePassedImages(currentX)
    }

    fun cancelAnimation() {
        scrollAnimator?.cancel()
    }

    /**
     * An image counts as passed once its left edge is at or behind the scroll offset. Only visible
     * images are checked, so each image triggers the callback at most once; nothing here makes an
     * image visible again.
     */
    private fun hidePassedImages(currentX: Float) {
        // 已经滚过的节点隐藏
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child != null && child is ImageView) {
                if (child.visibility == View.VISIBLE) {
                    // child.left 是节点通过 marginStart 定位后的位置
                    if (child.left <= currentX ) {
                        // 回调出去，再隐藏该节点
                        nodeViewCallback?.invoke(null)
                        child.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    fun pauseAnimation() {
        ILogHelper.info("DanceNode", "anim pause")
        scrollAnimator?.pause()
    }

    fun resumeAnimation() {
        ILogHelper.info("DanceNode", "anim resume")
        scrollAnimator?.resume()
    }

    /**
     * 传入 nodes 节点，以及总共的视频时长，生成一条可滚动的 View
     * 会根据节点时间，控制节点的位置
     * @param list 传入节点，表示要渲染的图片
     * @param durationMs 总共时长
     */
    fun populateNodes(list: ArrayList<PromotionNode>, durationMs: Long) {
        // 每秒滚动 100.dp  设置到外部变量
        totalScrollWidth = (scrollWidthPerSecond * durationMs.toFloat())
        this.durationMs = durationMs
        // 根据节点时间，生成 View, 并且加到 ViewGroup 中
        list.forEach { node ->
            val timePercent = (node.dancePointTime ?: 0L).toFloat() / durationMs.toFloat()
            val timeScrollped = totalScrollWidth * timePercent
            val view = ImageView(context)
            view.layoutParams = ViewGroup.MarginLayoutParams(imgWidth.toInt(), imgHeight.toInt()).apply {
                setMarginStart(timeScrollped.toInt())
            }
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            addView(view)
        }
        ILogHelper.info("DanceTest", "滚动距离：totalWidth: $totalScrollWidth")
    }

    fun startScroll() {
        // Cancelling first leaves a single animator driving scrollTo; the new one starts again
        // from offset 0.
        scrollAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, totalScrollWidth)
        animator.duration = durationMs
        animator.interpolator = LinearInterpolator() // 线性插值器，匀速移动
        animator.addUpdateListener { onAnimationUpdate(animator, it) }
        scrollAnimator = animator
        animator.start()
        ILogHelper.info("DanceNode", "anim start")
    }
    fun setAnimCallback(listener: (pos: Float, curMs: Long, totalMs: Long) -> Unit) {
        animCallback = listener
    }

    fun setNodeViewCallback(listener:(drawable:Drawable?) -> Unit) {
        nodeViewCallback = listener
    }


}
