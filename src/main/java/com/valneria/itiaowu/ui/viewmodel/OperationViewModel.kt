/*
 * Backs an operations screen by fetching season rewards, ranking, treasure boxes, operation
 * status, matching and dance-part data through launchRequest, then sending the results into lazily
 * created LiveData or toasts. The private companion functions act as the success and error
 * callbacks, and some are extension functions so they can reach the ViewModel's LiveData.
 * loadOperationStatus opens a loading dialog itself and its callbacks close it, or hand that job
 * to claimTreasureBox's callbacks when a box is claimed. loadMatching chains into loadDancePart
 * once a student id is returned, so dance info arrives only after the matching data is stored.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DancePartInfo
import com.valneria.itiaowu.entity.MatchingInfo
import com.valneria.itiaowu.entity.OperationStatusInfo
import com.valneria.itiaowu.entity.RankingInfo
import com.valneria.itiaowu.entity.SeasonRewardInfo
import com.valneria.itiaowu.entity.TreasureBoxInfo
import com.valneria.itiaowu.entity.param.RankingParam
import com.valneria.itiaowu.entity.param.SeasonRewardParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.home.operation.OperationMatchingActivity

import app.vision.LoadingDialogManager

import app.dance.playback.DanceController

import app.helpers.showDefaultToast

class OperationViewModel : ViewModel() {

    companion object {
        /**
         * A null response, a missing ranking object or an empty ranking all show the
         * not-yet-ranked text; otherwise the value is appended, so a ranking of "12" gives
         * "我的排名:12".
         */
        private fun OperationViewModel.onRankingLoaded(data: RankingInfo?) {
            val ranking = data?.userRankingInfoVO?.ranking
            if (ranking.isNullOrEmpty()) {
                rankingTextLiveData.value = "我的排名:暂未上榜"
            } else {
                rankingTextLiveData.value = "我的排名:$ranking"
            }
        }

        private fun onRankingError(error: String?) {
            showDefaultToast(error ?: "网络错误")
        }

        /**
         * The returned Boolean is ignored; success reloads the reward list so seasonRewardLiveData
         * shows the updated claim state.
         */
        private fun OperationViewModel.onSeasonRewardClaimed(data: Boolean?) {
            showDefaultToast("领取成功")
            loadSeasonReward()
        }

        private fun onSeasonRewardClaimError(error: String?) {
            showDefaultToast(error ?: "领取失败")
        }

        /**
         * A null list only raises a toast, so observers keep whatever value they last received.
         */
        private fun OperationViewModel.onSeasonRewardLoaded(data: SeasonRewardInfo?) {
            if (data == null) {
                showDefaultToast("作业奖励列表数据为空")
            } else {
                seasonRewardLiveData.value = data
            }
        }

        private fun onSeasonRewardError(error: String?) {
            showDefaultToast(error ?: "网络错误")
        }

        /**
         * type is the box the caller requested, not the response type. Response type "1" is an
         * opened box: the requested type is copied into boxType so observers can tell which box it
         * was. Type "2" means it was already claimed and "3" means it is not yet claimable, each
         * with wording that depends on whether box "1" was requested. Any other response type only
         * closes the dialog.
         */
        private fun onTreasureBoxClaimed(type: String?, viewModel: OperationViewModel, data: TreasureBoxInfo?) {
            LoadingDialogManager.dismiss()
            if (data == null) {
                showDefaultToast("领取失败")
                return
            }
            if (data.type == "1") {
                data.boxType = type
                viewModel.treasureBoxLiveData.value = data
            }
            if (data.type == "2") {
                showDefaultToast(if (type == "1") "本周的奖励已经领过啦" else "已经领过啦~")
            }
            if (data.type == "3") {
                showDefaultToast(if (type == "1") "完成任务再来领取奖励吧" else "不要心急，活动结束之后再来领取哦~")
            }
        }

        private fun onTreasureBoxClaimError(error: String?) {
            LoadingDialogManager.dismiss()
            showDefaultToast(error ?: "领取失败")
        }

        /**
         * Only a response with a non-empty studentId counts as a match. It must be stored in
         * DanceController before loadDancePart runs, and any other result posts null.
         */
        private fun OperationViewModel.onMatchingLoaded(data: MatchingInfo?) {
            if (data != null && !data.studentId.isNullOrEmpty()) {
                DanceController.setMatchingInfo(data)
                loadDancePart()
            } else {
                danceInfoLiveData.value = null
            }
        }

        private fun onMatchingError(viewModel: OperationViewModel, error: String?) {
            viewModel.danceInfoLiveData.value = null
        }

        /**
         * Status "1" means not started and any other value except "2" means ended. With "2",
         * openType 1 and 2 claim the box of the same number and leave the dialog open until the
         * claim callbacks close it, while 3 closes it and opens the matching screen from the
         * current top activity.
         */
        private fun onOperationStatusLoaded(openType: Int, viewModel: OperationViewModel, data: OperationStatusInfo?) {
            if (data == null) {
                showDefaultToast("未开启活动")
                LoadingDialogManager.dismiss()
            } else {
                when (data.status) {
                    "1" -> {
                        LoadingDialogManager.dismiss()
                        showDefaultToast("活动未开始")
                    }
                    "2" -> {
                        when (openType) {
                            1 -> viewModel.claimTreasureBox("1")
                            2 -> viewModel.claimTreasureBox("2")
                            3 -> {
                                LoadingDialogManager.dismiss()
                                ActivityUtils.getTopActivity()?.apply {
                                    startActivity(Intent(this, OperationMatchingActivity::class.java))
                                }
                            }
                        }
                    }
                    else -> {
                        LoadingDialogManager.dismiss()
                        showDefaultToast("活动已结束")
                    }
                }
            }
        }

        private fun onOperationStatusError(error: String?) {
            LoadingDialogManager.dismiss()
            showDefaultToast(error ?: "网络错误")
        }

        /**
         * Only the first entry of the list is published, and a null response or an empty list
         * posts null.
         */
        private fun OperationViewModel.onDancePartLoaded(data: DancePartInfo?) {
            if (data?.studentDancePasVOS.isNullOrEmpty()) {
                danceInfoLiveData.value = null
            } else {
                danceInfoLiveData.value = data?.studentDancePasVOS?.get(0)
            }
        }

        private fun onDancePartError(viewModel: OperationViewModel, error: String?) {
            viewModel.danceInfoLiveData.value = null
        }
    }

    /**
     * Each LiveData is created on first access, so observing it from the UI is enough to create
     * it.
     */
    val seasonRewardLiveData by lazy { createSeasonRewardLiveData() }
    val treasureBoxLiveData by lazy { createTreasureBoxLiveData() }
    val rankingTextLiveData by lazy { createRankingTextLiveData() }

    val danceInfoLiveData by lazy { createDanceInfoLiveData() }


    private fun createSeasonRewardLiveData() = MutableLiveData<SeasonRewardInfo>()

    fun loadSeasonReward() = launchRequest(
        request = { getApiService().getSeasonReward() },
        onSuccess = { data -> onSeasonRewardLoaded(data) },
        onError = { error -> onSeasonRewardError(error) }
    )


    fun claimSeasonReward(rewardId: String) = launchRequest(
        request = { getApiService().receiveSeasonReward(SeasonRewardParam(rewardId)) },
        showLoading = true,
        onSuccess = { data -> onSeasonRewardClaimed(data) },
        onError = { error -> onSeasonRewardClaimError(error) }
    )

    private fun createTreasureBoxLiveData() = MutableLiveData<TreasureBoxInfo>()

    /**
     * No showLoading is passed here, because the dismiss in the callbacks matches the dialog
     * opened by loadOperationStatus.
     */
    fun claimTreasureBox(type: String?) = launchRequest(
        request = { getApiService().openTreasureBox(type) },
        onSuccess = { data -> onTreasureBoxClaimed(type, this, data) },
        onError = { error -> onTreasureBoxClaimError(error) }
    )

    private fun createRankingTextLiveData() = MutableLiveData<String>()

    /**
     * Requests the ranking with fixed parameters and turns the result into display text instead of
     * exposing the raw data.
     */
    fun loadRanking() = launchRequest(
        request = { getApiService().getRanking(RankingParam(1, 1, "3")) },
        onSuccess = { data -> onRankingLoaded(data) },
        onError = { error -> onRankingError(error) }
    )

    private fun createDanceInfoLiveData() = MutableLiveData<DanceInfo>()
    
    /**
     * The dialog is shown here rather than through showLoading, because its dismissal depends on
     * which branch the status callback takes.
     */
    fun loadOperationStatus(openType: Int) {
        LoadingDialogManager.show()
        launchRequest(
            request = { getApiService().getOperationStatus() },
            onSuccess = { data -> onOperationStatusLoaded(openType, this, data) },
            onError = { error -> onOperationStatusError(error) }
        )
    }

    /**
     * A failed request posts null to danceInfoLiveData, the same as a response without a student.
     */
    fun loadMatching() = launchRequest(
        request = { getApiService().getMatchingInfo() },
        onSuccess = { data -> onMatchingLoaded(data) },
        onError = { error -> onMatchingError(this, error) }
    )


    /**
     * Depends on the matching info set by onMatchingLoaded, and a failure here also posts null.
     */
    fun loadDancePart() = launchRequest(
        request = { getApiService().getDancePartInfo() },
        onSuccess = { data -> onDancePartLoaded(data) },
        onError = { error -> onDancePartError(this, error) }
    )


}
