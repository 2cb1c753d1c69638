package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * A dialog fragment to display a message from a teacher.
 *
 * @property binding The view binding for the dialog layout.
 */
class TeacherMsgDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_teacher_msg) {
    // View binding for the dialog layout, provided by a property delegate.
    private val binding by viewBinding(TeacherMsgBindingFactory())

    /**
     * Called to set up the view after it has been created.
     *
     * @param view The view that was created.
     * @param bundle The saved instance state, if any.
     */
    override fun onViewReady(view: View, bundle: Bundle?) {
        // Retrieve the content message from the arguments, defaulting to an empty string if not provided.
        val contentMsg = arguments?.getString("content_msg") ?: ""
        
        // Set the close button click listener to dismiss the dialog.
        binding.ivClose.setDebouncedClick {
            // A missing "content_msg" argument shows an empty text instead of failing.
            dismiss()
        }
        // Set the content message in the text view.
        binding.contentText.setText(contentMsg)
    }
}
