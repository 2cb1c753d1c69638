/*
 * Shows a full-screen ranking screen with two text tabs that switch a ViewPager2 between page 0
 * and page 1. Swiping is disabled, so pages change only through tab clicks. Each click first calls
 * resetTabs to unselect both tabs and restore their color, then marks the chosen tab white and
 * selected and jumps to its page without animation.
 */
package com.valneria.itiaowu.ui.home.operation

import com.gyf.immersionbar.ktx.statusBarHeight
import android.graphics.Color
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityOperationRankingBinding
import com.valneria.itiaowu.ui.adapter.OperationRankingPagerAdapter

class OperationRankingActivity : BaseActivity<ActivityOperationRankingBinding>() {
    /**
     * Hands the lazily inflated binding to BaseActivity. Whichever access comes first triggers the
     * single inflation.
     */
    override fun createBinding() = binding

    private val binding: ActivityOperationRankingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOperationRankingBinding.inflate(layoutInflater)
    }

    private val pagerAdapter by lazy {
        OperationRankingPagerAdapter(this)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Selects page 0, and passing false to setCurrentItem skips the scroll animation.
     */
    private fun selectWeekTab() {
        resetTabs()
        binding.tvWeek.isSelected = true
        binding.tvWeek.setTextColor(Color.WHITE)
        binding.viewpager2.setCurrentItem(0, false)
    }

    private fun selectTotalTab() {
        resetTabs()
        binding.tvTotal.isSelected = true
        binding.tvTotal.setTextColor(Color.WHITE)
        binding.viewpager2.setCurrentItem(1, false)
    }

    fun isTransparentStatusBar(): Boolean =
        true

    override fun initView() {
        super.initView()
        setFullScreen()
        binding.spaceStatusBar.apply {
            layoutParams.width = getStatusBarHeight()
        }
        binding.ivBack.setThrottledClick {
            closeActivity()
        }
        binding.tvWeek.setThrottledClick {
            selectWeekTab()
        }
        binding.tvTotal.setThrottledClick {
            selectTotalTab()
        }
        binding.viewpager2.apply {
            isUserInputEnabled = false
            // With only two pages, a limit of 1 means the other page is created alongside the
            // visible one.
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }
        // Repeats selectWeekTab's highlighting without calling setCurrentItem, because the pager
        // starts at page 0 anyway.
        resetTabs()
        binding.tvWeek.isSelected = true
        binding.tvWeek.setTextColor(Color.WHITE)
    }

    /**
     * Leaves both tabs unselected, so callers must mark a tab afterwards or none appears
     * highlighted.
     */
    fun resetTabs() {
        binding.tvWeek.isSelected = false
        binding.tvTotal.isSelected = false
        binding.tvWeek.setTextColor(getColorCompat(R.color.color_ff6162))
        binding.tvTotal.setTextColor(getColorCompat(R.color.color_ff6162))
    }
}
