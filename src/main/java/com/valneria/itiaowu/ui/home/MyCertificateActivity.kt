/*
 * Shows the user's certificates in a ViewPager2 with three pages (dance, organisation, activity),
 * switched only by custom tab views. When the fromExam extra is true, the title is shown, the tab
 * group is hidden and the adapter serves just the dance page. The tabIndex field is the shared
 * state. A tab click sets it, calls resetTabs to restore every default background and refresh the
 * modify button, then paints the chosen tab and jumps to its page. The modify button opens
 * VerifyCodeDialog and is visible only on the dance tab for a user with a non-empty identity_no.
 */
package com.valneria.itiaowu.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra as getStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setImmersiveStatusBar
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityMyCertificateBinding
import com.valneria.itiaowu.ui.dialog.VerifyCodeDialog
import app.user.UserSession
import app.tracker.EventTracker

/**
 * 我的证书界面
 */
class MyCertificateActivity : BaseActivity<ActivityMyCertificateBinding>() {
    private val binding by lazy { ActivityMyCertificateBinding.inflate(layoutInflater) }
    override fun createBinding() = binding

    override fun isFullScreen() = true
    override fun initView() {
        super.initView()
        setImmersiveStatusBar()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setDebouncedClick { finish() }
        binding.viewPager.adapter = pagerAdapter
        // Swiping is disabled, so the page changes only through the tab clicks, which keeps
        // tabIndex and the shown page in step.
        binding.viewPager.isUserInputEnabled = false
        // The title and the tab group show opposite states, which matches the single-page adapter
        // used when fromExam is true.
        binding.viewPageTitle.isGone = !fromExam
        binding.groupAll.isGone = fromExam
        binding.viewDance.setDebouncedClick {
            // Tapping the tab that is already selected does nothing.
            if (tabIndex != 0) {
                // tabIndex must be set before resetTabs, because updateModifyButton reads it. The
                // selected background must come after resetTabs, because resetTabs overwrites all
                // three backgrounds.
                tabIndex = 0
                resetTabs()
                binding.viewDance.setBackgroundResource(R.drawable.ic_cer_dance_select)
                // Passing false switches the page without a scroll animation.
                binding.viewPager.setCurrentItem(0, false)
            }
        }
        binding.viewOrg.setDebouncedClick {
            if (tabIndex != 1) {
                tabIndex = 1
                resetTabs()
                binding.viewOrg.setBackgroundResource(R.drawable.ic_cer_org_select)
                binding.viewPager.setCurrentItem(1, false)
            }
        }
        binding.viewActivity.setDebouncedClick {
            if (tabIndex != 2) {
                tabIndex = 2
                resetTabs()
                binding.viewActivity.setBackgroundResource(R.drawable.ic_cer_activity_select)
                binding.viewPager.setCurrentItem(2, false)
            }
        }
        //修改实名信息
        binding.btnModifyAuth.setDebouncedClick {
            showDialogFragment(
                VerifyCodeDialog(),
                bundle = Bundle().apply {
                    // These flags go to VerifyCodeDialog in its arguments bundle.
                    putBoolean("modify", true)
                    putInt("from_type", 1)
                })
            EventTracker.track(point = "grade_center_certificate_modify_click", page = "grade_center")
        }
        // 控制修改实名信息按钮的显示（舞蹈tab且已认证时才显示）
        updateModifyButton()
        EventTracker.track(point = "certificate_page_show", page = "certificate")
    }

    /**
     * 根据当前状态和tabIndex更新修改实名信息按钮的显示
     */
    fun updateModifyButton() {
        val isDanceTab = tabIndex == 0
        // A user counts as authenticated when identity_no is non-empty.
        val isAuthenticated = UserSession.identity_no.isNotEmpty()
        binding.btnModifyAuth.isVisible = isDanceTab && isAuthenticated
    }

    /**
     * The starting value of 0 matches the ViewPager's first page, the dance certificates.
     */
    private var tabIndex = 0
    fun resetTabs() {
        binding.viewDance.setBackgroundResource(R.drawable.ic_cer_dance_default)
        binding.viewActivity.setBackgroundResource(R.drawable.ic_cer_activity_default)
        binding.viewOrg.setBackgroundResource(R.drawable.ic_cer_org_default)
        // 切换tab时更新修改实名信息按钮的显示
        updateModifyButton()
    }

    /**
     * The adapter is created lazily, on first access when it is assigned to the ViewPager in
     * initView.
     */
    val pagerAdapter by lazy {
        PagerAdapter()
    }
    // 是否从考级跳转过来，该页面只用显示舞蹈证书
    val fromExam by lazy { getBooleanExtra("fromExam") }
    /**
     * The examId extra is passed to every page, not only the dance page.
     */
    private val examId by lazy { getStringExtra("examId") }

    // 如果是从考级页跳转过来，则只用显示舞蹈证书tab
    inner class PagerAdapter : FragmentStateAdapter(this@MyCertificateActivity) {

        override fun createFragment(position: Int): Fragment {
            return CertificateFragment().apply {
                // The page position doubles as the certificate type: 0 is dance, 1 is organisation
                // and 2 is activity, matching the tab clicks.
                arguments = bundleOf("type" to position, "examId" to examId)
            }
        }

        /**
         * With fromExam true, only position 0 (dance) is ever created.
         */
        override fun getItemCount() = if (fromExam) 1 else 3
    }
}
