/*
 * Binds DrainageRecord rows showing a name, a cover thumbnail and a new badge, and opens
 * DrainageIntroduceActivity on tap. A tap clears the record's new flag and rebinds that row so the
 * badge disappears at once. It then passes the record as a Parcelable under drainage_record,
 * inside the bundle_key_start_activity extra.
 */
package com.valneria.itiaowu.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnThrottledClick
import com.valneria.itiaowu.databinding.ItemDrainageBinding
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.ui.dance.DrainageIntroduceActivity
import app.helpers.loadImage
import app.helpers.buildOssImageUrl as thumbnailUrl

class DrainageAdapter : BaseQuickAdapter<DrainageRecord, DrainageHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DrainageHolder,
        position: Int,
        record: DrainageRecord?
    ) {
        if (record == null) return
        val binding = holder.binding
        // Only an isNew value of 1 shows the badge; any other value hides it.
        binding.newBadge.visibility = if (record.isNew == 1) View.VISIBLE else View.GONE
        binding.name.text = record.drainageName
        binding.cover.loadImage(record.cover.thumbnailUrl(80))

        holder.itemView.setOnThrottledClick {
            // The flag is changed on the in-memory record before it is parcelled, so the opened
            // screen also sees isNew as 0. absoluteAdapterPosition is read at click time so the
            // row the holder currently shows is the one refreshed.
            record.isNew = 0
            notifyItemChanged(holder.absoluteAdapterPosition)
            val bundle = Bundle()
            bundle.putParcelable("drainage_record", record)
            // If no activity is on top, the badge is still cleared but no screen opens.
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, DrainageIntroduceActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DrainageHolder {
        val binding = ItemDrainageBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return DrainageHolder(binding)
    }
}
