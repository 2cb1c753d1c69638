/*
 * Shows a guide dialog whose layout and button action come from two integer arguments, "type" and
 * "to_page", both defaulting to 0. type selects which of two view groups is visible. Only type 0
 * sets the message and the go button, where to_page picks between a toast and opening the game
 * screen. Tapping the content container dismisses the dialog in every case.
 */
package com.valneria.itiaowu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogEnergyGuideBinding
import com.valneria.itiaowu.game.GameUnityActivity

class EnergyGuideDialog : BaseDialogFragment(R.layout.dialog_energy_guide, fullHeight = true) {

    private val binding by viewBinding { DialogEnergyGuideBinding.bind(it.requireView()) }

    private val type by lazy { parseType() }
    private val toPage by lazy { parseToPage() }

    private fun parseType() = getIntArgument("type", 0)
    private fun parseToPage() = getIntArgument("to_page", 0)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Any type other than 0 or 1, for example 2, hides both groups.
        binding.groupType1.visibility = if (type == 0) View.VISIBLE else View.GONE
        binding.groupType2.visibility = if (type == 1) View.VISIBLE else View.GONE
        
        binding.clContent.setOnSafeClickListener { dismissDialog() }
        
        // For type 1 neither tvContent nor btnGo is configured here, so they keep their layout
        // defaults.
        if (type == 0) {
            // Any nonzero to_page, for example 3, takes the else branch and leads to the game
            // screen.
            if (toPage == 0) {
                SpanUtils.with(binding.tvContent)
                    .append("这么多能量豆，去")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("星光剧场")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("试试新的装扮吧！")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()
                binding.btnGo.setOnSafeClickListener { showUnderConstruction() }
            } else {
                SpanUtils.with(binding.tvContent)
                    .append("真棒！已经积攒了不少能量豆啦，去")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("我的小屋")
                    .setForegroundColor(Color.parseColor("#fb5a59"))
                    .append("兑换些新家具吧！")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()
                binding.btnGo.setOnSafeClickListener { navigateToGame() }
            }
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun showUnderConstruction() {
        // The dialog is dismissed before the toast is shown, so the toast appears over the
        // underlying screen.
        dismissDialog()
        showDefaultToast("剧场装修中...")
    }

    private fun navigateToGame() {
        dismissDialog()
        // activity is null when the fragment is not attached, and in that case no game screen
        // starts.
        activity?.let {
            GameUnityActivity.start(it, "", typeCourse = "6", firstToHome = "1")
        }
    }
}
