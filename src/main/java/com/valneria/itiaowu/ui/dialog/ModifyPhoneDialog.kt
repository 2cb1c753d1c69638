/*
 * Two-step phone change. The first view shows the masked current number, and "change" swaps it for
 * the verify group. There, send requests an SMS code for the typed number, and confirm submits the
 * number and code to verifyCode. Only a successful verification writes the new number into
 * UserSession and closes the dialog; any failure leaves it open with the server message or a
 * fallback toast.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.helpers.showToast
import app.user.UserSession
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.RegexUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.maskPhoneNumber
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogModifyPhoneBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * 修改手机号：先显示当前手机号，点“更换”后输入新手机号和短信验证码，验证通过后保存为账号手机号。
 */
class ModifyPhoneDialog : BaseDialogFragment(R.layout.dialog_modify_phone, 0, true, false, false, false, true) {

    private val binding: DialogModifyPhoneBinding by viewBinding(DialogModifyPhoneBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            tvPhoneNum.text = maskPhoneNumber(UserSession.instance.phoneNum)
            // The verify group starts hidden whatever its layout state is; tvChange is the only
            // way to show it.
            groupVerify.isVisible = false
            tvChange.setDebouncedClickListener {
                groupChange.isVisible = false
                groupVerify.isVisible = true
            }
            ivClose.setDebouncedClickListener { dismiss() }
            btnCancel.setDebouncedClickListener { dismiss() }
            btnSend.setDebouncedClickListener {
                // newPhone has already shown a toast for an invalid number, so the click just
                // stops.
                val phone = newPhone() ?: return@setDebouncedClickListener
                launchRequest(true, request = { getApiService().sendVerifyCode(phone) },
                    onSuccess = { showToast("已发送验证码") }, onError = { showToast(it ?: "发送验证码失败") })
            }
            btnConfirm.setDebouncedClickListener {
                // The number is checked again here, so a number edited after the code was sent is
                // still validated before it is submitted.
                val phone = newPhone() ?: return@setDebouncedClickListener
                val code = etCode.text.toString().trim()
                if (code.isEmpty()) {
                    showToast("请输入验证码")
                    return@setDebouncedClickListener
                }
                // The phone goes as dynamicaddress and the code as captcha; the session is only
                // updated on this device after the server accepts them.
                launchRequest(true, request = { getApiService().verifyCode(CommonParam(dynamicaddress = phone, captcha = code)) },
                    onSuccess = {
                        UserSession.instance.phoneNum = phone
                        showToast("修改成功")
                        dismiss()
                    }, onError = { showToast(it ?: "验证码错误") })
            }
        }
    }

    /** 新手机号，格式不对时提示并返回 null。 */
    private fun newPhone(): String? = binding.etPhoneNum.text.toString().trim().takeIf { RegexUtils.isMobileSimple(it) }
        ?: null.also { showToast("请输入正确的手机号") }
}
