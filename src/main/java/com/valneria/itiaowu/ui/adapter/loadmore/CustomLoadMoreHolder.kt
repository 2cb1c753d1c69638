/*
 * Wraps ItemLoadMoreViewBinding so CustomLoadMoreAdapter can toggle its four frames directly.
 */
package com.valneria.itiaowu.ui.adapter.loadmore

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemLoadMoreViewBinding

class CustomLoadMoreHolder(val binding: ItemLoadMoreViewBinding) :
    RecyclerView.ViewHolder(binding.root)
