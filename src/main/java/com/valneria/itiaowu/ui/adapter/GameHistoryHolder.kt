/*
 * Keeps the inflated game history row binding so the adapter reaches its views directly.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemGameHistoryBinding

class GameHistoryHolder(val binding: ItemGameHistoryBinding) : RecyclerView.ViewHolder(binding.root)
