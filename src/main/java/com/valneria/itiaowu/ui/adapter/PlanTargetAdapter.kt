/*
 * Renders DictType options as selectable chips, each showing the item's value. The look comes from
 * the item's own itemSelect flag rather than from any position kept in the adapter, so whoever
 * toggles the flag must rebind that position for the change to show.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.databinding.ItemPlanTargetBinding
import com.valneria.itiaowu.entity.DictType

class PlanTargetAdapter: BaseQuickAdapter<DictType, CommonHolder<ItemPlanTargetBinding>>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CommonHolder<ItemPlanTargetBinding>, position: Int, item: DictType?) {
        if (item == null) {
            return
        }

        holder.binding.tvName.text = item.value

        // Selected chips get white text on the select drawable; unselected ones get "#FF8E4E" text
        // on the default drawable.
        val res = if (item.itemSelect) {
            R.drawable.ic_make_plan_target_select
        } else {
            R.drawable.ic_make_plan_target_default
        }
        val color = if (item.itemSelect) {
            Color.WHITE
        } else {
            Color.parseColor("#FF8E4E")
        }
        holder.binding.tvName.setTextColor(color)
        holder.binding.flRoot.setBackgroundResource(res)
    }

    /**
     * Inflates without attaching, leaving RecyclerView to add the view.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemPlanTargetBinding> {
        return CommonHolder(ItemPlanTargetBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
