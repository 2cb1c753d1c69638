package com.valneria.itiaowu.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChangeScreenPortraitBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full screen and not cancelable: back and outside taps are ignored, so only the close button or
 * the timer closes it.
 */
class ChangeScreenPortraitDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_change_screen_portrait,
    fullScreen = true,
) {

    //<editor-fold desc="ViewBinding">
    val binding by viewBinding(BindingFactory())
    //</editor-fold>

    //<editor-fold desc="View listener">
    private var closeCallback:(()->Unit)? = null
    //</editor-fold>

    //<editor-fold desc="View const">
    private val rotationAnimatorLazy = lazy { createRotationAnimator() }
    private val rotationAnimator get() = rotationAnimatorLazy.value
    //</editor-fold>


    //<editor-fold desc="View">
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 不能取消
        isCancelable = false

        // Created lazily here because it needs binding, which exists only once the view is ready.
        rotationAnimator.start()

        // 关闭
        binding.closeButton.setDebouncedClick { onCloseClick() }

        // 自动关闭
        lifecycleScope.launch {
            // Auto-close after 2000 ms. lifecycleScope is cancelled when the fragment is
            // destroyed, so an earlier close stops the timer. The time may be up after the state
            // is saved (app in the background), so the removal allows state loss.
            delay(2000)
            dismissAllowingStateLoss()
            // The callback runs after dismiss on both the timer path and the close-button path.
            closeCallback?.invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The animator repeats forever, so it only stops on an explicit cancel.
        rotationAnimator.cancel()
    }
    //</editor-fold>

    //<editor-fold desc="Interaction">
    /**
     * 点击关闭
     */
    private fun onCloseClick() {
        dismiss()
        closeCallback?.invoke()
    }
    //</editor-fold>

    //<editor-fold desc="Create">
    /**
     * 创建摇摆手机动画
     */
    private fun createRotationAnimator(): ObjectAnimator {
        // Swings 0 to 75 degrees in 500 ms, then reverses, so one full back-and-forth takes 1000
        // ms.
        return ObjectAnimator.ofFloat(binding.slideImage, "rotation", 0f, 75f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    }
    //</editor-fold>

    //<editor-fold desc="Api">
    /**
     * 设置弹框关闭后回调
     */
    fun setCloseCallback(listener:()->Unit) {
        this.closeCallback = listener
    }
    //</editor-fold>

    //<editor-fold desc="ViewBinding factory">
    private class BindingFactory : Function1<Fragment, DialogChangeScreenPortraitBinding> {
        override fun invoke(fragment: Fragment): DialogChangeScreenPortraitBinding {
            return DialogChangeScreenPortraitBinding.bind(fragment.requireView())
        }
    }
    //</editor-fold>
}
