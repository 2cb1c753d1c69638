/*
 * A bottom-sheet dialog with a two-item wheel picker for choosing a gender, which reports the
 * choice through a callback. It tracks the wheel's current entry in selectedGender and passes it
 * on only when confirm is tapped. Cancel or a tap on the root layout closes it without calling the
 * callback.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setFragmentTransparentStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogGenderSelectBinding

class GenderSelectDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_gender_select,
    themeRes = R.style.common_dialog_style,
    fullScreen = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim,
) {
    private val binding by viewBinding(DialogGenderSelectBinding::bind)

    private var onGenderSelected: ((String) -> Unit)? = null

    fun setOnGenderSelectedListener(listener: (String) -> Unit) {
        this.onGenderSelected = listener
    }

    private val genders = arrayListOf("男", "女")
    /**
     * Starts equal to the first entry, so confirming without scrolling reports that entry.
     */
    private var selectedGender = "男"

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        setFragmentTransparentStatusBar(true)

        // Pads the bottom by the navigation bar height so the full-screen sheet's buttons stay
        // above the system navigation bar.
        binding.space.layoutParams.height = ImmersionBar.getNavigationBarHeight(this)

        binding.flRoot.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnSafeClick {
            dismiss()
        }

        // 初始化性别滚轮选择器
        binding.wdGender.setEntries(genders)
        // Only newIndex is used, to look up the matching string in the same list that was given to
        // setEntries.
        binding.wdGender.setOnWheelChangedListener { _, _, newIndex ->
            selectedGender = genders[newIndex]
        }

        binding.tvConfirm.setOnSafeClick {
            // The callback runs before dismiss, and nothing happens if no listener was set.
            onGenderSelected?.invoke(selectedGender)
            dismiss()
        }
    }

}
