/*
 * Princess check-in page: the shared helpers wire the bar and dates, and go shows
 * PrincessTaskDialog for the detail's first config. Check-again shows PrincessCheckAgainDialog
 * with the bean count and finish shows PrincessFinishDialog with the detail. The continue request
 * is not tied to a button: it runs whenever event_princess_check_again reaches this page's
 * observer.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityPrincessBackBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.PrincessCheckAgainDialog
import com.valneria.itiaowu.ui.dialog.PrincessFinishDialog
import com.valneria.itiaowu.ui.dialog.PrincessTaskDialog

/** The princess check-in activity: today's task, checking in 7 more days for beans, the finish summary. */
class PrincessBackActivity : BaseActivity<ActivityPrincessBackBinding>() {
    private val binding by lazy { ActivityPrincessBackBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.llHelp, binding.ivShare)
        bindActivityPage(binding.tvStartDate, binding.tvEndDate, binding.tvGo) {
            PrincessTaskDialog().apply { arguments = Bundle().apply { putParcelable("activity_config", it) } }
        }
        binding.tvCheckAgain.setDebouncedClickListener {
            // A detail without beans passes 0.
            showDialogOnTopActivity(PrincessCheckAgainDialog(), bundle = Bundle().apply { putInt("bean_count", activityDetail?.beans ?: 0) })
        }
        binding.llFinish.setDebouncedClickListener {
            showDialogOnTopActivity(PrincessFinishDialog(), bundle = Bundle().apply { putParcelable("key_activity_detail", activityDetail) })
        }
    }

    override fun initListener() {
        // Each delivered event sends one continueActivity request for the start bundle's detail
        // id; the event's Boolean value is not looked at.
        observeEvent<Boolean>("event_princess_check_again") {
            launchRequest(true, request = { apiService.continueActivity(CommonParam(id = activityDetail?.id)) },
                onSuccess = { showDefaultToast("续签成功") }, onError = { showDefaultToast(it) })
        }
    }
}
