/*
 * Shows a medal image read from the arguments, with two share buttons. Each button builds an H5
 * share URL from the medal's lit image and passes a title, content and image to ShareUtil. Missing
 * medal fields fall back to fixed text or the user's avatar. The two buttons differ only in share
 * type. On any dismissal, the closedByUser flag is reported to HomePopupQueue.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogShareMedalBinding
import com.valneria.itiaowu.entity.MedalItem
import com.valneria.itiaowu.utils.HomePopupQueue
import com.valneria.itiaowu.utils.ShareUtil
import app.user.UserSession
import app.helpers.loadBitmapImage

/**
 * 分享勋章弹窗
 */
class ShareMedalDialog :
    BaseDialogFragment(R.layout.dialog_share_medal) {

    private val binding by viewBinding { DialogShareMedalBinding.bind(requireView()) }

    /** 关闭时传给 HomePopupQueue.setSuppressed */
    private var closedByUser: Boolean = false

    /**
     * Read lazily on first access. It is null when the argument is absent.
     */
    private val medalItem: MedalItem? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_share_medal_info", MedalItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("key_share_medal_info")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivCloseMedal.onSingleClick {
            // Sets the same value as the initial one, so this path reports false in onDismiss.
            closedByUser = false
            dismiss()
        }
        
        binding.ivMedalDetail.loadBitmapImage(medalItem?.imgLightUrl)

        binding.llShareWechat.onSingleClick {
            // The fragment may be detached, in which case the click is ignored.
            val activity = activity ?: return@onSingleClick
            // Falls back to the user avatar when there is no medal or no lit image URL.
            val imgUrl = medalItem?.imgLightUrl ?: UserSession.avatar
            val medalUrl = H5Constants.getShareMedalUrl(imgUrl)
            ShareUtil.shareUrl(activity, medalUrl, medalItem?.shareTitle ?: "我的勋章", medalItem?.shareContent ?: "我在AI眺舞获得一枚新勋章，快来看看吧~", medalItem?.shareImg ?: UserSession.avatar, type = ShareUtil.SHARE_TYPE_FRIEND)
        }
        binding.llShareWechatCircle.onSingleClick {
            val activity = activity ?: return@onSingleClick
            val imgUrl = medalItem?.imgLightUrl ?: UserSession.avatar
            val medalUrl = H5Constants.getShareMedalUrl(imgUrl)
            // Same arguments as the friend share above; only the type differs.
            ShareUtil.shareUrl(activity, medalUrl, medalItem?.shareTitle ?: "我的勋章", medalItem?.shareContent ?: "我在AI眺舞获得一枚新勋章，快来看看吧~", medalItem?.shareImg ?: UserSession.avatar, type = ShareUtil.SHARE_TYPE_CIRCLE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal path, not just the close button, and reports before the base
        // class finishes dismissing.
        HomePopupQueue.setSuppressed(closedByUser)
        super.onDismiss(dialog)
    }
}
