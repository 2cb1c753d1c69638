/*
 * Holds the inflated stage cell binding so the adapter can reach its views directly.
 */
package com.valneria.itiaowu.ui.adapter.theater

import androidx.recyclerview.widget.RecyclerView
import com.valneria.itiaowu.databinding.ItemTheaterStageBinding

class TheaterStageHolder(val binding: ItemTheaterStageBinding): RecyclerView.ViewHolder(binding.root) {


}
