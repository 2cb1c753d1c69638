package com.valneria.itiaowu.ui.home.activities

import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityLuckyDrawClaimBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** Claims the real prize of a finished check-in activity (activityId in the start bundle). */
class LuckyDrawClaimActivity : BaseActivity<ActivityLuckyDrawClaimBinding>() {
    private val binding by lazy { ActivityLuckyDrawClaimBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, null, null)
        binding.tvTips.setDebouncedClickListener {
            launchRequest(true, request = { apiService.claimActivityPrize(CommonParam(id = getStartStringExtra("activityId"))) },
                onSuccess = {
                    showDefaultToast("领取成功")
                    finish()
                }, onError = { showDefaultToast(it) })
        }
    }
}
