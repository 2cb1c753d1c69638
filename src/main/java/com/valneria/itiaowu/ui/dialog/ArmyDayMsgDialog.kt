package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogArmyDayMsgBinding
import com.valneria.itiaowu.utils.HomePopupQueue

/** Army-day home pop-up: confirm opens the activity; "close all" ends the pop-up queue. */
class ArmyDayMsgDialog : BaseDialogFragment(R.layout.dialog_army_day_msg, fullScreen = true) {
    private val binding by viewBinding(DialogArmyDayMsgBinding::bind)
    private var joined = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.viewBg.loadImage(getStringArgument("cover"))
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.btnCloseAll.setDebouncedClickListener { HomePopupQueue.finish(); dismiss() }
        binding.tvConfirm.setDebouncedClickListener {
            PrincessHomeDialog.openActivity(this, getStringArgument("activity_id")) { joined = true }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HomePopupQueue.setSuppressed(joined)
    }
}
