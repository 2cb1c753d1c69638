/*
 * Supplies the theater screen's ViewPager2 pages from a TheaterPageParam. The adapter shows one
 * sticker page for exercise, drainage or org-exercise params; otherwise it shows three pages: a
 * flag-chosen first page, a stage page and a sticker page. setPageParam bumps pageVersion so every
 * item id changes. Because containsItem then rejects the old ids, ViewPager2 drops the old
 * fragments and builds new ones from the new param.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.ui.home.activities.ArmyDanceFragment
import com.valneria.itiaowu.ui.home.activities.BlessingsFragment
import com.valneria.itiaowu.ui.home.activities.NewYearDanceFragment
import com.valneria.itiaowu.ui.home.theater.TheaterMusicFragment
import com.valneria.itiaowu.ui.home.theater.TheaterStageFragment
import com.valneria.itiaowu.ui.home.theater.TheaterStickerFragment
import com.valneria.itiaowu.utils.ILogHelper

class StarTheaterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var pageParam: TheaterPageParam? = null

    /**
     * Goes into every item id, so ids from an earlier param never match the current one.
     */
    private var pageVersion = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setPageParam(param: TheaterPageParam) {
        pageParam = param
        pageVersion++
        ILogHelper.info("MyTest", "setData: ${param.isFromHomeTheater}")
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        ILogHelper.info("MyTest", "${pageParam?.isFromHomeTheater}")

        // Branches on the page count so the page layout always matches what getItemCount reports.
        return when (itemCount) {
            3 -> {
                when (position) {
                    0 -> {
                        // The flags are checked in order, and the first true one wins: home
                        // theater, dance, blessing, then army. A null param, or one with no flag
                        // set, gets a blank Fragment.
                        pageParam?.let { param ->
                            when {
                                param.isFromHomeTheater -> TheaterMusicFragment()
                                param.isFromDance -> NewYearDanceFragment()
                                param.isFromBlessing -> BlessingsFragment()
                                param.isFromArmy -> {
                                    ArmyDanceFragment().apply {
                                        arguments = Bundle().apply {
                                            // The army fragment receives the param's activityId
                                            // under the "activity_id" key.
                                            putString("activity_id", param.activityId)
                                        }
                                    }
                                }


                                else -> Fragment()

                            }
                        } ?: Fragment()

                    }

                    1 -> {
                        TheaterStageFragment()
                    }

                    2 -> {
                        TheaterStickerFragment()
                    }

                    else -> Fragment()
                }
            }

            // In the single-page layout, position 0 is the sticker page.
            1 -> {
                when (position) {
                    0 -> {
                        TheaterStickerFragment()
                    }

                    else -> Fragment()
                }
            }

            else -> Fragment()
        }
    }

    /**
     * A null param yields 3 pages.
     */
    override fun getItemCount(): Int {
        return if (
            pageParam?.isFromExercise == true ||
            pageParam?.isFromDrainage == true ||
            pageParam?.isFromOrgExercise == true
        ) 1 else 3
    }

    /**
     * Multiplying by 3, the largest page count, gives each version its own block of ids. For
     * example, version 2 and position 1 give id 7.
     */
    override fun getItemId(position: Int): Long = pageVersion * 3 + position

    /**
     * After a bump to version 3, id 7 gives 7 / 3 = 2, which no longer matches, so it is removed.
     * The second check rejects positions past a shrunken count, for example position 2 once only
     * one page remains.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId / 3 == pageVersion && itemId % 3 < itemCount
}
