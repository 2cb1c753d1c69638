/*
 * Wraps an inflated reward-row binding so the reward adapter can reach its views directly.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemOperationRewardsBinding

class OperationRewardHolder(val binding: ItemOperationRewardsBinding) : RecyclerView.ViewHolder(binding.root)
