/*
 * Holds the filters for a game leaderboard: rank, period and area type strings, each "1" by
 * default. It fetches the ranking for a game id with those filters and publishes the current
 * user's entry, plus the list split into the first three and the rest, through LiveData.
 * loadRanking shows loading and builds a CommonParam from the current filters. It sends success to
 * onRankDataCallback and failure to onRankDataRequestError, and both of those hide loading.
 * getDateLabel formats today's date to match the selected period.
 */
package com.valneria.itiaowu.game.viewmodel

import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.entity.RankingRecord
import com.valneria.itiaowu.entity.SummerRankingInfo
import com.valneria.itiaowu.entity.UserRankingInfo
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class GameRankViewModel : BaseViewModel() {

    //排名类型
    private var _rankType = "1"
    /**
     * Setting the filter only stores it and does not refetch; call loadRanking again to apply it.
     */
    var rankType: String
        get() = _rankType
        set(value) {
            _rankType = value
        }

    //排名的统计周期，1日2周3月
    private var _periodType = "1"
    /**
     * Only "1", "2" and "3" have a branch in getDateLabel; any other value yields an empty label.
     */
    var periodType: String
        get() = _periodType
        set(value) {
            _periodType = value
        }

    //排名地区类型
    private var _areaType = "1"

    var areaType: String
        get() = _areaType
        set(value) {
            _areaType = value
        }

    /**
     * If a later response has no user entry, this keeps its previous value, because it is only
     * written when the entry is non-null.
     */
    val userRanking: MutableLiveData<UserRankingInfo> by lazy {
        MutableLiveData()
    }

    //前三甲
    val topRecords: MutableLiveData<ArrayList<RankingRecord>> by lazy {
        MutableLiveData()
    }

    //其他数据
    val otherRecords: MutableLiveData<ArrayList<RankingRecord>> by lazy {
        MutableLiveData()
    }


    //数据回调
    private fun onRankDataCallback(data: SummerRankingInfo?) {
        // Loading is hidden first, so every outcome, including a null response, ends the spinner.
        hideLoading()
        if (data == null) {
            showDefaultToast("数据为空")
            return
        }
        //获取当前用户的排名信息
        val myRankingInfo = data.userRankingInfoVO
        if (myRankingInfo != null) {
            userRanking.value = myRankingInfo
        }
        val ranking = data.userRankingInfoVOS;

        // Example: with 5 records, indices 0–2 go to topRecords and 3–4 to otherRecords. With 3 or
        // fewer, the whole list goes to topRecords and otherRecords is empty.
        if (ranking != null && ranking.isNotEmpty()) {
            val size = ranking.size;
            if (size > 3) {
                val topList = ArrayList<RankingRecord>()
                val otherList = ArrayList<RankingRecord>()
                repeat(size) {
                    if (it < 3) {
                        topList.add(ranking[it])
                    } else {
                        otherList.add(ranking[it])
                    }
                }
                topRecords.value = topList
                otherRecords.value = otherList
            } else {
                topRecords.value = ranking
                otherRecords.value = ArrayList()
            }

        } else {
            // A null or empty list clears both lists, so rows from an earlier filter do not
            // linger.
            topRecords.value = ArrayList()
            otherRecords.value = ArrayList()
        }
    }


    //获取统计周期对应的日期文本
    fun getDateLabel(): String {
        // Any exception while formatting is caught, and the label falls back to "".
        return runCatching {
            when (periodType) {
                "1" -> {
                    // 日：获取当前时间
                    val today = LocalDate.now()
                    // LocalDate.now() uses the device's default time zone.
                    val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
                    today.format(formatter)
                }

                "2" -> {
                    // 周：本周一到本周日
                    val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
                    val today = LocalDate.now()

                    // 找到本周的周一
                    val monday = today.with(DayOfWeek.MONDAY)

                    // 找到本周的周日
                    val sunday = monday.plusDays(6)

                    // 格式化输出
                    val startDate = monday.format(formatter)
                    // The label reads "start-end", with both ends as yyyy.MM.dd, covering Monday
                    // through Sunday.
                    val endDate = sunday.format(formatter)

                    "$startDate-$endDate"
                }

                "3" -> {
                    // 月：本月
                    val formatter = DateTimeFormatter.ofPattern("yyyy.MM")
                    // The month label shows only the year and month, with no day range.
                    val today = LocalDate.now()

                    // 格式化输出
                    today.format(formatter)
                }

                else -> ""
            }
        }.getOrDefault("")
    }

    /**
     * The error text is shown to the user as it arrives, and the LiveData values from the last
     * success are kept.
     */
    private fun onRankDataRequestError(error: String) {
        hideLoading()
        showDefaultToast(error)
    }

    fun loadRanking(gameId: String) {
        showLoading()
        // The filters are read inside the request block, so the values current when it runs are
        // the ones sent.
        launchRequest(request = {
            val commonParam = CommonParam(
                areaType = areaType,
                periodType = periodType,
                rankType = rankType,
                gameId = gameId,
            );
            getApiService().fetchSummerRanking(commonParam)
        }, onSuccess = {
            onRankDataCallback(it)
        }, onError = {
            onRankDataRequestError(it)
        })
    }
}
