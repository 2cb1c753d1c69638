/*
 * Two-page message center: the pager's adapter supplies the pages, the two title texts jump to
 * page 0 or 1, and each page change shows exactly one underline view.
 */
package com.valneria.itiaowu.ui.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.databinding.ActivityMessageCenterBinding
import com.valneria.itiaowu.ui.adapter.MessagePagerAdapter

/**
 * Message center: page 0 lists system messages, page 1 game invitations (MessagePagerAdapter).
 */
class MessageCenterActivity : BaseActivity<ActivityMessageCenterBinding>() {
    /**
     * Created once, on first access, and returned by createBinding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMessageCenterBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityMessageCenterBinding = binding

    override fun initView() {
        setStatusBarTransparent()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.viewPager.adapter = MessagePagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // INVISIBLE rather than GONE, so the hidden underline keeps its layout space.
                binding.viewTab1.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.viewTab2.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
            }
        })
        // Setting currentItem fires onPageSelected, which moves the underline; the title taps
        // never change it directly.
        binding.tvSystem.setDebouncedClickListener { binding.viewPager.currentItem = 0 }
        binding.tvGameInvite.setDebouncedClickListener { binding.viewPager.currentItem = 1 }
    }
}
