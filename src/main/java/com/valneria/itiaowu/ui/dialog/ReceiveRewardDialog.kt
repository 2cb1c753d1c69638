/*
 * Shows a reward read from the "reward_detail" Parcelable argument: its picture, count and a type
 * label. The confirm button closes it. The argument is parsed lazily, once, on first use in
 * onViewReady, and every field tolerates a missing argument through safe calls.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogReceiveRewardBinding
import com.valneria.itiaowu.entity.RewardDetail

/**
 * 领取奖励弹窗
 */
class ReceiveRewardDialog : BaseDialogFragment(R.layout.dialog_receive_reward, fullScreen = true) {

    private val binding: DialogReceiveRewardBinding by viewBinding(ReceiveRewardBindingFactory())

    private val rewardDetail by lazy {
        parseRewardDetail()
    }

    /**
     * API 33 and above use the class-typed getParcelable overload, and older versions use the
     * untyped one. Either returns null when there are no arguments or the key is absent.
     */
    private fun parseRewardDetail(): RewardDetail? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("reward_detail", RewardDetail::class.java)
        } else {
            arguments?.getParcelable("reward_detail")
        }
    }

    private fun dismissDialog() {
        dismiss()
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A null pictureUrl is still passed, leaving display to loadImage with the rectangular
        // placeholder.
        binding.ivReward.loadImage(rewardDetail?.pictureUrl, placeholderId = com.valneria.itiaowu.R.drawable.ic_img_placeholder_rect)
        binding.tvRewardCount.text = rewardDetail?.rewardsCount
        // Types "1", "2" and "3" share one label. An unknown or null type, such as "6", shows an
        // empty name.
        binding.tvRewardName.text = when (rewardDetail?.rewardsType) {
            "1" -> "糖果"
            "2" -> "糖果"
            "3" -> "糖果"
            "4" -> "面具"
            "5" -> "能量豆"
            else -> ""
        }
        binding.tvConfirm.setSafeClickListener {
            dismissDialog()
        }
    }

    class ReceiveRewardBindingFactory : (Fragment) -> DialogReceiveRewardBinding {
        override fun invoke(fragment: Fragment): DialogReceiveRewardBinding {
            return DialogReceiveRewardBinding.bind(fragment.requireView())
        }
    }
}
