package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.permissionx.guolindev.dialog.RationaleDialog
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDelay
import com.valneria.itiaowu.databinding.DialogConfirmLayoutBinding

/**
 * Dialog configured through the nested Builder, which writes straight into these private fields.
 * onCreate copies text and visibility into the views once, so changes made to them after the first
 * show are not displayed. The three listeners and the two dismiss flags are read at click time, so
 * changing them later does take effect. The negative button, positive button and permission list
 * reach RationaleDialog through the overrides below.
 */
class ConfirmDialog(mContext: Context, styleRes: Int) : RationaleDialog(mContext, styleRes) {
    /**
     * Null until onCreate runs; read only through getBinding().
     */
    private var binding: DialogConfirmLayoutBinding? = null
    private var cancelListener: View.OnClickListener? = null
    private var cancelText = "取消"
    private var canceledOnTouchOutside = true
    private var cancelable = true
    private var confirmListener: View.OnClickListener? = null
    private var confirmText = "确定"
    private var content = ""
    private var dismissOnCancel = true
    private var dismissOnConfirm = true
    private var hideCancel = false
    private var hideConfirm = false
    private var hideTitle = false
    private var immersive = false
    /**
     * Empty by default, so getPermissionsToRequest() returns an empty list unless setPermissions
     * was called.
     */
    private var permissions: List<String> = arrayListOf<String>()
    private var showClose = false
    private var title = ""
    private var closeListener: View.OnClickListener? = null

    override fun getNegativeButton(): View = getBinding().dialogCancel

    override fun getPermissionsToRequest(): List<String> = permissions

    override fun getPositiveButton(): View = getBinding().dialogConfirm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per dialog, so the binding set here is kept across dismiss() and every later
        // show(); getBinding() throws only before the first show, including from getNegativeButton
        // and getPositiveButton.
        this.binding = DialogConfirmLayoutBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // Alias needed because inside the apply block below `this` is the binding, while the click
        // lambdas must reach the dialog's listeners and dismiss().
        val dialog: ConfirmDialog = this
        // Both values come from Builder fields and default to true.
        setCanceledOnTouchOutside(this.canceledOnTouchOutside)
        setCancelable(this.cancelable)
        getBinding().apply {
            this.dialogTitle.text = this@ConfirmDialog.title
            this.dialogContent.text = this@ConfirmDialog.content
            this.dialogCancel.text = this@ConfirmDialog.cancelText
            this.dialogConfirm.text = this@ConfirmDialog.confirmText
            this.dialogTitle.visibility = if (this@ConfirmDialog.hideTitle) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.dialogCancel.visibility = if (this@ConfirmDialog.hideCancel) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.dialogConfirm.visibility = if (this@ConfirmDialog.hideConfirm) {
                View.GONE
            } else {
                View.VISIBLE
            }
            this.flDialogClose.visibility = if (this@ConfirmDialog.showClose) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // When only one button remains it gets 44 dp side margins, 20 dp above and 30 dp
            // below; if both are hidden, both blocks run. At density 2.75, 44.dp() is (121 +
            // 0.5).toInt() = 121 px.
            if (this@ConfirmDialog.hideConfirm) {
                val lp = this.dialogCancel.layoutParams as ViewGroup.MarginLayoutParams;
                lp.setMargins(44.dp(), 20.dp(), 44.dp(), 30.dp())
                this.dialogCancel.layoutParams = lp
            }
            if (this@ConfirmDialog.hideCancel) {
                val lp = this.dialogConfirm.layoutParams as ViewGroup.MarginLayoutParams;
                lp.setMargins(44.dp(), 20.dp(), 44.dp(), 30.dp())
                this.dialogConfirm.layoutParams = lp
            }
            // The listener runs before any dismiss and receives the live button view.
            this.dialogCancel.clickWithDelay {
                dialog.cancelListener?.onClick(dialog.getBinding().dialogCancel);
                if (dialog.dismissOnCancel) {
                    dialog.dismiss()
                }
            }
            // Same order as cancel: the listener runs first, then the dialog is dismissed unless
            // setDismissOnConfirm(false) was called.
            this.dialogConfirm.clickWithDelay {
                dialog.confirmListener?.onClick(dialog.getBinding().dialogConfirm);
                if (dialog.dismissOnConfirm) {
                    dialog.dismiss()
                }
            }
            // Unlike the other two buttons, the close control always dismisses after its listener.
            // It stays GONE unless setClose(true) was called.
            this.flDialogClose.clickWithDelay {
                dialog.closeListener?.onClick(dialog.getBinding().flDialogClose);
                dialog.dismiss()
            }
        }
    }

    /**
     * Calls applyImmersive on every focus change, whether focus is gained or lost; that call does
     * nothing unless immersive is set.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        applyImmersive()
    }

    override fun show() {
        // In immersive mode, window flag value 8 is set before super.show() and cleared after
        // applyImmersive. It is therefore in force only while the window is first shown and the
        // bars are hidden.
        if (this.immersive) {
            getWindow()?.run { setFlags(8, 8) }
        }
        super.show()
        applyImmersive()
        getWindow()?.apply {
            if (this@ConfirmDialog.immersive) {
                clearFlags(8)
            }
            // Gravity and a fixed width of 300 dp are applied after super.show() on every show; at
            // density 3 the width is (900 + 0.5).toInt() = 900 px.
            setGravity(Gravity.CENTER)
            attributes = attributes.also {
                it.width = 300.dp()
            }
        }
    }

    private fun getBinding(): DialogConfirmLayoutBinding {
        // Throws NullPointerException if called before onCreate, that is, before the first show.
        return this.binding!!
    }

    private fun applyImmersive() {
        // Works on whatever ActivityUtils reports as the top activity; if there is none, nothing
        // happens.
        if (immersive) {
            try {
                ActivityUtils.getTopActivity()?.let {
                    ImmersionBar.with(it, this, false).run {
                        hideBar(BarHide.FLAG_HIDE_BAR)
                        init()
                    }
                }
            } catch (e: Throwable) {
                // Hiding the system bars is best effort only
            }
        }
    }

    class Builder(context: Context, @StyleRes styleRes: Int = R.style.common_dialog_style_full) {
        /**
         * Lazy, so the dialog is created on the first setter or getDialog call, and that single
         * instance is shared by all setters; build() returns the same object every time.
         */
        private val dialog = lazy {
            ConfirmDialog(context, styleRes)
        }

        /**
         * Exposes the same instance that build() returns, so it can be used before building.
         */
        fun getDialog() = dialog.value

        fun build(): ConfirmDialog {
            return getDialog()
        }

        /**
         * Sets text and listener together; the default null listener clears any listener set
         * earlier by setCancelListener.
         */
        fun setCancelButton(
            btnStr: String,
            listener: View.OnClickListener? = null,
        ): Builder {
            getDialog().cancelText = btnStr
            getDialog().cancelListener = listener
            return this
        }

        fun setCancelListener(
            listener: View.OnClickListener? = null,
        ): Builder {
            getDialog().cancelListener = listener
            return this
        }

        fun setCloseListener(
            listener: View.OnClickListener? = null,
        ): Builder {
            getDialog().closeListener = listener
            return this
        }

        fun setCancelText(text: String): Builder {
            getDialog().cancelText = (text)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            getDialog().cancelable = (cancelable)
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            getDialog().canceledOnTouchOutside = (canceledOnTouchOutside)
            return this
        }

        /**
         * Sets text and listener together; the default null listener replaces any listener set
         * earlier by setConfirmListener.
         */
        fun setConfirmButton(
            btnStr: String,
            listener: View.OnClickListener? = null,
        ): Builder {
            getDialog().confirmText = btnStr
            getDialog().confirmListener = listener
            return this
        }

        fun setConfirmListener(
            listener: View.OnClickListener? = null,
        ): Builder {
            getDialog().confirmListener = listener
            return this
        }

        fun setConfirmText(text: String): Builder {
            getDialog().confirmText = text
            return this
        }

        fun setContent(content: String): Builder {
            getDialog().content = content
            return this
        }

        fun setDismissOnCancel(dismissOnCancel: Boolean): Builder {
            getDialog().dismissOnCancel = dismissOnCancel
            return this
        }

        fun setDismissOnConfirm(dismissOnConfirm: Boolean): Builder {
            getDialog().dismissOnConfirm = dismissOnConfirm
            return this
        }

        /**
         * This method and setHideConfirmButton only ever set their flag to true; the Builder
         * offers no way to show the button again.
         */
        fun hideCancelButton(): Builder {
            getDialog().hideCancel = true
            return this
        }

        fun setHideConfirmButton(): Builder {
            getDialog().hideConfirm = true
            return this
        }

        /**
         * Hides by default; pass false to show the title again.
         */
        fun hideTitle(hide: Boolean = true): Builder {
            getDialog().hideTitle = hide
            return this
        }

        /**
         * Controls only the close control's visibility; its click always dismisses.
         */
        fun setClose(showClose: Boolean): Builder {
            getDialog().showClose = showClose
            return this
        }

        fun setImmersive(immersive: Boolean): Builder {
            getDialog().immersive = immersive
            return this
        }

        /**
         * The list is stored as given and returned by getPermissionsToRequest(); it defaults to empty.
         */
        fun setPermissions(permissions: List<String>): Builder {
            getDialog().permissions = permissions
            return this
        }

        fun setTitle(title: String): Builder {
            getDialog().title = title
            return this
        }
    }
}

// Converts a dp value given as Float or Int to pixels
private inline fun <reified T : Number> T.dp(): Int {
    val density = appResources().displayMetrics.density
    // T is reified, so the check uses the static type at the call site; Double, Long and any other
    // Number type throw IllegalArgumentException.
    val value: Float = when (T::class) {
        Float::class -> this as Float
        Int::class -> (this as Int).toFloat()
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
    // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at density
    // 1.75 is 17.5, plus 0.5 gives 18.0, so 18 px.
    return (value * density + 0.5f).toInt()
}
