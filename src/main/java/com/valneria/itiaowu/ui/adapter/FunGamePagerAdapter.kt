/*
 * Supplies one game page fragment per dance level, built from that level's state. It encodes a
 * list generation into item ids so that a replaced list gets fresh fragments.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.game.FunGamePagerFragment

class FunGamePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var levels: ArrayList<DanceLevelInfo> = arrayListOf()

    // Bumped on each setLevels so that page ids from an earlier list are not reused.
    private var generation = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setLevels(levels: ArrayList<DanceLevelInfo>) {
        this.levels = levels
        generation++
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return FunGamePagerFragment.newInstance(levels[position].state)
    }

    override fun getItemCount(): Int = levels.size

    /**
     * Generation sits in the high 32 bits and position in the low 32, e.g. generation 2, position
     * 5 gives 0x200000005.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) + position

    /**
     * Rejects ids from other generations or past the list end, so FragmentStateAdapter drops their
     * fragments.
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xffffffffL) < levels.size


}
