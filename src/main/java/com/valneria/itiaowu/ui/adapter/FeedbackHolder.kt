/*
 * Holds the inflated feedback file tile binding so FeedbackAdapter can reach its views.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ViewFeedbackFileBinding

class FeedbackHolder(
    val binding: ViewFeedbackFileBinding
) : RecyclerView.ViewHolder(binding.root)
