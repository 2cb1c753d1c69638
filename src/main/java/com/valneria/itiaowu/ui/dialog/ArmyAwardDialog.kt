/*
 * Full-screen dialog that shows one award image from the "awardUrl" argument as either a medal or
 * a certificate, chosen by "awardType", and posts that type on a LiveEventBus channel when it
 * closes.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.helpers.loadImage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogArmyAwardBinding

class ArmyAwardDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_army_award,
    fullScreen = true
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogArmyAwardBinding.bind(fragment.requireView())
    }

    /**
     * Defaults to an empty string when the argument is absent, and is then passed straight to
     * loadImage.
     */
    private val awardUrl: String by lazy {
        getStringArgument("awardUrl", "")
    }

    private val awardType: Int by lazy {
        getIntArgument("awardType", 0)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClick {
            dismiss()
        }

        // Type 1 shows only the certificate group and type 0 only the medal group; any other value
        // hides both, yet the else branch below still loads the URL into the certificate view.
        binding.groupCer.isVisible = awardType == 1
        binding.groupMedal.isVisible = awardType == 0

        if (awardType == 0) {
            binding.ivMedal.loadImage(awardUrl)
        } else {
            binding.ivCer.loadImage(awardUrl)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, not only the close button, so listeners always get the award
        // type, 0 when the argument was absent.
        LiveEventBus.get<Int>("event_lucky_bag_dialog_close_alt").post(awardType)
    }
}
