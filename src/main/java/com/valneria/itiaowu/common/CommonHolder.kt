package com.valneria.itiaowu.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 文件：通用Holder
 */
class CommonHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
