/*
 * Binds ranking records into list rows: onCreateViewHolder inflates one ItemRankingBinding per
 * RankingHolder, and onBindViewHolder copies the record's rank, candy count, name and avatar into
 * it, adding a badge only for the top three ranks.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.databinding.ItemRankingBinding
import com.valneria.itiaowu.entity.RankingRecord
import app.helpers.loadImage

class RankingAdapter : BaseQuickAdapter<RankingRecord, RankingHolder>() {

    override fun onBindViewHolder(
        holder: RankingHolder,
        position: Int,
        item: RankingRecord?
    ) {
        // BaseQuickAdapter hands over a nullable item; a null one leaves the row as it was last
        // bound.
        item ?: return
        holder.binding.run {
            tvIndex.text = item.ranking
            tvSugarCount.text = item.candyCount
            ivUserAvatar.loadImage(item.avatar)
            tvUsername.text = item.studentName
            // The rank is compared as text, so only exactly "1", "2" or "3" gets a badge; any
            // other value, such as "10", passes 0, which clears a badge left by a recycled
            // top-three row.
            ivAvatarBox.setImageResource(
                when (item.ranking) {
                    "1" -> R.drawable.ic_dialog_ranking_one
                    "2" -> R.drawable.ic_dialog_ranking_two
                    "3" -> R.drawable.ic_dialog_ranking_three
                    else -> 0
                }
            )
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RankingHolder {
        return RankingHolder(
            ItemRankingBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
