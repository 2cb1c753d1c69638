/*
 * Bottom-anchored, full-width dialog that lists the history entries of one sub-homework in a
 * horizontal list and shows how many are still to be made up. onViewReady sets up the list and
 * calls loadPresets, which requests the history using the ids from the sub_homework argument. On
 * success, updateHistory fills the adapter and the count banner; on error, the message is shown as
 * a toast. Tapping an entry posts its id on an event bus and closes the dialog.
 */
package com.valneria.itiaowu.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickAction
import com.valneria.itiaowu.common.functions.getCurrentResources
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogHomeworkHistoryBinding
import com.valneria.itiaowu.databinding.ItemHomeworkHistoryBinding
import com.valneria.itiaowu.entity.PresetData
import com.valneria.itiaowu.entity.SubHomework
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.helpers.showDefaultToast

/**
 * 作业历史记录弹窗，点击某次作业后通知刷新并关闭
 */
class HomeworkHistoryDialog : BaseDialogFragment(
    R.layout.dialog_homework_history,
    fullWidth = true,
    gravity = Gravity.BOTTOM,
    animationRes = R.style.BottomDialogAnim
) {
    /**
     * Binds against requireView(), so it may only be read after the dialog's view has been
     * created.
     */
    private val binding: DialogHomeworkHistoryBinding by viewBinding { fragment: Fragment ->
        DialogHomeworkHistoryBinding.bind(fragment.requireView())
    }

    private val adapter by lazy { HistoryAdapter() }

    /**
     * Null when the argument is absent, in which case loadPresets sends all three ids as null.
     */
    private val subHomework: SubHomework? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("sub_homework", SubHomework::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("sub_homework")
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.ivClose.clickAction(listener = this@HomeworkHistoryDialog::dismissDialog)
        binding.rvHistory.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The decoration sizes below round dp to px. At density 2, 24 dp gives 48.5, which becomes
        // 48 px, and 8 dp gives 16.5, which becomes 16 px.
        binding.rvHistory.adapter = adapter
        // dp 转 px
        binding.rvHistory.addItemDecoration(
            HorizontalDecoration(
                (24 * getCurrentResources().displayMetrics.density + 0.5f).toInt(),
                (8 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            )
        )
        loadPresets()
    }

    @SuppressLint("SetTextI18n")
    fun loadPresets() {
        // showLoading asks launchRequest to display its loading indicator while the call runs. The
        // sub-homework's homeworkId, id and presetId go into the id, pid and childPid fields.
        launchRequest(
            showLoading = true,
            request = {
                apiService.getPresetHistory(
                    CommonParam(
                        id = subHomework?.homeworkId,
                        pid = subHomework?.id,
                        childPid = subHomework?.presetId
                    )
                )
            },
            onSuccess = this::updateHistory,
            onError = this@HomeworkHistoryDialog::showToast
        )
    }


    /**
     * A null list clears the adapter and counts as zero, which hides the banner. State "0" marks
     * an entry still to be made up. For example, states "0", "1", "0" give 2, which shows the
     * banner with the text 2 followed by the suffix.
     */
    private fun updateHistory(ls: ArrayList<PresetData>?) {
        adapter.submitList(ls)
        val unRead = ls?.count { it.state == "0" } ?: 0
        binding.groupCount.visibility = if (unRead > 0) View.VISIBLE else View.GONE
        binding.tvCount.text = "${unRead}次作业待补"

    }

    private fun dismissDialog() {
        dismiss()

    }

    private fun showToast(text: String) {
        text.showDefaultToast()
    }

    inner class HistoryAdapter :
        BaseQuickAdapter<PresetData, CommonHolder<ItemHomeworkHistoryBinding>>() {

        override fun onBindViewHolder(
            holder: CommonHolder<ItemHomeworkHistoryBinding>,
            position: Int,
            item: PresetData?
        ) {
            // A null item binds nothing, so a recycled holder keeps its earlier content and click
            // listener.
            item ?: return
            holder.binding.apply {
                // Both branches set fill, stroke and bodyText, because recycled holders keep earlier
                // styling. State "1" gets a solid fill with no stroke. Any other state gets a
                // transparent fill with a 2dp stroke: at density 1.5, 2*1.5+0.5=3.5, so 3 px.
                if (item.state == "1") {
                    bodyText.isVisible = false
                    val shapeDrawableBuilder = dateShape.shapeDrawableBuilder
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#4BE38A"))
                    shapeDrawableBuilder.setStrokeSize(0)
                    shapeDrawableBuilder.intoBackground()
                } else {
                    bodyText.isVisible = true
                    val shapeDrawableBuilder = dateShape.shapeDrawableBuilder
                    shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT)
                    shapeDrawableBuilder.setStrokeSize((2 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                    shapeDrawableBuilder.intoBackground()
                }
                // The badge appears only when isNewComment equals "1". Both visibilities are set,
                // for the same recycling reason as the styling above.
                newCommentShape.visibility =
                    if (item.isNewComment == "1") View.VISIBLE else View.GONE
                dateShape.text = item.presetDateStr
            }
            // Set again on every bind, so the listener captures this position's item rather than
            // the item from an earlier bind.
            holder.itemView.clickAction {
                openPresetAndDismiss(item)
            }
        }

        /**
         * Posts the chosen id, or an empty string when it is null. It then closes the dialog
         * through the outer-class reference, because the adapter has no dismiss of its own.
         */
        private fun openPresetAndDismiss(item: PresetData) {
            LiveEventBus.get<String>("event_refresh_homework_preset")
                .post(item.id.orEmpty())
            this@HomeworkHistoryDialog.dismiss()
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonHolder<ItemHomeworkHistoryBinding> {
            // Inflated with the parent so layout params apply, but not attached. RecyclerView
            // attaches the view itself.
            return CommonHolder(
                ItemHomeworkHistoryBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
}
