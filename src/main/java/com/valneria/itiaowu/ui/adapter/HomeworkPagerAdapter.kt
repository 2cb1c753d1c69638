/*
 * Supplies one HomeworkPagerFragment page per sub-homework to a ViewPager2. Each page gets its
 * SubHomework, its position and the current sticker. Assigning a new homeworkList notifies a full
 * data change, while changing sticker notifies nothing.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.NewSticker
import com.valneria.itiaowu.entity.SubHomework
import com.valneria.itiaowu.ui.homework.HomeworkPagerFragment
import com.valneria.itiaowu.ui.homework.withArguments

class HomeworkPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Read only in createFragment, so only pages created after it is assigned receive the new
     * value.
     */
    var sticker: NewSticker? = null

    var homeworkList: ArrayList<SubHomework> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(homeworkList) {
            field = homeworkList
            notifyDataSetChanged()
        }

    /**
     * The page count follows the current list, so the pager shows zero pages until a list is
     * assigned.
     */
    override fun getItemCount(): Int = homeworkList.size

    override fun createFragment(position: Int): Fragment {
        return HomeworkPagerFragment().withArguments(
            subHomework = homeworkList[position],
            position = position,
            sticker = sticker,
        )
    }
}
