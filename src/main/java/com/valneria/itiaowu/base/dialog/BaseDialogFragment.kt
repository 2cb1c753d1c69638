/*
 * Base for dialogs whose window layout, style and system-bar behavior are chosen by constructor
 * flags. onCreate applies the style and onCreateView sizes and places the window. onViewCreated
 * makes a full-screen or bar-hiding window non-focusable and hides the bars before handing the
 * view to onViewReady, and onResume restores focus and hides the bars again. show and dismiss log
 * failures instead of throwing, and one stored listener is told after each dismissal.
 */
package com.valneria.itiaowu.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.logError

/**
 * 作用：全屏一致的弹窗基类，封装样式、沉浸式与焦点处理。
 */
abstract class BaseDialogFragment(
    @LayoutRes
    layoutRes: Int,
    @StyleRes
    private val themeRes: Int = R.style.common_dialog_style_full,
    private val fullScreen: Boolean = false,
    private val fullHeight: Boolean = false,
    private val fullWidth: Boolean = false,
    private val hideStatusBar: Boolean = false,
    private val keyboardEnabled: Boolean = false,
    private val gravity: Int = Gravity.CENTER,
    @StyleRes
    private val animationRes: Int? = null
) : DialogFragment(layoutRes) {

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    val simpleName2: String = this::class.java.simpleName

    /**
     * 重载dismiss，捕获异常避免崩溃
     */
    override fun dismiss() {
        // Any exception from the framework dismiss is logged under the tag DialogFragment with the
        // class name, and the call returns normally.
        runCatching { super.dismiss() }
            .onFailure { e -> logError(e, "DialogFragment", "弹框消失异常: ${this::class.java.simpleName}") }
    }

    /**
     * 【方法作用】设置弹窗位置、动画与尺寸，并清除内边距。
     * - fullScreen=true时使用全部区域。
     * - 否则按需设置宽高。
     */
    open fun applyWindowParams(window: Window?) {
        window?.let {
            it.setGravity(gravity)
            animationRes?.let(it::setWindowAnimations)
            it.decorView.setPadding(0, 0, 0, 0)
            val wp = it.attributes
            // fullScreen wins over fullHeight and fullWidth; otherwise each axis is set on its
            // own, so fullHeight true and fullWidth false gives a MATCH_PARENT height and a
            // WRAP_CONTENT width.
            if (fullScreen) {
                wp.height = FrameLayout.LayoutParams.MATCH_PARENT
                wp.width = FrameLayout.LayoutParams.MATCH_PARENT
            } else {
                if (fullHeight) {
                    wp.height = FrameLayout.LayoutParams.MATCH_PARENT
                } else {
                    wp.height = FrameLayout.LayoutParams.WRAP_CONTENT
                }

                if (fullWidth) {
                    wp.width = FrameLayout.LayoutParams.MATCH_PARENT
                } else {
                    wp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                }
            }
            // The changed attributes are written back through the window so it applies the new
            // size.
            it.attributes = wp
        }
    }

    fun getOnDismissListener(): DialogInterface.OnDismissListener? {
        return onDismissListener
    }

    /**
     * 【方法作用】全屏或需隐藏状态栏时，隐藏系统栏并按需启用键盘适配。
     */
    fun hideBars() {
        // Runs from both onViewCreated and onResume, so the bars are hidden again each time the
        // dialog resumes.
        if (hideStatusBar || fullScreen) {
            ImmersionBar.with(this, false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .keyboardEnable(keyboardEnabled)
                .init()
        }
    }

    /**
     * 让弹框不聚焦，但能显示
     */
    fun setNotFocusable() {
        // Only windows that hide bars become non-focusable, and onResume clears the flag, so the
        // window is non-focusable only from view creation until resume.
        if (fullScreen || hideStatusBar) dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    /**
     * 让子类自定义 style（覆盖 setStyle）
     */
    open fun setDialogStyle() {
        setStyle(STYLE_NO_FRAME, themeRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window may be null when there is no dialog; applyWindowParams then does nothing.
        val dialog = getDialog()
        val window = dialog?.window
        applyWindowParams(window)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The stored listener is called after the framework's own dismissal handling and receives
        // the same dialog.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        clearNotFocusable()
        hideBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNotFocusable()
        hideBars()
        onViewReady(view, savedInstanceState)
    }

    /**
     * 恢复弹框焦点
     */
    fun clearNotFocusable() {
        if (fullScreen || hideStatusBar) dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    fun setOnDialogDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    /**
     * Both setters write the same field, so the last listener set through either one is the only
     * one called.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    /**
     * 【方法作用】安全地显示弹窗，先移除已存在的实例，并捕获异常避免崩溃。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // The removal is its own transaction, committed before the one show makes; an
            // exception from either step is logged with the class name.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }.onFailure { e ->
            logError(e, "DialogFragment", "显示弹框失败: ${this::class.java.simpleName}")
        }
    }

}
