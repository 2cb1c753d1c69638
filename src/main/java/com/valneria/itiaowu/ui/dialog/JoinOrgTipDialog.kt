/*
 * Shows a closable list of organizations taken from the "org_list" argument, with no network call
 * here. Each row's button closes this dialog and opens JoinOrgDialog with that organization as
 * "org_info", so data flows one way: from the arguments into the adapter, then from the tapped
 * item into the next dialog's bundle.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.DialogJoinOrgTipBinding
import com.valneria.itiaowu.databinding.ItemOrgTipBinding
import com.valneria.itiaowu.entity.Organization

/**
 * Lists the organizations that already hold this child ("org_list"); picking one opens JoinOrgDialog
 * filled with it.
 */
class JoinOrgTipDialog : BaseDialogFragment(R.layout.dialog_join_org_tip) {

    private val binding by viewBinding(DialogJoinOrgTipBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.rvOrg.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrg.adapter = OrgAdapter().apply {
            // A missing "org_list" argument passes null to submitList.
            submitList(arguments?.getParcelableArrayList<Organization>("org_list"))
        }
    }

    /**
     * Inner so that its click handler can call the dialog's dismiss.
     */
    private inner class OrgAdapter : BaseQuickAdapter<Organization, CommonHolder<ItemOrgTipBinding>>() {
        override fun onBindViewHolder(holder: CommonHolder<ItemOrgTipBinding>, position: Int, item: Organization?) {
            // Null items bind nothing.
            val org = item ?: return
            holder.binding.orgNameText.text = org.name
            holder.binding.actionButton.setDebouncedClickListener {
                // This dialog closes first, then the next one is shown on whatever activity is on
                // top; it is not cancelable, so the user has to act on it.
                dismiss()
                showDialogOnTopActivity(JoinOrgDialog(), cancelable = false,
                    bundle = Bundle().apply { putParcelable("org_info", org) })
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemOrgTipBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
