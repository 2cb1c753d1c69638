/*
 * Supplies the MagicIndicator navigator with one text title per music type and a single rounded
 * line indicator. Tapping a title jumps the fragment's pager to that page without animation. All
 * sizes are converted from dp at the current screen density.
 */
package com.valneria.itiaowu.ui.home.theater

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.entity.TheaterMusicType
import com.valneria.itiaowu.widget.TextIndicatorTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 音乐标题适配器
 */
class TitleAdapter(val musicTypes : ArrayList<TheaterMusicType>,val fragment: TheaterMusicFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return musicTypes.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at lineWidth (20dp) whatever the title width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = dpToPx(20f).toFloat()
            lineHeight = dpToPx(5f).toFloat()
            setYOffset(0f)
            roundRadius = dpToPx(2.5f).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#FF6162"))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // index comes from the navigator within 0 until getCount, so it always maps to a type in
        // the list.
        val musicType = musicTypes[index]
        return TextIndicatorTitleView(context).apply {
            text = musicType.label

            // The selected and normal sizes and colors are identical, so only the line shows which
            // title is selected.
            selectTextSize = 16f
            defaultTextSize = 16f
            selectedColor = Color.parseColor("#864a4a")
            normalColor = Color.parseColor("#864a4a")
            setPadding(dpToPx(12f), 0, dpToPx(12f), 0)

            setDebouncedClickListener {
                fragment.binding.musicPager.setCurrentItem(index,false) //无平滑滚动
                // Makes the navigator rebuild its title views.
                this@TitleAdapter.notifyDataSetChanged()
            }
        }
    }

    // dp 转 px（四舍五入）
    private fun dpToPx(value: Float): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 20dp at density 2.0 gives
        // 40.5, which becomes 40, and 2.5dp at density 3.0 gives 8.0, which stays 8.
        return (value * getCurrentResources().displayMetrics.density + 0.5f).toInt()
    }

}
