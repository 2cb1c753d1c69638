package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityPrincessBackEntranceBinding
import com.valneria.itiaowu.ui.dialog.PrincessJoinSuccessDialog

/**
 * Princess entrance: the activity's dates and intro; entering joins it and opens PrincessBackActivity. Before the activity
 * has opened, signing up shows PrincessJoinSuccessDialog, which reports the join and closes this page.
 */
class PrincessBackEntranceActivity : BaseActivity<ActivityPrincessBackEntranceBinding>() {
    private val binding by lazy { ActivityPrincessBackEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.llHelp, binding.ivShare)
        bindEntrance(binding.tvDate, binding.tvActivityContent, binding.tvPersonCount, binding.tvEntrance, PrincessBackActivity::class.java)
        if (activityDetail?.isActivityOpen != "1") {
            binding.tvEntrance.setDebouncedClickListener { showDialogFragment(PrincessJoinSuccessDialog(), bundle = detailBundle()) }
        }
    }
}
