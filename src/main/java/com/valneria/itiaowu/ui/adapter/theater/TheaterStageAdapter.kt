/*
 * Turns theater stage entries into selectable cells and sends taps either to a purchase dialog or
 * to a selection event. onBindViewHolder works out each cell's look from the item's string flags
 * and the shared selectedId. Results leave only through the LiveEventBus keys "event_buy_stage"
 * and "event_select_stage". The listener on those keys must update selectedId and rebind for the
 * selection box to move.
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
import com.valneria.itiaowu.databinding.ItemTheaterStageBinding
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterBuyParam
import com.valneria.itiaowu.ui.dialog.TheaterBuyDialog
import app.helpers.loadImage

class TheaterStageAdapter: BaseQuickAdapter<TheaterStageInfo, TheaterStageHolder>() {

    /**
     * Invoked during binding, not on tap: it fires each time the selected non-"-1" cell is bound,
     * so a scroll or refresh can report the same item again.
     */
    private var selectListener: ((info: TheaterStageInfo) -> Unit)? = null

    var selectedId: String = "-1" // 默认显示 "不使用舞台" 为选中状态

    fun setOnSelectListener(listener: (info: TheaterStageInfo) -> Unit) {
        selectListener = listener
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): TheaterStageHolder {
        val binding = ItemTheaterStageBinding.inflate(LayoutInflater.from(context),parent,false)
        return TheaterStageHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TheaterStageHolder,
        position: Int,
        item: TheaterStageInfo?
    ) {
        item?.run {
            val isShowVip = this.isShowVip == "1"
            val isFree = this.source == "1"
            val haveStage = this.isHave == "1"
            // Buying is needed only for an unowned, non-VIP entry whose source is not "1" and
            // whose id is not "-1". For example, isHave "0", isShowVip "0", source "2" and id "7"
            // yield true, so the box stays hidden even when selectedId is "7".
            val isShowPurchase = !haveStage && !isShowVip && !isFree && this.id != "-1"
            val binding = holder.binding
            binding.apply {
                viewVip.isVisible = isShowVip
                viewFree.isVisible = isShowVip.not() && isFree
                // INVISIBLE keeps the cell's layout the same whether it is selected or not.
                viewSelectBox.visibility = if (id == selectedId && !isShowPurchase) View.VISIBLE else View.INVISIBLE
                if(binding.viewSelectBox.visibility != View.INVISIBLE && id != "-1") selectListener?.invoke(this@run)
                binding.ivStageCover.loadImage(thumbnailUrl)
                clPurchase.isVisible = isShowPurchase
                tvBuyCount.text = "${energyBeans}"
                if(isShowPurchase) {
                    if(source == "2") ivBuyIcon.setImageResource(R.drawable.ic_theater_bean)
                    if(source == "3") ivBuyIcon.setImageResource(R.drawable.ic_theater_diamond)
                    // Both branches set a listener, so a recycled holder never keeps the previous
                    // item's tap action.
                    holder.itemView.onSingleClick {
                        requestStageBuy(this@run)
                    }
                }else {
                    holder.itemView.onSingleClick {
                        postStageSelectEvent(this@run)
                    }
                }
            }
        }
    }

    companion object {
        private fun requestStageBuy(item: TheaterStageInfo){
            checkAndRun {
                showStageBuyDialog(item)
            }
        }

        private fun showStageBuyDialog(item: TheaterStageInfo){
            val isBeanPurchase = item.source == "2" // 2是剧豆，否则就是宝石
            // Type 1 marks a stage purchase; buyType becomes 0 for source "2" and 1 for any other
            // source.
            val params = TheaterBuyParam(type = 1, buyType = if(isBeanPurchase.not()) 1 else 0, stageInfo = item)
            val dialog = TheaterBuyDialog.newInstance(params){
                postStageBuyEvent(item)
            }
            showDialog(dialog)
        }

        private fun postStageBuyEvent(item: TheaterStageInfo){
            LiveEventBus.get<TheaterStageInfo>("event_buy_stage").post(item)
        }

        private fun postStageSelectEvent(item: TheaterStageInfo){
            LiveEventBus.get<TheaterStageInfo>("event_select_stage").post(item)
        }
    }

}
