/*
 * Shows stickers as rows with price, ownership and selection state, and routes taps through
 * LiveEventBus instead of calling the host directly. A locked sticker opens a confirmation dialog
 * whose confirm posts "event_buy_sticker"; any other row posts "event_select_sticker". The entry
 * with id "-1" stands for using no sticker.
 */
package com.valneria.itiaowu.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragment
import com.valneria.itiaowu.databinding.ItemStickerBinding
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.ui.dialog.BaseUnlockDialog
import app.helpers.buildOssResizeUrl
import app.helpers.loadImage

class StickerAdapter : BaseQuickAdapter<StickerInfo, StickerHolder>() {
    /**
     * Receives the selected real sticker whenever its row is bound, not when it is tapped.
     */
    private var listener: ((StickerInfo) -> Unit)? = null

    /**
     * Compared with each item's id at bind time; nothing in this class changes it, so the owner
     * sets it and rebinds after a selection.
     */
    var selectedId: String = "-1" // 默认无面具

    // 70dp in pixels, used as width and height of the sticker image
    private val imageSize = (70 * getCurrentResources().displayMetrics.density + 0.5f).toInt()

    fun setOnStickerSelectedListener(listener: (StickerInfo) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): StickerHolder {
        return StickerHolder(ItemStickerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: StickerHolder, position: Int, item: StickerInfo?) {
        item ?: return
        val isHave = item.isHave == "1" // 是否已经购买
        // Only a sticker that is neither owned nor the "-1" entry shows a bean price and counts as
        // locked.
        val showBeans = !isHave && item.id != "-1"
        holder.binding.run {
            // The box shows only on the selected item when it is not locked, so a selectedId
            // naming an unowned sticker shows no box.
            flSelectBox.isInvisible = !(item.id == selectedId && !showBeans)
            // Each rebind of the selected row fires the listener again, so it can run several
            // times for one selection.
            if (!flSelectBox.isInvisible && item.id != "-1") {
                listener?.invoke(item)
            }
            if (item.id == "-1") {
                ivNotUseSticker.isVisible = true
                ivSticker.isInvisible = true
            } else {
                ivNotUseSticker.isVisible = false
                ivSticker.isVisible = true
                // Requests an image resized to imageSize by imageSize pixels; at density 3.0 that
                // is 70 * 3 + 0.5 = 210.5, truncated to 210.
                ivSticker.loadImage(item.pictureUrl?.buildOssResizeUrl(imageSize, imageSize))
            }
            ivFlagNew.isVisible = item.isNew == "1" // 是否是新品
            tvStickerName.text = item.stickerName // 面具名称

            groupStickerBean.isVisible = showBeans
            tvBeanCount.text = item.beans.toString()

            // The itemView listener is replaced at every bind, so a recycled row never keeps the
            // action of a sticker it showed before.
            if (showBeans) {
                holder.itemView.setThrottledClickListener {
                    showUnlockDialog(item)
                }
            } else {
                holder.itemView.setThrottledClickListener {
                    postSelectSticker(item)
                }
            }
        }
    }

    companion object {
        private fun showUnlockDialog(item: StickerInfo) {
            val unlockDialog = BaseUnlockDialog()
            unlockDialog.putArguments(
                "${item.beans}", "确定使用能量豆兑换该面具吗？"
            )
            unlockDialog.setOnConfirmListener {
                postBuySticker(item)
            }
            showDialogFragment(unlockDialog)
        }

        private fun postBuySticker(item: StickerInfo) {
            LiveEventBus.get<StickerInfo>("event_buy_sticker").post(item)
        }

        private fun postSelectSticker(item: StickerInfo) {
            LiveEventBus.get<StickerInfo>("event_select_sticker").post(item)
        }
    }
}
