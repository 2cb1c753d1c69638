/*
 * Shows a non-cancelable dialog in which the user confirms the account's bound phone number with
 * an SMS code before changing or unbinding real-name info, then opens RealNameAuthActivity.
 * onViewReady resumes any resend cooldown stored at the last dismissal and wires the buttons. Send
 * calls sendVerifyCode, and a successful send starts a countdown flow that keeps the send button
 * disabled. Confirm calls submitVerifyCode, and success leads to toRealNameActivity. isCountDown,
 * currCountNum and defaultCountNum are shared between the countdown, the send button and
 * onDismiss, which saves the cooldown end time so a reopened dialog continues it.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.maskPhoneNumber
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogVerifyCodeBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity
import app.user.UserSession
import app.helpers.getLong2 as getLong
import app.helpers.putLong
import app.helpers.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class VerifyCodeDialog : BaseDialogFragment(R.layout.dialog_verify_code, 0, true, false, false, false, true) {

    private val binding: DialogVerifyCodeBinding by viewBinding(DialogVerifyCodeBinding::bind)

    // 是否是修改实名信息
    private val isModify: Boolean by lazy { getBooleanArgument("modify", true) }

    /**
     * Not used by this dialog itself; it is only forwarded in the bundle sent to
     * RealNameAuthActivity and may be null.
     */
    private val examId: String? by lazy { getStringArgument("examId") }

    /**
     * Defaults to 0 when the argument is absent and is forwarded unchanged to
     * RealNameAuthActivity.
     */
    private val fromType: Int by lazy { getIntArgument("from_type", 0) }

    // 倒数几秒
    private val countDownSeconds = 60
    /**
     * Preference key under which onDismiss stores the absolute countdown end time in milliseconds.
     */
    private val countDownProtectTime = "verify_code_cur_time"
    /**
     * True while the countdown flow is running; the send button does nothing while it is set.
     */
    private var isCountDown = false
    /**
     * Last second shown on the button; onDismiss reads it to decide whether to save the cooldown.
     */
    private var currCountNum = countDownSeconds
    /**
     * Starting second for the next countdown, either the remaining seconds restored from storage
     * or reset to 60 before a new send.
     */
    private var defaultCountNum = countDownSeconds

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)

        // countDown
        val endTime = getLong(countDownProtectTime)
        val currentTimeMills = System.currentTimeMillis()
        // Remaining whole seconds until the saved end time; e.g. an end time 30500 ms ahead gives
        // 30, while a past end time gives zero or less and no countdown is started.
        val targetCurrNum = ((endTime - currentTimeMills) / 1000).toInt()
        if (targetCurrNum > 1) {
            defaultCountNum = targetCurrNum
            startCountDown()
        }

        binding.apply {
            val titleStr = if (isModify) "实名认证修改" else "实名认证解绑"
            val contentStr = if (isModify) "请输入下方手机号的验证码，验证此账号绑定的手机号后，才能进行实名认证信息的修改"
            else "请输入下方手机号的验证码，验证此账号绑定的手机号后，才能进行实名认证信息的解绑"

            // 禁止点击
            flContent.setOnClickListener {
                etCode.clearFocus()
                KeyboardUtils.hideSoftInput(etCode)
            }

            tvTitle.text = titleStr
            tvDes.text = contentStr

            // Returning true for Enter key-down consumes that key, so Enter has no effect in the
            // code field.
            etCode.setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    true
                } else {
                    false
                }
            }

            tvPhoneNum.text = maskPhoneNumber(UserSession.instance.phoneNum)

            btnSend.setDebouncedClickListener {
                etCode.clearFocus()
                KeyboardUtils.hideSoftInput(etCode)

                // 发送验证码
                if (!isCountDown) {
                    // Resets the start to the full 60 seconds so a leftover restored value is not
                    // reused; the countdown itself starts only after the send succeeds.
                    defaultCountNum = countDownSeconds
                    sendVerifyCode(UserSession.instance.phoneNum)
                }
            }
            ivClose.setDebouncedClickListener {
                etCode.clearFocus()
                KeyboardUtils.hideSoftInput(etCode)
                dismiss()
            }
            btnCancel.setDebouncedClickListener {
                etCode.clearFocus()
                KeyboardUtils.hideSoftInput(etCode)
                dismiss()
            }
            btnConfirm.setDebouncedClickListener {
                // 提交
                val codeStr = etCode.text.toString().trimEnd()
                if (codeStr.isEmpty()) {
                    showToast("请输入验证码")
                    return@setDebouncedClickListener
                }

                // 验证码有效，提交数据
                submitVerifyCode(codeStr)
            }
        }
    }

    /**
     * 提交验证码
     */
    private fun submitVerifyCode(code: String) {
        // The type sent to the server is "1" for modify and "2" for unbind, matching the
        // modifyType of 1 or 2 put into the bundle later.
        launchRequest(
            true,
            request = {
                getApiService().verifyCode(
                    CommonParam(type = if (isModify) "1" else "2", dynamicaddress = UserSession.instance.phoneNum, captcha = code)
                )
            },
            onSuccess = {
                // 验证成功
                toRealNameActivity(it)
            },
            onError = { msg ->
                showToast(msg)
            }
        )

    }

    /**
     * 跳转到 RealNameAuthActivity
     */
    private fun toRealNameActivity(it: Any?) {
        // Dismissing first runs onDismiss, which saves the cooldown if one is still running.
        dismiss()
        if (!isModify) {
            showToast("已成功解绑！")
        }
        val bundle = Bundle().apply {
            putInt("from_type", fromType)
            putString("examId", examId)
            putInt("modifyType", if (isModify) 1 else 2)
        }
        // The top activity is used as the context to start the next screen; if there is none, no
        // navigation happens.
        ActivityUtils.getTopActivity()?.apply {
            startActivity(
                Intent(this, RealNameAuthActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", bundle)
                }
            )
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode(phoneNum: String) {
        launchRequest(
            true,
            request = {
                getApiService().sendVerifyCode(phoneNum)
            },
            onSuccess = {
                showToast("已发送验证码")
                startCountDown()
            },
            onError = { msg ->
                showToast(msg ?: "发送验证码失败")
            }
        )
    }

    /**
     * 开始倒数计时
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // 开始计时
        flow {
            // Emits defaultCountNum down to 1 with one second between values; a start of 60 shows
            // 60 through 1 over about a minute.
            for (i in defaultCountNum downTo 1) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                isCountDown = true
                binding.btnSend.isEnabled = false
            }
            .onEach {
                currCountNum = it
                binding.btnSend.text = it.toString()
            }
            .onCompletion { cause ->
                isCountDown = false
                // cause is null only when the countdown finishes normally; if it is cancelled, the
                // button is left unchanged.
                if (cause == null) {
                    binding.btnSend.isEnabled = true
                    binding.btnSend.text = "发送"
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 如果有在计时中的ct，则记录结束时间
        if (currCountNum < countDownSeconds && currCountNum > 4) {
            val currTimeMills = System.currentTimeMillis()
            val endCountTime = currTimeMills + currCountNum * 1000
            putLong(countDownProtectTime, endCountTime)
        }
    }
}
