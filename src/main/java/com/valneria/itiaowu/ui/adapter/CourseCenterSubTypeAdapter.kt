/*
 * Binds a vertical list of DanceLevelInfo rows, drawing connector lines between rows and
 * highlighting the single row at selectedPosition. A tap moves the highlight and posts the tapped
 * entry on the event_course_center_sub_item bus. The fragmentType passed at construction chooses
 * both the label text and the selection icon. It is also written onto the entry before the entry
 * is posted.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnThrottledClick
import com.valneria.itiaowu.databinding.ItemCourseCenterSubTypeBinding
import com.valneria.itiaowu.entity.DanceLevelInfo

@Deprecated("废弃")
class CourseCenterSubTypeAdapter(private val fragmentType: String) :
    BaseQuickAdapter<DanceLevelInfo, CommonHolder<ItemCourseCenterSubTypeBinding>>() {
    /**
     * Defaults to 0, so the first row is highlighted until a tap or setSelectedPosition changes
     * it.
     */
    @JvmField
    var selectedPosition = 0

    override fun onBindViewHolder(
        holder: CommonHolder<ItemCourseCenterSubTypeBinding>,
        position: Int,
        info: DanceLevelInfo?
    ) {
        if (info == null) return
        val binding = holder.binding
        // The first row hides its top line and the last row hides its bottom line, so connectors
        // appear only between rows; with a single row both are hidden.
        binding.topLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.bottomLine.visibility =
            if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
        binding.tvName.setBackgroundResource(if (selectedPosition == position) R.drawable.ic_course_center_item_bg else 0)
        // Types "2" and "3" show the raw value and the game icon; any other type shows
        // getLevelName and the dance icon.
        binding.tvName.text =
            if (fragmentType == "2" || fragmentType == "3") info.value else info.getLevelName()
        binding.ivIcon.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        binding.ivIcon.setImageResource(if (fragmentType == "2" || fragmentType == "3") R.drawable.ic_course_center_game_select else R.drawable.ic_course_center_dance_select)
        holder.itemView.setOnThrottledClick {
            // The highlight moves before the event is posted, and every row is rebound so the old
            // selection loses its background and icon.
            setSelectedPosition(position)
            info.fragmentType = fragmentType
            LiveEventBus.get<Any>("event_course_center_sub_item").post(info)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemCourseCenterSubTypeBinding> {
        val binding = ItemCourseCenterSubTypeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CommonHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
