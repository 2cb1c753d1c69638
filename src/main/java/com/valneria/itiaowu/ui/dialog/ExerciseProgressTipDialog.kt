/*
 * Shows a tip text at an offset given by the marginLeft and marginTop arguments, using the
 * common_dialog_style_no_dim_full theme, and closes on any tap of the flContent container.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogExerciseProgressTipBinding

/**
 * 练习进度提示
 */
class ExerciseProgressTipDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_exercise_progress_tip,
    themeRes = R.style.common_dialog_style_no_dim_full) {
    val binding by viewBinding { fragment -> DialogExerciseProgressTipBinding.bind(fragment.requireView()) }

    /**
     * These arguments are read lazily on first use in onViewReady; message may be null, which
     * leaves the tip empty.
     */
    val message: String? by lazy { readMessage() }
    val marginLeft: Int by lazy { readMarginLeft() }
    val marginTop: Int by lazy { readMarginTop() }

    private fun readMessage(): String? = getStringArgument("msg")
    private fun readMarginTop(): Int = getIntArgument("marginTop")
    private fun readMarginLeft(): Int = getIntArgument("marginLeft")

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvTip.text = message

        binding.flContent.setOnClickListener { onCloseClick(it) }
        // The cast requires the tip's parent to supply margin-aware params. The margins are
        // applied as raw pixel values, and reassigning layoutParams makes the view lay out again
        // with them.
        val params = binding.tvTip.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(marginLeft, marginTop, 0, 0)
        binding.tvTip.layoutParams = params
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
