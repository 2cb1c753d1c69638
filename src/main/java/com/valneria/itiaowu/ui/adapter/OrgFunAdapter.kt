/*
 * Shows category names as a row of tabs. The entry at selectedPosition gets "#6B2E09" bold text
 * and the selected icon, and all other entries get white normal text and the default icon.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.databinding.ItemOrgFunBinding
import com.valneria.itiaowu.entity.DisplayCategory

class OrgFunAdapter : BaseQuickAdapter<DisplayCategory, CommonHolder<ItemOrgFunBinding>>() {

    /**
     * Index into the adapter's list, 0 by default; changing it restyles nothing until the affected
     * positions are rebound.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: CommonHolder<ItemOrgFunBinding>, position: Int, item: DisplayCategory?) {
        if (item == null) {
            return
        }

        val binding = holder.binding
        binding.nameText.text = item.categoryName

        // Both branches set colour, typeface and icon, so a recycled holder never keeps the
        // previous tab's styling.
        if (selectedPosition == position) {
            binding.nameText.setTextColor(Color.parseColor("#6B2E09"))
            binding.nameText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            binding.homeworkIcon.setImageResource(R.drawable.ic_org_fun_select)
        } else {
            binding.nameText.setTextColor(Color.WHITE)
            binding.nameText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.homeworkIcon.setImageResource(R.drawable.ic_org_fun_default)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemOrgFunBinding> {
        val binding = ItemOrgFunBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }
}
