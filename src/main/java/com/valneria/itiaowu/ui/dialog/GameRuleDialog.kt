/*
 * Shows a rule text taken from the "rule" fragment argument, with a close icon that dismisses the
 * dialog. No factory is provided, so the caller must put that argument in place before showing it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogGameRuleBinding

class GameRuleDialog : BaseDialogFragment(
    R.layout.dialog_game_rule,
) {

    private val binding by viewBinding(DialogGameRuleBinding::bind)

    /**
     * Read lazily, on first access in onViewReady, after the arguments have been attached.
     */
    private val rule: String by lazy {
        getStringArgument("rule")
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvContent.text = rule
        binding.ivClose.setOnSafeClick {
            dismiss()
        }
    }

}
