/*
 * Holds the generated binding so the adapter can reach the cell's views without lookups.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemClassShowSubBinding

class ClassShowSubHolder(val binding: ItemClassShowSubBinding) : RecyclerView.ViewHolder(binding.root) {
}
