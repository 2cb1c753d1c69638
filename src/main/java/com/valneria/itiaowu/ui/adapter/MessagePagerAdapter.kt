/*
 * Provides exactly two ViewPager2 pages of MessagePagerFragment, distinguished only by the type
 * passed in.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.ui.home.MessagePagerFragment

class MessagePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets type "1"; any other position gets type "2".
        return MessagePagerFragment.newInstance(
            type = if (position == 0) "1" else "2"
        )
    }
}
