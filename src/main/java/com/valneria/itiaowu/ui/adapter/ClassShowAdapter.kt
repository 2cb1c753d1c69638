/*
 * Binds class records into a dated list in which each row shows a day label, a year header only
 * where that year first appears, an optional teacher-message entry and a grid of attached files.
 * onBindViewHolder builds the date text with formatWeekday and decides the year header from the
 * shared yearPositions map, so that map depends on which positions have been bound. Tapping the
 * message area opens TeacherMsgDialog. Every bind gives the nested grid a fresh
 * ClassShowSubAdapter.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.dip2pxInt
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as throttleClick
import com.valneria.itiaowu.databinding.ItemClassShowBinding
import com.valneria.itiaowu.entity.RecordInfo
import com.valneria.itiaowu.ui.dialog.TeacherMsgDialog
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.tracker.EventTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class ClassShowAdapter : BaseQuickAdapter<RecordInfo, ClassShowHolder>() {
    /**
     * 每个年份首次出现的位置
     */
    val yearPositions = HashMap<String, Int>()

    /**
     * 格式化时间
     */
    fun formatWeekday(timeMillis: Long): String {
        return try {
            // DAY_OF_WEEK does not depend on the locale's first day of the week, so each weekday
            // gets one fixed label; any exception is logged and gives an empty label.
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.timeInMillis = timeMillis

            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> "周日"
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> ""
            }
        } catch (e: Throwable) {
            e.logError("MyClassAdapter", "格式化时间错误")
            ""
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ClassShowHolder, position: Int, item: RecordInfo?
    ) {
        item ?: return

        val context = holder.itemView.context
        // 时间戳
        val sdf = SimpleDateFormat("MM.dd", Locale.CHINA)
        // A missing creation time falls back to now, so the date, weekday and year all show the
        // current day.
        val formatData = item.createDateLong ?: System.currentTimeMillis()
        val result = sdf.format(formatData)
        val resultList = result.split(".")
        // 今天时间戳
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val result2 = sdf2.format(item.todayLong ?: System.currentTimeMillis())
        // Shows 今天 only when createDate is a string in exactly yyyy-MM-dd form that equals
        // todayLong (or now); otherwise the month.day form is used.
        if (result2 == item.createDate) {
            holder.binding.tvDate.text = "今天"
        } else {
            if (resultList.size == 2) {
                // For example, 03.07 becomes 3.7 followed by the weekday label.
                var month = resultList[0]
                var day = resultList[1]
                // 如果月份以0开头，去掉0
                if (month.startsWith("0")) {
                    month = month.substring(1)
                }
                // 如果日期以0开头，去掉0
                if (day.startsWith("0")) {
                    day = day.substring(1)
                }
                holder.binding.tvDate.text = "$month.$day ${formatWeekday(formatData)}"
            }
        }
        val sdf3 = SimpleDateFormat("yyyy", Locale.CHINA)
        // Position 0 always shows its year and stores it at 0, so later rows of the same year show
        // no header.
        if (position == 0) {
            // 第0个显示年份
            try {
                val year = sdf3.format(formatData)
                holder.binding.tvYear.text = year
                yearPositions[year] = 0
            } catch (e: Throwable) {
                holder.binding.tvYear.text = ""
            }
        } else {
            try {
                // 不是第0个年份肯定不显示，只显示年份首次出现的位置
                val year = sdf3.format(formatData)
                // Example: with years 2024, 2023, 2023 at positions 0, 1 and 2, 2023 maps to 1, so
                // position 1 shows 2023 and position 2 shows nothing.
                if (yearPositions.contains(year)) {
                    yearPositions[year]?.let {
                        yearPositions[year] = it.coerceAtMost(position)
                    }
                } else {
                    yearPositions[year] = position
                }
                val yearPosition = yearPositions[year]
                if (yearPosition != null && yearPosition == position) {
                    // 是第一次出现的位置，绑定年份
                    holder.binding.tvYear.text = sdf3.format(formatData)
                } else {
                    // 不显示年份
                    holder.binding.tvYear.text = ""
                }
            } catch (e: Throwable) {
                holder.binding.tvYear.text = ""
            }
        }

        // 如果内容信息为空就隐藏信息展示
        val content = item.content
        if (!content.isNullOrEmpty()) {
            holder.binding.llTeacherMsg.visibility = View.VISIBLE
            // The listener is attached again on every bind, so it captures this row's current
            // item.
            holder.binding.llTeacherMsg.throttleClick {
                showTeacherMessage(item)
            }
        } else {
            holder.binding.llTeacherMsg.setOnClickListener(null)
            holder.binding.llTeacherMsg.visibility = View.GONE
        }

        // 大图展示
        val subSize = item.fileVOList?.size ?: 0

        // More than 4 files use 3 columns with 2dp gaps, 2 to 4 files use 2 columns with 4dp gaps,
        // and 0 or 1 file uses one column with no gap.
        val spanCount: Int
        var spacing: Int
        var edge: Int
        if (subSize > 4) {
            spacing = 2.dip2pxInt()
            edge = 2.dip2pxInt()
            spanCount = 3
        } else {
            if (subSize > 1) {
                spacing = 4.dip2pxInt()
                edge = 4.dip2pxInt()
                spanCount = 2
            } else {
                edge = 0
                spacing = edge
                spanCount = 1
            }
        }
        val subAdapter = ClassShowSubAdapter()
        val subList = holder.binding.rvSubShow
        subList.layoutManager = GridLayoutManager(context, spanCount)
        // Each bind adds one decoration, so removing the one left by an earlier bind stops
        // recycled rows from stacking spacing.
        if (subList.itemDecorationCount > 0) {
            // 清除旧的 decoration
            subList.removeItemDecorationAt(0)
        }
        subList.addItemDecoration(
            GridItemDecoration(
                allDividerSize = 2.dip2pxInt(),
                columnSpacing = spacing,
                rowSpacing = edge,
                gapColor = -1,
                fillColor = -1
            )
        )
        subList.adapter = subAdapter
        // A null file list binds an empty grid.
        subAdapter.setOssList(item.fileVOList ?: arrayListOf())
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): ClassShowHolder {
        val binding =
            ItemClassShowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ClassShowHolder(binding)
    }

    /**
     * 查看老师信息
     */
    private fun showTeacherMessage(item: RecordInfo) {
        val teacherInfoDialog = TeacherMsgDialog()
        // The message goes into the dialog arguments under content_msg, and the click is tracked
        // after the dialog is requested.
        val bundle = Bundle()
        bundle.putString("content_msg", item.content)
        teacherInfoDialog.arguments = bundle
        showDialog(teacherInfoDialog)
        EventTracker.track(
            eventName = "photo_message_click",
            pageName = "photo"
        )
    }
}
