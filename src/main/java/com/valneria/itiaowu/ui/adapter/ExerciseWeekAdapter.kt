/*
 * Renders a strip of day tiles, styling each by comparing its parsed plan date with today and by
 * whether it sits at the selected position. Binding first resets each view to its default look,
 * then applies the date and selection styling and wires two clicks. The progress area opens a
 * positioned tip dialog. The row moves the selection and posts the day's date and proportion on
 * the event_week_day_click bus.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.homework.SelectWeekParam
import app.tracker.EventTracker
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemExerciseWeekBinding
import com.valneria.itiaowu.entity.SevenDayInfo
import com.valneria.itiaowu.ui.dialog.ExerciseProgressTipDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ExerciseWeekAdapter : BaseQuickAdapter<SevenDayInfo, CommonHolder<ItemExerciseWeekBinding>>() {

    /**
     * Read once on first use, so every row compares against that same date for the adapter's whole
     * life.
     */
    private val today by lazy { LocalDate.now() }

    /**
     * planDate has to match this pattern, otherwise the parse in the bind step fails.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }

    override fun onBindViewHolder(
        holder: CommonHolder<ItemExerciseWeekBinding>,
        position: Int,
        item: SevenDayInfo?
    ) {
        item ?: return
        val binding = holder.binding

        // Stays null when planDate does not parse, and the row click then posts nothing.
        var date: LocalDate? = null

        // Holders are recycled, so the today label, text colors and progress visibility are reset
        // before the date checks.
        binding.tvToday.isVisible = false
        binding.tvDay.setTextColor(Color.parseColor("#A2660E"))
        binding.tvWeek.setTextColor(Color.parseColor("#A2660E"))
        binding.weekProgress.isVisible = false
        // Only the exact string "100" picks the completed color; "100.0" or null gets the other
        // one.
        binding.weekProgress.setProgressColor(if(item.proportion=="100") Color.parseColor("#27D482") else Color.parseColor("#FF6D6E"))
        // Any parse exception is swallowed here, leaving the reset default look, while the text,
        // selection and click setup below still runs.
        Result.runCatching {
            date = LocalDate.parse(item.planDate, dateFormatter)
            date?.let {
                if (today.isEqual(it)) {
                    binding.tvToday.isVisible = true
                    binding.weekProgress.isVisible = true
                } else if (it.isAfter(today)) {
                    binding.tvDay.setTextColor(Color.parseColor("#999999"))
                    binding.tvWeek.setTextColor(Color.parseColor("#999999"))
                } else {
                    binding.weekProgress.isVisible = true
                }
            }
        }
        binding.tvWeek.text = item.weekDayName
        binding.tvDay.text = item.day.toString()
        // Non-integer proportions fall back to 0, e.g. "45" gives 45 but "45.5" or null gives 0.
        binding.weekProgress.setProgress(item.proportion?.toIntOrNull() ?: 0, false)

        binding.clRoot.setBackgroundColor(Color.parseColor(if (position == selectedPosition) "#FFD1D1" else "#FFF1F1"))
        binding.viewProgress.debounceClick {
            val location = IntArray(2)
            binding.clRoot.getLocationOnScreen(location)
            val dialog = ExerciseProgressTipDialog()
            val bundle = Bundle()
            bundle.putString("msg", "${item.durationF}/30分钟(${item.proportion}%)")
            // Converts 94 dp to pixels with rounding, e.g. density 2.0 gives 188.5, truncated to
            // 188, which is added to the row's screen x.
            val marginLeft = (94 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            bundle.putInt("marginLeft", location[0] + marginLeft)
            bundle.putInt("marginTop", location[1])
            dialog.arguments = bundle
            showDialog(dialog)
        }

        holder.itemView.debounceClick {
            EventTracker.track(weekDay = item.weekDay, event_type = "practice_center", event_name = "practice_center_weekday_select")
            // The tracking call above runs even when the already selected row is tapped again;
            // only the reselect and the post are skipped.
            if (selectedPosition == holder.absoluteAdapterPosition) return@debounceClick
            setSelectedPosition(holder.absoluteAdapterPosition)
            date?.let {
                LiveEventBus.get<SelectWeekParam>("event_week_day_click").post(
                    SelectWeekParam(it, item.proportion ?: "0")
                )
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): CommonHolder<ItemExerciseWeekBinding> {
        val inflater = LayoutInflater.from(context)
        return CommonHolder(ItemExerciseWeekBinding.inflate(inflater, parent, false))
    }

    /**
     * Starts at 0, so the first row shows the selected background before any tap.
     */
    private var selectedPosition: Int = 0


    /**
     * Rebinds every row so that both the old and the new selection redraw their backgrounds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
