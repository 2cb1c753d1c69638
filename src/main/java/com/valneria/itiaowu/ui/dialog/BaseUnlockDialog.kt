/*
 * Shows a confirmation with an exchange count and content text, both read in onViewReady from
 * arguments that putArguments sets beforehand. Confirm dismisses and then runs the optional
 * listener, while close only dismisses.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogStageUnlockBinding

class BaseUnlockDialog : BaseDialogFragment(R.layout.dialog_stage_unlock) {

    val binding by viewBinding(DialogStageUnlockBinding::bind)

    /**
     * May stay null, in which case confirming only dismisses the dialog.
     */
    var confirmListener: (() -> Unit)? =null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val exchangeCount = getStringArgument("exchange_count")
        val contentText = getStringArgument("content")
        binding.beanCountText.text = "$exchangeCount  兑换"
        binding.contentText.text = contentText

        binding.clConfirm.setDebouncedClick {
            onConfirmClicked()
        }

        binding.tvClose.setDebouncedClick {
            onCloseClicked()
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    private fun onConfirmClicked() {
        // Dismiss is called before the listener runs, so anything the listener opens appears while
        // this dialog is already closing.
        dismiss()
        confirmListener?.invoke()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    /**
     * Replaces any existing arguments bundle. The keys must match the ones onViewReady reads.
     */
    fun putArguments(beanCount: String, content: String) {
        arguments = Bundle().apply {
            putString("exchange_count", beanCount)
            putString("content", content)
        }
    }
}
