/*
 * Shows the review comment for a rejected join request and lets the user apply again. Applying
 * again passes the same organization to a new non-cancelable JoinOrgDialog, which uses it to
 * prefill its form, and then this dialog closes itself.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickListenerDebounced
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogJoinOrgFailedBinding
import com.valneria.itiaowu.entity.Organization

/**
 * 加入机构失败弹窗，显示备注，点击重新申请
 */
class JoinOrgFailedDialog : BaseDialogFragment(R.layout.dialog_join_org_failed) {

    private val organization by lazy { getOrgInfoArg() }

    private val binding by viewBinding(DialogJoinOrgFailedBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing organization or comment is shown as empty text after the label.
        binding.tvComment.text = "备注：${organization?.comment.orEmpty()}"
        binding.ivClose.setOnClickListenerDebounced {
            dismiss()
        }

        binding.btnSubmit.setOnClickListenerDebounced {
            val dialog = JoinOrgDialog()
            val bundle = Bundle()
            // Forwards the organization under the same "org_info" key that JoinOrgDialog reads; a
            // null organization is passed along as is and leaves that form without prefill.
            bundle.putParcelable("org_info", organization)
            dialog.arguments = bundle
            // The join dialog is shown from the host activity before this dialog dismisses itself.
            activity?.showDialogFragment(dialog, cancelable = false)
            this.dismiss()
        }
    }

    /**
     * Uses the same version split as JoinOrgDialog: the typed lookup on API 33 and later, the
     * deprecated untyped call before that.
     */
    private fun getOrgInfoArg(): Organization? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("org_info", Organization::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("org_info")
        }
    }
}
