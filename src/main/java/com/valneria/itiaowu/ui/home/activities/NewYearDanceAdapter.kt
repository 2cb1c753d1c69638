/*
 * Lists dance videos as covers with names and highlights one selected position. The selected
 * CompoundInfo goes to DanceController.newYearManager when that manager is not null. Unlike the
 * cover adapter, it compares against the bind-time position and captures that position in the
 * click listener.
 */
package com.valneria.itiaowu.ui.home.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ItemNewYearDanceVideoBinding
import com.valneria.itiaowu.entity.CompoundInfo
import app.dance.playback.DanceController
import app.helpers.loadImageWithFlag

class NewYearDanceAdapter : BaseQuickAdapter<CompoundInfo, NewYearDanceHolder>() {

    /**
     * Starts at 0, so the first item is sent to the manager as soon as it binds.
     */
    var selectedPosition: Int = 0

    private fun selectItem(position: Int, compoundInfo: CompoundInfo) {
        selectedPosition = position
        // The rebind below sends the same item to the manager again once the selected row is
        // bound, so each tap usually updates it twice.
        DanceController.newYearManager?.updateCompoundInfo(compoundInfo)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: NewYearDanceHolder,
        position: Int,
        item: CompoundInfo?
    ) {
        val compoundInfo = item ?: return
        holder.binding.videoCover.loadImageWithFlag(compoundInfo.cover)
        // Uses a fixed label when fileName is null.
        holder.binding.name.text = compoundInfo.fileName ?: "未命名"
        when(selectedPosition) {
            position -> {
                DanceController.newYearManager?.updateCompoundInfo(compoundInfo)
                holder.binding.container.setBorderColor(Color.parseColor("#ff6162"))
            }
            else -> holder.binding.container.setBorderColor(Color.TRANSPARENT)
        }
        holder.itemView.setDebouncedClickListener {
            // Captures the position and item from this bind and relies on the full rebind after
            // each selection to refresh them.
            selectItem(position, compoundInfo)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NewYearDanceHolder {
        val binding = ItemNewYearDanceVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return NewYearDanceHolder(binding)
    }
}
