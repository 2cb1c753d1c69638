/*
 * Binds one practice day per row: a heading made of submitDate plus the getWeekName() text, and a
 * horizontal nested list of that day's practicePlanList. Each bind shows the list through a fresh
 * ExercisePlanAdapter.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.databinding.ItemMyOwnExerciseBinding
import com.valneria.itiaowu.entity.PracticePlanDayVOS
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration

class MyExerciseAdapter : BaseQuickAdapter<PracticePlanDayVOS, CommonHolder<ItemMyOwnExerciseBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonHolder<ItemMyOwnExerciseBinding>, position: Int, item: PracticePlanDayVOS?) {
        if (item == null) return
        holder.binding.run {
            date.text = "${item.submitDate} ${item.getWeekName()}"
            val adapter = ExercisePlanAdapter()
            exerciseList.run {
                // A new horizontal layout manager is attached on every bind, replacing the one
                // left from a previous row.
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                // Rows are recycled, so the decoration is added only while none exists. This keeps
                // one spacing decoration per nested list.
                if (itemDecorationCount == 0) {
                    // 8dp 转 px
                    val density = appResources().displayMetrics.density
                    // Adding 0.5f rounds to the nearest pixel: at density 2.75, 8 × 2.75 + 0.5 =
                    // 22.5, which truncates to 22.
                    addItemDecoration(
                        HorizontalDecoration(
                            0,
                            (8f * density + 0.5f).toInt()
                        )
                    )
                }
                this.adapter = adapter
            }
            adapter.submitList(item.practicePlanList)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonHolder<ItemMyOwnExerciseBinding> {
        return CommonHolder(ItemMyOwnExerciseBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
