/*
 * Binds DanceInfo rows for a dance list, deriving the lock icon, the star progress and the last
 * marker from the string status. It also loads a thumbnail of the cover. Each tap on a row's
 * content posts the bound DanceInfo on the event_unlock_or_go_exercise bus, and listeners on that
 * bus decide what happens next.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnThrottledClick
import com.valneria.itiaowu.databinding.ItemDanceListBinding
import com.valneria.itiaowu.entity.DanceInfo
import app.helpers.loadImage
import app.helpers.buildOssImageUrl as thumbnailUrl

/**
 * 舞蹈
 */
class DanceAdapter : BaseQuickAdapter<DanceInfo, DanceHolder>() {

    var isEditMode = false

    override fun onBindViewHolder(
        holder: DanceHolder,
        position: Int,
        info: DanceInfo?
    ) {
        // A missing item or a null status falls back to "0", which renders as locked.
        val status = info?.status ?: "0"

        val binding = holder.binding
        // The last marker appears only for entries flagged isThrough whose status is not "3"; a
        // null item counts as not through.
        binding.last.visibility =
            if (info?.isThrough == true && status != "3") View.VISIBLE else View.INVISIBLE
        // The star group is hidden first, so statuses "0" and "3" and any unlisted value show no
        // stars. Only "1" and "2" show unlocked over total stars, with the finish icon for "2".
        // For example, unLockStar 2 and allStar 3 reads "2/3".
        binding.starGroup.visibility = View.GONE
        when (status) {
            "0" -> {
                binding.lock.visibility = View.VISIBLE
            }

            "1" -> {
                binding.starGroup.visibility = View.VISIBLE
                binding.star.setImageResource(R.drawable.ic_dance_item_star)
                binding.lock.visibility = View.GONE
                binding.unlockStarNum.text = "${info?.unLockStar ?: 0}/${info?.allStar ?: 0}"
            }

            "2" -> {
                binding.starGroup.visibility = View.VISIBLE
                binding.lock.visibility = View.GONE
                binding.star.setImageResource(R.drawable.ic_dance_item_state_finish)
                binding.unlockStarNum.text = "${info?.unLockStar ?: 0}/${info?.allStar ?: 0}"
            }

            "3" -> {
                binding.lock.visibility = View.VISIBLE
            }
        }
        binding.coverImage.loadImage(info?.cover?.thumbnailUrl(80))
        binding.name.text = info?.danceName
        binding.content.setOnThrottledClick {
            LiveEventBus.get<DanceInfo>("event_unlock_or_go_exercise").post(info)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DanceHolder {
        val binding = ItemDanceListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return DanceHolder(binding)
    }
}
