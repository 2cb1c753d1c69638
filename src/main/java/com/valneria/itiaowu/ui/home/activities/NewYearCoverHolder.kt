/*
 * Wraps the cover item binding so the adapter reaches its container and image views.
 */
package com.valneria.itiaowu.ui.home.activities

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemNewYearVideoCoverBinding

class NewYearCoverHolder(val binding: ItemNewYearVideoCoverBinding)
    : RecyclerView.ViewHolder(binding.root) {
}
