/*
 * Draws an optional rounded mask behind a TextView's text and a rounded-rectangle border stroke
 * whose visible length follows currentProgress over maxProgress. The border width is added to
 * every padding side so the text stays inside the stroke. onSizeChanged clamps the corner radius
 * and rebuilds the mask rect and border path with its PathMeasure. onDraw then draws only the tail
 * segment of that path for the current progress. start runs a ValueAnimator from maxProgress down
 * to 0, writes each value into currentProgress, redraws, and reports repeat and end events to
 * ProgressListener.
 */
package com.valneria.itiaowu.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import com.valneria.itiaowu.R

class BorderProgressTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val tag = BorderProgressTextView::class.java.simpleName
    /**
     * Effective radius used for drawing, clamped to half the smaller side in onSizeChanged;
     * requestedCornerRadius keeps the caller's value.
     */
    private var cornerRadius: Int = 0
    private var requestedCornerRadius: Int = 0
    private var borderWidth: Int = 0
    private var borderColor: Int = 0
    private var maskColor: Int = 0
    private var borderPaint: Paint? = null
    private var maskPaint: Paint? = null
    private var borderPath: Path? = null
    private var pathMeasure: PathMeasure? = null
    private var pathLength: Float = 0f
    private var maskRect: RectF? = null
    /**
     * Animation length in milliseconds.
     */
    private var duration: Int = 2000
    private var maxProgress: Int = 100
    private var currentProgress: Int = 0

    private var repeatCount = 0

    // 在onSizeChanged()里获得的尺寸
    private var width: Int = 0
    private var height: Int = 0

    private var animator: ValueAnimator? = null
    private var progressListener: ProgressListener? = null

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.BorderProgressTextView, 0, 0)
        cornerRadius =
            attr.getDimensionPixelSize(R.styleable.BorderProgressTextView_bp_corner_radius, 0)
        requestedCornerRadius = cornerRadius
        borderWidth = attr.getDimensionPixelSize(
            R.styleable.BorderProgressTextView_bp_border_width,
            borderWidth
        )
        borderColor = attr.getColor(R.styleable.BorderProgressTextView_bp_border_color, borderColor)
        maskColor = attr.getColor(R.styleable.BorderProgressTextView_bp_mask_color, maskColor)
        duration =
            attr.getInt(R.styleable.BorderProgressTextView_bp_duration, duration).coerceAtLeast(500)
        // coerceAtLeast uses the default itself, so a value below 100 is raised to 100 and
        // maxProgress is never less than 100.
        maxProgress =
            attr.getInt(R.styleable.BorderProgressTextView_bp_max_progress, maxProgress)
                .coerceAtLeast(maxProgress)
        repeatCount = attr.getInt(R.styleable.BorderProgressTextView_bp_repeat_count, repeatCount)

        // 将当前进度变量的值重置为最大值
        currentProgress = maxProgress
        attr.recycle()
        // Calls super directly so the border width is added exactly once; the overridden
        // setPadding would add it a second time.
        super.setPadding(
            paddingStart + borderWidth,
            paddingTop + borderWidth,
            paddingEnd + borderWidth,
            paddingBottom + borderWidth
        )
    }

    private fun updateProgress(animation: ValueAnimator) {
        currentProgress = animation.animatedValue as Int
        // 进度改变的时候，重画视图
        invalidate()
    }

    val isRunning: Boolean
        get() = animator?.isRunning == true

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun start() {
        // Cancelling a running animator makes its old listener report onAnimationEnd, and
        // onProgressEnd too if progress was already 0.
        cancel()
        val animator = ValueAnimator.ofInt(maxProgress, 0)
        animator.duration = duration.toLong()
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = repeatCount // 设置重复次数
        // In REVERSE mode passes alternate max to 0 and 0 to max, with repeatCount + 1 passes in
        // total.
        animator.repeatMode = ValueAnimator.REVERSE // 设置重复模式
        animator.addUpdateListener { updateProgress(it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                progressListener?.onAnimationRepeat()
            }

            override fun onAnimationEnd(animation: Animator) {
                progressListener?.onAnimationEnd()
                // Example: with repeatCount 0 the single pass ends at 0 and onProgressEnd fires.
                // With repeatCount 1 the second pass ends at max and it does not fire.
                if (currentProgress == 0) {
                    progressListener?.onProgressEnd()
                }
            }
        })
        animator.start()
        this.animator = animator
    }


    fun cancel() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制遮罩。
        maskRect?.let { rectF ->
            maskPaint?.let { paint ->
                canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            }
        }
        // 绘制边框。
        borderPath?.let { path ->
            pathMeasure?.let { measure ->
                borderPaint?.let { paint ->
                    path.reset()
                    // Example: max 100, progress 75, length 400 gives a segment from 100 to 400,
                    // which is 75% of the border. The border shrinks from the path's starting
                    // point.
                    measure.getSegment(
                        (1f - currentProgress / (maxProgress * 1f)) * pathLength, pathLength, path, true
                    )
                    canvas.drawPath(path, paint)
                }
            }
        }

        // Called after the mask and border are drawn so the text paints on top of them.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.width = w
        this.height = h

        // 圆角半径不超过宽高较小值的一半。
        this.cornerRadius = (w.coerceAtMost(h) / 2).coerceAtMost(this.requestedCornerRadius)
        updateMask()
        updatePath()
    }

    /**
     * 设置边框颜色。
     */
    fun setBorderColor(color: Int) {
        borderColor = color
        // 重建边框路径。
        updatePath()
        // 重绘。
        invalidate()
    }

    /**
     * 设置边框大小。
     */
    fun setBorderWidth(@IntRange(from = 0) borderWidth: Int) {
        // The old width is subtracted and the new one added, so the caller's own padding stays
        // unchanged.
        val oldBorderWidth = this.borderWidth
        this.borderWidth = borderWidth
        // 重建边框路径。
        updatePath()
        super.setPadding(
            paddingStart - oldBorderWidth + borderWidth,
            paddingTop - oldBorderWidth + borderWidth,
            paddingEnd - oldBorderWidth + borderWidth,
            paddingBottom - oldBorderWidth + borderWidth
        );
    }

    /**
     * 设置圆角弧度。
     */
    fun setCornerRadius(@IntRange(from = 0) radius: Int) {
        requestedCornerRadius = radius
        // The comparison is against the effective radius. A new radius is applied unclamped until
        // the next onSizeChanged.
        if (cornerRadius == radius) {
            return
        }
        cornerRadius = radius
        updateMask()
        updatePath()
        invalidate()
    }

    /**
     * 设置当前进度。
     */
    fun setCurrentProgress(progress: Int) {
        currentProgress = progress.coerceAtLeast(0).coerceAtMost(maxProgress)
        // 重绘。
        invalidate()
    }

    /**
     * 设置动画执行时间。
     */
    fun setDuration(@IntRange(from = 500) duration: Int) {
        // The new duration applies on the next start; any running animation stops and the full
        // border is shown.
        this.duration = duration
        // 取消之前的动画
        cancel()
        // 将进度条的值设置为最大值
        currentProgress = maxProgress
        // 重绘。
        invalidate()
    }

    fun setListener(listener: ProgressListener) {
        this.progressListener = listener
    }

    /**
     * 设置遮罩颜色。
     */
    fun setMaskColor(@ColorInt color: Int) {
        if (maskColor == color) {
            return
        }
        maskColor = color
        updateMask()
        invalidate()
    }

    /**
     * Callers pass content padding; the border width is added to each side, so the padding getters
     * return values that include the border.
     */
    override fun setPadding(
        @IntRange(from = 0) left: Int,
        @IntRange(from = 0) top: Int,
        @IntRange(from = 0) right: Int,
        @IntRange(from = 0) bottom: Int
    ) {
        super.setPadding(left + borderWidth, top + borderWidth, right + borderWidth, bottom + borderWidth)
    }

    /**
     * Takes effect on the next start; a running animator keeps its count.
     */
    fun setRepeatCount(count: Int) {
        repeatCount = count
    }

    private fun updatePath() {
        // A zero width or a color of 0 removes the border; onDraw skips it because of the null
        // checks.
        if (borderWidth == 0 || borderColor == 0) {
            borderPath = null
            pathMeasure = null
            borderPaint = null;
            return;
        }
        // Half the stroke width, because a stroke is centred on its line; example: width 6 gives
        // 3, which keeps the stroke inside the view.
        val padding = borderWidth shr 1
        var angle = 0f
        val radius = cornerRadius - padding
        val assistantRadius = radius.toFloat().coerceAtLeast(0f)
        // When the inner radius is positive, the straight edges stop a further padding/2 short of
        // each corner, and quadTo curves join them.
        if (assistantRadius > 0f) {
            angle = padding / 2f
        }
        val right = width.toFloat() - padding
        val bottom = height.toFloat() - padding
        val horizontalCenter = width / 2 - cornerRadius
        val path = Path()
        // Starts near the top centre and runs clockwise; example: width 200, radius 20, border 6
        // gives 100 - 20 + 17 = 97.
        path.moveTo(horizontalCenter + assistantRadius, padding.toFloat())
        path.lineTo(width - cornerRadius - angle, padding.toFloat())
        path.quadTo(right, padding.toFloat(), right, cornerRadius + angle)
        path.lineTo(right, height - cornerRadius - angle)
        path.quadTo(right, bottom, width - cornerRadius - angle, bottom)
        path.lineTo(angle + cornerRadius, bottom)
        path.quadTo(padding.toFloat(), bottom, padding.toFloat(), height - cornerRadius - angle)
        path.lineTo(padding.toFloat(), angle + cornerRadius)
        path.quadTo(padding.toFloat(), padding.toFloat(), angle + cornerRadius, padding.toFloat())
        path.close()
        val measure = PathMeasure()
        measure.setPath(path, false)
        this.pathLength = measure.length
        // 保存边框绘制路径
        this.borderPath = Path()
        this.pathMeasure = measure
        val paint = Paint()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        paint.isAntiAlias = true
        this.borderPaint = paint
    }

    private fun updateMask() {
        // A color of 0 removes the mask.
        if (maskColor == 0) {
            maskRect = null
            maskPaint = null
            return
        }
        // Covers the full view; onDraw rounds it with the effective cornerRadius.
        this.maskRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val paint = Paint()
        paint.color = maskColor
        paint.isAntiAlias = true
        this.maskPaint = paint
    }

    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    interface ProgressListener {
        // 进度结束
        fun onProgressEnd() {}

        // 动画重复
        fun onAnimationRepeat() {}

        // 动画结束
        fun onAnimationEnd() {}
    }
}
