/*
 * Presents the login consent prompt as a full-screen dialog. When the view is ready, the cancel
 * and confirm buttons get debounced listeners. The content text is built from fixed phrases and
 * two string resources, and each resource carries a clickable span that opens a web page.
 * Confirming closes the dialog and posts true on the "event_agree_privacy_and_login" bus channel,
 * which is how other code hears that consent was given. Cancelling only closes the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getStringById
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogLoginPrivacyBinding

/**
 * Description: <登录隐私政策弹窗>
 *
 *
 */
class LoginPrivacyDialog : BaseDialogFragment(
    R.layout.dialog_login_privacy,
    fullScreen = true
) {
    private val binding by viewBinding { fragment: Fragment -> DialogLoginPrivacyBinding.bind(fragment.requireView()) }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvCancel.setSafeClick { cancelPrivacy() }
        binding.btnConfirm.setSafeClick { confirmPrivacy() }
        val userAgreementSpan = UserAgreementSpan()
        val childPolicySpan = ChildPolicySpan()
        // setClickSpan applies to the text appended just before it, so each span covers only the
        // linked title and not the joining words.
        SpanUtils.with(binding.tvContent)
            .append("我已阅读并同意").append(getStringById(R.string.privacy_click_user_service))
            .setClickSpan(userAgreementSpan).append("和")
            .append(getStringById(R.string.privacy_click_child_service))
            .setClickSpan(childPolicySpan).append("，并授权AI眺舞使用认证服务。")
            .create()
    }

    private class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openH5Page(H5Constants.USER_AGREEMENT)
        }

        /**
         * Overrides the default link look, giving colored text without an underline.
         */
        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    private class ChildPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            openH5Page(H5Constants.CHILD_POLICY)
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    private fun cancelPrivacy() {
        dismiss()
    }

    private fun confirmPrivacy() {
        // Only this path posts to the bus, and it posts true. Cancelling posts nothing, so
        // listeners never receive false.
        dismiss()
        LiveEventBus.get<Boolean>("event_agree_privacy_and_login").post(true)
    }
}
