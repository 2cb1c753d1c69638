/*
 * Builds one StickerFragment page per StickerType, each given the adapter's stickerId and that
 * type's state.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.StickerType
import com.valneria.itiaowu.ui.dance.StickerFragment
import com.valneria.itiaowu.ui.dance.withStickerArguments

// 面具ViewPager的adapter
class StickerPagerAdapter(activity: FragmentActivity, var stickerId: String) :
    FragmentStateAdapter(activity) {
    private var stickerTypes: ArrayList<StickerType> = arrayListOf()

    /**
     * Stores the caller's list by reference, so later edits to that list reach the adapter without
     * a notify call.
     */
    fun setStickerTypes(list: ArrayList<StickerType>) {
        stickerTypes = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // A null state is passed on as an empty string.
        return StickerFragment()
            .withStickerArguments(
                stickerId, stickerTypes[position].state ?: ""
            )
    }

    override fun getItemCount(): Int = stickerTypes.size
}
