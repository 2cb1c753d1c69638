/*
 * Holds the inflated ItemNewYearBinding so NewYearAdapter can reach each item view through typed
 * fields.
 */
package com.valneria.itiaowu.ui.adapter.activities

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemNewYearBinding

class NewYearHolder(val binding: ItemNewYearBinding) :
    RecyclerView.ViewHolder(binding.root)
