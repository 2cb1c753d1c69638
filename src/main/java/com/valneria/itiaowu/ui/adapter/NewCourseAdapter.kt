/*
 * Binds timetable entries into course-schedule rows and drives each row's leave button through
 * apply, cancel, countdown, rejected and approved looks. The full bind fills the date, course,
 * class, attendance and cost text, then the leave button. The payload bind redraws only the leave
 * button. Countdowns are Main-thread coroutines tracked twice: by tableId in countdownJobs and by
 * holder in holderJobs. Binds and recycles cancel the holder's earlier countdown before anything
 * new starts, and a finished countdown switches its holder back to the apply state through
 * postLeaveStateBind.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getWeekdayName as formatDayOfWeek
import com.valneria.itiaowu.common.functions.formatEpochMillis
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragmentWithArgs
import com.valneria.itiaowu.databinding.ItemCourseScheduleBinding
import com.valneria.itiaowu.entity.Timetable
import com.valneria.itiaowu.ui.dialog.LeaveApplicationDialog
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import app.homework.ProcessEvent
import java.time.format.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewCourseAdapter : BaseQuickAdapter<Timetable,CommonHolder<ItemCourseScheduleBinding>>() {

    /**
     * Holds the running countdown for each Timetable.tableId. A null tableId is a usable key, so
     * rows without one share a single slot. Jobs are launched in a standalone
     * CoroutineScope(Dispatchers.Main), so they stop only through cancelCountdowns, a rebind, a
     * recycle or the end of their own loop.
     */
    private  val  countdownJobs = mutableMapOf<String?, Job>()

    /**
     * The countdown last started on each holder, so that a rebind or recycle stops it whatever row
     * the holder showed.
     */
    private val holderJobs = mutableMapOf<RecyclerView.ViewHolder, Job>()

    /**
     * Cancels every countdown job but leaves the entries in both maps. A later bind for the same
     * tableId or holder overwrites them, and holderJobs still points at the same cancelled jobs.
     */
    fun cancelCountdowns() {
        countdownJobs.values.forEach { it.cancel() }
    }

    /**
     * Read only while binding, so changing it affects rows only once they are bound again. While
     * false, the leave button stays hidden on every row.
     */
    var leaveEnabled = false

    /**
     * Puts the leave button into its apply state: white text on a filled #FF7575 pill. A debounced
     * click opens LeaveApplicationDialog with the Timetable under "timetable" and the row position
     * under "position". Used by the bind fallbacks and by a finished countdown.
     */
    private fun postLeaveStateBind(holder : CommonHolder<ItemCourseScheduleBinding>, position: Int, timetable: Timetable) {
        runOnMainThread {
            holder.binding.leaveState.text = "请假申请"
            holder.binding.leaveState.setTextColor(Color.WHITE)
            holder.binding.leaveState.shapeDrawableBuilder.apply {
                setStrokeSize(0)
                setStrokeColor(0)
                setSolidColor("#FF7575".toColorInt())
                // 13dp 转为像素
                setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
            }.intoBackground()
            holder.binding.leaveState.setDebouncedClickListener {
                LeaveApplicationDialog().apply {
                    val bundle = Bundle().apply {
                        // 创建Bundle对象并放入数据
                        putParcelable("timetable", timetable)
                        // Read when the button is clicked, not when it is bound, so it gives the
                        // row's current adapter position. RecyclerView returns NO_POSITION (-1) if
                        // the holder is no longer bound to a row.
                        putInt("position", holder.bindingAdapterPosition)
                    }
                    showDialogFragmentWithArgs(this, bundle = bundle)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseScheduleBinding>,
        position: Int,
        item: Timetable?
    ) {
        if (null  == item) return
        holder.binding.apply {
            // The date text is showDate with dashes turned into dots, then two spaces, the full
            // weekday name taken from startTime (an empty string is passed when startTime is
            // null), then the range such as 08:00-09:30. A null showDate prints as the text null.
            date.text = "${item.showDate?.replace("-",".")}  ${formatDayOfWeek(item.startTime ?:"", textStyle = TextStyle.FULL)}  ${item.startStrTime}-${item.endStrTime}"
            courseName.text = "《${item.courseName}》"
            className.text = item.className
            // A null currentWeek counts as false.
            thisWeek.isVisible = item.currentWeek == true
            // An empty rollType hides the attendance block just as null does. It is still non-null
            // below, though, so it also hides the leave button.
            if (!item.rollType.isNullOrEmpty()) {
                stateLayout.isVisible = true
                state.text = item.rollTypeName
                var bottomTxt ="--"
                when(item.payType) {
                    "1" -> bottomTxt ="${item.costClasses}课时"
                    "2" -> bottomTxt ="${item.cost}元"
                    "4" -> bottomTxt ="按期"
                }
                // Overrides the label. With payType "2", cost 30 and rollType "1" the text is
                // 消费：30元. The same row with rollType "6", or with no payType, shows 消费：--. Unknown
                // payType values also fall back to --.
                bottomTxt = if (item.payType.isNullOrEmpty() || item.rollType == "6") "--" else bottomTxt
                stateValue.text = "消费：$bottomTxt"
            } else {
                stateLayout.isGone = true
            }
            // 课前请假
            holderJobs.remove(holder)?.cancel()
            // The holder's earlier countdown was cancelled just above, so it cannot keep writing
            // into this reused view. The button shows only for rows with a null rollType that are
            // in the current week, and only while leaveEnabled is true.
            leaveState.isGone = item.rollType != null || !leaveEnabled || item.currentWeek != true
            if (leaveState.isVisible) {
                // Stops a countdown for the same tableId that may be running on another holder, so
                // one table never has two loops writing text.
                countdownJobs[item.tableId]?.cancel()
                when(item.eventStatus) {
                    "1" -> {
                        leaveState.text = "撤销请假"
                        leaveState.setTextColor(Color.WHITE)
                        leaveState.shapeDrawableBuilder.apply {
                            setStrokeSize(0)
                            setStrokeColor(0)
                            setSolidColor("#FFA600".toColorInt())
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        // Posts a cancel request on the event_cancel_leave bus with the click-time
                        // position and the eventId. The adapter only sends it and does not change
                        // the button itself.
                        leaveState.setDebouncedClickListener {
                            ILogHelper.error("TimeTest", "撤销按钮点击: ${item.eventId}")
                            val processEvent = ProcessEvent(holder.bindingAdapterPosition, item.eventId)
                            LiveEventBus.get<ProcessEvent>("event_cancel_leave").post(processEvent)
                        }
                    }
                    "4" -> {
                        // When isWithinTenMinutes() is false, the row goes straight to the apply
                        // state.
                        if (item.isWithinTenMinutes()) {
                            countdownJobs[item.tableId] =
                                CoroutineScope(Dispatchers.Main).launch {
                                var diff = item.getDifference()
                                // getDifference() is counted down in 1000 ms steps with one-second
                                // delays. Starting at 2500, the button shows the formatted 2500,
                                // 1500 and 500, then the loop exits after about three seconds. A
                                // value of zero or less skips the loop and switches to the apply
                                // state at once.
                                while (diff > 0) {
                                    leaveState.text = formatEpochMillis(diff, "mm:ss")
                                    diff -= 1000
                                    delay(1000)
                                }
                                countdownJobs[item.tableId]?.cancel()
                                countdownJobs.remove(item.tableId)
                                // Uses the holder captured at bind time. Because a rebind or
                                // recycle cancels this job through holderJobs, it only gets here
                                // while the holder still shows this row.
                                postLeaveStateBind(holder, position, item)
                            }
                            // launch on Dispatchers.Main only queues the body, so the entry stored
                            // just above is still present and getValue cannot throw here.
                            holderJobs[holder] = countdownJobs.getValue(item.tableId)
                            // While counting, the button is red text on a transparent background
                            // with no stroke, and its clicks only show a toast.
                            leaveState.setTextColor("#FF7575".toColorInt())
                            leaveState.shapeDrawableBuilder.apply {
                                setStrokeSize(0)
                                setStrokeColor(0)
                                setSolidColor(0)
                            }.intoBackground()
                            leaveState.setDebouncedClickListener {
                                showDefaultToast("倒计时结束前不可再次申请！")
                            }
                        } else {
                            postLeaveStateBind(holder, position, item)
                        }
                    }
                    "3" -> {
                        leaveState.text = "已拒绝"
                        leaveState.setTextColor("#FF7575".toColorInt())
                        leaveState.shapeDrawableBuilder.apply {
                            // The 1dp stroke is rounded to whole pixels: density 2.75 gives 3.25,
                            // truncated to 3 px. The radius stays a float, so 13dp at density 3 is
                            // 39.5.
                            setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                            setStrokeColor("#FF7575".toColorInt())
                            setSolidColor(0)
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        leaveState.setDebouncedClickListener {
                            showDefaultToast("老师拒绝了你的请假申请！")
                        }
                    }
                    "2", "5" -> {
                        // Statuses "2" and "5" share the blue approved outline. Any other status,
                        // including null, falls to the apply state.
                        leaveState.text = "已同意"
                        leaveState.setTextColor("#5682FB".toColorInt())
                        leaveState.shapeDrawableBuilder.apply {
                            setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                            setStrokeColor("#5682FB".toColorInt())
                            setSolidColor(0)
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        leaveState.setDebouncedClickListener {
                            showDefaultToast("老师同意了你的请假申请！")
                        }
                    }
                    else -> {
                        postLeaveStateBind(holder, position, item)
                    }
                }
            }
        }
    }

    /**
     * Partial rebind driven by notifyItemChanged with a payload. The payload list is never read,
     * and only the leave button is redrawn, by the same rules as the full bind. Date, course and
     * attendance text keep their earlier values.
     */
    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseScheduleBinding>,
        position: Int,
        item: Timetable?,
        payloads: List<Any>
    ) {
        if (item == null) return
        ILogHelper.error("TimeTest", "onBindViewHolder payload: isEmpty: false,  eventId: ${item.eventId}")
        holder.binding.apply {
            // Same holder-job cancellation as the full bind, needed because a partial rebind can
            // also start a new countdown.
            holderJobs.remove(holder)?.cancel()
            leaveState.isGone = item.rollType != null || !leaveEnabled || item.currentWeek != true
            if (leaveState.isVisible) {
                countdownJobs[item.tableId]?.cancel()
                // These branches repeat the full bind's leave-button branches one for one, so a
                // change to one set must be made in the other.
                when(item.eventStatus) {
                    "1" -> {
                        leaveState.text = "撤销请假"
                        leaveState.setTextColor(Color.WHITE)
                        leaveState.shapeDrawableBuilder.apply {
                            setStrokeSize(0)
                            setStrokeColor(0)
                            setSolidColor("#FFA600".toColorInt())
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        leaveState.setDebouncedClickListener {
                            ILogHelper.error("TimeTest", "撤销按钮点击: ${item.eventId}")
                            val processEvent = ProcessEvent(holder.bindingAdapterPosition, item.eventId)
                            LiveEventBus.get<ProcessEvent>("event_cancel_leave").post(processEvent)
                        }
                    }
                    "4" -> {
                        if (item.isWithinTenMinutes()) {
                            countdownJobs[item.tableId] =
                                CoroutineScope(Dispatchers.Main).launch {
                                var diff = item.getDifference()
                                while (diff > 0) {
                                    leaveState.text = formatEpochMillis(diff, "mm:ss")
                                    diff -= 1000
                                    delay(1000)
                                }
                                countdownJobs[item.tableId]?.cancel()
                                countdownJobs.remove(item.tableId)
                                postLeaveStateBind(holder, position, item)
                            }
                            holderJobs[holder] = countdownJobs.getValue(item.tableId)
                            leaveState.setTextColor("#FF7575".toColorInt())
                            leaveState.shapeDrawableBuilder.apply {
                                setStrokeSize(0)
                                setStrokeColor(0)
                                setSolidColor(0)
                            }.intoBackground()
                            leaveState.setDebouncedClickListener {
                                showDefaultToast("倒计时结束前不可再次申请！")
                            }
                        } else {
                            postLeaveStateBind(holder, position, item)
                        }
                    }
                    "3" -> {
                        leaveState.text = "已拒绝"
                        leaveState.setTextColor("#FF7575".toColorInt())
                        leaveState.shapeDrawableBuilder.apply {
                            setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                            setStrokeColor("#FF7575".toColorInt())
                            setSolidColor(0)
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        leaveState.setDebouncedClickListener {
                            showDefaultToast("老师拒绝了你的请假申请！")
                        }
                    }
                    "2", "5" -> {
                        leaveState.text = "已同意"
                        leaveState.setTextColor("#5682FB".toColorInt())
                        leaveState.shapeDrawableBuilder.apply {
                            setStrokeSize((1 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                            setStrokeColor("#5682FB".toColorInt())
                            setSolidColor(0)
                            setRadius(13 * getCurrentResources().displayMetrics.density + 0.5f)
                        }.intoBackground()
                        leaveState.setDebouncedClickListener {
                            showDefaultToast("老师同意了你的请假申请！")
                        }
                    }
                    else -> {
                        postLeaveStateBind(holder, position, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemCourseScheduleBinding> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemCourseScheduleBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops this holder's countdown first, since the lookup below needs a position and a
        // recycled holder may have none.
        holderJobs.remove(holder)?.cancel()
        // If no item is found for the holder's position, only the holder's own timer is cancelled.
        val item = getItem(holder.bindingAdapterPosition) ?: return
        // Also stops and forgets the countdown for the row's tableId, even if it was started on a
        // different holder.
        countdownJobs[item.tableId]?.cancel()
        countdownJobs.remove(item.tableId)
    }

}
