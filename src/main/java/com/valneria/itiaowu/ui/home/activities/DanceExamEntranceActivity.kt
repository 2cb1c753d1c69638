/*
 * Entrance page for the dance check-in: it passes null for share, so only back and help get
 * listeners, and bindEntrance opens DanceExamActivity with the same detail once the join succeeds.
 */
package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityDanceExamEntranceBinding

/** Dance-exam check-in entrance: the activity's dates and intro; entering joins it and opens DanceExamActivity. */
class DanceExamEntranceActivity : BaseActivity<ActivityDanceExamEntranceBinding>() {
    private val binding by lazy { ActivityDanceExamEntranceBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.statusBarSpace, binding.backImage, binding.helpLayout, null)
        bindEntrance(binding.dateText, binding.activityContentText, binding.personCountText, binding.entranceText, DanceExamActivity::class.java)
    }
}
