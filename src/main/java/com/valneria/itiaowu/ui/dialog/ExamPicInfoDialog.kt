/*
 * Shows the dialog_exam_pic_info layout as a dialog whose only wired action is the close icon,
 * which dismisses it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogExamPicInfoBinding

class ExamPicInfoDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_exam_pic_info) {
    val binding by viewBinding { fragment -> DialogExamPicInfoBinding.bind(fragment.requireView()) }
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        // The listener is set here, in onViewReady, because binding reads requireView(), which
        // throws before the fragment's view exists.
        binding.ivClose.setSafeClick {
            dismissDialog()
        }



    }
    private fun dismissDialog() {
     dismiss()
    }
}
