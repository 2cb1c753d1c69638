/*
 * Keeps the inflated sticker row binding for StickerAdapter's bind calls.
 */
package com.valneria.itiaowu.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemStickerBinding

class StickerHolder(val binding: ItemStickerBinding) :
    RecyclerView.ViewHolder(binding.root)
