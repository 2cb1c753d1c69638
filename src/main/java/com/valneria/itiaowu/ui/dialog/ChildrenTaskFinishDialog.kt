/*
 * Shows a completion dialog for a children's check-in activity, built from an optional
 * ActivityDetailInfo passed in the fragment arguments. onViewReady fills a rank line and a styled
 * reward description from that detail, with fixed fallbacks when fields are missing. The start
 * button closes the dialog and opens LuckyDrawClaimActivity on the current top activity, passing
 * the activity id and a children flag in a nested bundle.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogChildrenTaskFinishBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.ui.home.activities.LuckyDrawClaimActivity

class ChildrenTaskFinishDialog : BaseDialogFragment(R.layout.dialog_children_task_finish) {
    /**
     * The binding factory binds to requireView(), so binding is only usable once the view exists,
     * as in onViewReady.
     */
    val binding by viewBinding(ChildrenTaskFinishBindingFactory())

    /**
     * Read once on first use; null when no arguments or no "activityDetail" entry. API 33 and
     * later use the typed getParcelable overload, and older versions fall back to the untyped one.
     */
    private val activityDetail: ActivityDetailInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "activityDetail",
                ActivityDetailInfo::class.java
            )
        } else {
            arguments?.getParcelable<ActivityDetailInfo>("activityDetail")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.closeButton.setDebouncedClick {
            dismiss()
        }
        // Missing detail, config or field each fall back to "0", so the rank line always renders.
        val alreadyCheckDays = activityDetail?.activityConfigVOS?.alreadyCheckDays ?: "0"
        val completedSort = activityDetail?.completedSort ?: "0"
        binding.rankText.text =
            "已打卡${alreadyCheckDays}天，全国第${completedSort}名完成打卡"

        // SpanUtils colors the segment appended just before setForegroundColor, so only the reward
        // name (or its fallback) is tinted.
        SpanUtils.with(binding.descText)
            .append("全国前500名奖励")
            .append(activityDetail?.rewardName ?: "实物").setForegroundColor(Color.parseColor("#FB7291"))
            .append(",")
            .append("\n活动结束后15个工作日内发货，请联系你所在的机构领取")
            .create()
        // The dialog is dismissed even when no top activity exists, in which case nothing is
        // launched.
        binding.startButton.setDebouncedClick {
            dismiss()
            val bundle = Bundle()
            bundle.putString("activityId", activityDetail?.id)
            bundle.putBoolean("childrenActivity", true)
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, LuckyDrawClaimActivity::class.java)
                // The target activity reads its extras from this nested bundle under a single key,
                // not from top-level extras.
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        }
    }

    class ChildrenTaskFinishBindingFactory : (Fragment) -> DialogChildrenTaskFinishBinding {
        override fun invoke(fragment: Fragment): DialogChildrenTaskFinishBinding {
            return DialogChildrenTaskFinishBinding.bind(fragment.requireView())
        }
    }
}
