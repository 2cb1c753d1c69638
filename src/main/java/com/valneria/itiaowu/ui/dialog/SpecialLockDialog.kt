/*
 * A dialog that shows the "msg" argument and, on confirm, takes one of two paths chosen by the
 * "type" argument. Each argument is read lazily on first use. Confirm dismisses first, then either
 * opens SpecialCourseListActivity with courseInfo, or posts "position" on an event bus channel so
 * a listener elsewhere can scroll the course list. The close button only dismisses.
 */
package com.valneria.itiaowu.ui.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogSpecialLockBinding
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity

class SpecialLockDialog : BaseDialogFragment(R.layout.dialog_special_lock) {

    val binding by viewBinding(SpecialLockBindingFactory())
    private val message by lazy { getStringArgument("msg") }
    private val courseInfo by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            // Typed overload on API 33+ and the generic one below it. The result is null if the
            // argument is absent.
            arguments?.getParcelable("courseInfo", SpecialCourseInfo::class.java)
        } else {
            arguments?.getParcelable<SpecialCourseInfo>("courseInfo")
        }
    }
    private val position by lazy { getIntArgument("position") }

    // type 为 1 时打开专题课列表页，否则通知专题课列表滚动到 position
    private val type by lazy { getIntArgument("type") }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClickListener {
            dismiss()
        }
        binding.contentText.text = message
        binding.btnConfirm.setDebouncedClickListener {
            dismiss()

            if (type == 1) {
                // courseInfo may be null and is stored as-is under the same key. The receiving
                // activity must unwrap this nested bundle from the "bundle_key_start_activity"
                // extra, not read the key from the intent directly.
                val bundle = Bundle().apply { this.putParcelable("courseInfo", courseInfo) }
                // The global top activity is used instead of this fragment's activity. If none is
                // found, nothing is started and no event is posted.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    val intent = Intent(topActivity, SpecialCourseListActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    topActivity.startActivity(intent)
                }
            } else {
                // Only subscribers on this exact channel name, typed as Int, receive the position.
                LiveEventBus.get<Int>("event_scroll_special_course_list").post(position)
            }
        }
    }

    class SpecialLockBindingFactory : (Fragment) -> DialogSpecialLockBinding {
        override fun invoke(fragment: Fragment) = DialogSpecialLockBinding.bind(fragment.requireView())
    }
}
