/*
 * Keeps the inflated season reward row binding for SeasonRewardsAdapter to fill.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemSeasonRewordsBinding

class SeasonRewardHolder(val binding: ItemSeasonRewordsBinding) :
    RecyclerView.ViewHolder(binding.root)
