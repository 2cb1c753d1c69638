/*
 * Shows a full-height class-activity reminder whose body text comes from a NormalMessage in the
 * arguments, while the title and button text are fixed. Confirm sets the confirmed flag, opens
 * ClassShowActivity from the top activity and dismisses. Close clears the flag and dismisses.
 * onDismiss reports the flag to HomePopupQueue.setSuppressed on every dismissal.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeMsgBinding
import com.valneria.itiaowu.entity.NormalMessage
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.utils.HomePopupQueue

class HomeMsgDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_home_msg,
    fullHeight = true,
) {
    private val binding by viewBinding { DialogHomeMsgBinding.bind(it.requireView()) }

    /**
     * Read lazily once. It is null when absent, which leaves the content text empty.
     */
    private val normalMessage by lazy { getMessageArgument() }

    private var confirmed = false

    @Suppress("DEPRECATION")
    private fun getMessageArgument(): NormalMessage? {
        // Typed lookup from API 33 onward, and the deprecated untyped overload below that.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_home_normal_message", NormalMessage::class.java)
        } else {
            arguments?.getParcelable("key_home_normal_message")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClickListener { onCloseClicked() }

        binding.tvTitle.text = "课堂动态提醒"
        binding.tvContent.text = normalMessage?.content
        binding.tvConfirm.text = "去查看"

        binding.tvConfirm.setDebouncedClickListener { onConfirmClicked() }
    }

    private fun onCloseClicked() {
        confirmed = false
        dismiss()
    }

    private fun onConfirmClicked() {
        // Set before dismiss so that onDismiss sees true. If no top activity is found, nothing
        // starts, but the dialog still dismisses as confirmed.
        confirmed = true
        ActivityUtils.getTopActivity()?.run {
            startActivity(
                Intent(this, ClassShowActivity::class.java)
            )
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        HomePopupQueue.setSuppressed(confirmed)
        super.onDismiss(dialog)
    }
}
