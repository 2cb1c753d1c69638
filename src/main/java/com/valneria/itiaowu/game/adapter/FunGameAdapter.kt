/*
 * Binds game list rows and routes taps on them. onBindViewHolder fills the target line, difficulty
 * icon, name, cover and price tags from a FunGameInfo. It then attaches a debounced click that
 * calls onGameClicked. onGameClicked either shows a purchase dialog over the top activity or opens
 * GameEntranceActivity with the game packed in a bundle. The flags isShowVip, source and isHave
 * are compared only against the string "1", so any other value, null included, counts as off.
 */
package com.valneria.itiaowu.game.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import app.helpers.loadImage
import app.tracker.EventTracker
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickDebounced
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragment
import com.valneria.itiaowu.databinding.ItemFunGameBinding
import com.valneria.itiaowu.entity.FunGameInfo
import com.valneria.itiaowu.game.GameEntranceActivity
import com.valneria.itiaowu.ui.dialog.BuyGameDialog

class FunGameAdapter: BaseQuickAdapter<FunGameInfo, CommonHolder<ItemFunGameBinding>>() {

    companion object {
        /**
         * The bind code passes noShowTagStatus as isRoom. True, meaning no flag is "1", shows
         * BuyGameDialog; false opens the entrance screen.
         */
        fun onGameClicked(isRoom: Boolean, info: FunGameInfo) {
            if (isRoom) {
                showDialogFragment(BuyGameDialog.newInstance(info))
            }else {
                // The game travels as a Parcelable under "key_game_info", inside a Bundle stored
                // under the "bundle_key_start_activity" extra, so the receiving screen must unwrap
                // both keys.
                val args = Bundle().apply {
                    this.putParcelable("key_game_info", info)
                }
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    val intent = Intent(topActivity, GameEntranceActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", args)
                    topActivity.startActivity(intent)
                }
                // The selection event is tracked even when there is no top activity and nothing
                // starts.
                EventTracker.track(eventType = "game_list_select", pageName = "game")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonHolder<ItemFunGameBinding>,
        position: Int,
        item: FunGameInfo?
    ) {
        item?.let { info ->
            val gameTargetList = info.gameTargetList ?: arrayListOf()
            if (gameTargetList.size >= 2) {
                holder.binding.tvGameTarget.text =
                    "${gameTargetList[0]}·${gameTargetList[1]}·${info!!.ageStart ?: "0"}-${info!!.ageEnd ?: "0"}岁"
            }else if (gameTargetList.size >= 1){
                holder.binding.tvGameTarget.text =
                    "${gameTargetList[0]}·${info!!.ageStart ?: "0"}-${info!!.ageEnd ?: "0"}岁"
            }else {
                holder.binding.tvGameTarget.text =
                    "${info!!.ageStart ?: "0"}-${info!!.ageEnd ?: "0"}岁"
            }

            // A null or empty difficulty falls back to level 1; a value other than "1", "2" or "3"
            // leaves whatever icon the reused view already shows.
            if ("1" == info.gameDifficulty || TextUtils.isEmpty(info.gameDifficulty)) {
                holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult1)
            }else if ("2" == info.gameDifficulty) {
                holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult2)
            }else if ("3" == info.gameDifficulty) {
                holder.binding.ivDifficult.setImageResource(R.drawable.ic_game_difficult3)
            }

            val isFree = "1" == info.isShowVip
            val isExclusive = "1" == info.source
            val isRoom = "1" == info.isHave
            // True only when all three flags differ from "1"; it decides the click path, not any
            // tag view.
            val noShowTagStatus = !isFree && !isExclusive && !isRoom
            holder.binding.tvGameName.text = info.gameName ?: ""
            holder.binding.ivCover.loadImage(info.cover)
            // The vip flag wins over source. Every branch below sets all five tag views, so a
            // reused row keeps no tags from its previous item.
            if (isFree) {
                holder.binding.viewTagVip.visibility = View.VISIBLE
                holder.binding.ivTagBg.visibility = View.VISIBLE
                holder.binding.ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond1_bg)
                holder.binding.viewTagFree.visibility = View.GONE
                holder.binding.viewTagDiamond.visibility = View.GONE
                holder.binding.viewTagBean.visibility = View.GONE
            }else {
                when(info.source) {
                    "1" -> {
                        //免费
                        holder.binding.viewTagVip.visibility = View.GONE
                        holder.binding.ivTagBg.visibility = View.VISIBLE
                        holder.binding.ivTagBg.setImageResource(R.drawable.ic_fun_game_free_bg)
                        holder.binding.viewTagFree.visibility = View.VISIBLE
                        holder.binding.viewTagDiamond.visibility = View.GONE
                        holder.binding.viewTagBean.visibility = View.GONE
                    }
                    "2" -> {
                        holder.binding.viewTagVip.visibility = View.GONE
                        holder.binding.ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond1_bg)
                        // INVISIBLE rather than GONE keeps the background's space in the layout
                        // when isRoom is true.
                        holder.binding.ivTagBg.visibility = if (isRoom) View.INVISIBLE else View.VISIBLE
                        holder.binding.viewTagFree.visibility = View.GONE
                        // Source "2" shows the bean tag and source "3" the diamond tag, and each
                        // is hidden when isRoom is true.
                        holder.binding.viewTagBean.visibility = if (isRoom) View.GONE else View.VISIBLE
                        holder.binding.viewTagDiamond.visibility = View.GONE
                    }
                    "3" -> {
                        holder.binding.viewTagVip.visibility = View.GONE
                        holder.binding.ivTagBg.setImageResource(R.drawable.ic_fun_game_diamond_bg)
                        holder.binding.ivTagBg.visibility = if (isRoom) View.INVISIBLE else View.VISIBLE
                        holder.binding.viewTagFree.visibility = View.GONE
                        holder.binding.viewTagDiamond.visibility = if (isRoom) View.GONE else View.VISIBLE
                        holder.binding.viewTagBean.visibility = View.GONE
                    }
                    else -> {
                        //不展示
                        holder.binding.viewTagVip.visibility = View.GONE
                        holder.binding.ivTagBg.visibility = View.INVISIBLE
                        holder.binding.viewTagFree.visibility = View.GONE
                        holder.binding.viewTagDiamond.visibility = View.GONE
                        holder.binding.viewTagBean.visibility = View.GONE
                    }
                }
            }
            // The listener captures this bind's info. For example, isShowVip "0", source "2" and
            // isHave "0" give noShowTagStatus true, which opens the dialog.
            holder.itemView.setOnClickDebounced {
                onGameClicked(noShowTagStatus, info)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemFunGameBinding> {
        // attachToRoot is false because the list attaches the row view itself.
        val binding = ItemFunGameBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommonHolder(binding)
    }
}
