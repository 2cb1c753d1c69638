/*
 * Supplies one ActivityCenterFragment per ActivityInfo to a ViewPager2, with item ids tagged by a
 * generation counter so that each setActivities call replaces every existing page fragment.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.ActivityInfo
import com.valneria.itiaowu.ui.home.activities.ActivityCenterFragment

class ActivityPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private var activities: ArrayList<ActivityInfo> = arrayListOf()
    private var generation = 0L

    fun setActivities(list: ArrayList<ActivityInfo>) {
        this.activities = list
        generation++
        notifyDataSetChanged() // 建议在外部统一调用，或者保留
    }

    // 返回对应的 Fragment
    override fun createFragment(position: Int): Fragment {
        return ActivityCenterFragment.newInstance(activities[position])
    }

    // 返回 Item 总数
    override fun getItemCount(): Int = activities.size

    /**
     * The high 32 bits hold the generation and the low bits the position, so generation 2 and
     * position 3 give 2·2^32+3; containsItem rejects ids from earlier generations.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) + position

    override fun containsItem(itemId: Long): Boolean =
        (itemId shr 32) == generation && (itemId and 0xFFFFFFFFL) < activities.size
}
