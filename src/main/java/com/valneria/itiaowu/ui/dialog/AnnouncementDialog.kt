/*
 * Shows a full-screen announcement built from an AdMessage passed in the arguments, either as a
 * title-and-text notice or as an image. onViewReady reads the message and uses its fields to
 * decide whether the close button and the "don't show again" toggle appear, and wires the image
 * and the confirm button to open h5Url after a login check. The dontShowAgain flag, flipped by the
 * toggle, decides whether a close first goes through reportNoticeShown, which dismisses only once
 * the request finishes. On dismissal, linkOpened is handed to HomePopupQueue.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.openExternalLink
import com.valneria.itiaowu.common.functions.openH5Page as openInWebView
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogAnnouncementBinding
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.HomePopupQueue

class AnnouncementDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_announcement,
    fullScreen = true
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogAnnouncementBinding.bind(fragment.requireView())
    }

    /**
     * Reads the "adMessage" parcelable lazily, using the class-typed getParcelable on API 33 and
     * above and the deprecated untyped form below; it is null when the arguments or the key are
     * missing.
     */
    private val adMessage: AdMessage? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("adMessage", AdMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("adMessage")
        }
    }

    /**
     * Set after a link opens and cleared by the close button; its value at dismissal is what
     * HomePopupQueue.setSuppressed receives.
     */
    private var linkOpened = false
    /**
     * Toggled by both the label and the check icon; when true, each close path in non-blocking
     * mode goes through reportNoticeShown instead of dismissing at once.
     */
    private var dontShowAgain = false

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val ad = adMessage
        // Without a message there is nothing to render, so the dialog closes before any view is
        // touched.
        if (ad == null) {
            dismiss()
            return
        }


        // Back presses and outside taps are ignored, so closing is left to the click handlers and
        // callbacks in this class.
        isCancelable = false

        // A null or empty h5Url hides the confirm button and leaves the image without a click
        // handler.
        val hasLink = !ad.h5Url.isNullOrEmpty()
        // popAuth "2" makes the dialog blocking: the close button and toggle are hidden, and link
        // clicks leave it open.
        val isBlockModal = ad.popAuth == "2"
        // noticeVertical "2" opens the link in the in-app web view; any other value, including
        // null, uses openExternalLink.
        val usePageUrl = ad.noticeVertical == "2"

        // Confirm button visibility
        binding.tvConfirm.isVisible = hasLink
        // popAuthInfo "2" picks one of two labels and any other value the other; the same field is
        // sent as advertType in reportNoticeShown.
        binding.tvShowAgain.text = if (ad.popAuthInfo == "2") "一周内不再显示" else "今天不再显示"
        // Keeps the icon in step with dontShowAgain, which is false for a fresh instance.
        binding.ivCheck.setImageResource(
            if (dontShowAgain) R.drawable.ic_dialog_announcement_check_select
            else R.drawable.ic_dialog_announcement_check_default
        )
        binding.tvShowAgain.setDebouncedClick {
            dontShowAgain = !dontShowAgain
            binding.ivCheck.setImageResource(
                if (dontShowAgain) R.drawable.ic_dialog_announcement_check_select
                else R.drawable.ic_dialog_announcement_check_default
            )
        }
        // Unlike the label, tapping the icon flips the flag only if checkLoginAndRun(true) runs
        // its block.
        binding.ivCheck.setDebouncedClick {
           checkLoginAndRun(true) {
               dontShowAgain = !dontShowAgain
               binding.ivCheck.setImageResource(
                   if (dontShowAgain) R.drawable.ic_dialog_announcement_check_select
                   else R.drawable.ic_dialog_announcement_check_default
               )
           }
        }
        if (isBlockModal) {
            // Block mode: no close button, no checkbox
            binding.ivClose.isVisible = false
            binding.groupCheck.isVisible = false
        } else {
            binding.ivClose.isVisible = true
            binding.groupCheck.isVisible = true

            // With the toggle on, the dialog stays open until the report request returns;
            // otherwise it closes at once.
            binding.ivClose.setDebouncedClick {
                linkOpened = false
                if (dontShowAgain) {
                    reportNoticeShown()
                } else {
                    dismiss()
                }
            }
        }

        when {
            // noticeType "1" is the text mode on the default background; any other value,
            // including null, loads advertUrl as the background and hides the text group.
            ad.noticeType == "1" -> {
                binding.viewBg.setImageResource(R.drawable.ic_dialog_announcement_bg)
                binding.groupContent.isVisible = true
                binding.tvTitle.text = ad.noticeTitle
                binding.tvContent.text = ad.noticeText
                // Clears any click listener so the background cannot be tapped in text mode.
                binding.viewBg.setOnClickListener(null)
            }
            else -> {
                // IMAGE mode
                binding.viewBg.loadImage(ad.advertUrl)
                binding.groupContent.isVisible = false

                if (hasLink) {
                    binding.viewBg.setDebouncedClick {
                        onAdClicked(usePageUrl, isBlockModal)
                    }
                }
            }
        }

        // Confirm button click
        if (hasLink) {
            binding.tvConfirm.setDebouncedClick {
                onConfirmClicked(usePageUrl, isBlockModal)
            }
        }
    }

    /**
     * Ad image clicked → open H5 URL.
     */
    private fun onAdClicked(usePageUrl: Boolean, isBlockModal: Boolean) {
        // The link opens only inside the login check. Afterwards the same close rule as the close
        // button applies (report first if dontShowAgain, else dismiss), and in blocking mode the
        // dialog stays up.
        checkLoginAndRun(true) {
            if (usePageUrl) {
                openInWebView(adMessage?.h5Url.orEmpty())
            } else {
                openExternalLink(adMessage?.h5Url.orEmpty())
            }
            linkOpened = true

            if (!isBlockModal) {
                if (dontShowAgain) {
                    reportNoticeShown()
                } else {
                    dismiss()
                }
            }
        }

    }

    /**
     * Confirm button clicked → open H5 URL.
     */
    private fun onConfirmClicked(usePageUrl: Boolean, isBlockModal: Boolean) {
        // Same steps as onAdClicked, reached from the confirm button, which is wired only when
        // hasLink is true.
        checkLoginAndRun(true) {
            if (usePageUrl) {
                openInWebView(adMessage?.h5Url.orEmpty())
            } else {
                openExternalLink(adMessage?.h5Url.orEmpty())
            }
            linkOpened = true

            if (!isBlockModal) {
                if (dontShowAgain) {
                    reportNoticeShown()
                } else {
                    dismiss()
                }
            }
        }


    }

    /**
     * Reports popAuth=1 to the server when the dialog closes with "不再显示" checked.
     */
    private fun reportNoticeShown() {
        // Sends popAuth "1" with the ad id, its popAuthInfo and the current student id while
        // showing a loading indicator; both the success and the error callback close the dialog,
        // the latter after toasting the message.
        launchRequest(
            showLoading = true,
            request = {
                getApiService().reportPopShown(
                    CommonParam(
                        adId = adMessage?.id,
                        popAuth = "1",
                        advertType = adMessage?.popAuthInfo,
                        accountStudentId = UserSession.accountStudentId
                    )
                )
            },
            onSuccess = {
                dismissDialog(it)
            },
            onError = {
                showError(it)
            }
        )
    }

    /**
     * The response is ignored; the request only decides when the dialog closes.
     */
    private fun dismissDialog(it: Any?) {
        dismiss()
    }

    private fun showError(it: String) {
        showDefaultToast(it)
        dismiss()
    }

    /**
     * Runs on every dismissal path, so the flag passed reflects whether the last action opened a
     * link or pressed close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HomePopupQueue.setSuppressed(linkOpened)
    }

}
