/*
 * Binds RewardDetail items into reward rows and sizes every third row larger than the others. Each
 * row's icon, badge, dot colour and line visibility are chosen from the item's state string.
 * onCreateViewHolder inflates each row into an OperationRewardHolder. onBindViewHolder then sets
 * every size, margin, text and visibility it touches on each bind, so a recycled holder carries
 * nothing over from an earlier item. The file-level dpToPx helper converts the dp values used here
 * to pixels with the current display density.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.databinding.ItemOperationRewardsBinding
import com.valneria.itiaowu.entity.RewardDetail
import app.helpers.loadImage

// 按屏幕密度把 dp 换算成 px，只接受 Int 和 Float
private inline fun <reified T : Any> dpToPx(value: T): Int {
    val density = getAppResources().displayMetrics.density
    // T is reified, so the branch is picked from the argument's static type; any type other than
    // Int or Float throws IllegalArgumentException at runtime.
    val dp = when (T::class) {
        Float::class -> value as Float
        Int::class -> (value as Int).toFloat()
        else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
    }
    // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 66 dp gives 181.5
    // + 0.5 = 182 px and 84 dp gives exactly 231 px.
    return (dp * density + 0.5f).toInt()
}

class OperationRewardsAdapter : BaseQuickAdapter<RewardDetail, OperationRewardHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OperationRewardHolder, position: Int, item: RewardDetail?) {
        // The base adapter hands over a nullable item; for null the holder keeps whatever it
        // showed last.
        if (item == null) {
            return
        }

        // Positions 0, 3, 6 and so on are big; 1, 2, 4 and 5 are small.
        val big = position % 3 == 0

        val binding = holder.binding

        // The icon box is square, 84 dp when big and 66 dp otherwise; the count row is 17 or 14 dp
        // high.
        val iconWidth = dpToPx(if (big) 84 else 66);
        val textHeight = dpToPx(if(big) 17 else 14);

        binding.boxIcon.layoutParams.width = iconWidth
        binding.boxIcon.layoutParams.height = iconWidth
        binding.rewardCountLayout.layoutParams.height = textHeight
        binding.rewardCountText.textSize = if (big) { 12f } else { 11f }
        binding.rewardCountText.setText("+${item.rewardsCount}")
        // A missing conditionCount is shown as 0天.
        binding.dayText.setText("${item.conditionCount ?: 0}天")
        binding.rewardIcon.loadImage(item.pictureUrl)

        val white = Color.parseColor("#ffffff")
        val red = Color.parseColor("#ff757e")

        // Only the first row indents both lines by 11 dp; the else branch writes the margins back
        // to zero so a holder reused from position 0 loses the indent.
        if(position == 0) {
            binding.pinkLine.updateLayoutParams<MarginLayoutParams> {
                setMargins(dpToPx(11), 0, 0, dpToPx(5))
            }

            binding.redLine.updateLayoutParams<MarginLayoutParams> {
                setMargins(dpToPx(11), 0, 0, 0)
            }
        } else {
            binding.pinkLine.updateLayoutParams<MarginLayoutParams> {
                setMargins(0, 0, 0, dpToPx(5))
            }
            binding.redLine.updateLayoutParams<MarginLayoutParams> {
                setMargins(0, 0, 0, 0)
            }
        }
        // State "1" and any unknown value look the same: box hidden, acquire layout gone, white
        // dot, no red line. "2" shows the box with a red dot and line. "3" hides the box, shows
        // the acquire layout and keeps the red dot and line.
        when (item.state) {
            "1" -> {
                // isInvisible hides the box but keeps its space in the layout, unlike isVisible =
                // false, which removes it.
                binding.boxIcon.isInvisible = true
                binding.acquireLayout.isVisible = false
                binding.pointLayout.setBackgroundColor(white)
                binding.redLine.isVisible = false
            }

            "2" -> {
                binding.boxIcon.isVisible = true
                binding.acquireLayout.isVisible = false
                binding.pointLayout.setBackgroundColor(red)
                binding.redLine.isVisible = true
            }

            "3" -> {
                binding.boxIcon.isInvisible = true
                binding.acquireLayout.isVisible = true
                binding.pointLayout.setBackgroundColor(red)
                binding.redLine.isVisible = true
            }

            else -> {
                binding.boxIcon.isInvisible = true
                binding.acquireLayout.isVisible = false
                binding.pointLayout.setBackgroundColor(white)
                binding.redLine.isVisible = false
            }
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row view to RecyclerView.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OperationRewardHolder {
        val binding = ItemOperationRewardsBinding.inflate(LayoutInflater.from(context), parent, false)
        return OperationRewardHolder(binding)
    }
}
