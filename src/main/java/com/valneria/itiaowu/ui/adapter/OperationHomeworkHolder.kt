/*
 * Holds the inflated reward-item binding so OperationHomeworkAdapter can reach its views on each
 * bind.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemOperationHomeworkRewardsBinding

class OperationHomeworkHolder(val binding: ItemOperationHomeworkRewardsBinding) :
    RecyclerView.ViewHolder(binding.root)
