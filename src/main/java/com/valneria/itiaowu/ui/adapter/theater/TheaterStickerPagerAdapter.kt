/*
 * Supplies one StickerItemFragment per StickerType tab for a ViewPager2. Each page gets its tab's
 * state and the sticker id preselected in theaterParam.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.StickerType
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.home.theater.StickerItemFragment
import com.valneria.itiaowu.utils.ILogHelper

class TheaterStickerPagerAdapter(fragment: Fragment, val theaterParam: TheaterParam?) : FragmentStateAdapter(fragment) {

    private var stickerTypes = arrayListOf<StickerType>()

    override fun getItemCount(): Int {
        return stickerTypes.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStickerTypes(list: ArrayList<StickerType>) {
        // Keeps the passed list itself and redraws every page.
        stickerTypes = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val stickerId = theaterParam?.selectStickerInfo?.id
        // Logs the raw id, which prints null when no sticker is preselected; the "-1" fallback
        // applies only on the next line.
        ILogHelper.info("MyTest", "选中面具pager: $stickerId")
        val stickerId2 = theaterParam?.selectStickerInfo?.id ?: "-1"
        val state = stickerTypes[position].state
        return StickerItemFragment.newInstance(stickerId2, state?:"")
    }

}
