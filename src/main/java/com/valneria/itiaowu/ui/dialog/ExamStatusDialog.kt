/*
 * Shows an exam status, read from the exam_status argument, as a row of seven icons and a progress
 * bar. getStarLevel maps the status to a level from 1 to 8. onViewReady then marks as selected
 * every icon whose position is at most that level, and sets the bar to the level times 12.5.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogExamStatusBinding

class ExamStatusDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_exam_status) {
    val binding by viewBinding { fragment -> DialogExamStatusBinding.bind(fragment.requireView()) }

    val status: Int by lazy { readStatus() }
    private fun readStatus(): Int = getIntArgument("exam_status")


    /**
     * Statuses 0 to 5 map two per level and 6 to 9 map one per level. Anything else, including
     * negatives and values of 10 or more, maps to 8; for example, status 3 gives level 2.
     */
    fun getStarLevel(): Int = when(status){
         0, 1 -> 1
         2, 3 -> 2
         4, 5 -> 3
         6 -> 4
         7 -> 5
         8 -> 6
         9 -> 7
        else -> 8
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        //cancel
        binding.ivClose.setSafeClick {
            dismissDialog()
        }

        // The bar gets starLevel * 12.5 truncated to Int, so level 3 gives 37 and level 8 gives
        // 100.
        val starLevel = getStarLevel()

        //status
        binding.iv1.setImageResource(if(starLevel >= 1) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        binding.iv2.setImageResource(if(starLevel >= 2) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        binding.iv3.setImageResource(if(starLevel >= 3) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        binding.iv4.setImageResource(if(starLevel >= 4) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        binding.iv5.setImageResource(if(starLevel >= 5) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        binding.iv6.setImageResource(if(starLevel >= 6) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)
        // There are only seven icons, so level 8 looks the same as level 7 here; the two differ
        // only in the bar (87 versus 100).
        binding.iv7.setImageResource(if(starLevel >= 7) R.drawable.ic_exam_status_select else R.drawable.ic_exam_status_default)

        //progress
        binding.progressBar.setProgress((starLevel * 12.5 ).toInt())

    }

    private fun dismissDialog() {
        dismiss()
    }
}
