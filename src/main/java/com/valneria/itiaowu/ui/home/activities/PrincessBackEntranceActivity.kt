package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityPrincessBackEntranceBinding

/** Princess entrance: the activity's dates and intro; entering joins it and opens PrincessBackActivity. */
class PrincessBackEntranceActivity : BaseActivity<ActivityPrincessBackEntranceBinding>() {
    private val binding by lazy { ActivityPrincessBackEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.llHelp, binding.ivShare)
        bindEntrance(binding.tvDate, binding.tvActivityContent, binding.tvPersonCount, binding.tvEntrance, PrincessBackActivity::class.java)
    }
}
