/*
 * Entrance page for the children's-day activity: bindActivityBar wires back, help and share, and
 * bindEntrance fills dates, intro and joined count, then on a successful join opens
 * ChildrenDayActivity with the same detail and closes itself.
 */
package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityChildrenDayEntranceBinding

/** Children's-day entrance: the activity's dates and intro; entering joins it and opens ChildrenDayActivity. */
class ChildrenDayEntranceActivity : BaseActivity<ActivityChildrenDayEntranceBinding>() {
    private val binding by lazy { ActivityChildrenDayEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.statusBarSpace, binding.backImage, binding.helpLayout, binding.shareImage)
        bindEntrance(binding.dateText, binding.activityContentText, binding.personCountText, binding.entranceText, ChildrenDayActivity::class.java)
    }
}
