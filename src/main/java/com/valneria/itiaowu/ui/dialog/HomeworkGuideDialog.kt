/*
 * Full-screen guide over the homework tab: the type picks one of two layouts, and for the
 * status-tab layout a copy of the tab's title box is placed at the passed coordinates so it lines
 * up with the real tab. A tap anywhere on the dialog dismisses it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.databinding.DialogHomeworkGuideBinding

/**
 * Homework-tab guide: types 0 and 1 point at a status tab (its title at the tab's screen position), type 2 at the commit button.
 */
class HomeworkGuideDialog(style: Int = R.style.common_dialog_style_full) : BaseDialogFragment(R.layout.dialog_homework_guide, themeRes = style) {
    companion object {
        /**
         * Everything except the style travels in the arguments bundle; x and y are pixel offsets
         * applied to the box as they are.
         */
        fun newInstance(type: Int, title: String = "", selected: Boolean = false, x: Int = 0, y: Int = 0, style: Int = R.style.common_dialog_style_full) =
            HomeworkGuideDialog(style).apply { arguments = bundleOf("type" to type, "title" to title, "selected" to selected, "x" to x, "y" to y) }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val binding = DialogHomeworkGuideBinding.bind(view)
        val args = requireArguments()
        binding.clType2.isVisible = args.getInt("type") == 2
        // Types 0 and 1 share one layout, so any type other than 2 shows it.
        binding.clType12.isVisible = args.getInt("type") != 2
        binding.tvBox.text = args.getString("title")
        binding.tvBox.isSelected = args.getBoolean("selected")
        binding.tvBox.x = args.getInt("x").toFloat()
        binding.tvBox.y = args.getInt("y").toFloat()
        view.setOnClickListener { dismiss() }
    }
}
