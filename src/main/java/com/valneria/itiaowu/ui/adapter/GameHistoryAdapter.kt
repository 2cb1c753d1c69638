/*
 * Binds game history entries into list rows by loading the cover, setting the name, and cutting
 * the creation time down to a year.month.day date. onCreateViewHolder inflates a row once per
 * holder. onBindViewHolder refills every field on each bind, so a recycled row never keeps an
 * earlier entry's values.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.helpers.loadImage as showImage
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.databinding.ItemGameHistoryBinding
import com.valneria.itiaowu.entity.HistoryInfo
import java.text.SimpleDateFormat
import java.util.Locale

class GameHistoryAdapter : BaseQuickAdapter<HistoryInfo, GameHistoryHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameHistoryHolder {
        val binding = ItemGameHistoryBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return GameHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: GameHistoryHolder, position: Int, item: HistoryInfo?) {
        val binding = holder.binding
        binding.ivCover.showImage(
            any = item?.gameCover
        )
        binding.tvName.text = item?.gameName.orEmpty()
        val createTime = item?.createTime.orEmpty()
        // Cleared before parsing so that an empty or unparseable createTime leaves no date from a
        // previously bound item.
        binding.tvTime.text = ""
        if (createTime.isNotEmpty()) {
            // A createTime that doesn't match the pattern is swallowed, and tvTime stays empty.
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = sdf.parse(createTime)
                // The parsed date is printed with only year, month and day, joined by dots, so the
                // time of day is dropped.
                val targetFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                binding.tvTime.text = targetFormat.format(date)
            } catch (_: Throwable) {
            }
        }
    }
}
