/*
 * Children's-day page built from the shared helpers: the bar and dates come from the start
 * bundle's detail, and go shows ChildrenTaskDialog for the detail's first config, handed to the
 * dialog under activity_config.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityChildrenDayBinding
import com.valneria.itiaowu.ui.dialog.ChildrenTaskDialog

/** The children's-day check-in activity: its dates and today's task. */
class ChildrenDayActivity : BaseActivity<ActivityChildrenDayBinding>() {
    private val binding by lazy { ActivityChildrenDayBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.statusBarSpace, binding.backImage, binding.helpLayout, binding.shareImage)
        bindActivityPage(binding.startDateText, binding.endDateText, binding.goText) {
            ChildrenTaskDialog().apply { arguments = Bundle().apply { putParcelable("activity_config", it) } }
        }
    }
}
