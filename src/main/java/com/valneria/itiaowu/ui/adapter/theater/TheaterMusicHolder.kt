package com.valneria.itiaowu.ui.adapter.theater

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemTheaterMusicBinding

/**
 * Holds the inflated row binding so the bind code reaches views directly.
 */
class TheaterMusicHolder(
    val binding: ItemTheaterMusicBinding
) : RecyclerView.ViewHolder(binding.root)
