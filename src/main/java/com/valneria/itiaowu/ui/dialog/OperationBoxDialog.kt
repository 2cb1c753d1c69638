/*
 * Full-screen reward card for an opened treasure box ("box_data"): the bean count always shows,
 * the candy row only when the box has a candy count, and any tap on the root closes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getParcelableArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogOperationBoxBinding
import com.valneria.itiaowu.entity.TreasureBoxInfo

/** The beans and candies an opened PK treasure box gave; a tap closes it. */
class OperationBoxDialog : BaseDialogFragment(R.layout.dialog_operation_box, fullScreen = true) {
    private val binding by viewBinding(DialogOperationBoxBinding::bind)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val box = getParcelableArgument<TreasureBoxInfo>("box_data")
        // A missing box or count shows as "x0".
        binding.beanCountText.text = "x${box?.beansCount ?: 0}"
        binding.candyCountText.text = "x${box?.candyCount ?: 0}"
        // The image, background and count text share one visibility. For example, candyCount "3"
        // shows "x3" with the row, while an empty or null count hides it.
        binding.candyImage.isVisible = !box?.candyCount.isNullOrEmpty()
        binding.candyBackground.isVisible = binding.candyImage.isVisible
        binding.candyCountText.isVisible = binding.candyImage.isVisible
        binding.root.setDebouncedClickListener { dismiss() }
    }
}
