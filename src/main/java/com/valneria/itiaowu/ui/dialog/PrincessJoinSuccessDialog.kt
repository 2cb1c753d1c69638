/*
 * A success dialog that counts down from five on its confirm button and then closes itself and
 * finishes its host activity. The close icon and confirm button each report the join, dismiss the
 * dialog and finish the activity. They also set userDismissed, so the countdown coroutine skips
 * its own report. The activity detail is read lazily from the arguments and reported only when
 * present.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogPrincessJoinSuccessBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporting.ActivityJoinReporter

/**
 * 小公主报名成功弹窗。
 * 布局：dialog_princess_join_success，带 key_activity_detail 参数。
 */
class PrincessJoinSuccessDialog : BaseDialogFragment(R.layout.dialog_princess_join_success, 0, false, false, false, true) {

    private val binding by viewBinding(BindingFactory())

    /**
     * Uses the typed getParcelable on API 33 and above and the deprecated untyped one below that;
     * it is null when the arguments or the key are missing, and then nothing is reported.
     */
    private val activityDetail: ActivityDetailInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("key_activity_detail")
        }
    }

    // 自动关闭前剩余的秒数
    private var countdown = 5
    /**
     * Written by the button handlers on the main thread and read by the countdown coroutine.
     */
    private var userDismissed = false

    private fun reportActivityJoin() {
        activityDetail?.let { ActivityJoinReporter.report(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setClickListener {
            userDismissed = true
            reportActivityJoin()
            dismiss()
            activity?.finish()
        }
        binding.tvConfirm.setClickListener {
            userDismissed = true
            reportActivityJoin()
            dismiss()
            activity?.finish()
        }
        binding.tvConfirm.text = "我知道了${countdown}s"
        // Each tick waits one second on IO, then switches to Main to touch views. Starting at 5,
        // the label shows 4s, 3s, 2s and 1s, and at 0 the dialog auto-closes unless the user
        // already closed it.
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                delay(1000)
                countdown--
                if (countdown == 0) {
                    withContext(Dispatchers.Main) {
                        if (!userDismissed) {
                            reportActivityJoin()
                            // Unlike dismiss, dismissAllowingStateLoss does not throw if the timer
                            // fires after the host has saved its state.
                            dismissAllowingStateLoss()
                            activity?.finish()
                        }
                    }
                    break
                }
                withContext(Dispatchers.Main) {
                    binding.tvConfirm.text = "我知道了${countdown}s"
                }
                // Ends the loop one tick after a button press.
                if (countdown <= 0 || userDismissed) break
            }
        }
    }

    /**
     * Binds to the fragment's existing root view, so the binding can only be used once that view
     * exists.
     */
    private class BindingFactory : (Fragment) -> DialogPrincessJoinSuccessBinding {
        override fun invoke(fragment: Fragment) = DialogPrincessJoinSuccessBinding.bind(fragment.requireView())
    }
}
