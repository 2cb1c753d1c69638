/*
 * Shows an unlock prompt built from an UnlockDanceInfo parcelable in the arguments. The bean cost
 * goes into a label, and the confirm area is enabled at full opacity only when unLock is true;
 * otherwise it is dimmed and a tip is shown. Confirming dismisses the dialog and then runs the
 * constructor callback, while the close icon only dismisses.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View

import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as singleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBeanUnlockBinding
import com.valneria.itiaowu.entity.UnlockDanceInfo

/**
 * submitCallback is not stored in the arguments, so an instance the framework recreates with the
 * no-argument constructor gets the empty default lambda.
 */
class BeanUnlockDialog(private val submitCallback: () -> Unit = {}) : BaseDialogFragment(
    layoutRes = R.layout.dialog_bean_unlock) {

    private val binding by viewBinding { fragment -> DialogBeanUnlockBinding.bind(fragment.requireView()) }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.singleClick {
            dismiss()
        }
        // API 33+ provides the type-safe getParcelable overload
        val unlockdanceinfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_unlock_dance", UnlockDanceInfo::class.java)
        } else {
            arguments?.getParcelable<UnlockDanceInfo>("key_unlock_dance")
        } ?: return
        binding.tvBeanCount.text = "${unlockdanceinfo.consumBeans}  解锁"
        // Comparing with true makes a null unLock behave the same as false.
        if (unlockdanceinfo.unLock == true) {
            binding.clConfirm.isEnabled = true
            binding.clConfirm.alpha = 1f
            binding.tvBeanTip.visibility = View.GONE
        } else {
            binding.clConfirm.isEnabled = false
            binding.clConfirm.alpha = 0.6f
            binding.tvBeanTip.visibility = View.VISIBLE
        }
        binding.clConfirm.singleClick {
            dismiss()
            submitCallback()
        }
    }
}
