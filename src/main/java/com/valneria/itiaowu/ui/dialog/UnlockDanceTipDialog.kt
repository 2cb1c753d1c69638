/*
 * Two-button dialog: each button dismisses the dialog first and then runs its optional callback,
 * so a null callback just closes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * 解锁舞蹈提示弹窗
 *
 * @param onConfirmListener 确认回调
 * @param onCancelListener 取消回调
 */
class UnlockDanceTipDialog(
    private val onCancelListener: (() -> Unit)? = null,
    private val onConfirmListener: (() -> Unit)? = null
) : BaseDialogFragment(
    layoutRes = R.layout.dialog_unlock_dance_tip) {

    private val binding by viewBinding(UnlockDanceTipBindingFactory())

    /**
     * The callbacks live only in constructor properties, so an instance built with no arguments
     * gets null for both and its buttons only dismiss.
     */
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 关闭
        binding.tvCancel.setDebouncedClick {
            dismiss()
            onCancelListener?.invoke() // 取消
        }

        // 确认
        binding.tvConfirm.setDebouncedClick {
            dismiss()
            onConfirmListener?.invoke() // 确认
        }
    }
}
