/*
 * Binds DanceInfo segments with a cover image, a segment name and a three-star rating, and opens
 * DanceIntroduceActivity for the tapped segment. The segment travels as a Parcelable inside a
 * Bundle stored under the bundle_key_start_activity extra. The new screen is started from
 * whichever activity is currently on top.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnThrottledClick
import com.valneria.itiaowu.databinding.ItemDancePartBinding
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import app.helpers.loadImage

class DancePartAdapter : BaseQuickAdapter<DanceInfo, DancePartHolder>() {
    override fun onBindViewHolder(
        holder: DancePartHolder,
        position: Int,
        info: DanceInfo?
    ) {
        // A missing item or a null starCount counts as zero stars.
        val intValue = info?.starCount ?: 0
        val binding = holder.binding
        binding.ivVideoCover.loadImage(info?.cover)
        binding.partName.text = info?.pasName ?: ""

        // All stars are cleared first, so a count outside 0 to 3 leaves every star unselected.
        // Otherwise the first starCount stars are selected; for example, 2 selects star1 and
        // star2.
        binding.star1.isSelected = false
        binding.star2.isSelected = false
        binding.star3.isSelected = false
        when (intValue) {
            0 -> {
                binding.star1.isSelected = false
                binding.star2.isSelected = false
                binding.star3.isSelected = false
            }

            1 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = false
                binding.star3.isSelected = false
            }

            2 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = false
            }

            3 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = true
            }
        }
        // 舞蹈分段点击
        holder.itemView.setOnThrottledClick {
            val bundle = Bundle()
            // The item is captured when the row is bound, so the click sends the entry that was
            // shown when the listener was set.
            bundle.putParcelable("key_dance_part_info", info)
            // If no activity is on top, the tap does nothing.
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, DanceIntroduceActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DancePartHolder {
        val binding = ItemDancePartBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return DancePartHolder(binding)
    }
}
