/*
 * Displays a homework day count and a horizontal reward list, both filled from
 * OperationViewModel's seasonRewardLiveData. Data is requested twice: once 150 ms after the view
 * is created, and again whenever the event_show_operation_homework_dialog bus event fires. Each
 * result rewrites the count text and replaces the adapter list. Tapping a claimable reward asks
 * the view model to claim it, and the two buttons open an intro dialog and OrgBuildingActivity.
 */
package com.valneria.itiaowu.ui.home.operation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentOperationHomeworkBinding
import com.valneria.itiaowu.ui.adapter.OperationRewardsAdapter
import com.valneria.itiaowu.ui.dialog.OperationIntroDialog
import com.valneria.itiaowu.ui.home.OrgBuildingActivity
import com.valneria.itiaowu.ui.viewmodel.OperationViewModel
import com.valneria.itiaowu.utils.ILog

class OperationHomeworkFragment : Fragment(R.layout.fragment_operation_homework) {

    companion object {
        private const val TAG = "OperationHomeworkFragment"
        /**
         * Sent to OperationIntroDialog as the operation_intro argument, so the dialog always
         * receives this fixed value.
         */
        private const val DIALOG_TYPE = 2
    }

    val binding by viewBinding { fragment ->
        FragmentOperationHomeworkBinding.bind(fragment.requireView())
    }

    private val viewModel by viewModels<OperationViewModel>()

    /**
     * Built on first access, which happens in onViewCreated when the adapter is attached to the
     * RecyclerView.
     */
    val rewardsAdapter by lazy {
        OperationRewardsAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                // Only items whose state is the string "2" trigger a claim, and every other state
                // ignores the click. A null id is sent as an empty string.
                if (item.state == "2") {
                    viewModel.claimSeasonReward(item.id.orEmpty())
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ILog.i(TAG, "hidden: $hidden")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivHelp.setThrottledClick {
            val dialog = OperationIntroDialog()
            dialog.arguments = Bundle().apply {
                putInt("operation_intro", DIALOG_TYPE)
            }
            showDialogOnTopActivity(dialog)
        }
        binding.btnHomework.setThrottledClick {
            // Starts from the current top activity instead of this fragment's host. If no top
            // activity is found, nothing happens.
            ActivityUtils.getTopActivity()?.let { topActivity ->
                topActivity.startActivity(
                    Intent(
                        topActivity,
                        OrgBuildingActivity::class.java
                    )
                )
            }
        }
        binding.rvHomeworkReward.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = rewardsAdapter
        }
        // Observes with viewLifecycleOwner, so updates stop once the view is destroyed. A null
        // homeworkCount shows 0, giving "完成作业天数0天".
        viewModel.seasonRewardLiveData.observe(viewLifecycleOwner) {
            binding.tvDays.text = "完成作业天数${it.homeworkCount ?: 0}天"
            rewardsAdapter.submitList(it.homeworkCountList)
        }
        
        // 监听Dialog事件
        LiveEventBus
            .get("event_show_operation_homework_dialog", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner) {
                // The Boolean payload is ignored, so any posted value triggers a reload.
                viewModel.loadSeasonReward()
            }
        // The initial load runs on the main thread after a 150 ms delay, and its result arrives
        // through the observer above.
        runOnMainThreadDelayed(150) {
            viewModel.loadSeasonReward()
        }
    }
}
