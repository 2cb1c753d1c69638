/*
 * Lets a scrollable first child inside a ViewPager2 keep gestures that it can scroll, while
 * handing other gestures to the pager. onInterceptTouchEvent passes each event to
 * handleTouchEvent, which finds the nearest ViewPager2 ancestor and its orientation. On
 * ACTION_DOWN it records the start point and blocks parent interception. Once an ACTION_MOVE
 * exceeds the touch slop, the gesture's direction and canChildScroll decide whether parents may
 * take it over. touchStartX and touchStartY carry the start point from the down event to later
 * moves.
 */
package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 嵌套滑动控件
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Only the first child is consulted; with no child, canChildScroll returns false for both
     * directions.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the ancestors on every access and yields null if none is a ViewPager2, in which
     * case handleTouchEvent does nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * @param orientation 常量
     *      0 [ViewPager2.ORIENTATION_HORIZONTAL]
     *      1 [ViewPager2.ORIENTATION_VERTICAL]
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is negated because a finger moving by a positive delta scrolls content back
        // toward its start, e.g. delta 12f gives sign 1 and direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Slop in pixels that a move must exceed, after scaling, before the host picks a direction.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartX = 0F
    private var touchStartY = 0F

    private fun handleTouchEvent(event: MotionEvent) {
        val parentViewPager = parentViewPager
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) &&
                !canChildScroll(orientation, 1f)
            ) {
                return
            }

            if (event.action == MotionEvent.ACTION_DOWN) {
                touchStartX = event.x
                touchStartY = event.y
                // Disallow ViewPager2 to intercept touch events, until we know which direction the user swipes
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Distances are measured from the ACTION_DOWN point, not from the previous move.
                val dx = event.x - touchStartX
                val dy = event.y - touchStartY

                // 水平或垂直滑动
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Halving the pager-axis distance biases toward perpendicular gestures: in a
                // horizontal pager, dx 40 and dy 30 become 20 and 30, so the gesture counts as
                // vertical.
                val scaledDx = dx.absoluteValue * (if (isVpHorizontal) 0.5f else 1f)
                val scaledDy = dy.absoluteValue * (if (isVpHorizontal) 1f else 0.5f)
                // Below the slop nothing changes, so the block set on ACTION_DOWN stays in force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the dominant scaled axis is across the pager's axis, i.e. a
                    // perpendicular gesture.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(
                                orientation,
                                if (isVpHorizontal) dx else dy
                            )
                        ) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * The host never consumes events itself; it only adjusts the parents' interception before the
     * default result.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        return super.onInterceptTouchEvent(event)
    }
}
