/*
 * Shows a full-screen image taken from the "cover" string argument, with a close button that
 * dismisses the dialog. The argument is read lazily on first use in onViewReady, and nothing is
 * returned to the caller.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogBigRewardBinding

/**
 * 通用奖励弹窗, 展示大图.
 */
class RewardBigDialog : BaseDialogFragment(R.layout.dialog_big_reward, fullScreen = true) {

    private val binding: DialogBigRewardBinding by viewBinding(RewardBigBindingFactory())

    /**
     * Evaluated once, so later changes to the arguments bundle are not picked up.
     */
    private val coverUrl by lazy {
        getStringArgument("cover")
    }

    /**
     * Only the close button leads here.
     */
    private fun dismissDialog() {
        dismiss()
    }


    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.contentImage.loadImage(coverUrl)
        binding.closeButton.setSafeClickListener {
            dismissDialog()
        }
    }

    /**
     * Binds the fragment's existing view, so requireView throws if the view does not yet exist or
     * has been destroyed.
     */
    class RewardBigBindingFactory : (Fragment) -> DialogBigRewardBinding {
        override fun invoke(fragment: Fragment): DialogBigRewardBinding {
            return DialogBigRewardBinding.bind(fragment.requireView())
        }
    }
}
