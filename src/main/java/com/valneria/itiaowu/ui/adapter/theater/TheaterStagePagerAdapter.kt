/*
 * Supplies one StageItemFragment per DictType tab for a ViewPager2. Each page receives its tab's
 * state plus the stage id preselected in theaterParam, which is fixed at construction.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.home.theater.StageItemFragment

class TheaterStagePagerAdapter(fragment: Fragment, val theaterParam: TheaterParam?) : FragmentStateAdapter(fragment) {

    private var dictTypes = arrayListOf<DictType>()

    override fun getItemCount(): Int {
        return dictTypes.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDictTypes(list: ArrayList<DictType>) {
        // Keeps the caller's list itself and redraws all pages, so the page count follows that
        // list's size.
        dictTypes = list
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val stageId = theaterParam?.selectStageInfo?.id ?: "-1"
        val state = dictTypes[position].state
        return StageItemFragment.newInstance(stageId, state?:"")
    }

}
