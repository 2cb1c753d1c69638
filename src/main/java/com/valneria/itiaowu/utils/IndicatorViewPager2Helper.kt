/*
 * Drives a MagicIndicator from a ViewPager2 by registering a page-change callback that passes each
 * scroll-state, scroll-offset and selection event straight to the indicator, so it follows both
 * swipes and programmatic page changes.
 */
package com.valneria.itiaowu.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class IndicatorViewPager2Helper {
    companion object {
        fun bind(indicator: MagicIndicator, viewpager2: ViewPager2) {
            // Each bind call adds another callback; nothing here removes it.
            viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    indicator.onPageSelected(position)
                }
            })
        }
    }
}
