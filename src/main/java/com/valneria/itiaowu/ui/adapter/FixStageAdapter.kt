/*
 * Lists repair stages, lighting zero to three progress bars according to a status string from "0"
 * to "3" and giving each known status a click action. Statuses "0" through "2" post the tapped
 * item on the event_fix_stage_click bus, and "3" shows a completed toast. Any other status, or a
 * null item, clears the click listener.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debounceClick
import com.valneria.itiaowu.databinding.ItemFixStageBinding
import com.valneria.itiaowu.entity.FixStageInfo
import app.helpers.loadImage as loadImageDefault
import app.helpers.showDefaultToast

class FixStageAdapter : BaseQuickAdapter<FixStageInfo, FixStageHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): FixStageHolder {
        return FixStageHolder(
            ItemFixStageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FixStageHolder, position: Int, item: FixStageInfo?) {
        val progressColor = Color.parseColor("#F8D96B")
        val defaultProgressColor = Color.parseColor("#D4D8E2")
        val binding = holder.binding
        // A null item binds null text and image, then falls into the else branch below.
        binding.tvComponentName.text = item?.componentName
        binding.ivComponent.loadImageDefault(item?.completeElementImage)
        // All three bars are reset first because holders are recycled; each status then lights the
        // first one, two or three.
        binding.viewProgress1.setBackgroundColor(defaultProgressColor)
        binding.viewProgress2.setBackgroundColor(defaultProgressColor)
        binding.viewProgress3.setBackgroundColor(defaultProgressColor)
        when (item?.status) {
            "0" -> {
                holder.itemView.debounceClick {
                    onPendingClick(item)
                }
            }

            "1" -> {
                binding.viewProgress1.setBackgroundColor(progressColor)
                holder.itemView.debounceClick {
                    onInProgressClick(item)
                }
            }

            "2" -> {
                binding.viewProgress1.setBackgroundColor(progressColor)
                binding.viewProgress2.setBackgroundColor(progressColor)
                holder.itemView.debounceClick {
                    onFinishedClick(item)
                }
            }

            "3" -> {
                binding.viewProgress1.setBackgroundColor(progressColor)
                binding.viewProgress2.setBackgroundColor(progressColor)
                binding.viewProgress3.setBackgroundColor(progressColor)
                holder.itemView.debounceClick {
                    showRepairDone()
                }
            }

            else -> {
                // Removes a listener left over from an earlier binding of this recycled holder.
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * All three click handlers post the item to the same channel, so receivers have to read its
     * status to tell them apart.
     */
    private fun onPendingClick(item: FixStageInfo?) {
        LiveEventBus.get<FixStageInfo>("event_fix_stage_click").post(item)
    }

    private fun onInProgressClick(item: FixStageInfo?) {
        LiveEventBus.get<FixStageInfo>("event_fix_stage_click").post(item)
    }

    private fun onFinishedClick(item: FixStageInfo?) {
        LiveEventBus.get<FixStageInfo>("event_fix_stage_click").post(item)
    }

    /**
     * Status "3" items stay local: this toast is shown and nothing is posted.
     */
    private fun showRepairDone() {
        showDefaultToast("已经修复完成")
    }
}
