/*
 * Shows a home-screen invitation to a New Year activity. Confirming fetches that activity's info
 * and, on success, opens NewYearActivity on the current top activity. Closing or a failed request
 * only dismisses the dialog. Every path sets joined before dismissing, and onDismiss passes joined
 * to HomePopupQueue.setSuppressed, so that call reflects whether the activity screen was opened.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.runThrottled as runAction
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogNewYearHomeMsgBinding
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.activities.NewYearActivity
import com.valneria.itiaowu.utils.HomePopupQueue
import app.helpers.showDefaultToast

class NewYearHomeMsgDialog : BaseDialogFragment(
    R.layout.dialog_new_year_home_msg) {
    val binding by viewBinding(DialogNewYearHomeMsgBinding::bind)

    /**
     * Read lazily on the first request, with DEFAULT_ACTIVITY_ID passed as the fallback for
     * getStringArgument.
     */
    private val activityId: String by lazy {
        getStringArgument(ARG_ACTIVITY_ID, DEFAULT_ACTIVITY_ID)
    }

    /**
     * Read only in onDismiss, so every path that calls dismiss() sets it first; only a successful
     * request sets it to true.
     */
    private var joined = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.tvConfirm.text = "立即参加"
        binding.tvConfirm.setThrottledClick { onConfirmClick() }
        binding.ivClose.setThrottledClick { onCloseClick() }
    }

    private fun onConfirmClick() {
        runAction {
            requestActivityInfo()
        }
    }

    /**
     * On success, joined is set before dismiss() so that onDismiss sees true. The info is then
     * nested twice, as a Parcelable inside a Bundle, which is an extra of the intent, so the
     * receiver must unwrap both keys.
     */
    private fun requestActivityInfo() {
        launchRequest(
            showLoading = true,
            request = { apiService.getNewYearActivityInfo(activityId) },
            onSuccess = { info ->
                joined = true
                dismiss()
                val bundle = Bundle().apply {
                    putParcelable("key_new_year_activity_info", info)
                }
                ActivityUtils.getTopActivity()?.let { activity ->
                    val intent = Intent(activity, NewYearActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bundle)
                    }
                    // If getTopActivity() returns null, nothing is started, but the dialog is
                    // already dismissed and joined is still true.
                    activity.startActivity(intent)
                }
            },
            onError = { msg ->
                msg.showDefaultToast()
                joined = false
                dismiss()
            }
        )
    }

    private fun onCloseClick() {
        // Cleared before dismissing so that onDismiss reports that the user did not join.
        joined = false
        dismiss()
    }

    /**
     * Also runs when the dialog is dismissed without either button; joined then keeps its last
     * value, which is false unless a request succeeded.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HomePopupQueue.setSuppressed(joined)
    }

    companion object {
        private const val ARG_ACTIVITY_ID = "activity_id"
        private const val DEFAULT_ACTIVITY_ID = "3"
    }
}
