/*
 * Full-screen activity pop-up showing the "cover" image. Confirm goes through openActivity, which
 * loads the activity detail, closes the dialog and routes to the activity's page. On every
 * dismissal the joined flag is passed to HomePopupQueue.setSuppressed, so closing with the X
 * passes false.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.helpers.loadImage
import app.helpers.showDefaultToast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogPrincessHomeBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.HomePopupQueue
import router.ActivityDetailRouter

/** Home pop-up of an activity (cover image): confirm opens the activity's page by its detail. */
class PrincessHomeDialog : BaseDialogFragment(R.layout.dialog_princess_home, fullScreen = true) {
    private val binding by viewBinding(DialogPrincessHomeBinding::bind)
    /**
     * Becomes true only through openActivity's onOpen callback.
     */
    private var joined = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivCover.loadImage(getStringArgument("cover"))
        binding.ivClose.setDebouncedClickListener { dismiss() }
        binding.ivConfirm.setDebouncedClickListener { openActivity(this, getStringArgument("key_activity_id")) { joined = true } }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HomePopupQueue.setSuppressed(joined)
    }

    /**
     * onOpen runs before dismiss, so joined is already true when onDismiss reads it.
     * ExamGuideDialog passes a no-op callback. On success the dialog closes even when the detail
     * is null, and then nothing is routed; on error it stays open with a toast.
     */
    companion object {
        /** Loads the activity detail, closes [dialog] and routes to the activity's page. */
        fun openActivity(dialog: BaseDialogFragment, id: String, onOpen: () -> Unit) =
            dialog.launchRequest(true, request = { apiService.getActivityDetail(CommonParam(id = id)) }, onSuccess = {
                onOpen()
                dialog.dismiss()
                it?.let(ActivityDetailRouter::open)
            }, onError = { showDefaultToast(it) })
    }
}
