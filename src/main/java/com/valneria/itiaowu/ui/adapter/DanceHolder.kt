/*
 * Keeps the inflated dance list item binding for DanceAdapter's direct view access.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemDanceListBinding

class DanceHolder(val binding: ItemDanceListBinding) : RecyclerView.ViewHolder(binding.root)
