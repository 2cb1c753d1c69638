/*
 * Shows a home-screen ad popup built from an AdMessage passed in the arguments: an image, a
 * confirm button labelled from the message, and a close icon. The message is read lazily on first
 * use in onViewReady. Confirm runs inside checkLoginAndRun, marks the dialog confirmed, dismisses
 * it, and routes by pointType and then pageType to an activity, another dialog, a toast or an H5
 * page. On every dismissal, onDismiss passes the confirmed flag to HomePopupQueue.setSuppressed
 * before calling super.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeAdBinding
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.ui.account.PersonalCenterActivity
import com.valneria.itiaowu.ui.home.OrgBuildingActivity
import com.valneria.itiaowu.ui.home.SeasonRewardsActivity
import com.valneria.itiaowu.utils.HomePopupQueue
import app.helpers.loadImage
import app.helpers.showDefaultToast

class HomeAdDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_home_ad,
) {
    private val binding by viewBinding { DialogHomeAdBinding.bind(it.requireView()) }

    /**
     * Read once, on first access. It is null when nothing was stored under the key, and then the
     * image, the button text and the routing all see null.
     */
    private val adMessage by lazy { getMessageArgument() }

    /**
     * Set true only inside the confirm block and false on close. Any other dismissal hands
     * onDismiss the last value, which is false by default.
     */
    private var confirmed = false

    @Suppress("DEPRECATION")
    private fun getMessageArgument(): AdMessage? {
        // API 33 and newer use the class-typed getParcelable. Older levels use the deprecated
        // untyped overload, which the Suppress annotation covers.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("key_home_ad_message", AdMessage::class.java)
        } else {
            arguments?.getParcelable("key_home_ad_message")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivAd.loadImage(adMessage?.advertUrl)

        binding.tvConfirm.text = adMessage?.buttonName

        binding.ivClose.setDebouncedClickListener { onCloseClicked() }
        binding.tvConfirm.setDebouncedClickListener { onConfirmClicked() }
    }

    private fun onCloseClicked() {
        confirmed = false
        dismiss()
    }

    private fun onConfirmClicked() {
        // Routing has two levels. pointType "1" picks an in-app target by pageType, and pointType
        // "2" opens the H5 page. Any other value, or a null message, only sets the flag and
        // dismisses.
        checkLoginAndRun {
            confirmed = true
            dismiss()

            when (adMessage?.pointType) {
                "1" -> {
                    when (adMessage?.pageType) {
                        "1" -> {
                            // The int is placed in a nested Bundle under
                            // bundle_key_start_activity, not as a direct extra, so the receiving
                            // activity must read it from that bundle. pageType "3" opens the same
                            // activity with no bundle.
                            val bundle = Bundle().apply { putInt("index", 1) }
                            ActivityUtils.getTopActivity()?.run {
                                startActivity(
                                    Intent(this, OrgBuildingActivity::class.java).putExtra(
                                        "bundle_key_start_activity",
                                        bundle
                                    )
                                )
                            }
                        }

                        "2" -> {
                        }

                        "3" -> {
                            ActivityUtils.getTopActivity()?.run {
                                startActivity(
                                    Intent(
                                        this, OrgBuildingActivity::class.java
                                    )
                                )
                            }
                        }

                        "4" -> {
                            showDefaultToast("测评界面")

                            HomePopupQueue.setSuppressed(false)
                        }

                        "5" -> {
                            showDialogOnTopActivity(HomeRankingDialog())
                        }

                        "6" -> {
                            val bundle = Bundle().apply {
                                putInt("key_personal_center_position", 1)
                            }
                            ActivityUtils.getTopActivity()?.run {
                                startActivity(
                                    Intent(
                                        this, PersonalCenterActivity::class.java
                                    ).putExtra("bundle_key_start_activity", bundle)
                                )
                            }
                        }

                        "7" -> {
                            ActivityUtils.getTopActivity()?.run {
                                startActivity(
                                    Intent(
                                        this, SeasonRewardsActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }

                "2" -> {
                    // A missing h5Url is passed as an empty string instead of skipping the call.
                    openH5Page(adMessage?.h5Url ?: "")
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal path, so HomePopupQueue receives the confirmed state before the
        // fragment finishes dismissing.
        HomePopupQueue.setSuppressed(confirmed)
        super.onDismiss(dialog)
    }
}
