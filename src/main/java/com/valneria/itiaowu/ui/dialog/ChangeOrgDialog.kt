package com.valneria.itiaowu.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.showDefaultToast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getBooleanArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogChangeOrgBinding
import com.valneria.itiaowu.databinding.ItemOrgBinding
import com.valneria.itiaowu.entity.Organization
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel

/**
 * Lists the organizations the child belongs to; picking one switches the organization home to it.
 * With "dismiss_request" (the current one can't be used) closing it also leaves the home.
 */
class ChangeOrgDialog : BaseDialogFragment(R.layout.dialog_change_org) {

    private val binding by viewBinding(DialogChangeOrgBinding::bind)
    private val viewModel by activityViewModels<OrgBuildingViewModel>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setDebouncedClickListener {
            dismiss()
            if (getBooleanArgument("dismiss_request")) activity?.finish()
        }
        val adapter = OrgAdapter()
        binding.orgList.layoutManager = LinearLayoutManager(requireContext())
        binding.orgList.adapter = adapter
        launchRequest(request = { getApiService().getStudentOrganizations() },
            onSuccess = { adapter.submitList(it) }, onError = { showDefaultToast(it) })
    }

    private inner class OrgAdapter : BaseQuickAdapter<Organization, CommonHolder<ItemOrgBinding>>() {
        override fun onBindViewHolder(holder: CommonHolder<ItemOrgBinding>, position: Int, item: Organization?) {
            val org = item ?: return
            holder.binding.orgNameText.text = org.name
            holder.binding.msgView.isVisible = org.isHomeworkMessage == "1"
            holder.binding.content.setDebouncedClickListener {
                dismiss()
                viewModel.switchOrg(org)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            CommonHolder(ItemOrgBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
