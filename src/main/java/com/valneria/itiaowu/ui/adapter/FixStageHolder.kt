/*
 * Wraps the inflated fix stage item binding for FixStageAdapter's binding code.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemFixStageBinding

class FixStageHolder(val binding: ItemFixStageBinding) : RecyclerView.ViewHolder(binding.root)
