/*
 * Shows a full-screen course center whose pages come from tabs loaded through the view model.
 * initData asks the view model to load tabs, and the tabs observer set in initListener passes each
 * new list to the pager adapter and rebuilds the title strip, which is then bound to the
 * ViewPager2. The back button records an exit event before closing the screen.
 */
package com.valneria.itiaowu.ui.home.course

import android.content.Context
import android.graphics.Color
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityCourseCenterBinding
import com.valneria.itiaowu.entity.CourseCenterTab
import com.valneria.itiaowu.ui.adapter.CourseCenterPagerAdapter
import com.valneria.itiaowu.ui.viewmodel.CourseCenterViewModel
import com.valneria.itiaowu.utils.IndicatorViewPager2Helper
import com.valneria.itiaowu.widget.TextIndicatorTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.tracker.EventTracker

/**
 * 课程中心Activity (旧版本，已被CourseCenterNewActivity替换)
 * 通过ViewModel获取数据
 */
@Deprecated("使用新的课程中心CourseCenterNewActivity替换")
class CourseCenterActivity : BaseActivity<ActivityCourseCenterBinding>() {

    /**
     * Built once on first use and returned from createBinding, so the base class and this class
     * work on the same inflated view tree.
     */
    private val binding: ActivityCourseCenterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCourseCenterBinding.inflate(layoutInflater)
    }

    val viewModel: CourseCenterViewModel by viewModels()

    val pagerAdapter by lazy { CourseCenterPagerAdapter(this) }

    override fun createBinding() = binding

    override fun isFullScreen(): Boolean = true

    override fun initData() {
        super.initData()
        // 加载Tab数据
        viewModel.loadTabs()
    }

    override fun initView() {
        setFullScreen()
        
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setClickListener {
            handleBackClick()
        }
        
        binding.fixDragLayout.setViewPager2(binding.viewPager2)
        binding.viewPager2.apply {
            // User swiping is switched off, so the title clicks set up in setupIndicator move
            // between pages.
            isUserInputEnabled = false
            // Keeps up to six pages on each side of the current one alive, so switching tabs does
            // not recreate their content.
            offscreenPageLimit = 6
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
        }
    }

    override fun initListener() {
        // 监听Tab数据变化
        viewModel.tabs.observe(this) { tabs ->
            updateTabs(tabs)
        }
    }
    
    /**
     * 返回按钮点击埋点
     */
    private fun handleBackClick() {
        // The exit event is sent before finish, while the activity is still active.
        EventTracker.track(
            page = "course_center",
            eventKey = "course_center_exit_click"
        )
        finish()
    }

    /**
     * 更新Tab数据
     */
    private fun updateTabs(tabs: ArrayList<CourseCenterTab>) {
        // The adapter gets the new list before the navigator is rebuilt, so the title strip is
        // bound to a pager that already holds the matching pages.
        pagerAdapter.setTabs(tabs)
        setupIndicator(tabs)
    }

    /**
     * 设置Indicator
     */
    private fun setupIndicator(tabs: ArrayList<CourseCenterTab>) {
        // A fresh navigator is created on every tabs update and replaces the previous one, so
        // titles always reflect the latest list.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                // The navigator asks only for indices below getCount, which is tabs.size, so this
                // lookup stays in range.
                val tabData = tabs[index]
                val clipPagerTitleView =
                    TextIndicatorTitleView(context)
                clipPagerTitleView.setText(tabData.value)
                clipPagerTitleView.setSelectTextSize(18f)
                clipPagerTitleView.setDefaultTextSize(16f)
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FF7E65"))
                clipPagerTitleView.setNormalColor(Color.WHITE)
                clipPagerTitleView.setPadding(22.dpAsPx, 0, 22.dpAsPx, 0)
                clipPagerTitleView.setClickListener {
                    // Jumps straight to the page without a scroll animation, then asks the
                    // navigator to refresh its title views.
                    binding.viewPager2.setCurrentItem(index, false)
                    this.notifyDataSetChanged()
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#FFF4F4")
                // Sizes the filled background around each title: 14 dp of padding on each side and
                // 4 dp above and below.
                indicator.horizontalPadding = 14.dpAsPx
                indicator.verticalPadding = 4.dpAsPx
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        IndicatorViewPager2Helper.bind(
            binding.indicator,
            binding.viewPager2
        )
    }
}

/**
 * dp转px（四舍五入）
 */
private val Int.dpAsPx: Int
    get() = (this * appResources().displayMetrics.density + 0.5f).toInt()
