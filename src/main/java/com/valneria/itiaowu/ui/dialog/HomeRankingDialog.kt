/*
 * Shows a full-height ranking panel that slides in from the start edge, with pages in a ViewPager2
 * that change only through the country and organization tabs. The page callback restyles the two
 * tabs, and the tab handlers also toggle the organization-name group. User details arrive as
 * UserRankingInfo events from LiveEventBus, observed with the dialog as lifecycle owner, and fill
 * the header, the rank text and the top-three frame. onDismiss reports the flag to HomePopupQueue.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getDrawableCompat
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeRankingBinding
import com.valneria.itiaowu.entity.UserRankingInfo
import com.valneria.itiaowu.ui.adapter.RankingPagerAdapter
import com.valneria.itiaowu.utils.HomePopupQueue
import app.helpers.loadImage

class HomeRankingDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_home_ranking,
    fullHeight = true,
    gravity = Gravity.START,
    animationRes = R.style.LeftDialogAnim,
) {
    private val binding by viewBinding { DialogHomeRankingBinding.bind(it.requireView()) }

    private val pagerAdapter by lazy {
        RankingPagerAdapter(this)
    }

    /**
     * This class only ever sets it to false, so onDismiss always passes false.
     */
    private var confirmed = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 兼容状态栏
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        // 375dp converted to px, plus the status bar height
        val density = getCurrentResources().displayMetrics.density
        // Example at density 3.0 with a 72 px status bar: 375 × 3.0 + 0.5 = 1125.5, which
        // truncates to 1125, and adding 72 gives 1197 px. The +0.5 makes the truncation round to
        // the nearest pixel.
        binding.clContent.layoutParams.width = (375f * density + 0.5f).toInt() + statusBarHeight

        binding.viewPager.apply {
            // With swiping off, the tab clicks are the only way to change pages. The limit of 1
            // keeps one page on each side of the current one built.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Position 0 is the country tab. Any other position highlights the
                    // organization tab by swapping the gradient background and the text colours
                    // between the two tabs.
                    if (position == 0) {
                        binding.tvCountry.background =
                            getDrawableCompat(R.drawable.gradient_ff5758_fe8e8e_corner_12dp_btn_bg)
                        binding.tvOrg.background = null
                        binding.tvCountry.setTextColor(Color.WHITE)
                        binding.tvOrg.setTextColor(Color.parseColor("#874141"))
                    } else {
                        binding.tvCountry.background = null
                        binding.tvOrg.background =
                            getDrawableCompat(R.drawable.gradient_ff5758_fe8e8e_corner_12dp_btn_bg)
                        binding.tvCountry.setTextColor(Color.parseColor("#874141"))
                        binding.tvOrg.setTextColor(Color.WHITE)
                    }
                }
            })
        }

        binding.tvCountry.setDebouncedClickListener { onCountryClicked() }
        binding.tvOrg.setDebouncedClickListener { onOrgClicked() }
        binding.ivClose.setDebouncedClickListener { onCloseClicked() }

        binding.viewPager.setCurrentItem(0, false)

        LiveEventBus.get("event_user_ranking_info", UserRankingInfo::class.java)
            .observe(this) { info ->
                binding.tvIndex.text = if (!info.ranking.isNullOrEmpty()) info.ranking else "未上榜"
                binding.tvSugarCount.text = info.candyCount
                binding.ivUserAvatar.loadImage(info.avatar)
                binding.tvUsername.text = info.studentName
                binding.tvOrgName.text = info.organizationName

                // Only ranks "1" to "3" get a frame drawable. Any other value, including null,
                // maps to 0, and setImageResource(0) clears the image so an earlier frame does not
                // linger.
                val res = when (info.ranking) {
                    "1" -> R.drawable.ic_dialog_ranking_one
                    "2" -> R.drawable.ic_dialog_ranking_two
                    "3" -> R.drawable.ic_dialog_ranking_three
                    else -> null
                }
                binding.ivAvatarBox.setImageResource(res ?: 0)
            }
    }

    private fun onCountryClicked() {
        binding.viewPager.setCurrentItem(0, false)
        // The organization-name group is hidden here and shown in onOrgClicked, not in the page
        // callback, so only these tab clicks change it.
        binding.groupOrgName.isGone = true
    }

    private fun onOrgClicked() {
        binding.viewPager.setCurrentItem(1, false)
        binding.tvCountry.background = null
        binding.groupOrgName.isVisible = true
    }

    private fun onCloseClicked() {
        confirmed = false
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        HomePopupQueue.setSuppressed(confirmed)
        super.onDismiss(dialog)
    }
}
