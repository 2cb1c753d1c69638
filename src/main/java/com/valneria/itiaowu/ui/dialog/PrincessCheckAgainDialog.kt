/*
 * Shows a confirmation dialog whose text includes the "bean_count" argument. Confirming posts true
 * on the LiveEventBus key "event_princess_check_again" and then dismisses. Close and cancel only
 * dismiss, so listeners learn of a decline only by receiving nothing. All three buttons use
 * debounced click listeners.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogArmyGetChanceBinding

class PrincessCheckAgainDialog : BaseDialogFragment(
    R.layout.dialog_army_get_chance) {

    private val binding by viewBinding(CheckAgainBindingFactory())
    /**
     * Defaults to 0 when the argument is missing, and the prompt then shows 0.
     */
    private val beanCount by lazy { getIntArgument("bean_count", 0) }


    private fun dismissOnClose() {
        dismiss()
    }

    private fun dismissOnCancel() {
        dismiss()
    }

    private fun confirmAndDismiss() {
        // Posted before dismiss(). Only observers of this exact key and Boolean type receive it.
        LiveEventBus.get<Boolean>("event_princess_check_again").post(true)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClickListener {
            dismissOnClose()
        }

        binding.btnCancel.setSafeClickListener {
            dismissOnCancel()
        }

        // Built by string interpolation, which is why the SetTextI18n lint warning is suppressed
        // on this method.
        binding.tvContent.text = "是否使用${beanCount}能量豆，延长7天打卡时间？"

        binding.btnConfirm.setSafeClickListener {
            confirmAndDismiss()
        }
    }

    /**
     * Binds the already inflated root view through requireView(), so the binding is only usable
     * after the view exists.
     */
    private class CheckAgainBindingFactory : (Fragment) -> DialogArmyGetChanceBinding {
        override fun invoke(fragment: Fragment): DialogArmyGetChanceBinding {
            return DialogArmyGetChanceBinding.bind(fragment.requireView())
        }
    }
}
