/*
 * Supplies a ViewPager2 with one CourseCenterFragment page per CourseCenterTab. Every page is
 * rebuilt whenever the tab list is replaced, and each page's identity is taken from its tab's hash
 * code.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.CourseCenterTab
import com.valneria.itiaowu.ui.home.course.CourseCenterFragment

class CourseCenterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField
    var tabs = ArrayList<CourseCenterTab>()

    @SuppressLint("NotifyDataSetChanged")
    fun setTabs(list: ArrayList<CourseCenterTab>) {
        // Stores the caller's list by reference rather than copying it, then redraws every page.
        tabs = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return CourseCenterFragment.newInstance(tab)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Ids are tab hash codes, and containsItem uses the same mapping. FragmentStateAdapter keeps a
     * stored fragment only while some current tab still produces its id.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.hashCode().toLong() == itemId }
    }
}
