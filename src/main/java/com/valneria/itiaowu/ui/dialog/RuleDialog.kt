/*
 * Shows a rule text passed in as the "rule" argument and closes when the close icon is tapped.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogRuleBinding

/**
 * 规则说明弹窗。
 */
class RuleDialog : BaseDialogFragment(R.layout.dialog_rule, 0, false, false, false, true) {

    /**
     * Read lazily on first access, once per dialog instance, so the argument must be set before
     * the view is shown.
     */
    private val ruleText: String by lazy {
        getStringArgument("rule")
    }

    /**
     * Binds to the fragment's root view; requireView throws if used before the view exists.
     */
    val binding by viewBinding { fragment ->
        DialogRuleBinding.bind(fragment.requireView())
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvContent.text = ruleText
        // Debounced, so rapid repeat taps do not call dismiss more than once in quick succession.
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
    }
}
