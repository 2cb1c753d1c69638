/*
 * Shows a dialog with share and download options and reports the choice through the listener as 1
 * for share or 2 for download. Any of these taps, or a tap on the root area, dismisses it. On
 * destroy it clears the temporary file cache.
 */
package com.valneria.itiaowu.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cache.CacheManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogRightMoreBinding

class RightMoreDialog : BaseDialogFragment(
    R.layout.dialog_right_more) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogRightMoreBinding.bind(fragment.requireView())
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 状态栏高度加 50dp
        binding.space.layoutParams.height =
            statusBarHeight + (50 * getCurrentResources().displayMetrics.density + 0.5f).toInt()

        binding.clRoot.setClickListener {
            dismiss()
        }

        binding.clShare.setClickListener {
            listener?.invoke(1)
            dismiss()
        }

        binding.clDownload.setClickListener {
            listener?.invoke(2)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The temporary file cache is cleared whenever the dialog is destroyed, whichever option
        // was chosen.
        CacheManager.clearTempFileCache()
    }

    /**
     * If no listener is set, the option taps only dismiss the dialog.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
