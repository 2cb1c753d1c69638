/*
 * Summer activity page: bar and dates from the shared helpers, go opens PrincessTaskDialog for the
 * first config, the reward image opens SummerRewardActivity with the detail, and initData loads
 * the user's ranking.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivitySummerVacationBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.PrincessTaskDialog
import com.valneria.itiaowu.ui.home.start

/** The summer activity: today's task, my ranking, and the final reward page. */
class SummerVacationActivity : BaseActivity<ActivitySummerVacationBinding>() {
    private val binding by lazy { ActivitySummerVacationBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.ivHelp, binding.ivShare)
        bindActivityPage(binding.tvStartDate, binding.tvEndDate, binding.tvGo) {
            PrincessTaskDialog().apply { arguments = Bundle().apply { putParcelable("activity_config", it) } }
        }
        binding.ivRealReward.setDebouncedClickListener {
            // Uses the same key that activityDetail reads, so the reward page gets the detail the
            // way the other pages do.
            Bundle().apply { putParcelable("key_activity_detail", activityDetail) }.start(SummerRewardActivity::class.java)
        }
    }

    override fun initData() {
        // The loading view covers the rank until the request ends: success hides it and fills the
        // rank, failure switches it to its error state, and a missing ranking shows the not-ranked
        // text.
        binding.rankLoadingView.showLoading()
        launchRequest(request = { apiService.fetchSummerRanking(CommonParam(id = activityDetail?.id)) }, onSuccess = {
            binding.rankLoadingView.setViewVisible(false)
            binding.tvMineRank.text = it?.userRankingInfoVO?.ranking ?: "未上榜"
        }, onError = { binding.rankLoadingView.showError() })
    }
}
