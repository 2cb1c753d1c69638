/*
 * Winter activity page: the bar from bindActivityBar, dates set straight from the start bundle's
 * detail, buttons that open the class chooser and the reward page with that detail, and a ranking
 * loaded through fetchSummerRanking in initData.
 */
package com.valneria.itiaowu.ui.home.activities

import android.os.Bundle
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.databinding.ActivityWinterVacationBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.start

/** The winter activity (organization students): my ranking, choosing a class, and the reward page. */
class WinterVacationActivity : BaseActivity<ActivityWinterVacationBinding>() {
    private val binding by lazy { ActivityWinterVacationBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() {
        bindActivityBar(binding.spaceStatusBar, binding.ivBack, binding.ivHelp, binding.ivShare)
        binding.tvStartDate.text = activityDetail?.activityStartTime
        binding.tvEndDate.text = activityDetail?.activityEndTime
        binding.btnJoinClass.setDebouncedClickListener { detailBundle().start(WinterVacationChooseClassActivity::class.java) }
        binding.tvViewReward.setDebouncedClickListener { detailBundle().start(WinterRewardActivity::class.java) }
    }

    /**
     * As a member it wins over the extension of the same name for calls made in this class; it
     * builds the same bundle under the same key.
     */
    private fun detailBundle() = Bundle().apply { putParcelable("key_activity_detail", activityDetail) }

    override fun initData() {
        // Same loading-view handling as the summer page: hidden with the rank on success, error
        // state on failure, not-ranked text when no ranking comes back.
        binding.rankLoadingView.showLoading()
        launchRequest(request = { apiService.fetchSummerRanking(CommonParam(id = activityDetail?.id)) }, onSuccess = {
            binding.rankLoadingView.setViewVisible(false)
            binding.tvMineRank.text = it?.userRankingInfoVO?.ranking ?: "未上榜"
        }, onError = { binding.rankLoadingView.showError() })
    }
}
