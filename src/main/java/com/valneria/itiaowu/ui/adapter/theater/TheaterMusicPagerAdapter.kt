/*
 * Creates one MusicItemFragment page per TheaterMusicType, in list order. setMusicTypes swaps in
 * the list, which is stored as given rather than copied, and refreshes the pager. The page count
 * and each position's type come from that list.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.TheaterMusicType
import com.valneria.itiaowu.ui.home.theater.MusicItemFragment

class TheaterMusicPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var musicTypes: ArrayList<TheaterMusicType> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setMusicTypes(list: ArrayList<TheaterMusicType>) {
        musicTypes = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val type = musicTypes[position]

        return MusicItemFragment.newInstance(type)
    }

    override fun getItemCount(): Int = musicTypes.size
}
