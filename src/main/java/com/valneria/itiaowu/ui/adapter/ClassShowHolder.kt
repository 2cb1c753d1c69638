/*
 * Holds the inflated class-show row binding that ClassShowAdapter fills in onBindViewHolder.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemClassShowBinding

class ClassShowHolder (val binding: ItemClassShowBinding) : RecyclerView.ViewHolder(binding.root)
