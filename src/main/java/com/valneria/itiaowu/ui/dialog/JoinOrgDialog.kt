/*
 * Collects a child's name, a target organization and a current exam dance level, then submits a
 * join request and swaps the form for a success panel. The organization and the level arrive later
 * through named event-bus events from the search screen and the level picker, and they fill the
 * same fields that the submit check reads. The level row gets its click handler only after the
 * user-info request succeeds, because it needs the user's level list. After a successful submit, a
 * delayed second user-info load posts an update event instead of binding the row again.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickListenerDebounced
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.SearchJoinOrgActivity
import app.helpers.showDefaultToast

/**
 * 加入机构弹窗
 * 1. 跳转到搜索机构界面
 * 2. 选择在读考级级别
 * 3. 提交申请，显示成功界面
 */
class JoinOrgDialog : BaseDialogFragment(R.layout.dialog_join_org) {

    private val binding by viewBinding(DialogJoinOrgBinding::bind)

    // 记录选择的舞级
    private var selectedDanceLevel: DanceLevelInfo? = null

    // 机构id
    private var organizationId: String? = null

    /**
     * Read once on first access, which happens in onViewReady; it is null when the dialog was
     * opened without an "org_info" argument.
     */
    private val organization by lazy { getOrgInfoArg() }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 拦截硬件键盘Enter键按下事件
        binding.etBabyName.setOnKeyListener { _, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER
        }
        // The student name is always copied from a passed organization, but the level, the
        // organization id and the organization name are restored only when the argument carries a
        // non-empty danceLevel; otherwise the user must pick the organization again.
        organization?.run {
            binding.etBabyName.setText(studentName)
            if (!danceLevel.isNullOrEmpty()) {
                binding.tvLevelName.text = danceLevelName
                // Builds the same shape the level picker posts: state holds the level code that
                // the submit check and the request read, and value holds the label shown to the
                // user.
                selectedDanceLevel = DanceLevelInfo(
                    state = danceLevel,
                    value = danceLevelName
                )
                // Changes the field to the normal text color to mark it as filled; every filled
                // field in this dialog uses this same color.
                binding.tvLevelName.setTextColor(Color.parseColor("#333333"))

                organizationId = id
                binding.tvOrgName.text = name
                binding.tvOrgName.setTextColor(Color.parseColor("#333333"))
            }
        }
        binding.ivClose.setOnClickListenerDebounced {
            dismiss()
        }

        binding.btnCancel.setOnClickListenerDebounced {
            dismiss()
        }

        binding.btnBack.setOnClickListenerDebounced {
            dismiss()
        }

        // Starts the search from the top activity, not from this dialog's host; the chosen
        // organization comes back through the "event_select_org_join" event observed below, not
        // through an activity result.
        binding.flOrg.setOnClickListenerDebounced {
            ActivityUtils.getTopActivity()?.run {
                startActivity(Intent(this, SearchJoinOrgActivity::class.java))
            }
        }

        // 提交审核
        binding.btnSubmit.setOnClickListenerDebounced {
            // The checks run in a fixed order and stop at the first failure, so only one toast
            // appears: the name (blank after trim counts as empty), then the organization id, then
            // the level code.
            if (binding.etBabyName.text.toString().trim().isEmpty()) {
                "请输入孩子姓名".showDefaultToast()
                return@setOnClickListenerDebounced
            }
            if (organizationId.isNullOrEmpty()) {
                "请选择要加入的机构".showDefaultToast()
                return@setOnClickListenerDebounced
            }
            if (selectedDanceLevel == null || selectedDanceLevel?.state.isNullOrEmpty()) {
                "请选择在读考级级别".showDefaultToast()
                return@setOnClickListenerDebounced
            }
            submitJoinRequest()
        }
        // Puts the dialog back in form mode each time the view is created; clSubmitSuccessDirect
        // is not reset here.
        binding.clContent.visibility = View.VISIBLE
        binding.clSubmitSuccess.visibility = View.GONE

        // Called without postUpdateEvent, a successful load only sets the level row's click
        // handler; until it succeeds, this code sets no handler on that row.
        loadUserInfo()

        // Each picked level replaces any prefilled one and becomes the value that
        // submitJoinRequest sends.
        observeEvent<DanceLevelInfo>("event_select_dance_level_personal_center") {
            selectedDanceLevel = it
            binding.tvLevelName.text = it.value
            binding.tvLevelName.setTextColor(Color.parseColor("#333333"))
        }
        observeEvent<Organization>("event_select_org_join") {
            organizationId = it.id
            binding.tvOrgName.text = it.name
            binding.tvOrgName.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * postUpdateEvent selects one of two uses: false, on first show, binds the level row to the
     * user's danceLevels; true, after a successful join, only posts true on
     * "event_join_org_update_user_info".
     */
    private fun loadUserInfo(postUpdateEvent: Boolean = false) {
        launchRequest(
            request = {
                getApiService().getUserInfo()
            },
            onSuccess = {
                if (it == null) {
                    "获取用户信息失败".showDefaultToast()
                } else {
                    if (postUpdateEvent) {
                        LiveEventBus.get<Boolean>("event_join_org_update_user_info").post(true)
                    } else {
                        binding.flLevel.setOnClickListenerDebounced {
                            val dialog = SelectDanceLevelDialog()
                            val bundle = Bundle()
                            // Opens the picker with the user's level list, a current selection of
                            // "0" and a source flag of 1; the picked level comes back through the
                            // event observed in onViewReady.
                            bundle.putParcelableArrayList("key_dance_level_list", it.danceLevels)
                            bundle.putString("key_cur_select_dance_level", "0")
                            bundle.putInt("key_select_dance_level_from", 1)
                            dialog.arguments = bundle
                            activity?.showDialogFragment(dialog)
                        }
                    }
                }
            },
            onError = {
                if (it != null) {
                    // An error that has no message is dropped without a toast.
                    it.showDefaultToast()
                }
            }
        )
    }

    /**
     * Sends the organization id as customersId and the chosen level's state as openId; when called
     * from the submit handler, its checks ensure that both are non-empty.
     */
    private fun submitJoinRequest() {
        launchRequest(
            showLoading = true,
            request = {
                val commonParam = CommonParam(
                    platformCode = "1",
                    customersId = organizationId,
                    studentName = binding.etBabyName.text.toString().trim(),
                    openId = selectedDanceLevel?.state
                )
                getApiService().joinOrganization(commonParam)
            },
            onSuccess = {
                binding.clContent.visibility = View.GONE
                if (it == 1) {
                    // 加入已报名机构
                    binding.clSubmitSuccess.visibility = View.VISIBLE
                    // A result of 1 shows the already-enrolled panel and its title; any other
                    // value shows the direct-success panel. In both cases the form stays hidden.
                    binding.tvTitle.text = "加入已报名机构"
                } else {
                    // 直接加入成功
                    binding.clSubmitSuccessDirect.visibility = View.VISIBLE
                    binding.tvTitle.text = "加入成功"
                }
                // 300毫秒后刷新用户信息
                runOnMainThreadDelayed(300L) {
                    // Runs 300 ms after the success panels are shown; with true, this load posts
                    // the update event and does not bind the level row again.
                    loadUserInfo(true)
                }
            },
            onError = {
                it.showDefaultToast()
            }
        )
    }

    private fun getOrgInfoArg(): Organization? {
        // API 33 added the typed getParcelable overload; older versions need the deprecated
        // untyped call, which casts to the declared return type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("org_info", Organization::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("org_info")
        }
    }
}
