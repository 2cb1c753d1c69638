/*
 * Shows CompoundInfo video covers and highlights at most one as selected. Each bind compares the
 * holder's position with selectedPosition, draws a pink border on the match and posts that item on
 * the "event_new_year_cover_selected" bus channel. Tapping a row stores its position and rebinds
 * every row.
 */
package com.valneria.itiaowu.ui.home.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ItemNewYearVideoCoverBinding
import com.valneria.itiaowu.entity.CompoundInfo
import app.helpers.loadImageWithFlag

class NewYearCoverAdapter : BaseQuickAdapter<CompoundInfo, NewYearCoverHolder>() {

    /**
     * Starts at 0, so the first cover is highlighted and posted on its first bind without any tap.
     */
    var selectedPosition: Int = 0

    private fun selectPosition(holder: NewYearCoverHolder) {
        // Read from the holder when the tap happens, not when the row was bound, so the index
        // matches the row's current place.
        selectedPosition = holder.absoluteAdapterPosition
        // Rebinds every row, so the old selection loses its border and the new one gains it and is
        // posted.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: NewYearCoverHolder, position: Int, item: CompoundInfo?) {
        val compoundInfo = item ?: return
        when(selectedPosition) {
            holder.absoluteAdapterPosition -> {
                holder.binding.container.setBorderColor(Color.parseColor("#fe9199"))
                // Runs on every bind of the selected row, not only on taps, so listeners may get
                // the same item again, for example after a scroll rebinds it.
                LiveEventBus.get<CompoundInfo>("event_new_year_cover_selected").post(compoundInfo)
            }
            else -> holder.binding.container.setBorderColor(Color.TRANSPARENT)
        }
        holder.binding.videoCover.loadImageWithFlag(compoundInfo.videoPath)
        holder.itemView.setDebouncedClickListener {
            selectPosition(holder)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NewYearCoverHolder {
        val binding = ItemNewYearVideoCoverBinding.inflate(LayoutInflater.from(context), parent, false)
        return NewYearCoverHolder(binding)
    }
}
