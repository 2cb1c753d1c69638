/*
 * Holds one medal cell's binding so MyMedalItemAdapter can set its size, text, image and click.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemMyMedalItemBinding

class MyMedalItemHolder(val binding: ItemMyMedalItemBinding) : RecyclerView.ViewHolder(binding.root)
