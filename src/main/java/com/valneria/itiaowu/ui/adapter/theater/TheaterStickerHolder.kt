/*
 * Holds the inflated sticker cell binding so the adapter can reach its views directly.
 */
package com.valneria.itiaowu.ui.adapter.theater

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemTheaterStickerBinding

class TheaterStickerHolder(val binding: ItemTheaterStickerBinding): RecyclerView.ViewHolder(binding.root) {


}
