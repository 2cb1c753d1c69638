/*
 * Shows a confirm-or-cancel dialog for a homework upload, with the host's reactions passed in as
 * two constructor lambdas. Close, cancel and confirm all use the throttled click listener. Close
 * only dismisses; cancel runs the cancel lambda and then dismisses; confirm dismisses and then
 * runs the submit lambda.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeworkUploadBinding

/**
 * Both callbacks default to empty lambdas, so a dialog built without arguments just closes on
 * either button.
 */
class HomeworkUploadDialog(private val cancel: () -> Unit = {}, private val submitCallback: () -> Unit = {}) :
    BaseDialogFragment(R.layout.dialog_homework_upload) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogHomeworkUploadBinding.bind(fragment.requireView())
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setThrottledClick {
            dismissDialog()
        }
        binding.tvCancel.setThrottledClick {
            this.onCancelClick()
        }
        binding.tvConfirm.setThrottledClick {
            this.onSubmitClick()
        }
    }

    private fun dismissDialog() {
        this.dismiss()
    }

    /**
     * 取消
     */
    private fun onCancelClick() {
        cancel.invoke()
        dismiss()
    }

    /**
     * 确定提交
     */
    private fun onSubmitClick() {
        dismiss()
        submitCallback.invoke()
    }

}
