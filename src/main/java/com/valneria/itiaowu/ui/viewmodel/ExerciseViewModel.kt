package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.helpers.showDefaultToast
import com.valneria.itiaowu.base.BaseViewModel
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.PlanResult
import com.valneria.itiaowu.entity.SevenDayInfo
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.entity.TodayStatistics
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.entity.param.PictureBookParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import router.ActivityDetailRouter
import java.time.LocalDate

/**
 * "My exercise": a day's exercises (plan, homework, activity) and figures, the week around it, the interests and
 * picture books, and starting the day's plan.
 */
class ExerciseViewModel : BaseViewModel() {
    private val planResult = MutableLiveData<PlanResult>()
    private val todayExercises = MutableLiveData<ArrayList<TodayExercise>>()
    private val todayStatistics = MutableLiveData<TodayStatistics?>()
    private val sevenDays = MutableLiveData<ArrayList<SevenDayInfo>>()
    private val interestList = MutableLiveData<ArrayList<CourseRecommendInfo>>()
    private val pictureBook = MutableLiveData<PictureBookInfo>()

    fun getPlanResult() = planResult
    fun getTodayExercises() = todayExercises
    fun getTodayStatistics() = todayStatistics
    fun getSevenDays() = sevenDays
    fun getInterestList() = interestList
    fun getPictureBook() = pictureBook

    fun loadPageData() = launchRequest(request = { getApiService().getExerciseInterests() }, onSuccess = { interestList.value = it ?: arrayListOf() })

    fun refreshPageData(showLoading: Boolean) = loadPageData()

    /**
     * Loads [date]'s exercises and figures; the figures say "0" for a past day (with its [pastProgress]), "1" for today,
     * "2" for a day to come. [withWeek] also reloads the week around the day.
     */
    fun loadDayExercise(date: LocalDate, withWeek: Boolean, pastProgress: String? = null) {
        val day = date.formatLocalDate()
        launchRequest(request = { getApiService().getDayExercises(day) }, onSuccess = { todayExercises.value = it ?: arrayListOf() },
            onError = { showDefaultToast(it); todayExercises.value = arrayListOf() })
        launchRequest(request = { getApiService().getDayStatistics(day) }, onSuccess = {
            val today = LocalDate.now()
            todayStatistics.value = (it ?: TodayStatistics(null, null, null, null)).apply {
                localDate = date
                localState = if (date.isBefore(today)) "0" else if (date == today) "1" else "2"
                this.pastProgress = pastProgress ?: "0"
            }
        })
        if (withWeek) launchRequest(request = { getApiService().getSevenDays(day) }, onSuccess = { sevenDays.value = it ?: arrayListOf() })
    }

    /** A day picked in the month plan, with its share of the plan done. */
    fun loadPlanDayExercise(date: LocalDate, withWeek: Boolean, proportion: String) = loadDayExercise(date, withWeek, proportion)

    /** Fetches the plan's exercises for [date]; they start from getPlanResult(). */
    fun startMyExercise(planId: String, date: String) = launchRequest(showLoading = true, request = { getApiService().getDayPlan(planId, date) },
        onSuccess = { if (it == null) showDefaultToast("获取计划失败") else planResult.value = it }, onError = { showDefaultToast(it) })

    fun loadPictureBook(danceId: String) = launchRequest(showLoading = true, request = { getApiService().getPictureBook(PictureBookParam(danceId)) },
        onSuccess = { if (it == null) showDefaultToast("绘本信息为空") else pictureBook.value = it }, onError = { showDefaultToast(it) })

    /** Opens the activity [activityId] the way its type says, unless it has ended. */
    fun goActivity(activityId: String) = launchRequest(showLoading = true, request = { getApiService().getActivityDetail(CommonParam(activity = activityId)) },
        onSuccess = {
            when {
                it == null -> showDefaultToast("获取活动信息失败")
                it.activityState == "3" -> showDefaultToast("本次活动结束啦，下次再来参加吧")
                else -> ActivityDetailRouter.open(it)
            }
        }, onError = { showDefaultToast(it) })
}
