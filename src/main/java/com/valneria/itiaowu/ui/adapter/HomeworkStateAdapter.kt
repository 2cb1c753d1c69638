/*
 * Draws numbered homework tabs labelled 作业 plus a 1-based index. The selected tab gets a thicker
 * red stroke, and each tab also shows its delivered, commented and new-comment state. Assigning
 * selectedPosition rebinds every row, so both the old and new selection redraw. Stroke size and
 * color are collected on the shape builder and take effect only when intoBackground runs at the
 * end of the bind.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.databinding.ItemHomeworkDetailStateBinding
import com.valneria.itiaowu.entity.SubHomework

class HomeworkStateAdapter :
    BaseQuickAdapter<SubHomework, CommonHolder<ItemHomeworkDetailStateBinding>>() {
    /**
     * Defaults to the first tab; the value is compared with adapter positions and is not
     * range-checked.
     */
    var selectedPosition = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CommonHolder<ItemHomeworkDetailStateBinding> {
        val binding = ItemHomeworkDetailStateBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return CommonHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemHomeworkDetailStateBinding>,
        position: Int,
        item: SubHomework?
    ) {
        item ?: return
        val isComment = item.isComment == "1"
        val isDeliver = item.isDeliver == "1"

        val binding = holder.binding
        binding.indexText.text = "作业${position + 1}"
        val shapeBuilder = binding.backgroundShape.shapeDrawableBuilder
        if (selectedPosition == position) {
            //2dp 描边
            val density = getCurrentResources().displayMetrics.density
            // Converts dp to whole pixels with rounding. At density 2.75 the selected stroke is 2
            // × 2.75 + 0.5 = 6.0, giving 6 px, and the normal stroke is 1 × 2.75 + 0.5 = 3.25,
            // giving 3 px.
            shapeBuilder.setStrokeSize((2f * density + 0.5f).toInt())
            shapeBuilder.setStrokeColor(Color.parseColor("#FF7778"))
        } else {
            //1dp 描边
            val density = getCurrentResources().displayMetrics.density
            shapeBuilder.setStrokeSize((1f * density + 0.5f).toInt())
            shapeBuilder.setStrokeColor(Color.parseColor("#C6C6C6"))
        }

        binding.stateImage.setImageResource(
            if (isDeliver) R.drawable.ic_homework_state_green else R.drawable.ic_homework_state_gray
        )
        // The index turns red only when the item is both delivered and commented; every other
        // combination stays black.
        if (!isDeliver) {
            binding.indexText.setTextColor(Color.BLACK)
        } else if (isComment) {
            binding.indexText.setTextColor(Color.parseColor("#ff7778"))
        } else {
            binding.indexText.setTextColor(Color.BLACK)
        }

        // Applies the collected stroke size and color to the background in one step; without this
        // call, the stroke changes above are not shown.
        shapeBuilder.intoBackground()
        binding.newCommentShape.isVisible = item.isNewComment == "1"
    }
}
