/*
 * Shows a full-screen reward notice with the count taken from the count argument. A tap on the
 * content closes it, but that tap only takes effect after a one-second wait.
 */
package com.valneria.itiaowu.game.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument as getIntArg
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogGetRewardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GetRewardDialog : BaseDialogFragment(
    R.layout.dialog_get_reward,
    fullScreen = true
) {

    private val binding by viewBinding({ fragment: Fragment ->
        DialogGetRewardBinding.bind(fragment.requireView())
    })
    /**
     * Read from the arguments on first access and then cached, so both text views show the same
     * value.
     */
    private val rewardCount by lazy { readCount() }

    private fun getCount(): Int = rewardCount

    private fun GetRewardDialog.readCount() =
        getIntArg("count")

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // The delay runs in lifecycleScope, so it is cancelled with the fragment. The texts below
        // are set at once, because launch does not wait for the delay.
        lifecycleScope.launch {
            delay(1000)
            binding.clContent.setOnClickListener {
                dismiss()
            }
        }
        binding.tvCount.text = getCount().toString()
        binding.tvCardDes.text = "房间卡+${getCount()}"
    }
}
