/*
 * Bottom sheet whose two buttons share the lucky-draw configuration from "key_draw_config" to a
 * WeChat friend or to moments; the cancel button just closes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.helpers.buildOssResizeUrl
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getParcelableArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogBottomShareBinding
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.utils.ShareUtil

/** Shares a lucky-draw prize (key_draw_config: its share image, title and text) to a WeChat friend or moments. */
class LuckyDrawShareDialog : BaseDialogFragment(R.layout.dialog_bottom_share, fullWidth = true, gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim) {
    private val binding by viewBinding(DialogBottomShareBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setDebouncedClickListener { dismiss() }
        binding.shareWechat.setDebouncedClickListener { share(ShareUtil.SHARE_TYPE_FRIEND) }
        binding.shareCircle.setDebouncedClickListener { share(ShareUtil.SHARE_TYPE_CIRCLE) }
    }

    private fun share(type: Int) {
        // Read again on each tap; a missing config shares an empty image, title and text.
        val config = getParcelableArgument<ActivityConfigOrg>("key_draw_config")
        val img = config?.shareImg.orEmpty()
        // The thumbnail is an 80x80 PNG resize of the share image, or empty when there is no
        // image, so no resize URL is built from an empty path.
        ShareUtil.shareImg(requireActivity(), img, if (img.isEmpty()) "" else buildOssResizeUrl(img, 80, 80, "png"),
            config?.shareTitle.orEmpty(), config?.shareContent.orEmpty(), type)
        // Closes once the share is handed off, whatever its result.
        dismiss()
    }
}
