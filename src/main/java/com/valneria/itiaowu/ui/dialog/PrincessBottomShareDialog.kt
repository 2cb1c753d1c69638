/*
 * Shows a full-width bottom sheet that shares an activity to one of two ShareUtil targets, friend
 * or circle, and then dismisses nothing by itself. The activity detail is read lazily from the
 * Parcelable argument "key_activity_detail". Its shareType, captured once in onViewReady, selects
 * the share: "1" shares a link built from sharingAddress plus session query parameters, and any
 * other value, including null, shares an image. After either share, an analytics event is tracked
 * only when the separate "activity_type" argument equals "1". The binding resolves through
 * requireView(), so it can only be used once the view exists.
 */
package com.valneria.itiaowu.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBottomShareBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.utils.ShareUtil
import app.helpers.buildOssResizeUrl
import app.tracker.EventTracker
import app.user.UserSession

class PrincessBottomShareDialog : BaseDialogFragment(
    R.layout.dialog_bottom_share,
    fullWidth = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {

    /**
     * The factory binds to the fragment's root view, so touching binding before the view is
     * created throws IllegalStateException from requireView().
     */
    private val binding by viewBinding(BottomShareBindingFactory())
    /**
     * Read at most once; null when arguments or the key are absent, and every use below then falls
     * back to empty strings.
     */
    private val activityDetail by lazy { readActivityDetail() }
    /**
     * Only compared against "1" to decide whether a share click is tracked.
     */
    val activityType by lazy { getStringArgument("activity_type") }

    private fun shareToWechat(type: String?) {
        // requireActivity() below would throw when the fragment is detached, so the share is
        // skipped instead.
        if (activity == null) return

        if (type == "1") {
            // Query parameters are appended straight after sharingAddress, with organization name
            // and username passed through Uri.encode, while organizationId is inserted as is. For
            // example, sharingAddress "a", id 5, name "b c" and username "d" give
            // "a?organizationId=5&organizationName=b%20c&studentName=d". With a null detail, the
            // URL starts with "?".
            ShareUtil.shareUrl(
                activity = requireActivity(),
                url = "${activityDetail?.sharingAddress ?: ""}" +
                        "?organizationId=${UserSession.organizationId}" +
                        "&organizationName=${Uri.encode(UserSession.org_name)}" +
                        "&studentName=${Uri.encode(UserSession.username)}",
                title = activityDetail?.shareTitle ?: "",
                des = activityDetail?.shareContent ?: "",
                thumbRes = R.drawable.ic_share_logo,
                type = ShareUtil.SHARE_TYPE_FRIEND
            )
        } else {
            // The second argument is the thumbnail, an 80x80 png resize of shareImg. When shareImg
            // is null, both the image and the thumbnail are empty strings.
            ShareUtil.shareImg(
                requireActivity(),
                activityDetail?.shareImg ?: "",
                activityDetail?.shareImg?.let {
                    buildOssResizeUrl(it, 80, 80, "png")
                } ?: "",
                activityDetail?.shareTitle ?: "",
                activityDetail?.shareContent ?: "",
                type = ShareUtil.SHARE_TYPE_FRIEND
            )
        }

        //上报
        when (activityType) {
            "1" -> {
                // Any activityType other than "1", including null, tracks nothing.
                EventTracker.track(
                    eventId = "202501_operation_official_weixin_click",
                    pageId = "202501_operation_official"
                )
            }
        }
    }

    /**
     * Same flow as shareToWechat, but it uses the circle target and tracks its own event id.
     */
    private fun shareToWechatMoments(type: String?) {
        if (activity == null) return

        if (type == "1") {
            ShareUtil.shareUrl(
                activity = requireActivity(),
                url = "${activityDetail?.sharingAddress ?: ""}" +
                        "?organizationId=${UserSession.organizationId}" +
                        "&organizationName=${Uri.encode(UserSession.org_name)}" +
                        "&studentName=${Uri.encode(UserSession.username)}",
                title = activityDetail?.shareTitle ?: "",
                des = activityDetail?.shareContent ?: "",
                thumbRes = R.drawable.ic_share_logo,
                type = ShareUtil.SHARE_TYPE_CIRCLE
            )
        } else {
            ShareUtil.shareImg(
                requireActivity(),
                activityDetail?.shareImg ?: "",
                activityDetail?.shareImg?.let {
                    buildOssResizeUrl(it, 80, 80, "png")
                } ?: "",
                activityDetail?.shareTitle ?: "",
                activityDetail?.shareContent ?: "",
                type = ShareUtil.SHARE_TYPE_CIRCLE
            )
        }
        //上报
        when (activityType) {
            "1" -> {
                EventTracker.track(
                    eventId = "202501_operation_official_friend_click",
                    pageId = "202501_operation_official"
                )
            }
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * API 33 and above use the class-typed getParcelable overload, and older versions fall back to
     * the deprecated untyped one. Both return null when arguments are missing.
     */
    private fun readActivityDetail(): ActivityDetailInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("key_activity_detail")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setSafeClickListener {
            dismissDialog()
        }

        // Captured once here, so both click handlers use the value present at view setup.
        val type = activityDetail?.shareType

        binding.shareWechat.setSafeClickListener {
            shareToWechat(type)
        }

        binding.shareCircle.setSafeClickListener {
            shareToWechatMoments(type)
        }
    }

    /**
     * Passed to viewBinding so that the binding is created by binding the already inflated root
     * view, not by inflating a new one.
     */
    private class BottomShareBindingFactory : (Fragment) -> DialogBottomShareBinding {
        override fun invoke(fragment: Fragment): DialogBottomShareBinding {
            return DialogBottomShareBinding.bind(fragment.requireView())
        }
    }

}
