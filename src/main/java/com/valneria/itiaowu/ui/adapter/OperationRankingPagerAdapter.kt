/*
 * Supplies two ranking pages to a ViewPager2, each an OperationRankingFragment built with a type
 * argument.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.ui.home.operation.OperationRankingFragment
import com.valneria.itiaowu.ui.home.operation.withArgument

class OperationRankingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Page 0 uses type "1" and page 1 uses type "3"; any other position falls back to type
        // "1".
        return when (position) {
            0 -> {
                OperationRankingFragment().withArgument(type = "1")
            }
            1 -> {
                OperationRankingFragment().withArgument(type = "3")
            }
            else -> { 
                OperationRankingFragment().withArgument(type = "1")
            }
        }
    }

    /**
     * Fixed at two pages, matching the two explicit positions in createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
