/*
 * Shows recent theater stages in a list, where each row is either a stage cover or a "not use"
 * placeholder, and marks the row whose id equals selectedId with a stroke. A not-use tap updates
 * selectedId itself, posts the item on the "event_not_use_stage" bus and rebinds every row. A
 * stage tap only hands the item to the registered listener. The caller must then update selectedId
 * and refresh the list to move the highlight.
 */
package com.valneria.itiaowu.ui.adapter.theater

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import com.valneria.itiaowu.databinding.ItemRecentStageBinding
import com.valneria.itiaowu.entity.TheaterStageInfo
import app.helpers.applyStroke
import app.helpers.loadImage
import app.helpers.resetStroke

// dp to px, rounded to the nearest pixel
private val Int.dpToPxRounded: Int
    get() = (this * getAppResources().displayMetrics.density + 0.5f).toInt()

/**
 * Binds TheaterStageInfo rows into RecentStageHolder views; the holder only exposes the inflated
 * binding.
 */
class RecentStageAdapter :
    BaseQuickAdapter<TheaterStageInfo, RecentStageHolder>() {

    // Set through setOnStageClickListener; while it is null, stage taps do nothing.
    private var listener: ((TheaterStageInfo) -> Unit)? = null
    // Holds the id of the highlighted row, with "-1" when there is none; bind compares each row's
    // id against it.
    var selectedId: String = "-1"

    fun setOnStageClickListener(listener: (TheaterStageInfo) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: RecentStageHolder,
        position: Int,
        item: TheaterStageInfo?
    ) {
        // A null item binds nothing, so the row keeps whatever its recycled view last showed.
        val stageInfo = item ?: return
        val binding = holder.binding

        // Every bind sets both containers' visibility, because a recycled view may have last shown
        // the other kind of row.
        if (stageInfo.isNoUse) {
            binding.flStageContainer.isGone = true
            binding.flNotUseContainer.isVisible = true
            // A null id is compared as "-1", so a not-use row with no id is highlighted while
            // selectedId is still at its initial "-1".
            if ((stageInfo.id ?: "-1") == selectedId) {
                // At density 2.75 the 9 dp argument becomes 9 × 2.75 + 0.5 = 25.25, which rounds
                // down to 25 px, and the 1 dp argument becomes 3 px.
                binding.flNotUseContainer.applyStroke(
                    9.dpToPxRounded,
                    Color.parseColor("#ff6162"),
                    1.dpToPxRounded
                )
            } else {
                // The stroke must be cleared explicitly, or a recycled view would keep the
                // previous row's highlight.
                binding.flNotUseContainer.resetStroke()
            }
            binding.flNotUseContainer.setSafeClick {
                selectedId = stageInfo.id ?: "-1"
                LiveEventBus.get<TheaterStageInfo>("event_not_use_stage").post(stageInfo)
                // Rebinds every row so the stroke leaves the old selection and appears on this
                // one.
                notifyDataSetChanged()
            }
            // Stops here so the stage cover setup below never runs for a not-use row.
            return
        }

        binding.flStageContainer.isVisible = true
        binding.flNotUseContainer.isGone = true
        binding.ivStageCover.loadImage(stageInfo.thumbnailUrl)
        if (stageInfo.id == selectedId) {
            binding.flStageContainer.applyStroke(
                9.dpToPxRounded,
                Color.parseColor("#ff6162"),
                1.dpToPxRounded
            )
        } else {
            binding.flStageContainer.resetStroke()
        }
        binding.flStageContainer.setSafeClick {
            // Unlike the not-use tap, this leaves selectedId unchanged and triggers no refresh.
            listener?.invoke(stageInfo)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecentStageHolder {
        val binding = ItemRecentStageBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return RecentStageHolder(binding)
    }
}
