/*
 * Keeps the inflated dance segment item binding for DancePartAdapter's direct view access.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemDancePartBinding

class DancePartHolder(val binding: ItemDancePartBinding) : RecyclerView.ViewHolder(binding.root)
