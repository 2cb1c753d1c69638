/*
 * A full-width dialog fragment that reads a DanceScoreInfo from its "share_data" argument, shows
 * its dance name and share image, and offers two share buttons. Both buttons build the same page
 * URL from the dance and batch ids and pass title, description and thumbnail to
 * ShareUtil.shareUrl. They differ only in the share type constant, and each closes the dialog
 * after handing off. The binding comes from a nested factory tied to the fragment's root view, so
 * it is only usable while that view exists.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogShareVideoBinding
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.utils.ShareUtil
import app.helpers.loadImage

/**
 * 舞蹈视频分享弹窗，支持分享到微信好友和微信朋友圈
 */
class ShareVideoDialog : BaseDialogFragment(R.layout.dialog_share_video, fullWidth = true) {

    val binding by viewBinding(ShareVideoBindingFactory())

    /**
     * Resolved on first access. API 33+ uses the typed getParcelable overload and older versions
     * use the generic one. The value is null when arguments or the key are missing, which is why
     * every read below is null-safe.
     */
    val shareInfo by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("share_data", DanceScoreInfo::class.java)
        } else {
            arguments?.getParcelable<DanceScoreInfo>("share_data")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // 显示标题
        binding.titleText.text = shareInfo?.danceName

        // 显示封面图
        binding.ivCover.loadImage(shareInfo?.shareImg)

        // 关闭按钮点击
        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }

        // 分享到微信好友
        binding.llShareWechat.setDebouncedClickListener {
            // If the fragment has no host activity, the click does nothing and the dialog stays
            // open.
            val activity = activity ?: return@setDebouncedClickListener
            // Missing ids become empty strings, and missing title or content fall back to fixed
            // literals, so shareUrl always receives non-null text.
            ShareUtil.shareUrl(
                activity,
                url = H5Constants.getShareVideoUrl(
                    shareInfo?.danceId ?: "",
                    shareInfo?.batchId ?: ""
                ),
                title = shareInfo?.shareTitle ?: "AI\u773A\u821E",
                des = shareInfo?.shareContent ?: "\u6211\u5728AI\u773A\u821E\u5C55\u793A\u4F18\u7F8E\u821E\u59FF",
                thumbUrl = shareInfo?.shareImg ?: "",
                type = ShareUtil.SHARE_TYPE_FRIEND
            )
            dismiss()
        }

        // 分享到微信朋友圈
        binding.llShareWechatCircle.setDebouncedClickListener {
            val activity = activity ?: return@setDebouncedClickListener
            ShareUtil.shareUrl(
                activity,
                url = H5Constants.getShareVideoUrl(
                    shareInfo?.danceId ?: "",
                    shareInfo?.batchId ?: ""
                ),
                title = shareInfo?.shareTitle ?: "AI\u773A\u821E",
                des = shareInfo?.shareContent ?: "\u6211\u5728AI\u773A\u821E\u5C55\u793A\u4F18\u7F8E\u821E\u59FF",
                thumbUrl = shareInfo?.shareImg ?: "",
                type = ShareUtil.SHARE_TYPE_CIRCLE
            )
            dismiss()
        }
    }

    /**
     * requireView throws if the binding is accessed before the view is created or after it is
     * destroyed.
     */
    class ShareVideoBindingFactory : (Fragment) -> DialogShareVideoBinding {
        override fun invoke(fragment: Fragment) = DialogShareVideoBinding.bind(fragment.requireView())
    }
}
