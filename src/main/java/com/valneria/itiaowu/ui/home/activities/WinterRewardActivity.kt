/*
 * Result page of the winter activity: initData fetches the ranking for the start bundle's detail
 * id through the same fetchSummerRanking call the summer and winter pages use, and shows the
 * student's name, rank and practice time.
 */
package com.valneria.itiaowu.ui.home.activities

import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.databinding.ActivityWinterRewardBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest

/** The winter activity's result: my rank and practice time. */
class WinterRewardActivity : BaseActivity<ActivityWinterRewardBinding>() {
    private val binding by lazy { ActivityWinterRewardBinding.inflate(layoutInflater) }

    override fun createBinding() = binding

    override fun isFullScreen() = true

    override fun initView() = bindActivityBar(binding.spaceStatusBar, binding.ivBack, null, null)

    /**
     * Only success is handled here; a missing name or duration leaves that view empty, and a
     * missing rank shows the not-ranked text.
     */
    override fun initData() = launchRequest(request = { apiService.fetchSummerRanking(CommonParam(id = activityDetail?.id)) }, onSuccess = {
        binding.tvStudentName.text = it?.userRankingInfoVO?.studentName
        binding.tvRank.text = it?.userRankingInfoVO?.ranking ?: "未上榜"
        binding.tvDuration.text = it?.userRankingInfoVO?.practiceDuration
    })
}
