/*
 * Turns theater sticker entries into selectable cells, with a "new" badge and a placeholder for
 * the no-sticker entry, and sends taps either to a purchase dialog or to a selection event. Cell
 * state comes from the item's string flags and the shared selectedId. Results leave only through
 * the LiveEventBus keys "event_buy_sticker" and "event_select_sticker". The listener must update
 * selectedId and rebind to move the selection box.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.checkLoginAndRun as checkAndRun
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemTheaterStickerBinding
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterBuyParam
import com.valneria.itiaowu.ui.dialog.TheaterBuyDialog
import app.helpers.loadImage

class TheaterStickerAdapter: BaseQuickAdapter<StickerInfo, TheaterStickerHolder>() {

    /**
     * Fires from onBindViewHolder whenever the selected non-"-1" cell is bound, so rebinding the
     * same cell reports the same sticker again.
     */
    private var selectListener: ((info: StickerInfo) -> Unit)? = null

    var selectedId: String = "-1" // 默认显示 "不使用贴纸" 为选中状态

    fun setOnSelectListener(listener: (info: StickerInfo) -> Unit) {
        selectListener = listener
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TheaterStickerHolder {
        val binding = ItemTheaterStickerBinding.inflate(LayoutInflater.from(context),parent,false)
        return TheaterStickerHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TheaterStickerHolder,
        position: Int,
        item: StickerInfo?
    ) {
        item?.run {
            val isShowVip = this.isShowVip == "1"
            val isFree = this.source == "1"
            val haveSticker = this.isHave == "1"
            // Example: isHave "0", isShowVip "0", source "3" and id "12" give true. The cell then
            // shows the price with the diamond icon, the box stays hidden even if selectedId is
            // "12", and a tap opens the dialog.
            val isShowPurchase = !haveSticker && !isShowVip && !isFree && this.id != "-1"
            val binding = holder.binding
            binding.apply {
                // An isNew of "1" hides both the VIP and free badges, whatever isShowVip and
                // source hold.
                if (isNew == "1") {
                    viewNew.isVisible = true
                    viewVip.isVisible = false
                    viewFree.isVisible = false
                }else {
                    viewNew.isVisible = false
                    viewVip.isVisible = isShowVip
                    viewFree.isVisible = isShowVip.not() && isFree
                }
                viewSelectBox.visibility = if (id == selectedId && !isShowPurchase) View.VISIBLE else View.INVISIBLE
                if(binding.viewSelectBox.visibility != View.INVISIBLE && id != "-1") selectListener?.invoke(this@run)
                // The "-1" entry shows the no-sticker image instead of a cover and loads no
                // picture.
                if(id == "-1"){
                    ivNotUseSticker.isVisible = true
                    ivStickerCover.visibility = View.INVISIBLE
                }else {
                    ivNotUseSticker.isVisible = false
                    ivStickerCover.isVisible = true
                    binding.ivStickerCover.loadImage(pictureUrl)
                }
                clPurchase.isVisible = isShowPurchase
                tvBuyCount.text = "${beans}"
                // Each branch resets the listener, so recycled holders drop the previous item's
                // action.
                if (isShowPurchase) {
                    if(source == "2") ivBuyIcon.setImageResource(R.drawable.ic_theater_bean)
                    if(source == "3") ivBuyIcon.setImageResource(R.drawable.ic_theater_diamond)
                    holder.itemView.onSingleClick {
                        requestStickerBuy(this@run)
                    }
                }else {
                    holder.itemView.onSingleClick {
                        postStickerSelectEvent(this@run)
                    }
                }
            }
        }
    }

    companion object {
        private fun requestStickerBuy(item: StickerInfo){
            checkAndRun {
                showStickerBuyDialog(item)
            }
        }

        private fun showStickerBuyDialog(item: StickerInfo){
            val isBeanPurchase = item.source == "2" // 2是剧豆，否则就是宝石
            // Type 0 marks a sticker purchase; buyType is 0 for source "2" and 1 otherwise.
            val params = TheaterBuyParam(type = 0, buyType = if(isBeanPurchase.not()) 1 else 0, stickerInfo = item)
            // The dialog's callback posts the buy event; nothing here sets isHave on the item.
            val dialog = TheaterBuyDialog.newInstance(params){
                postStickerBuyEvent(item)
            }
            showDialog(dialog)
        }

        private fun postStickerBuyEvent(item: StickerInfo){
            LiveEventBus.get<StickerInfo>("event_buy_sticker").post(item)
        }

        private fun postStickerSelectEvent(item: StickerInfo){
            LiveEventBus.get<StickerInfo>("event_select_sticker").post(item)
        }
    }

}
