/*
 * Confirms leave for one lesson. The question is built from the lesson passed as "timetable", and
 * confirm sends its tableId to applyLeave behind a loading indicator. On success it posts a
 * ProcessEvent on "event_leave_application" with the "position" argument and the response, then
 * closes. On failure the dialog stays open and shows the server message, or a fallback toast.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import app.helpers.showDefaultToast
import app.homework.ProcessEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.DialogLeaveApplicationBinding
import com.valneria.itiaowu.entity.Timetable
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * Asks for leave from one lesson ("timetable") of the schedule; on success the schedule row at
 * "position" is told the new leave's id.
 */
class LeaveApplicationDialog : BaseDialogFragment(R.layout.dialog_leave_application) {

    private val binding by viewBinding(DialogLeaveApplicationBinding::bind)

    /**
     * Read once, on first use; the typed getParcelable overload needs API 33, so older versions
     * use the untyped one.
     */
    private val timetable: Timetable? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("timetable", Timetable::class.java)
        else arguments?.getParcelable("timetable")
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing timetable or field shows as empty text, not as "null".
        binding.tvContent.text = "确定要请假《${timetable?.courseName.orEmpty()}》${timetable?.showDate.orEmpty()} ${timetable?.startStrTime.orEmpty()}的课吗？"
        binding.tvCancel.setDebouncedClickListener { dismiss() }
        binding.tvConfirm.setDebouncedClickListener {
            launchRequest(showLoading = true, request = { getApiService().applyLeave(timetable?.tableId) }, onSuccess = {
                LiveEventBus.get<ProcessEvent>("event_leave_application").post(ProcessEvent(getIntArgument("position"), it))
                dismiss()
            }, onError = { showDefaultToast(it.ifEmpty { "请假失败" }) })
        }
    }
}
