/*
 * Shows a single image, loaded from the URL passed in the "mask_url" argument, and a close button.
 * The same rectangular placeholder drawable is shown while loading and when loading fails.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogDrainageMaskBinding

class DrainageMaskDialog : BaseDialogFragment(R.layout.dialog_drainage_mask) {

    private val binding by viewBinding { DialogDrainageMaskBinding.bind(it.requireView()) }
    /**
     * Read lazily, so the argument lookup happens once, on first use in onViewReady.
     */
    private val maskUrl by lazy { parseMaskUrl() }

    private fun parseMaskUrl(): String {
        return getStringArgument("mask_url")
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setOnSafeClickListener { dismissDialog() }

        binding.ivMask.loadImage(
            maskUrl,
            placeholderId = R.drawable.ic_img_placeholder_rect,
            errorId = R.drawable.ic_img_placeholder_rect
        )
    }

    private fun dismissDialog() {
        dismiss()
    }
}
