/*
 * Shows a completion dialog built from an ActivityDetailInfo passed as the "activityDetail"
 * parcelable argument, displaying the user's rank and reward name with highlighted spans. The
 * detail is parsed lazily on first access in onViewReady, and the dialog closes itself at once if
 * it is missing. The confirm button first dismisses the dialog and then opens
 * LuckyDrawClaimActivity from the current top activity, passing the activity id in a nested
 * bundle.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogDanceTaskFinishBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.home.activities.LuckyDrawClaimActivity

class DanceTaskFinishDialog : BaseDialogFragment(R.layout.dialog_dance_task_finish, fullHeight = true) {

    private val binding by viewBinding { DialogDanceTaskFinishBinding.bind(it.requireView()) }

    private val activityDetail by lazy { parseActivityDetail() }

    /**
     * Uses the typed getParcelable on API 33 and above and the deprecated untyped form below that;
     * it returns null when there are no arguments or no "activityDetail" entry.
     */
    private fun parseActivityDetail(): ActivityDetailInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("activityDetail", ActivityDetailInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("activityDetail")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // With no detail there is nothing to render, so the dialog closes and returns before any
        // listeners or text are set.
        val detail = activityDetail ?: run { dismiss(); return }
        binding.ivClose.setOnSafeClickListener { dismissDialog() }
        
        // completedSort is text, and a null or non-numeric value becomes 0; for example, "12a"
        // yields rank 0.
        val rank = detail.completedSort?.toIntOrNull() ?: 0
        // Only ranks up to 2000, including 0, get the claim button; for example, rank 2001 hides
        // it.
        binding.btnConfirm.visibility = if (rank <= 2000) View.VISIBLE else View.GONE
        
        // SpanUtils setters style the most recently appended piece, so only the rank number gets
        // the size 26 (the true flag means dp) and the red color.
        SpanUtils.with(binding.tvRank)
            .append("已打卡10天，全国第")
            .append(rank.toString()).setFontSize(26, true)
            .setForegroundColor(Color.parseColor("#ff6464"))
            .append("名完成打卡！")
            .create()

        SpanUtils.with(binding.tvRewardName)
            .append("全国前 2000 名实物奖励：")
            .append(detail.rewardName.toString())
            .setBold()
            .setForegroundColor(Color.parseColor("#ff6464"))
            .create()

        binding.btnConfirm.setOnSafeClickListener { navigateToLuckyDraw() }
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * activityDetail is already cached here because onViewReady read it, so this reuses the same
     * parsed object.
     */
    private fun navigateToLuckyDraw() {
        dismissDialog()

        val bundle = Bundle()
        bundle.putString("activityId", activityDetail?.id)
        bundle.putBoolean("childrenActivity", true)

        // If getTopActivity returns null, no screen is launched, and the dialog has already been
        // dismissed.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, LuckyDrawClaimActivity::class.java)
            // The arguments travel as one nested Bundle under "bundle_key_start_activity" rather
            // than as separate extras.
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }
}
