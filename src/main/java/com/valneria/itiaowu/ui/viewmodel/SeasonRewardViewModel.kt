/*
 * Holds season reward state in two LiveData holders and fills them through launchRequest calls to
 * the API service. loadRewardInfo publishes the fetched info, and claimReward publishes the
 * claimed RewardDetail when the server answers true. Failures and null results only show a toast
 * and leave the held values unchanged.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.RewardDetail
import com.valneria.itiaowu.entity.SeasonRewardInfo
import com.valneria.itiaowu.entity.param.SeasonRewardParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class SeasonRewardViewModel : ViewModel() {

    private val rewardInfoData by lazy { MutableLiveData<SeasonRewardInfo>() }

    /**
     * Returns the backing holder itself, so observers can also write to it.
     */
    val getRewardInfoData: MutableLiveData<SeasonRewardInfo>
        get() = rewardInfoData

    private val rewardDetailData by lazy { MutableLiveData<RewardDetail>() }

    val getRewardDetailData: MutableLiveData<RewardDetail>
        get() = rewardDetailData

    fun loadRewardInfo() {
        launchRequest(
            true,
            request = {
                getApiService().getSeasonRewardInfo()
            },
            onSuccess = {
                if (it == null) {
                    showDefaultToast("数据为空")
                } else {
                    getRewardInfoData.value = it
                }
            },
            onError = {
                showDefaultToast(it ?: "网络错误")
            }
        )
    }

    /**
     * A detail with a null id is still sent, with an empty string as its id.
     */
    fun claimReward(detail: RewardDetail) {
        launchRequest(
            true,
            request = {
                getApiService().claimSeasonReward(param = SeasonRewardParam(detail.id ?: ""))
            },
            onSuccess = {
                if (it == true) {
                    // Publishes the caller's detail, not response data; null or false counts as
                    // failure.
                    getRewardDetailData.value = detail
                } else {
                    showDefaultToast("领取失败")
                }
            },
            onError = {
                showDefaultToast(it ?: "领取失败")
            }
        )
    }

}
