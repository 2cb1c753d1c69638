/*
 * Full-screen confirmation that puts beanCount into its prompt. Only the confirm button posts true
 * on "event_army_get_chance" before closing; the close icon and the cancel button just dismiss, so
 * listeners hear nothing on a cancel.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogArmyGetChanceBinding

class ArmyGetChanceDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_army_get_chance,
    fullScreen = true
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogArmyGetChanceBinding.bind(fragment.requireView())
    }

    /**
     * Read once from the "bean_count" argument, defaulting to 0 when absent, so a missing argument
     * shows 0 in the prompt.
     */
    private val beanCount: Int by lazy {
        getIntArgument("bean_count", 0)
    }
    private fun onCancelClicked() {
        dismiss()
    }

    private fun onConfirmClicked() {
        // Posted before dismiss so the event goes out even though the dialog closes right after;
        // listeners act on the request themselves, since this dialog sends no count.
        LiveEventBus.get<Boolean>("event_army_get_chance").post(true)
        dismiss()
    }

    private fun onDismissClicked() {
        dismiss()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClick { onCancelClicked() }
        binding.btnCancel.setDebouncedClick { onDismissClicked() }
        binding.tvContent.text = "是否使用${beanCount}能量豆，获取一次制作机会？"
        binding.btnConfirm.setDebouncedClick { onConfirmClicked() }
    }
}
