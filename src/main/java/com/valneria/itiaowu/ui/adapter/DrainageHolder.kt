/*
 * Keeps the inflated drainage item binding for DrainageAdapter's direct view access.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemDrainageBinding

class DrainageHolder(val binding: ItemDrainageBinding) : RecyclerView.ViewHolder(binding.root)
