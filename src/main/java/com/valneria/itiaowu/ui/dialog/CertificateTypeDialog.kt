/*
 * Bottom-anchored, full-width and full-height dialog for picking one certificate type from four
 * text options. Each option passes a fixed label string to resultListener and then dismisses. The
 * back button and a tap on rootLayout only dismiss, so the listener is not called. The listener
 * lives only in this instance's field and is not put into arguments, so it must be set on the same
 * object that is shown.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFragmentTransparentStatusBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogCertificateTypeBinding

class CertificateTypeDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_certificate_type,
    themeRes = R.style.common_dialog_style,
    fullWidth = true,
    fullHeight = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim,
) {

    //<editor-fold desc="ViewBinding">
    private val binding by viewBinding(BindingFactory())
    //</editor-fold>

    //<editor-fold desc="Result listener">
    var resultListener: ((String) -> Unit)? = null
    //</editor-fold>


    //<editor-fold desc="View">
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 设置透明状态栏
        setFragmentTransparentStatusBar(true)

        // 关闭
        binding.backButton.setDebouncedClick { onCloseClick() }
        // Unlike the other views, this uses a plain, non-debounced listener through a method
        // reference. A tap that rootLayout itself receives closes the dialog without a result.
        binding.rootLayout.setOnClickListener(::onBackClick)

        // 护照
        binding.passportText.setDebouncedClick { onPassportClick() }

        // 港澳通行证
        binding.hkText.setDebouncedClick { onHkPermitClick() }

        // 台湾证件
        binding.twText.setDebouncedClick { onTaiwanPermitClick() }

        // 其他
        binding.otherText.setDebouncedClick { onOtherClick() }
    }
    //</editor-fold>

    //<editor-fold desc="Interaction">
    /**
     * 点击关闭
     */
    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 点击空白处
     */
    private fun onBackClick(view: View?) {
        dismiss()
    }

    /**
     * 点击护照
     */
    private fun onPassportClick() {
        // The listener runs before dismiss, so the caller gets the label while the dialog is still
        // attached. With no listener set, choosing an option only closes the dialog.
        resultListener?.invoke("护照")
        dismiss()
    }

    /**
     * 点击港澳通行证
     */
    private fun onHkPermitClick() {
        resultListener?.invoke("港澳通行证")
        dismiss()
    }

    /**
     * 点击台湾证件
     */
    private fun onTaiwanPermitClick() {
        resultListener?.invoke("台胞证")
        dismiss()
    }

    /**
     * 点击其他
     */
    private fun onOtherClick() {
        resultListener?.invoke("其他")
        dismiss()
    }
    //</editor-fold>

    //<editor-fold desc="Api">
    /**
     * 设置结果监听回调
     */
    @JvmName("setResultListenerFn")
    fun setResultListener(listener: (String) -> Unit) {
        // The JvmName on this method keeps its JVM signature apart from the generated setter of
        // the public var resultListener, which would otherwise have the same name and parameter
        // type.
        this.resultListener = listener
    }
    //</editor-fold>


    //<editor-fold desc="ViewBinding factory">
    private class BindingFactory : Function1<Fragment, DialogCertificateTypeBinding> {
        override fun invoke(fragment: Fragment): DialogCertificateTypeBinding {
            // Binds to the fragment's existing view instead of inflating a new one; requireView
            // throws before the view is created or after it is destroyed.
            return DialogCertificateTypeBinding.bind(fragment.requireView())
        }
    }
    //</editor-fold>
}
