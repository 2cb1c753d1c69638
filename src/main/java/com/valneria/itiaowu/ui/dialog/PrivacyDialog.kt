/*
 * Shows a full-screen privacy consent dialog and reports the user's choice to the rest of the app.
 * onViewReady wires the two buttons and builds the body text from string resources. That text has
 * three clickable links, each of which opens a web page. Cancel and confirm both close the dialog,
 * store the choice under "privacy_policy_state" and post the same Boolean on the
 * "event_agree_privacy_or_not" bus channel. A listener on that channel and any later reader of the
 * stored flag therefore see the same answer.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.putBoolean
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.getStringById
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogPrivacyBinding

/**
 * des : 隐私政策弹窗
 */
class PrivacyDialog : BaseDialogFragment(R.layout.dialog_privacy, fullScreen = true) {

    /**
     * Binds to the fragment's existing view rather than inflating a new one, so it can only be
     * read while that view exists, as it is in onViewReady.
     */
    private val binding: DialogPrivacyBinding by viewBinding(PrivacyBindingFactory())

    /**
     * Closes the dialog, then records false and broadcasts it, so an observer reacting to the
     * event can already read the stored value.
     */
    private fun disagreePrivacy() {
        dismiss()
        putBoolean("privacy_policy_state", false)
        LiveEventBus.get<Boolean>("event_agree_privacy_or_not").post(false)
    }

    /**
     * Mirrors disagreePrivacy with true; keep the key and channel names identical in both methods,
     * or listeners will see only one of the two outcomes.
     */
    private fun agreePrivacy() {
        dismiss()
        putBoolean("privacy_policy_state", true)
        LiveEventBus.get<Boolean>("event_agree_privacy_or_not").post(true)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 取消
        binding.tvCancel.setSafeClickListener {
            disagreePrivacy()
        }
        // 同意
        binding.btnConfirm.setSafeClickListener {
            agreePrivacy()
        }

        // Span instances are created on every onViewReady call, so a recreated view gets fresh
        // spans.
        val spanUserAgreement = UserAgreementSpan()
        val spanPrivacyPolicy = PrivacyPolicySpan()
        // In the chain below, each setClickSpan applies only to the text appended just before it,
        // so the "、" separators and the two framing texts stay plain. create() then writes the
        // result into tvContent.
        val spanChildPolicy = ChildPolicySpan()
        // 设置内容spannable
        SpanUtils.with(binding.tvContent)
            .append(getStringById(R.string.privacy_text1))
            .append(getStringById(R.string.privacy_click_user_service))
            .setClickSpan(spanUserAgreement)
            .append("、")
            .append(getStringById(R.string.privacy_click_privacy))
            .setClickSpan(spanPrivacyPolicy)
            .append("、")
            .append(getStringById(R.string.privacy_click_child_service)).setClickSpan(spanChildPolicy)
            .append(getStringById(R.string.privacy_text2)).create()
    }

    /**
     * requireView throws if invoked before the view is created or after it is destroyed.
     */
    class PrivacyBindingFactory : (Fragment) -> DialogPrivacyBinding {
        override fun invoke(fragment: Fragment): DialogPrivacyBinding {
            return DialogPrivacyBinding.bind(fragment.requireView())
        }
    }

    // 用户服务协议
    class UserAgreementSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            openWebPage(H5Constants.USER_AGREEMENT)
        }

        /**
         * Replaces the default link styling (link colour plus underline) with a fixed colour and
         * no underline. The same override is repeated in the two spans below.
         */
        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    // 隐私政策
    class PrivacyPolicySpan : ClickableSpan() {

        override fun onClick(widget: View) {
            openWebPage(H5Constants.PRIVACY_AGREEMENT)
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }

    // 儿童政策
    class ChildPolicySpan : ClickableSpan() {

        override fun onClick(widget: View) {
            openWebPage(H5Constants.CHILD_POLICY)
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = getColorCompat(R.color.color_ff7c7d)
            paint.isUnderlineText = false
        }
    }
}
