/*
 * Collects a child's name and a dance level and sends them to the server as a user update. On open
 * it fetches the user info, saves it to UserSession and pre-fills the name. A level already on the
 * profile is shown and locked; otherwise tapping the row opens SelectDanceLevelDialog, whose
 * choice returns through the event_select_dance_level_personal_center event. Submit checks both
 * fields before calling updateUser. On success it sets the level flag, broadcasts
 * event_improve_profile_success and dismisses.
 */
package com.valneria.itiaowu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.showDefaultToast
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFromFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogImproveProfileBinding
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.UpdateUserParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * 完善个人资料弹窗
 */
class ImproveProfileDialog : BaseDialogFragment(
    R.layout.dialog_improve_profile,
    keyboardEnabled = true,
) {

    val binding by viewBinding { fragment: Fragment ->
        DialogImproveProfileBinding.bind(fragment.requireView())
    }

    // 当前选择的舞蹈级别state
    private var selectedLevel: String? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setThrottledClick {
            this.onCloseClick()
        }
        binding.btnSubmit.setThrottledClick {
            this.onSubmitClick()
        }

        fetchProfile()

        // 舞蹈级别
        observeEvent<DanceLevelInfo>("event_select_dance_level_personal_center") {
            // The event's state becomes the value later sent as danceLevel, while its value is the
            // label shown. The event overrides any level seeded from the fetched profile.
            selectedLevel = it.state
            binding.tvLevelName.text = it.value
        }
    }

    /**
     * 获取个人信息
     */
    private fun fetchProfile(silent: Boolean = false) {
        // A null body shows a toast and skips saving. With silent true the info is saved but the
        // form is left as it is.
        launchRequest(
            request = {
                getApiService().getUserInfo()
            }, onSuccess = { userInfo ->
                if (userInfo == null) {
                    showDefaultToast("获取用户信息失败")
                    return@launchRequest
                }

                UserSession.saveUserInfo(userInfo)

                if (silent) return@launchRequest

                binding.etBabyName.setText(userInfo.studentName ?: "")

                if (!userInfo.danceLevel.isNullOrEmpty() && userInfo.danceLevel != "0") {
                    // A level that is set and is not "0" counts as fixed. Removing the row's
                    // listener and hiding the arrow stop it from being changed, and seeding
                    // selectedLevel lets submit pass validation.
                    binding.flLevel.setOnClickListener(null)
                    binding.tvLevelName.setTextColor(Color.parseColor("#333333"))
                    binding.tvLevelName.text = userInfo.danceLevelName
                    selectedLevel = userInfo.danceLevel
                    binding.ivArrow.visibility = View.GONE
                } else {
                    // The grey hint text marks the unset state; selectedLevel keeps whatever value
                    // it had until a selection event arrives.
                    binding.tvLevelName.setTextColor(Color.parseColor("#c6c6c6"))
                    binding.tvLevelName.text = "请选择在读考级级别"
                    binding.flLevel.setThrottledClick {
                        // 选择舞蹈级别
                        val czSelectDanceLevelDialog = SelectDanceLevelDialog()
                        val bundle = Bundle()
                        // The picker receives the fetched level list, a current selection of "0"
                        // (the same value treated above as unset) and a source flag of 1.
                        bundle.putParcelableArrayList(
                            "key_dance_level_list", userInfo.danceLevels
                        )
                        bundle.putString(
                            "key_cur_select_dance_level", "0"
                        )
                        bundle.putInt("key_select_dance_level_from", 1)
                        czSelectDanceLevelDialog.arguments = bundle
                        showDialogFromFragment(czSelectDanceLevelDialog)
                    }
                }

            }, onError = { errorMessage ->
                if (errorMessage != null) {
                    showDefaultToast(errorMessage)
                }
            })
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick() {
        // Besides dismissing, this finishes the host activity, so closing also leaves the screen
        // behind the dialog.
        dismiss()
        activity?.finish()
    }

    /**
     * 提交资料
     */
    private fun onSubmitClick() {
        // Trimming makes a name made only of spaces count as empty.
        val babyName = binding.etBabyName.text.toString().trim()

        if (babyName.isEmpty()) {
            showDefaultToast("请输入孩子姓名")
            return
        }

        if (selectedLevel.isNullOrEmpty()) {
            showDefaultToast("请选择在读考级级别")
            return
        }

        // Only the name and level are sent; gender, age and organization stay null.
        submitProfile(
            name = babyName,
            danceLevel = selectedLevel,
        )
    }

    /**
     * 提交个人资料到服务器
     */
    private fun submitProfile(
        gender: String? = null,
        name: String? = null,
        age: String? = null,
        organization: String? = null,
        danceLevel: String? = null,
    ) {
        // studentId is read from UserSession when the request runs, not from the form.
        launchRequest(showLoading = true, request = {
            val param = UpdateUserParam(
                gender = gender,
                danceAge = age,
                danceLevel = danceLevel,
                name = name,
                studentId = UserSession.accountStudentId,
                studentOrganization = organization,
            )
            getApiService().updateUser(param)
        }, onSuccess = {
            onUpdateSuccess(it)
        }, onError = {
            showUpdateError(it)
        })
    }

    /**
     * 更新错误
     */
    private fun showUpdateError(errorMessage: String?) {
        showDefaultToast(errorMessage ?: "更新失败")
    }

    /**
     * 更新成功
     */
    private fun onUpdateSuccess(userInfo: UserInfo) {
        // The flag is set before the event is posted, so any observer of
        // event_improve_profile_success already sees it as true.
        UserSession.level_available = true
        LiveEventBus.get<Boolean>("event_improve_profile_success").post(true)
        dismiss()
    }

}
