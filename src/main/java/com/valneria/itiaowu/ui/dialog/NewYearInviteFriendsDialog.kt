/*
 * Offers two share targets for a New Year invite link, plus a close button that only dismisses.
 * Both share handlers call ShareUtil.shareUrl with the same URL, title, description and thumbnail.
 * The only difference is the share type: SHARE_TYPE_FRIEND for one and SHARE_TYPE_CIRCLE for the
 * other. Neither handler dismisses the dialog after sharing.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogNewYearInviteFriendsBinding
import com.valneria.itiaowu.utils.ShareUtil
import app.user.UserSession

class NewYearInviteFriendsDialog : BaseDialogFragment(
    R.layout.dialog_new_year_invite_friends) {
    val binding by viewBinding(DialogNewYearInviteFriendsBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Close has no other effect; no result is reported back to the caller.
        binding.ivClose.setThrottledClick { dismiss() }
        binding.llWechat.setThrottledClick { onWechatShareClick() }
        binding.llCircle.setThrottledClick { onCircleShareClick() }
    }

    private fun onWechatShareClick() {
        // Nothing happens once the fragment is detached and activity is null; the description is
        // built at click time from the current UserSession.username.
        activity?.let { act ->
            ShareUtil.shareUrl(
                activity = act,
                url = H5Constants.newYearInviteFriendsUrl,
                title = "AI舞无极限，龙腾拜大年 ",
                des = UserSession.username + "邀您一起参加录视频、拜大年、领福包活动。",
                thumbRes = R.drawable.ic_share_logo,
                type = ShareUtil.SHARE_TYPE_FRIEND
            )
        }
    }

    /**
     * A copy of onWechatShareClick that differs only in type, so any change to the title or
     * description text must be made in both handlers to keep the two targets consistent.
     */
    private fun onCircleShareClick() {
        activity?.let { act ->
            ShareUtil.shareUrl(
                activity = act,
                url = H5Constants.newYearInviteFriendsUrl,
                title = "AI舞无极限，龙腾拜大年 ",
                des = UserSession.username + "邀您一起参加录视频、拜大年、领福包活动。",
                thumbRes = R.drawable.ic_share_logo,
                type = ShareUtil.SHARE_TYPE_CIRCLE
            )
        }
    }
}
