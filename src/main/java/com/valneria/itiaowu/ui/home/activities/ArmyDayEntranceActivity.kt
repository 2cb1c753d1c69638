/*
 * Entrance page for the army-day activity: bindActivityBar wires back, help and share, and
 * bindEntrance fills the dates, intro and joined count from the start bundle's detail and, once
 * the join succeeds, opens ArmyDayActivity with that detail and closes this page.
 */
package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityArmyDayEntranceBinding

/** Army-day entrance: the activity's dates and intro; entering joins it and opens ArmyDayActivity. */
class ArmyDayEntranceActivity : BaseActivity<ActivityArmyDayEntranceBinding>() {
    private val binding by lazy { ActivityArmyDayEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.statusBarSpace, binding.backButton, binding.helpLayout, binding.shareIcon)
        bindEntrance(binding.dateText, binding.activityContentText, binding.personCountText, binding.entranceText, ArmyDayActivity::class.java)
    }
}
