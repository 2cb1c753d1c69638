/*
 * Pages OssInfo entries as ClassShowPagerFragment instances in a ViewPager2. Each setItems call
 * raises a generation that is packed into every item id, so pages built from an earlier list stop
 * being recognised and are recreated.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.entity.OssInfo
import com.valneria.itiaowu.ui.homework.ClassShowPagerFragment
import com.valneria.itiaowu.ui.homework.withArgs

class ClassShowPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var items: ArrayList<OssInfo> = arrayListOf()

    private var generation: Long = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<OssInfo>) {
        this.items = list
        generation++
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return ClassShowPagerFragment().withArgs(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    override fun containsItem(itemId: Long): Boolean {
        // The low 32 bits are the position and the high bits the generation. For example, after
        // two setItems calls position 1 has id 2·2^32+1, and that id fails once a third call
        // raises the generation to 3.
        val pos = (itemId and 0xFFFFFFFFL).toInt()
        return (itemId ushr 32) == generation && pos in 0 until items.size
    }
}
