package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener

/**
 * Shown on the exam list after a registration: a guide to practising for the exam; confirm opens its activity ("key_activity_id").
 */
class ExamGuideDialog : BaseDialogFragment(R.layout.dialog_exam_guide) {
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_confirm).setDebouncedClickListener { PrincessHomeDialog.openActivity(this, getStringArgument("key_activity_id")) {} }
    }
}
