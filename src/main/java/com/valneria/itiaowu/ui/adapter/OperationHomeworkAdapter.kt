/*
 * Binds a list of RewardDetail items, each showing a reward image, a plus-prefixed reward count
 * and a day count. Each item's margins are set by its position in the list, and a selected point
 * and a red line are driven by the reward's state. The file-level dp extension turns the margin
 * literals into pixels using the current resources' density.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.databinding.ItemOperationHomeworkRewardsBinding
import com.valneria.itiaowu.entity.RewardDetail
import app.helpers.loadImage

// Converts a dp value (Int or Float) to pixels
private inline val <reified T : Number> T.dp: Int
    get() {
        val density = getCurrentResources().displayMetrics.density
        // T is reified, so the check is on the static type at the call site. Only Int and Float
        // pass; anything else, such as Double or Long, throws.
        val value = when (T::class) {
            Float::class -> this as Float
            Int::class -> this.toFloat()
            else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
        }
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 15dp is 41.25
        // + 0.5 = 41.75, giving 41, and 8dp is 22 + 0.5 = 22.5, giving 22.
        return (value * density + 0.5f).toInt()
    }

class OperationHomeworkAdapter : BaseQuickAdapter<RewardDetail, OperationHomeworkHolder>() { 
    @SuppressLint("SetTextI18n")
    public override fun onBindViewHolder(
        holder: OperationHomeworkHolder,
        position: Int,
        item: RewardDetail?
    ) { 
        item?.let {
            // itemCount is read on every bind, so the last-item case follows the current list
            // size.
            val count = itemCount
            holder.binding.run { 
                // Position 0 is tested first, so a one-item list gets first-item margins. With two
                // items, position 1 takes the last-item branch and no middle item exists.
                when (position) {
                    0 -> {
                        // 第一项
                        reward.layoutParams = (reward.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(0, 0, 15.dp, 8.dp)
                        }
                    }

                    count - 1 -> {
                        // 最后一项
                        reward.layoutParams = (reward.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(15.dp, 0, 0, 8.dp)
                        }
                    }

                    else -> {
                        // 中间项
                        reward.layoutParams = (reward.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(15.dp, 0, 15.dp, 8.dp)
                        }
                    }
                }
                rewardCount.text = "+${it.rewardsCount}"
                // A null conditionCount is shown as 0 days, while rewardsCount is printed as it is
                // after the plus sign.
                day.text = "${it.conditionCount ?: 0}天"
                reward.loadImage(it.pictureUrl)
                
                // State "1" hides the red line and unselects the point, while "2" and "3" show the
                // line and select the point. Any other value, null included, falls back to the
                // state "1" look, so recycled rows are always reset.
                when (it.state) {
                    "1" -> {
                        redLine.isGone = true 
                        point.isSelected = false
                    }
                    "2", "3" -> { 
                        redLine.isVisible = true 
                        point.isSelected = true
                    }
                    else -> { 
                        point.isSelected = false
                        redLine.isGone = true 
                    }
                }
            }
        }
    }

    public override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): OperationHomeworkHolder {
        return OperationHomeworkHolder(
            ItemOperationHomeworkRewardsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
