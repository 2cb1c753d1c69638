/*
 * Shows a promo dialog whose background image comes from the "cover" argument. Tapping the image
 * or the confirm button opens ActivityCenterActivity on the top activity. The close icon only
 * dismisses the dialog, and close-all also calls HomePopupQueue.finish(). Every path ends in
 * dismiss(), and onDismiss passes navigateToCenter to HomePopupQueue.setSuppressed.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getOptionalStringArgument as getStringArg
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onThrottledClick
import com.valneria.itiaowu.common.functions.runThrottled as runGuarded
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogActivityAdBinding
import com.valneria.itiaowu.ui.home.activities.ActivityCenterActivity
import com.valneria.itiaowu.utils.HomePopupQueue
import app.helpers.loadImage

class ActivityAdDialog : BaseDialogFragment(R.layout.dialog_activity_ad) {

    private val binding by viewBinding { DialogActivityAdBinding.bind(it.requireView()) }

    /**
     * Set to true only by the two navigation methods. closeAllAds leaves it unchanged, so a plain
     * close-all reports false.
     */
    private var navigateToCenter = false

    /**
     * Read once on first access, and null if the argument is absent.
     */
    private val coverUrl: String? by lazy { getStringArg("cover") }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.viewBg.loadImage(coverUrl)
        binding.viewBg.onThrottledClick { onBgClick() }
        binding.tvConfirm.onThrottledClick { onConfirmClick() }
        binding.ivClose.onThrottledClick { closeDialog() }
        binding.btnCloseAll.onThrottledClick { closeAllAds() }
    }

    /** 背景图 → 跳转活动中心 */
    private fun onBgClick() = runGuarded {
        goToActivityCenter()
    }

    /** 确认按钮 → 跳转活动中心 */
    private fun onConfirmClick() = runGuarded {
        goToActivityCenterNow()
    }

    private fun goToActivityCenterNow() {
        // If there is no top activity, nothing is started, but the flag is still set and the
        // dialog is still dismissed.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            topActivity.startActivity(Intent(topActivity, ActivityCenterActivity::class.java))
        }
        // Must be set before dismiss() so that onDismiss reads true.
        navigateToCenter = true
        dismiss()
    }

    /** ✕ 关闭本次 */
    private fun closeDialog() {
        navigateToCenter = false
        dismiss()
    }

    /** CLOSE ALL → 结束弹窗队列并关闭本次 */
    private fun closeAllAds() {
        // onDismiss still runs after this and calls setSuppressed with the current flag.
        HomePopupQueue.finish()
        dismiss()
    }

    private fun goToActivityCenter() {
        ActivityUtils.getTopActivity()?.let { topActivity ->
            topActivity.startActivity(Intent(topActivity, ActivityCenterActivity::class.java))
        }
        navigateToCenter = true
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including ones not started by these buttons, where the flag
        // keeps its last value.
        HomePopupQueue.setSuppressed(navigateToCenter)
    }
}
