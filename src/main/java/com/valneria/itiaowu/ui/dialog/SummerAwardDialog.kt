/*
 * Shows an image dialog: the URL from the "award_url" argument is loaded into the background view,
 * and the close button dismisses it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding

class SummerAwardDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_summer_award) {
    private val binding by viewBinding(SummerAwardBindingFactory())

    /**
     * Read lazily on first use, so the argument must be set before onViewReady runs.
     */
    private val awardUrl by lazy { getStringArgument("award_url") }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.viewBg.loadImage(awardUrl)
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
    }
}
