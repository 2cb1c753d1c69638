/*
 * Shows a swipeable gallery of OssInfo items passed in arguments, opening at a given position,
 * with left and right arrows and an "n/total" counter. curPosition is the shared state: the
 * ViewPager2 page callback writes it, and the arrow buttons read it to decide whether a
 * neighbouring page exists. Each time the view is built it sends one "photo_lock_success" tracking
 * event, and each arrow move that changes page sends "photo_switch_click".
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogClassShowBinding
import com.valneria.itiaowu.entity.OssInfo
import com.valneria.itiaowu.ui.adapter.ClassShowPagerAdapter
import app.tracker.EventTracker.track as appEventTracker

class ClassShowItemDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_class_show) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogClassShowBinding.bind(fragment.requireView())
    }

    private val ossList: ArrayList<OssInfo>? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("oss_list", OssInfo::class.java)
        } else {
            arguments?.getParcelableArrayList<OssInfo>("oss_list")
        }
    }

    //当前显示的图片位置
    private var curPosition = 0
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Zero when no list was passed, which disables both arrows.
        val ossTotal = ossList?.size ?: 0
        curPosition = arguments?.getInt("cur_position") ?: 0
        // The arrow does not change curPosition itself; the page callback updates it once the
        // pager moves.
        binding.ivLeft.onSingleClick {
            if (curPosition > 0) {
                binding.viewPager2.setCurrentItem(curPosition - 1)
                appEventTracker(
                    trackCode = "photo_switch_click",
                    eventModule = "photo"
                )
            }

        }
        binding.ivRight.onSingleClick {
            if (curPosition < ossTotal - 1) {
                binding.viewPager2.setCurrentItem(curPosition + 1)
                appEventTracker(
                    trackCode = "photo_switch_click",
                    eventModule = "photo"
                )
            }
        }
        // Tapping the content area closes the dialog even if its state has already been saved.
        binding.clContent.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val adapter = ClassShowPagerAdapter(this)
        binding.viewPager2.run {
            offscreenPageLimit = 2
            setAdapter(adapter)
            setPageTransformer(CompositePageTransformer().apply {
                // 20dp 转为像素
                val density = getCurrentResources().displayMetrics.density
                // Converts 20dp to pixels with rounding; for example, density 3 gives 60.5, stored
                // as 60 px between pages.
                addTransformer(MarginPageTransformer((20 * density + 0.5f).toInt()))
            })
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Registered before the items are set and the start page chosen, so the counter is
            // filled for the opening page; position 0 of 5 shows 1/5.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    curPosition = position
                    binding.tvIndex.text = "${curPosition + 1}/" + ossTotal.toString()
                }
            })
        }
        adapter.setItems(ossList ?: arrayListOf())
        // Jumps to the start page without animation; a missing "cur_position" opens the first
        // item.
        binding.viewPager2.setCurrentItem(curPosition, false)
        appEventTracker(
            eventValue = "1",
            trackCode = "photo_lock_success",
            eventModule = "photo"
        )
    }
}
