/*
 * Lets the user pick a province, city and county and claims the prize with them. The three address
 * rows open the same picker, whose one callback fills all three texts together; the claim button
 * then sends whatever those texts hold at tap time with the activityId from the start bundle, and
 * closes the page only on success.
 */
package com.valneria.itiaowu.ui.home.activities

import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityLuckyDrawClaimBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.ChooseAddressDialog

/** Claims the real prize of a finished check-in activity (activityId in the start bundle) to the picked province, city and county. */
class LuckyDrawClaimActivity : BaseActivity<ActivityLuckyDrawClaimBinding>() {
    private val binding by lazy { ActivityLuckyDrawClaimBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, null, null)
        // Any row opens a new picker, and a pick overwrites all three rows at once, so after a
        // pick they always come from one selection.
        listOf(binding.llProvince, binding.llCity, binding.llCounty).forEach { row ->
            row.setDebouncedClickListener {
                showDialogOnTopActivity(ChooseAddressDialog().apply {
                    setOnAddressSelectedListener { province, city, county ->
                        binding.tvProvince.text = province
                        binding.tvCity.text = city
                        binding.tvCounty.text = county
                    }
                })
            }
        }
        binding.tvTips.setDebouncedClickListener {
            // The id is read from the start extras at tap time; a failed request shows the error
            // and leaves the page open so the claim can be sent again.
            launchRequest(true, request = { apiService.claimActivityPrize(CommonParam(id = getStartStringExtra("activityId")),
                    binding.tvProvince.text.toString(), binding.tvCity.text.toString(), binding.tvCounty.text.toString()) },
                onSuccess = {
                    showDefaultToast("领取成功")
                    finish()
                }, onError = { showDefaultToast(it) })
        }
    }
}
