/*
 * Shows a dialog with the user's current bean count, read from the fragment arguments, and a
 * confirm button that closes it. The count must be stored with putBeanCount before the dialog is
 * shown, because the text is built once the view is ready.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogNotEnoughBeansBinding

class NotEnoughBeansDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_not_enough_beans,
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogNotEnoughBeansBinding.bind(fragment.requireView())
    }

    /**
     * Lazy, so the argument is read only once, on first use in onViewReady.
     */
    private val beanCount by lazy {
        getStringArgument(KEY_BEAN_COUNT)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.beanCount.text = "当前能量豆  ${beanCount}"
        binding.confirm.setDebouncedClick {
            dismiss()
        }
    }

    fun putBeanCount(count: String) {
        // Replaces the whole arguments bundle, so any arguments set earlier are dropped.
        arguments = Bundle().apply { putString(KEY_BEAN_COUNT, count) }
    }

    companion object {
        private const val KEY_BEAN_COUNT = "bean_count"
    }
}
