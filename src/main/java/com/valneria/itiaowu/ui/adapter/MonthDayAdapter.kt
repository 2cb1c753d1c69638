/*
 * Binds one calendar day cell per MonthPlan: the today marker, a background and text color chosen
 * by whether the day is in the shown month and by danceType, and the day number and progress bar
 * taken from submitDate and proportion. A malformed date only logs an error.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.databinding.ItemMonthDayBinding
import com.valneria.itiaowu.entity.MonthPlan
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthDayAdapter : BaseQuickAdapter<MonthPlan, CommonHolder<ItemMonthDayBinding>>() {

    companion object {
        // 日期格式化器
        private fun createDateFormatter(): DateTimeFormatter {
            return DateTimeFormatter.ofPattern("yyyy-MM-dd")
        }
    }

    /**
     * Built on the first bind, then reused by every later bind of this adapter.
     */
    private val dateFormatter by lazy {
        createDateFormatter()
    }

    override fun onBindViewHolder(holder: CommonHolder<ItemMonthDayBinding>, position: Int, item: MonthPlan?) {
        if (item == null) return
        
        holder.binding.run {
            tvToday.isVisible = item.isToday == "1"
            // The bar shows only for in-month days with a non-empty danceType. Its color is still
            // set either way, and only the exact string "100" gets the first color.
            progressBar.isVisible = !item.danceType.isNullOrEmpty() && !item.isOtherMonthDay
            progressBar.setProgressColor(
                if (item.proportion == "100")
                    Color.parseColor("#27D482") else Color.parseColor("#FF6D6E")
            )

            if (item.isOtherMonthDay) {
                // Id 0 clears the background, which removes any drawable a recycled cell kept from
                // an in-month day.
                clRoot.setBackgroundResource(0)
                tvDay.setTextColor(Color.parseColor("#99666666"))
            } else {
                clRoot.setBackgroundResource(
                    if (item.danceType == "1")
                        R.drawable.ic_month_day_yellow else R.drawable.ic_month_day_white
                )
                tvDay.setTextColor(Color.parseColor("#666666"))
            }

            runCatching {
                // 解析日期字符串，显示几号（1-31）
                val date = LocalDate.parse(item.submitDate, dateFormatter)
                tvDay.text = date.dayOfMonth.toString()
                // This runs only after the date parses, so a bad date leaves both the day text and
                // the progress as they were. A null or non-numeric proportion gives 0, and "45"
                // gives 45.
                progressBar.setProgress(item.proportion?.toIntOrNull() ?: 0, false)
            }.onFailure {
                logError(it, "MonthDayAdapter", "时间格式化错误")
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemMonthDayBinding> {
        return CommonHolder(ItemMonthDayBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
