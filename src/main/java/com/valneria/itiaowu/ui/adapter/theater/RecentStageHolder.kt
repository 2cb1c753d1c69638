/*
 * Keeps a row's ItemRecentStageBinding so bind code can reach its views directly.
 */
package com.valneria.itiaowu.ui.adapter.theater

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemRecentStageBinding

class RecentStageHolder(
    val binding: ItemRecentStageBinding
) : RecyclerView.ViewHolder(binding.root)
