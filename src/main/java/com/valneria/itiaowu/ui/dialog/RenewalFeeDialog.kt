/*
 * Shows a full-screen renewal notice whose only interaction is a close icon that dismisses it. The
 * dialog takes no arguments, stores nothing and reports no result to its caller.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogRenewalFeeBinding

/**
 * des : 续费提示弹窗
 */
class RenewalFeeDialog : BaseDialogFragment(R.layout.dialog_renewal_fee, fullScreen = true) {

    private val binding: DialogRenewalFeeBinding by viewBinding(RenewalFeeBindingFactory())

    /**
     * A single place for closing, so other close paths can share it.
     */
    private fun dismissDialog() {
        dismiss()
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClickListener {
            dismissDialog()
        }
    }

    /**
     * Binds the already created view; requireView throws outside the view's lifetime.
     */
    class RenewalFeeBindingFactory : (Fragment) -> DialogRenewalFeeBinding {
        override fun invoke(fragment: Fragment): DialogRenewalFeeBinding {
            return DialogRenewalFeeBinding.bind(fragment.requireView())
        }
    }
}
