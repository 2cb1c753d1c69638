/*
 * Holds the inflated ranking row binding so the adapter can reach its views.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemRankingBinding

class RankingHolder(val binding: ItemRankingBinding) :
    RecyclerView.ViewHolder(binding.root)
