/*
 * Lays out the winter entrance screen and hands its views to two BaseActivity helpers. The bar
 * views, this time with the help layout instead of null, go to bindActivityBar. The subtitle,
 * sign-up texts, count and register button go to bindEntrance, along with WinterVacationActivity
 * as the class passed on.
 */
package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityWinterVacationEntranceBinding

/** Winter entrance: the activity's intro and sign-up count; signing up joins it and opens WinterVacationActivity. */
class WinterVacationEntranceActivity : BaseActivity<ActivityWinterVacationEntranceBinding>() {
    private val binding by lazy { ActivityWinterVacationEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.llHelp, null)
        bindEntrance(binding.tvSubtitle, binding.tvRegisterDes1, binding.tvRegisterCount, binding.btnRegister, WinterVacationActivity::class.java)
    }
}
