package com.valneria.itiaowu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * While a finger is down on this layout, its ViewPager2 takes no drag, so dragging the views in
 * here never moves the pager. The pager's own setting comes back when the finger lifts.
 */
class FixDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var viewPager2: ViewPager2? = null
    private var pagerInputEnabled = true

    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        viewPager2?.let {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    pagerInputEnabled = it.isUserInputEnabled
                    it.isUserInputEnabled = false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> it.isUserInputEnabled = pagerInputEnabled
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
