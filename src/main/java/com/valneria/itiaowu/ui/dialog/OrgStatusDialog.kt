/*
 * Tells the user that the organisation named in the arguments can't be used, picks the message
 * from the org_status argument, and offers three ways out. Closing or going back dismisses the
 * dialog and finishes the host activity. Changing organisation keeps the activity and asks it to
 * open its switcher.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogOrgStatusBinding
import com.valneria.itiaowu.ui.home.OrgBuildingActivity

class OrgStatusDialog : BaseDialogFragment(R.layout.dialog_org_status) {
    private val binding by viewBinding { DialogOrgStatusBinding.bind(it.requireView()) }
    private val status by lazy { getStringArgument("org_status") }
    private val orgName by lazy { getStringArgument("org_name") }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Status "1" says the service isn't opened yet, and "2" says the user has left the
        // organisation. Any other value leaves the text empty.
        val content = when (status) {
            "1" -> "$orgName" + "暂时未开通服务，可以联系机构开通哦~"
            "2" -> "你已经从" + "$orgName" + "退学了哦~"
            else -> ""
        }
        binding.contentText.text = content

        binding.closeImage.setDebouncedClick {
            dismiss()
            activity?.finish()
        }
        binding.backButton.setDebouncedClick {
            dismiss()
            activity?.finish()
        }
        binding.changeOrgButton.setDebouncedClick {
            // Only an OrgBuildingActivity host opens the change-org dialog. With any other host,
            // the tap just closes this dialog.
            dismiss()
            (activity as? OrgBuildingActivity)?.showChangeOrgDialog()
        }
    }
}
