/*
 * Supplies ViewPager2 pages, one per DisplayCategory, and picks the fragment class from the
 * category's baseCategory code. updateCategories swaps in a new list and level flag, then
 * refreshes every page. getItemId and containsItem give stable ids, so FragmentStateAdapter can
 * keep fragments whose category survives the refresh and drop the rest. containsItem only matches
 * categories whose id is set, which getItemId does on demand.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.DisplayCategory
import com.valneria.itiaowu.ui.dance.OrgExerciseFragment
import com.valneria.itiaowu.ui.homework.DanceListFragment
import com.valneria.itiaowu.ui.homework.HomeworkListFragment

class OrgBuildingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var categories: ArrayList<DisplayCategory> = arrayListOf()
    /**
     * Read only when a dance page is created; dance fragments that already exist keep the value
     * they were built with.
     */
    var showLevel: Boolean = true
    
    /**
     * 更新分类数据
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCategories(newCategories: ArrayList<DisplayCategory>, showLevel: Boolean = true) {
        this.categories = newCategories
        this.showLevel = showLevel
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        val category = categories[position]
        // A null id is replaced in place by the hash of categoryName, or 0 if the name is null
        // too, so two categories with the same name, or two unnamed ones, share an id.
        if (category.id == null) {
            category.id = (category.categoryName?.hashCode() ?: 0).toLong()
        }
        return category.id!!
    }

    override fun containsItem(itemId: Long): Boolean = categories.any { it.id == itemId }
    
    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        val fragment: Fragment = when (category.baseCategory) {
            // 舞蹈
            "700" -> {
                val danceFragment = DanceListFragment()
                val bundle = Bundle()
                bundle.putBoolean("show_level", showLevel)
                danceFragment.arguments = bundle
                danceFragment
            }

            // 作业
            "600" -> HomeworkListFragment()

            "500" -> {
                val params = Bundle()
                // The id goes over as a string, so the fragment receives the filled-in or hashed
                // value once getItemId has run.
                params.putString("category_id", category.id.toString())
                val fragment = OrgExerciseFragment()
                fragment.arguments = params
                fragment
            }

            // 空白页面
            else -> Fragment()
        }
        return fragment
    }
    
    override fun getItemCount(): Int = categories.size
}
