/*
 * Shows plan entries in the same row layout as the interest feed. It binds only the business name
 * and a resized cover, and sets no click handling on the rows.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.helpers.buildOssResizeUrl as buildImageUrlModel
import app.helpers.loadImageWithFlag
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.databinding.ItemExerciseInterestBinding
import com.valneria.itiaowu.entity.PlanInfo

class ExercisePlanAdapter : BaseQuickAdapter<PlanInfo, CommonHolder<ItemExerciseInterestBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemExerciseInterestBinding> {
        val itemLayoutBinding = ItemExerciseInterestBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CommonHolder(itemLayoutBinding)
    }

    override fun onBindViewHolder(
        holder: CommonHolder<ItemExerciseInterestBinding>,
        position: Int,
        item: PlanInfo?
    ) {
        // A null item returns early without clearing the row.
        if (item == null) return
        holder.binding.name.text = item.businessName
        // The type label is hidden on every bind because this adapter never fills it. The cover is
        // smaller than in the interest feed, 77×52 dp. At density 2 that is 77*2+0.5 = 154.5,
        // giving 154, by 52*2+0.5 = 104.5, giving 104 pixels.
        holder.binding.typeName.visibility = View.GONE
        //宽高dp转px
        holder.binding.cover.loadImageWithFlag(
            item.cover.buildImageUrlModel(
                (77 * appResources().displayMetrics.density + 0.5f).toInt(),
                (52 * appResources().displayMetrics.density + 0.5f).toInt()
            )
        )
    }
}
