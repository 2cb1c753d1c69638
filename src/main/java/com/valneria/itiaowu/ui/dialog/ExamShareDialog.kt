/*
 * Bottom-anchored, full-width share sheet that reads an ExamShareInfo from its arguments and
 * forwards its image, title and content to ShareUtil as either a friend share or a circle share.
 * shareInfo is parsed lazily, so the first share tap is what triggers the read. Both share
 * handlers pass the full image URL plus an 80 by 80 PNG variant built by buildOssResizeUrl, then
 * close the sheet, while cancel only closes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBottomShareBinding
import com.valneria.itiaowu.entity.ExamShareInfo
import com.valneria.itiaowu.utils.ShareUtil
import app.helpers.buildOssResizeUrl

class ExamShareDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_bottom_share,
    fullWidth = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {
    private val binding by viewBinding { fragment ->
        DialogBottomShareBinding.bind(fragment.requireView())
    }

    val shareInfo: ExamShareInfo? by lazy {
        parseShareInfo()
    }

    /**
     * Uses the typed getParcelable overload on API 33 (TIRAMISU) and newer, and the older untyped
     * one below that; missing arguments or a missing key yield null.
     */
    private fun parseShareInfo(): ExamShareInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_activity_detail", ExamShareInfo::class.java)
        } else {
            arguments?.getParcelable("key_activity_detail")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        binding.cancelButton.setSafeClick {
            dismissDialog()
        }
        binding.shareWechat.setSafeClick {
            shareWechat()
        }
        binding.shareCircle.setSafeClick {
            shareCircle()
        }

    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun shareWechat() {

        // Returning early keeps requireActivity() from throwing when the dialog is detached. Null
        // share info becomes empty strings, so the share call still runs.
        if (activity == null) return
        val shareImgUrl= shareInfo?.shareImg?:""
        val shareTitle= shareInfo?.shareTitle?:""
        val shareContent= shareInfo?.shareContent?:""
        ShareUtil.shareImg(requireActivity(),shareImgUrl,buildOssResizeUrl(shareImgUrl,80,80,"png"),shareTitle,shareContent,ShareUtil.SHARE_TYPE_FRIEND)
        dismiss()
    }

    /**
     * Same steps as shareWechat; only the share type constant differs.
     */
    private fun shareCircle() {

        if (activity == null) return
        val shareImgUrl= shareInfo?.shareImg?:""
        val shareTitle= shareInfo?.shareTitle?:""
        val shareContent= shareInfo?.shareContent?:""
        ShareUtil.shareImg(requireActivity(),shareImgUrl,buildOssResizeUrl(shareImgUrl,80,80,"png"),shareTitle,shareContent,ShareUtil.SHARE_TYPE_CIRCLE)
        dismiss()
    }
}
