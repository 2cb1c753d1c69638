/*
 * Dance check-in page: the bar and dates come from the start bundle's detail through the shared
 * helpers, go shows DanceTaskDialog for the first config, and the reward button shows
 * DanceTaskFinishDialog with the whole detail.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityDanceExamBinding
import com.valneria.itiaowu.ui.dialog.DanceTaskDialog
import com.valneria.itiaowu.ui.dialog.DanceTaskFinishDialog

/** The dance check-in activity: today's exam-mode dance task, and claiming the real reward when done. */
class DanceExamActivity : BaseActivity<ActivityDanceExamBinding>() {
    private val binding by lazy { ActivityDanceExamBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.statusBarSpace, binding.backImage, binding.helpLayout, binding.shareLayout)
        bindActivityPage(binding.startDateText, binding.endDateText, binding.goText) {
            // This dialog takes the config under config plus a fromActivity flag set to true, not
            // under the activity_config key the other check-in pages pass their config with.
            DanceTaskDialog().apply { arguments = Bundle().apply { putParcelable("config", it); putBoolean("fromActivity", true) } }
        }
        binding.getRealRewardButton.setDebouncedClickListener {
            // The detail goes in under activityDetail here, a different key from the
            // key_activity_detail used by the shared helpers.
            showDialogOnTopActivity(DanceTaskFinishDialog(), bundle = Bundle().apply { putParcelable("activityDetail", activityDetail) })
        }
    }
}
