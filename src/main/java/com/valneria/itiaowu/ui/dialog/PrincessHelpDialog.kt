/*
 * Full-width help dialog showing an activity's rule, introduction and reward text. The texts come
 * from the ActivityDetailInfo passed in the arguments under "key_activity_detail", and the close
 * icon dismisses it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogPrincessHelpBinding
import com.valneria.itiaowu.entity.ActivityDetailInfo

class PrincessHelpDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_princess_help,
    fullWidth = true
) {
    val binding: DialogPrincessHelpBinding by viewBinding { fragment ->
        DialogPrincessHelpBinding.bind(fragment.requireView())
    }

    /**
     * Read lazily on first access. It is null when there are no arguments or the key is absent.
     */
    private val activityDetail: ActivityDetailInfo? by lazy { readActivityDetail() }

    private fun readActivityDetail(): ActivityDetailInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("key_activity_detail", ActivityDetailInfo::class.java)
        else
            @Suppress("DEPRECATION") arguments?.getParcelable("key_activity_detail")
    }

    override fun onViewReady(root: View, savedInstanceState: Bundle?) {
        binding.ivClose.setSafeClickListener { dismissOnClose() }
        // A missing detail or a null field sets an empty string, so the text view shows nothing
        // rather than keeping the layout's own text.
        binding.tvRule.text = activityDetail?.activityRule ?: ""
        binding.tvIntro.text = activityDetail?.activityIntroduce ?: ""
        binding.tvReward.text = activityDetail?.rewardContent ?: ""
    }

    /**
     * The only way out wired here is the close icon.
     */
    private fun dismissOnClose() {
        dismiss()
    }
}
