/*
 * Binds DanceLevelInfo entries as selectable rows, showing a background only behind the row at
 * selectedPosition and choosing the label by the entry's courseCenterType. A tap records the row
 * index on the entry and posts the entry on the event_course_center_sub_item bus. Moving the
 * highlight is left to callers of setSelectedPosition.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnThrottledClick
import com.valneria.itiaowu.databinding.ItemCourseCenterTypeBinding
import com.valneria.itiaowu.entity.DanceLevelInfo

class CourseCenterTypeAdapter :
    BaseQuickAdapter<DanceLevelInfo, CommonHolder<ItemCourseCenterTypeBinding>>() {
    @JvmField
    var selectedPosition = 0

    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseCenterTypeBinding>,
        position: Int,
        info: DanceLevelInfo?
    ) {
        if (info == null) return
        val binding = holder.binding
        binding.bg.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        // Type 134 shows the raw value and type 11 shows the numeric level name; no other type
        // sets the text here.
        if (info.courseCenterType == 134) {
            binding.tvValue.text = info.value
        } else if (info.courseCenterType == 11) {
            binding.tvValue.text = info.getNumLevelName()
        }
        holder.itemView.setOnThrottledClick {
            // The tapped index travels with the entry so listeners know which row was chosen,
            // because this click does not change selectedPosition itself.
            info.curSelectPosition = position
            LiveEventBus.get<Any>("event_course_center_sub_item").post(info)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemCourseCenterTypeBinding> {
        val binding = ItemCourseCenterTypeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CommonHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row so both the previous and the new selection redraw their background.
        notifyDataSetChanged()
    }
}
