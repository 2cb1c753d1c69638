/*
 * Keeps the inflated homework row binding so the adapter reaches views directly.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemHomeworkBinding

class HomeworkHolder(val binding: ItemHomeworkBinding) : RecyclerView.ViewHolder(binding.root)
