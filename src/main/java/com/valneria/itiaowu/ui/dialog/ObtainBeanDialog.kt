/*
 * Shows a full-screen dialog that announces the beans gained. It prints the count from the
 * fragment arguments with a leading plus sign and closes when the accept text is tapped.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogObtainBeanBinding

class ObtainBeanDialog : BaseDialogFragment(R.layout.dialog_obtain_bean, fullScreen = true) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogObtainBeanBinding.bind(fragment.requireView())
    }

    /**
     * Lazy, so the argument is read once, when onViewReady formats the value; a count of 5 shows
     * as +5.
     */
    private val beanCount by lazy {
        getStringArgument(KEY_BEAN_COUNT)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.valueText.text = "+${beanCount}"
        binding.acceptText.setDebouncedClick {
            dismiss()
        }
    }

    companion object {
        private const val KEY_BEAN_COUNT = "bean_count"
    }
}
