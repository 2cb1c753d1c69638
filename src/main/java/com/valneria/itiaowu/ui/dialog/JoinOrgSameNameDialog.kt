/*
 * Runs a four-step full-screen dialog for joining an organization that already has a member with
 * the user's name. The `step` counter chooses the hint from `buildHintText` and what the two
 * buttons do. From step 1 the user either joins as-is (step 2) or rebinds an old number (steps 3
 * and 4). Joining as-is calls `joinOrganization`. Rebinding sends an SMS code to the old number,
 * runs a 60-second countdown, then submits the code through `changeMobileAndJoin`. Either success
 * swaps the content panel for the success panel and then posts true on
 * "event_join_org_update_user_info".
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgSameNameBinding
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import app.helpers.showDefaultToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import app.user.UserSession

@Deprecated("已经无此需求")
class JoinOrgSameNameDialog : BaseDialogFragment(R.layout.dialog_join_org_same_name, fullScreen = true) {

    /**
     * Holds 1 to 4 and is changed only by the click handlers in `onViewReady`. Each change is
     * followed by `buildHintText`, so the text always matches the step.
     */
    private var step = 1

    private val binding by viewBinding(DialogJoinOrgSameNameBinding::bind)

    private var isSubmitting = false

    /**
     * Read lazily from the "user_info" argument. API 33 and above use the typed `getParcelable`
     * overload, older versions the untyped one. It is null when the argument is missing.
     */
    private val userInfo: UserInfo? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("user_info", UserInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("user_info")
        }
    }

    /**
     * Read the same way from "common_param". Both request methods stop with a toast when it is
     * null. The request blocks write fields onto this one instance.
     */
    private val commonParam: CommonParam? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("common_param", CommonParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("common_param")
        }
    }

    /**
     * Returns an empty string for any step outside 1 to 4.
     */
    fun buildHintText(): String {
        val name = userInfo?.parentMobile ?: ""
        // 号码够长时只显示第 8 到 11 位作为尾号
        val hasName = name.trim().length >= 11
        // For example, "13812345678" shows as "5678". A short value such as "12345" is shown
        // whole, and a missing number shows as empty.
        val displayName = if (hasName) {
            name.subSequence(7, 11)
        } else {
            name
        }

        return when (step) {
            1 -> {
                "已有一名与您同名的用户（尾号${displayName}）在此机构中，如果这是您的旧号码，可以换绑为当前使用的手机号码，需要换绑吗？"
            }

            2 -> {
                "确定加入有与您同名的用户（尾号${displayName}）的此机构吗？"
            }

            3 -> {
                "请准备好您的旧号码（尾号${displayName}）接收验证码，准备好后进入下一步。"
            }

            4 -> {
                "请输入旧号码（尾号${displayName}）接收到的验证码"

            }

            else -> {
                ""
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerificationCode(phone: String) {
        // This is hit when `userInfo` or its `parentMobile` is null, because the click handler
        // then passes "".
        if (phone.isEmpty()) {
            showDefaultToast("手机号为空")
            return
        }

        // The countdown starts only from `onSuccess`, so a failed send leaves the code button
        // enabled.
        launchRequest(
            true,
            request = { getApiService().sendSmsCode(phone) },
            onSuccess = {
                showDefaultToast("已发送验证码")
                startCountdown()
            },
            onError = { showDefaultToast(it ?: "发送验证码失败") }
        )
    }

    /**
     * 情况 2：确定加入此机构
     */
    private fun requestOrgCheck() {
        val cp = commonParam ?: run {
            showDefaultToast("参数错误")
            return
        }
        // `type` is set to "3" inside the request block, before `joinOrganization` is called. Any
        // successful response shows the success panel; the result is not checked here, unlike in
        // `submitJoin`.
        launchRequest(
            true,
            request = {
                val service = getApiService()
                cp.type = "3"
                service.joinOrganization(cp)
            },
            onSuccess = {
                binding.clContent.visibility = View.GONE
                binding.clSubmitSuccess.visibility = View.VISIBLE
                runOnMainThreadDelayed(300) {
                    LiveEventBus.get<Boolean>("event_join_org_update_user_info").post(true)
                }
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    /**
     * 第 4 步：提交旧号码收到的验证码，换绑后加入
     */
    fun submitJoin() {
        // The code field is visible only in step 4, the only step that calls this method.
        val code = binding.etCode.text.toString()
        if (code.isEmpty()) {
            showDefaultToast("请输入验证码")
            return
        }
        val cp = commonParam ?: run {
            showDefaultToast("参数错误")
            return
        }
        // Fills the request with the session's current phone, the same-name member's id and old
        // number, and the entered code.
        launchRequest(
            true,
            request = {
                val service = getApiService()
                cp.parentMobile = UserSession.phoneNum // 手机号
                cp.organizationStudentId = userInfo?.id // 机构同名用户的 id
                cp.oldParentMobile = userInfo?.parentMobile // 旧号码parentMobile
                cp.code = code // 验证码
                service.changeMobileAndJoin(cp)
            },
            onSuccess = {
                if (it == true) {
                    // Only a literal true result counts as success. False or null shows "提交失败" and
                    // leaves the dialog on step 4.
                    binding.clContent.visibility = View.GONE
                    binding.clSubmitSuccess.visibility = View.VISIBLE
                    runOnMainThreadDelayed(300) {
                        LiveEventBus.get<Boolean>("event_join_org_update_user_info").post(true)
                    }
                } else {
                    showDefaultToast("提交失败")
                }
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // Emits 60 down to 1 with a one-second delay after each value, so the label runs from
        // "60s" to "1s" over about a minute.
        flow<Int> {
            (60 downTo 1).forEach {
                emit(it)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Default)
            .onStart {
                // The code button stays disabled for the whole countdown, which blocks a second
                // send while it runs.
                isSubmitting = true
                binding.tvGetCode.isEnabled = false
            }
            .onEach {
                binding.tvGetCode.text = "${it}s"
            }
            .onCompletion {
                isSubmitting = false
                // Only normal completion (null cause) re-enables the button and restores its
                // label. On cancellation, such as the lifecycle scope ending, the view is left
                // untouched.
                if (it == null) {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.text = "发送验证码"
                }
            }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)
    }

    /**
     * Sets up the step 1 labels and hides the code group. Step changes then happen only in the two
     * button handlers below.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 默认展示第一步
        step = 1
        binding.btnCancel.text = "仍然进入"
        binding.btnConfirm.text = "换绑手机"
        binding.groupCode.visibility = View.GONE
        binding.tvContent.text = buildHintText()
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.btnBack.setDebouncedClickListener { dismiss() }

        // Cancel moves step 1 to step 2 and step 4 back to step 3. In steps 2 and 3 it closes the
        // dialog.
        binding.btnCancel.setDebouncedClickListener {
            when (step) {
                1 -> {
                    step = 2
                    binding.btnCancel.text = "取消"
                    binding.btnConfirm.text = "确定"
                    binding.groupCode.visibility = View.GONE
                    binding.tvContent.text = buildHintText()
                }

                2 -> dismiss()
                3 -> dismiss()

                // Going back hides the code group, but a countdown already running keeps going.
                4 -> {
                    step = 3
                    binding.btnCancel.text = "取消"
                    binding.btnConfirm.text = "下一步"
                    binding.groupCode.visibility = View.GONE
                    binding.tvContent.text = buildHintText()
                }
            }
        }
        // Confirm moves 1 to 3 and 3 to 4. In steps 2 and 4 it sends the request, and `step` does
        // not change.
        binding.btnConfirm.setDebouncedClickListener {
            when (step) {
                1 -> {
                    step = 3
                    binding.btnCancel.text = "取消"
                    binding.btnConfirm.text = "下一步"
                    binding.groupCode.visibility = View.GONE
                    binding.tvContent.text = buildHintText()
                }

                2 -> requestOrgCheck()
                3 -> {
                    step = 4
                    binding.btnCancel.text = "上一步"
                    binding.btnConfirm.text = "下一步"
                    binding.groupCode.visibility = View.VISIBLE
                    binding.tvContent.text = buildHintText()
                }

                4 -> submitJoin()
            }
        }
        binding.tvGetCode.setDebouncedClickListener {
            // The code is sent to the same-name member's stored number, not to the session phone.
            val name = userInfo?.parentMobile ?: ""
            sendVerificationCode(name)
        }
        // The dialog starts with the content panel shown; only a successful request switches to
        // the success panel.
        binding.clContent.visibility = View.VISIBLE
        binding.clSubmitSuccess.visibility = View.GONE
    }
}
