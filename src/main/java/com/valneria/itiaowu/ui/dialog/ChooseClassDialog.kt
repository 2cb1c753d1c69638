/*
 * Shows a full-screen single-choice wheel of the strings passed in "data_list", preselects the
 * entry equal to "select_name", and reports the chosen position to the listener on confirm. The
 * wheel listener keeps selectedIndex in step, and tapping the background or cancel dismisses
 * without reporting anything.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.getStringArrayListArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChooseClassBinding

class ChooseClassDialog : BaseDialogFragment(
    R.layout.dialog_choose_class,
    R.style.common_dialog_style_full,
    fullScreen = true,
    animationRes = R.style.BottomDialogAnim
) {

    private val binding by viewBinding(BindingFactory())

    /**
     * Position in dataList that is reported on confirm.
     */
    private var selectedIndex = 0
    private var selectListener: ((Int) -> Unit)? = null

    private val dataList by lazy { getStringArrayListArgument("data_list") }
    private val selectName by lazy { getStringArgument("select_name") }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.selectListener = listener
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {


        // The loop has no break, so with duplicate names the last match is preselected; with no
        // match the index stays 0.
        for (i in dataList.indices) {
            if (dataList[i] == selectName) {
                selectedIndex = i
            }
        }

        binding.root.setOnClickListener { dismiss() }

        binding.tvCancel.setThrottledClickListener { dismiss() }

        binding.tvConfirm.setThrottledClickListener {
            selectListener?.invoke(selectedIndex)
            dismiss()
        }

        // Entries are set before the current index so that the index refers to the filled list.
        binding.wheel.setEntries(dataList)
        binding.wheel.setOnWheelChangedListener { _, _, position ->
            selectedIndex = position
        }
        binding.wheel.setCurrentIndex(selectedIndex)

    }

    class BindingFactory : (Fragment) -> DialogChooseClassBinding {
        override fun invoke(fragment: Fragment): DialogChooseClassBinding {
            return DialogChooseClassBinding.bind(fragment.requireView())
        }

    }

}
