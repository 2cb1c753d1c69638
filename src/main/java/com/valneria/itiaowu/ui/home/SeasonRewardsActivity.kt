/*
 * Shows a season's rewards as two horizontal lists, one fed from the candy-count list and one from
 * the day-count list, each through its own SeasonRewardsAdapter. initData asks the view model to
 * load reward info, and the observer set in initListener writes the totals into the text views and
 * submits both lists. Tapping an item in either list whose state is "2" calls claimReward. The
 * reward detail the view model then publishes opens a ReceiveRewardDialog and starts a fresh load,
 * so both lists and totals are redrawn.
 */
package com.valneria.itiaowu.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as click
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ActivitySeasonRewardsBinding
import com.valneria.itiaowu.entity.RewardDetail
import com.valneria.itiaowu.entity.SeasonRewardInfo
import com.valneria.itiaowu.ui.adapter.SeasonRewardsAdapter
import com.valneria.itiaowu.ui.dialog.ReceiveRewardDialog
import com.valneria.itiaowu.ui.viewmodel.SeasonRewardViewModel

class SeasonRewardsActivity : BaseActivity<ActivitySeasonRewardsBinding>() {

    /**
     * Lazy so createBinding and every view access below use one inflated instance rather than
     * separate view trees.
     */
    private val binding by lazy {
        ActivitySeasonRewardsBinding.inflate(layoutInflater)
    }
    private val viewModel: SeasonRewardViewModel by viewModels()

    private val pageAdapter by lazy {
        SeasonRewardsAdapter()
    }
    private val dayAdapter by lazy {
        // A separate instance, so the day list keeps its own items and click handler apart from
        // the candy list.
        SeasonRewardsAdapter()
    }

    override fun initData() {
        viewModel.loadRewardInfo()
    }

    override fun initView() {
        setFullScreen()
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()
        binding.backIcon.click { closeOnBack() }
        pageAdapter.setOnItemClickListener { adapter, view, position ->
            onCandyItemClick(adapter, view, position)
        }
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            onDayItemClick(adapter, view, position)
        }
        binding.sugarList.apply {
            layoutManager = LinearLayoutManager(
                this@SeasonRewardsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = pageAdapter
        }
        binding.calendarList.apply {
            layoutManager = LinearLayoutManager(
                this@SeasonRewardsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = dayAdapter
        }

    }

    override fun initListener() {
        viewModel.getRewardInfoData.observe(this) {
            updateRewardInfo(it)
        }
        viewModel.getRewardDetailData.observe(this) {
            showReceiveDialog(it)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createBinding(): ActivitySeasonRewardsBinding {
        return binding
    }

    private fun closeOnBack() {
        finish()
    }

    private fun onCandyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read by position from the adapter's current list and cast; an item that is
        // not a RewardDetail throws ClassCastException.
        val detail = adapter.items[position] as RewardDetail
        // Only rewards in state "2" are claimed on click
        if (detail.state == "2") {
            viewModel.claimReward(detail)
        }
    }

    private fun onDayItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val detail = adapter.items[position] as RewardDetail
        if (detail.state == "2") {
            viewModel.claimReward(detail)
        }
    }

    private fun showReceiveDialog(detail: RewardDetail) {
        val dialog = ReceiveRewardDialog()
        val bundle = Bundle()
        // The dialog receives the claimed detail as a Parcelable under the key "reward_detail".
        bundle.putParcelable("reward_detail", detail)
        dialog.arguments = bundle
        // Showing the dialog does not wait for it to close, so the reload below runs straight away
        // and the lists refresh behind it.
        showDialog(dialog, cancelable = false)
        viewModel.loadRewardInfo()
    }

    private fun updateRewardInfo(info: SeasonRewardInfo) {
        binding.sugarCountText.text = "${info.candyCount}颗"
        binding.daysText.text = "${info.dayCount}天"
        // submitList replaces each adapter's items, and the click handlers later index into these
        // new lists.
        pageAdapter.submitList(info.candyCountList)
        dayAdapter.submitList(info.dayCountList)
    }
}
