/*
 * Binds invite room rows with a cover, a name line with a bold prefix, the studentName text and a
 * current-over-total head count.
 */
package com.valneria.itiaowu.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.databinding.ItemInviteRoomBinding
import com.valneria.itiaowu.game.entity.GameRoomInfo

class FunGameRoomAdapter: BaseQuickAdapter<GameRoomInfo, CommonHolder<ItemInviteRoomBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemInviteRoomBinding>,
        position: Int,
        item: GameRoomInfo?
    ) {
        // A null item returns at once and leaves the row's views as they were.
        item ?: return
        holder.binding.apply {
            coverImage.loadImage(item.cover.buildOssImageUrl(80))
            // SpanUtils applies setBold to the span appended just before it, so only itemName and
            // the dot are bold; a null gameName prints as "null".
            SpanUtils.with(nameText)
                .append("${item.itemName}·")
                .setBold()
                .append(item.gameName.toString())
                .create()

            homeownerText.text = item.studentName
            // Null counts show as 0, so peopleCurrent 2 with a null peopleCount reads "2/0".
            personCountText.text = "${item.peopleCurrent ?: 0}/${item.peopleCount ?: 0}"
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemInviteRoomBinding> {
        val binding = ItemInviteRoomBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }
}
