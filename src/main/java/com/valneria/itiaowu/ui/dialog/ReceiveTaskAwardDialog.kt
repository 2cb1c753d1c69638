/*
 * Shows a brief, undimmed notice of a task reward read from the "home_task_info" Parcelable
 * argument. The notice then closes itself. The argument is parsed lazily, once, and only its
 * reward is displayed.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogReceiveTaskAwardBinding
import com.valneria.itiaowu.entity.HomeTaskInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 简单奖划领取成功提示弹窗
 */
class ReceiveTaskAwardDialog : BaseDialogFragment(
    R.layout.dialog_receive_task_award,
    R.style.common_dialog_style_no_dim_full,
    fullScreen = true,
) {

    private val binding: DialogReceiveTaskAwardBinding by viewBinding(ReceiveTaskAwardBindingFactory())

    private val taskInfo by lazy { parseTaskInfo() }

    /**
     * Uses the class-typed getParcelable on API 33 and above and the untyped form below that.
     * Either way it yields null without arguments or the key.
     */
    private fun parseTaskInfo(): HomeTaskInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("home_task_info", HomeTaskInfo::class.java)
        } else {
            arguments?.getParcelable("home_task_info")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // When no task info was passed, tvBeanCount keeps whatever text the layout gives it.
        // Otherwise a reward of 20 is shown as "+20".
        if (taskInfo != null) {
            binding.tvBeanCount.text = "+" + taskInfo?.reward
        }
        // There is no button; the dialog closes itself after 3000 ms, allowing state loss as the
        // time may be up after the state is saved. lifecycleScope cancels this if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            delay(3000)
            dismissAllowingStateLoss()
        }
    }

    class ReceiveTaskAwardBindingFactory : (Fragment) -> DialogReceiveTaskAwardBinding {
        override fun invoke(fragment: Fragment): DialogReceiveTaskAwardBinding {
            return DialogReceiveTaskAwardBinding.bind(fragment.requireView())
        }
    }
}
