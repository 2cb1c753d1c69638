/*
 * Shows a bottom sheet for sharing an exam result as a friend share or a circle share through
 * ShareUtil, or for cancelling. The ExamSubmitResult is read lazily from the "result" argument.
 * Both share paths build a page URL from the result's file URL and cover, then pass the share
 * title, the content and the app's share logo. A missing result or missing field becomes an empty
 * string.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBottomShareBinding
import com.valneria.itiaowu.entity.ExamSubmitResult
import com.valneria.itiaowu.utils.ShareUtil

class DanceExamShareDialog : BaseDialogFragment(R.layout.dialog_bottom_share, gravity = Gravity.BOTTOM, animationRes = R.style.BottomDialogAnim) {

    private val binding: DialogBottomShareBinding by viewBinding { fragment -> DialogBottomShareBinding.bind(fragment.requireView()) }

    /**
     * Uses the same API-level split as other parcelable reads; a missing argument leaves the
     * result null.
     */
    @Suppress("DEPRECATION")
    private val result: ExamSubmitResult? by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getParcelable("result", ExamSubmitResult::class.java)
            else -> arguments?.getParcelable("result")
        }
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setDebouncedClick {
            dismissDialog()
        }
        // The sheet stays open after a share starts; only cancel dismisses it.
        binding.shareWechat.setDebouncedClick {
            shareToWechat()
        }
        binding.shareCircle.setDebouncedClick {
            shareToCircle()
        }
    }

    private fun shareToWechat() {
        // Returns early when detached, because requireActivity would throw without an activity.
        if (activity == null) return

        ShareUtil.shareUrl(
            requireActivity(),
            H5Constants.getDanceExamShareUrl(result?.fileUrl.orEmpty(), result?.cover.orEmpty()),
            result?.shareTitle.orEmpty(),
            result?.shareContent.orEmpty(),
            thumbRes = R.drawable.ic_share_logo,
            type = ShareUtil.SHARE_TYPE_FRIEND
        )
    }


    /**
     * Matches shareToWechat except that it uses the SHARE_TYPE_CIRCLE type.
     */
    private fun shareToCircle() {
        if (activity == null) return

        ShareUtil.shareUrl(
            requireActivity(),
            H5Constants.getDanceExamShareUrl(result?.fileUrl.orEmpty(), result?.cover.orEmpty()),
            result?.shareTitle.orEmpty(),
            result?.shareContent.orEmpty(),
            thumbRes = R.drawable.ic_share_logo,
            type = ShareUtil.SHARE_TYPE_CIRCLE
        )
    }


    private fun dismissDialog() {
        dismiss()
    }

}
