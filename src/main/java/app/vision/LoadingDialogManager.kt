/*
 * Keeps one loading dialog in a shared field and attaches it to the top FragmentActivity. Both
 * show and dismiss run their work through runOnMainThread, and each show first clears any existing
 * dialog before a new one is created and shown.
 */
package app.vision

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.ui.dialog.LoadingDialog

object LoadingDialogManager {
    var dialog: LoadingDialog? = null

    fun show(cancellable: Boolean = false, dim: Boolean = true) {
        runOnMainThread { showInTopActivity(dim, cancellable) }
    }

    private fun showInTopActivity(dim: Boolean, cancellable: Boolean) {
        if (dialog != null) dismiss()
        // Returns without showing when the top activity is missing or is not a FragmentActivity,
        // because the dialog needs its support fragment manager.
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        val fm = activity.supportFragmentManager

        if (dialog == null) {
            dialog = LoadingDialog(dim)
        }
        dialog?.apply {
            isCancelable = cancellable
            show(fm, "app_loading_dialog")
        }
    }

    fun dismiss() {
        runOnMainThread { dismissDialog() }
    }

    private fun dismissDialog() {
        // Any exception from dismissing is swallowed, so the field is still cleared.
        runCatching { dialog?.dismissAllowingStateLoss() }
        dialog = null
    }
}
