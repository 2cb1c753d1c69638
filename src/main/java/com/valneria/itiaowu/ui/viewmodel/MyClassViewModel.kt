/*
 * Fetches a class's homework pages and its homework reward list, passing each result to private
 * companion extensions that write into lazily created LiveData. The class name and classId are
 * taken from page 1 responses only, while every page replaces homeworkLiveData. errorFlagLiveData
 * is set true only when a page after the first fails. A reward list with more than three entries
 * is cut to a window of three around the current reward step.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.ClassDataInfo
import com.valneria.itiaowu.entity.OrgHomeworkList
import com.valneria.itiaowu.entity.RewardDetail
import com.valneria.itiaowu.entity.SeasonRewardInfo
import com.valneria.itiaowu.entity.param.HomeworkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

/**
 * 我的班级模块ViewModel
 */
class MyClassViewModel : ViewModel() {
    /**
     * Stays empty until page 1 loads, and is reset to empty when that page returns no classId.
     */
    var classId = ""

    private val homeworkLazy = lazy { createHomeworkLiveData() }

    val homeworkLiveData by homeworkLazy
    private fun createHomeworkLiveData() = MutableLiveData<OrgHomeworkList?>()

    private val classNameLazy = lazy { createClassNameLiveData() }

    val classNameLiveData by classNameLazy
    private fun createClassNameLiveData() = MutableLiveData<String>()

    private val errorFlagLazy = lazy { createErrorFlagLiveData() }

    val errorFlagLiveData by errorFlagLazy
    private fun createErrorFlagLiveData() = MutableLiveData<Boolean>()


    private val rewardListLazy = lazy { createRewardListLiveData() }

    val rewardListLiveData by rewardListLazy
    private fun createRewardListLiveData() = MutableLiveData<ArrayList<RewardDetail>>()

    /**
     * 获取作业列表
     */
    fun loadHomework(curPage: Int, startPage: Int) {
        launchRequest(true, request = {
            getApiService().getHomework(HomeworkParam(curPage, startPage))
        }, onSuccess = {
            onHomeworkLoaded(curPage, it)
        }, onError = {
            onHomeworkError(curPage, it)
        })
    }

    /**
     * 获取作业奖励列表
     */
    fun loadRewards() {
        launchRequest(true, request = {
            getApiService().getRewards()
        }, onSuccess = {
            onRewardsLoaded(it)
        }, onError = {
            onRewardsError(it)
        })
    }


    companion object {
        @JvmStatic
        private fun MyClassViewModel.onHomeworkError(page: Int, error: String?) {
            // A failed first page sets no flag, so only the toast reports it.
            if (page > 1) errorFlagLiveData.value = true
            (error ?: "获取作业列表失败").showDefaultToast()
        }

        @JvmStatic
        private fun MyClassViewModel.onHomeworkLoaded(curPage: Int, data: ClassDataInfo?) {
            // Later pages leave the class name and classId from page 1 in place.
            if (curPage == 1) {
                classNameLiveData.value = data?.classname
                classId = data?.classId ?: ""
            }
            // Replaces the list rather than appending to it, and a null response publishes null.
            homeworkLiveData.value = data?.studentHomeworkSubVOList
        }

        @JvmStatic
        private fun onRewardsError(error: String?) {
            (error ?: "网络错误").showDefaultToast()
        }

        @JvmStatic
        private fun MyClassViewModel.onRewardsLoaded(rewards: SeasonRewardInfo?) {
            // A null reward response only shows a toast and keeps the previous reward list.
            if (rewards == null) {
                "作业奖励列表数据为空".showDefaultToast()
            } else {
                val rewardList = ArrayList<RewardDetail>()
                // A null homeworkCountList publishes nothing.
                rewards.homeworkCountList?.let { list ->
                    val size = list.size
                    if (size > 3) {
                        // 先获取需要显示的第一个view的数据的下标
                        var firstIndex = 0
                        run loop@{
                            // Picks the first reward in state "2" or "3" whose next entry is in
                            // state "1", or which is the last entry. The size check
                            // short-circuits, so list[index + 1] is never read past the end. With
                            // no match, firstIndex stays 0.
                            list.forEachIndexed { index, rewardDetail ->
                                if ((rewardDetail.state == "2" || rewardDetail.state == "3")
                                    && (index >= size - 1 || list[index + 1].state == "1")
                                ) {
                                    firstIndex = index
                                    return@loop
                                }
                            }
                        }
                        // The window starts at firstIndex when two entries follow it, and
                        // otherwise shifts back. Because size is above 3, firstIndex - 2 is never
                        // negative. For states [2,2,1,1,1], firstIndex is 1 and entries 1 to 3 are
                        // shown. For [1,1,1,2,3], firstIndex is 4 and entries 2 to 4 are shown.
                        if (firstIndex + 2 <= size - 1) {
                            rewardList.add(list[firstIndex])
                            rewardList.add(list[firstIndex + 1])
                            rewardList.add(list[firstIndex + 2])
                        } else if (firstIndex + 1 <= size - 1) {
                            rewardList.add(list[firstIndex - 1])
                            rewardList.add(list[firstIndex])
                            rewardList.add(list[firstIndex + 1])
                        } else {
                            rewardList.add(list[firstIndex - 2])
                            rewardList.add(list[firstIndex - 1])
                            rewardList.add(list[firstIndex])
                        }
                        rewardListLiveData.value = rewardList
                    } else {
                        // Three or fewer entries are published as they are.
                        rewardListLiveData.value = list
                    }

                }
            }
        }
    }
}
