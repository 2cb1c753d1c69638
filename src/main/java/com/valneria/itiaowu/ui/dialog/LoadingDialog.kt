/*
 * Shows a loading animation in a dialog fragment. The constructor flag chooses between two no-dim
 * styles and is also passed on as the base class's full-screen setting. The animation starts once
 * the view is ready and stops when the dialog is dismissed.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogLoadingBinding

/**
 * Description: <加载>
 *
 *
 */
class LoadingDialog(
    isFullScreen: Boolean = true,
) : BaseDialogFragment(
    R.layout.dialog_loading,
    if (isFullScreen) R.style.common_dialog_style_no_dim_full else R.style.common_dialog_style_no_dim,
    isFullScreen
) {
    private val binding by viewBinding { fragment: Fragment -> DialogLoadingBinding.bind(fragment.requireView()) }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.loadingView.startLoading()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the animation before the base dismissal handler runs, so it does not keep running
        // after the dialog closes.
        binding.loadingView.stopLoading()
        super.onDismiss(dialog)
    }
}
