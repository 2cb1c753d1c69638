/*
 * Presents a bottom-anchored sheet that hands an image URL, title and text to ShareUtil, either as
 * SHARE_TYPE_FRIEND or SHARE_TYPE_CIRCLE. Callers build it through instance, which stores the
 * three strings in the fragment arguments. The lazy properties read those arguments back on first
 * use, so the values come back whenever the fragment is rebuilt from its arguments. Cancel
 * dismisses the sheet, while neither share handler does.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.buildOssResizeUrl
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBottomShareBinding
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.ShareUtil

class ImageShareDialog : BaseDialogFragment(
    R.layout.dialog_bottom_share, animationRes = R.style.BottomDialogAnim,
    gravity = Gravity.BOTTOM
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogBottomShareBinding.bind(fragment.requireView())
    }

    /**
     * The arguments are read lazily because instance assigns them only after the constructor runs,
     * and the first read happens in onViewReady.
     */
    private val title: String by lazy {
        getStringArgument(KEY_SHARE_TITLE)
    }
    private val image: String by lazy {
        getStringArgument(KEY_SHARE_IMAGE)
    }
    private val content: String by lazy {
        getStringArgument(KEY_SHARE_CONTENT)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        ILogHelper.info("MyTest", "title: $title" + "\n content: $content " + "\n image: $image")
        binding.cancelButton.setThrottledClick {
            this.onCloseClick()
        }
        binding.shareWechat.setThrottledClick {
            this.onShareWechatClick()
        }
        binding.shareCircle.setThrottledClick {
            this.onShareCircleClick()
        }
    }

    /**
     * 关闭，取消
     */
    private fun onCloseClick() {
        dismiss()
    }

    /**
     * 微信
     */
    private fun onShareWechatClick() {
        // Returning early when the fragment is detached keeps requireActivity below from throwing.
        if (activity == null) return
        // Passes the original image, then the URL that buildOssResizeUrl derives from it with 80,
        // 80 and "png", followed by the title and content.
        ShareUtil.shareImg(
            requireActivity(),
            image,
            buildOssResizeUrl(image, 80, 80, "png"),
            title,
            content,
            ShareUtil.SHARE_TYPE_FRIEND
        )
    }

    /**
     * 朋友圈
     */
    private fun onShareCircleClick() {
        // This is the same call as the friend handler; only the share type passed last differs.
        if (activity == null) return
        ShareUtil.shareImg(
            requireActivity(),
            image,
            buildOssResizeUrl(image, 80, 80, "png"),
            title,
            content,
            ShareUtil.SHARE_TYPE_CIRCLE
        )
    }

    companion object {
        const val KEY_SHARE_TITLE = "shareTitle"
        const val KEY_SHARE_CONTENT = "shareContent"
        const val KEY_SHARE_IMAGE = "shareImage"

        /**
         * Each key written here matches the key one of the lazy properties reads, so the order of
         * the puts does not matter.
         */
        fun instance(title: String, content: String, image: String): ImageShareDialog {
            return ImageShareDialog().apply {
                val bundle = Bundle()
                bundle.putString(KEY_SHARE_TITLE, title)
                bundle.putString(KEY_SHARE_IMAGE, image)
                bundle.putString(KEY_SHARE_CONTENT, content)
                arguments = bundle
            }
        }
    }
}
