/*
 * Guide overlay with two exits: tapping the highlighted schedule entry opens
 * MyCourseScheduleActivity and closes the guide, while tapping the background only closes it.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogMyCourseScheduleGuideBinding
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity

/**
 * Points at the new "my course schedule" entry; tapping it opens the schedule, tapping elsewhere closes the guide.
 */
class MyCourseScheduleGuideDialog : BaseDialogFragment(R.layout.dialog_my_course_schedule_guide) {
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Bound straight from the inflated view; the binding is used only inside this method.
        val binding = DialogMyCourseScheduleGuideBinding.bind(view)
        binding.llMyClassTable.setDebouncedClickListener {
            startActivity(Intent(requireContext(), MyCourseScheduleActivity::class.java))
            dismiss()
        }
        binding.viewBg.setOnClickListener { dismiss() }
    }
}
