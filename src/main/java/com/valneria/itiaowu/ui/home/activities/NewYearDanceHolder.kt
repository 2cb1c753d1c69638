/*
 * Wraps the dance item binding so the adapter reaches its cover, name and container views.
 */
package com.valneria.itiaowu.ui.home.activities

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemNewYearDanceVideoBinding

class NewYearDanceHolder(val binding: ItemNewYearDanceVideoBinding)
    : RecyclerView.ViewHolder(binding.root) {
}
