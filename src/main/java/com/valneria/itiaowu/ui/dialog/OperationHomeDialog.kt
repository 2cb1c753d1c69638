/*
 * Shows a full-screen dialog in one of two variants, homework or pk, chosen by a boolean argument
 * that sets both the background image and the button text. Confirming dismisses the dialog and
 * opens OperationActivity with the matching operation type, while closing only dismisses. On every
 * dismissal the navigated flag is passed to HomePopupQueue.setSuppressed, so each button path sets
 * the flag before it calls dismiss().
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.runThrottled
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentOperationHomeBinding
import com.valneria.itiaowu.ui.home.operation.OperationActivity
import com.valneria.itiaowu.utils.HomePopupQueue
import app.helpers.loadBitmapImage

class OperationHomeDialog : BaseDialogFragment(R.layout.fragment_operation_home, fullScreen = true) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentOperationHomeBinding.bind(fragment.requireView())
    }
    /**
     * Records whether the dismissal came from the confirm path; onDismiss reads it.
     */
    private var navigated: Boolean = false

    private val isHomework: Boolean by lazy {
        getBooleanArgument(KEY_HOMEWORK, false)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.viewBg.loadBitmapImage(
            if (isHomework) R.drawable.ic_operation_home_homework
            else R.drawable.ic_operation_home_pk
        )
        binding.tvConfirm.text = if (isHomework) "去查看" else "立即参加"

        binding.tvConfirm.setDebouncedClick {
            runThrottled {
                // Set before dismiss() so that onDismiss already sees true when it reports to the
                // popup queue.
                navigated = true
                dismiss()
                // 2 = homework, 1 = pk
                val bundle = Bundle().apply {
                    putInt(
                        "key_operation_type",
                        if (isHomework) 2
                        else 1
                    )
                }
                // If no activity is on top, nothing is started, yet the dialog is already
                // dismissed with navigated set to true.
                ActivityUtils.getTopActivity()?.let { activity ->
                    val intent = Intent(activity, OperationActivity::class.java)
                        .putExtra("bundle_key_start_activity", bundle)
                    activity.startActivity(intent)
                }
            }
        }

        binding.ivClose.setDebouncedClick {
            navigated = false
            dismiss()
        }
    }

    /**
     * Any dismissal ends here, including ones not started by these buttons, and it passes whatever
     * navigated last held, which starts out false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HomePopupQueue.setSuppressed(navigated)
    }

    companion object {
        private const val KEY_HOMEWORK = "is_operation_homework"
    }
}
