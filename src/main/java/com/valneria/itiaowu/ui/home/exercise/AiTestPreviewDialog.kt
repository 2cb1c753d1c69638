/*
 * Shows an image in a dialog. The URL comes from the image_url argument and is loaded into the
 * preview view once the view is ready, and the close icon dismisses the dialog.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogAiTestPreviewBinding
import app.helpers.loadImage

class AiTestPreviewDialog : BaseDialogFragment(R.layout.dialog_ai_test_preview) {
    val binding: DialogAiTestPreviewBinding by viewBinding(BindingFactory())

    /**
     * Read lazily on first use in onViewReady, so the image_url argument must be set before the
     * dialog shows.
     */
    val imageUrl: String by lazy {
        getStringArgument("image_url")
    }
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivPreview.loadImage(imageUrl)
        binding.ivClose.setSafeClickListener { dismiss() }
    }

    class BindingFactory : (Fragment) -> DialogAiTestPreviewBinding {
        override fun invoke(fragment: Fragment): DialogAiTestPreviewBinding {
            // Binds to the layout BaseDialogFragment already inflated. requireView throws when
            // there is no view, so binding is usable only while the dialog has one.
            return DialogAiTestPreviewBinding.bind(fragment.requireView())
        }

    }
}
