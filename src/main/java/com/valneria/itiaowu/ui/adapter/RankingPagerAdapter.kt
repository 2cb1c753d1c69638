/*
 * Supplies a two-page ViewPager2 with RankingPagerFragment pages, each told its own index.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.ui.home.RankingPagerFragment
import androidx.core.os.bundleOf

class RankingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * A fixed page count, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return RankingPagerFragment().withPosition(position)
    }

}

/** Hands the page its index under the key RankingPagerFragment reads. */
private fun RankingPagerFragment.withPosition(position: Int) = apply { arguments = bundleOf("position" to position) }
