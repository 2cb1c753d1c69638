/*
 * Shows the class name from activityDetail and, on confirm, joins the activity with that class:
 * activityDetail's id is sent as id and its classId as pid. The screen closes on success. An error
 * only shows a toast and leaves the screen open for another try.
 */
package com.valneria.itiaowu.ui.home.activities

import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityWinterVacationChooseClassBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** Joins the winter activity with the child's own class. */
class WinterVacationChooseClassActivity : BaseActivity<ActivityWinterVacationChooseClassBinding>() {
    private val binding by lazy { ActivityWinterVacationChooseClassBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, null, null)
        binding.tvClassName.text = activityDetail?.className
        binding.tvConfirm.setDebouncedClickListener {
            // The positional true fills launchRequest's first parameter, which BodyTestViewModel's
            // calls name showLoading. A null activityDetail sends a null id and pid.
            launchRequest(true, request = { apiService.joinActivity(CommonParam(id = activityDetail?.id, pid = activityDetail?.classId)) },
                onSuccess = { finish() }, onError = { showDefaultToast(it) })
        }
    }
}
