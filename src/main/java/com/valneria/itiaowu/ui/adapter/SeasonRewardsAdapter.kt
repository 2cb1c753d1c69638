/*
 * Draws a season's rewards as a progress track, one row per RewardDetail. onBindViewHolder picks
 * the colours of each row's connecting lines and the drawable of its middle point from the item's
 * state string. It adds the extra start segment only on the first row and drops the trailing line
 * on the last, then fills in the reward image, count and condition text.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getDrawableCompat
import com.valneria.itiaowu.databinding.ItemSeasonRewordsBinding
import com.valneria.itiaowu.entity.RewardDetail
import app.helpers.loadImage

class SeasonRewardsAdapter : BaseQuickAdapter<RewardDetail, SeasonRewardHolder>() {

    override fun onBindViewHolder(
        holder: SeasonRewardHolder,
        position: Int,
        item: RewardDetail?
    ) {
        item ?: return
        holder.binding.run {
            // The start point and line belong only to the first row, so later rows hide them even
            // when recycled from position 0.
            groupStart.isVisible = position == 0

            // The last row has no following line: with 5 items, position 4 hides it and positions
            // 0 to 3 show it.
            viewEndLine.isVisible = position != itemCount - 1
            if (position == 0) {
                // The start segment takes the selected style for any state other than "1", unknown
                // ones included, and the unselect style only for "1".
                if (item.state != "1") {
                    viewStartPoint.background =
                        getDrawableCompat(R.drawable.ic_season_item_progress_select)
                    viewStartLine.setBackgroundColor(Color.parseColor("#ff6162"))
                } else {
                    viewStartPoint.background =
                        getDrawableCompat(R.drawable.ic_season_item_progress_unselect)
                    viewStartLine.setBackgroundColor(Color.parseColor("#FFDBDB"))
                }
            }
            // State "1" draws #FFDBDB lines and the unselect point, "2" draws #ff6162 lines with
            // ivUnaccalimed shown, and "3" draws #ff6162 lines with the received point; any other
            // value changes none of these views.
            when (item.state) {
                "1" -> {
                    ivUnaccalimed.isVisible = false
                    viewFrontLine.setBackgroundColor(Color.parseColor("#FFDBDB"))
                    viewEndLine.setBackgroundColor(Color.parseColor("#FFDBDB"))
                    viewMiddlePoint.background =
                        getDrawableCompat(R.drawable.ic_season_item_progress_unselect)
                }
                "2" -> {
                    ivUnaccalimed.isVisible = true
                    viewFrontLine.setBackgroundColor(Color.parseColor("#ff6162"))
                    viewEndLine.setBackgroundColor(Color.parseColor("#ff6162"))
                    viewMiddlePoint.background =
                        getDrawableCompat(R.drawable.ic_season_item_progress_select)
                }
                "3" -> {
                    ivUnaccalimed.isVisible = false
                    viewFrontLine.setBackgroundColor(Color.parseColor("#ff6162"))
                    viewEndLine.setBackgroundColor(Color.parseColor("#ff6162"))
                    viewMiddlePoint.background =
                        getDrawableCompat(R.drawable.ic_season_item_progress_received)
                }
            }
            ivReward.loadImage(item.pictureUrl)
            tvRewardCount.text = "+" + item.rewardsCount
            tvProgress.text = item.conditionCount
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SeasonRewardHolder {
        return SeasonRewardHolder(
            ItemSeasonRewordsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
