/*
 * Holds the inflated ranking-row binding for OperationRankingAdapter's binds.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemOperationRankingBinding

class OperationRankingHolder(val binding: ItemOperationRankingBinding) :
    RecyclerView.ViewHolder(binding.root)
