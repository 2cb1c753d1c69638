/*
 * Shows the rules and introduction of a lucky-draw activity, read from a parcelable passed in the
 * fragment arguments under "key_activity_detail". The close icon dismisses the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogLuckyDrawHelpBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo

/**
 * Description: <抽奖说明弹窗>
 *
 *
 */
class LuckyDrawHelpDialog : BaseDialogFragment(
    R.layout.dialog_lucky_draw_help,
) {
    private val binding by viewBinding { fragment: Fragment -> DialogLuckyDrawHelpBinding.bind(fragment.requireView()) }

    /**
     * Lazy, so the arguments are read once, on first access in onViewReady. API 33 and above use
     * the typed getParcelable overload, and older versions fall back to the deprecated one.
     */
    private val activityDetail: ActivityDetailInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "key_activity_detail",
                ActivityDetailInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ActivityDetailInfo>("key_activity_detail")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        binding.ivClose.setSafeClick { dismiss() }
        // A missing argument or a null field shows empty text instead of failing.
        binding.tvRule.text = activityDetail?.activityRule ?: ""
        binding.tvIntro.text = activityDetail?.activityIntroduce ?: ""
    }
}
