/*
 * Drives a plan-and-assessment screen. Each fetch method sends a request through launchRequest,
 * and its callback writes the result into one of the lazily created LiveData fields, which the UI
 * reads through the getter methods. Failures show as toasts. The assessment flow runs
 * submitStudentInfo, then fetchStudentInfo when no report exists yet, then loadEvaluationData,
 * which caches two case details and opens dialogs that end in showChangeScreenDialog. reportId and
 * the two cached case details are state shared across that chain, and all three must be set before
 * the final dialog closes.
 */
package com.valneria.itiaowu.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFragment
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoading
import com.valneria.itiaowu.common.functions.showNetworkError
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.MonthPlan
import com.valneria.itiaowu.entity.PlanResult
import com.valneria.itiaowu.entity.TestCaseDetail
import com.valneria.itiaowu.entity.TestResultInfo
import com.valneria.itiaowu.entity.TestStudentInfo
import com.valneria.itiaowu.net.ApiClient
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.errorMessage
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.adapter.PlanTargetAdapter
import com.valneria.itiaowu.ui.dialog.ChangeScreenPortraitDialog
import com.valneria.itiaowu.ui.dialog.EvaluationTipDialog
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewActivity
import com.valneria.itiaowu.utils.AiTestManager
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.user.UserSession

class MakePlanViewModel : ViewModel() {


    /**
     * Cached results of the two case-detail requests. Once both are non-null, loadEvaluationData
     * skips the network, and showChangeScreenDialog dereferences them with !!.
     */
    private var firstCaseDetail: TestCaseDetail? = null
    private var secondCaseDetail: TestCaseDetail? = null

    /**
     * Read through getDateFormatter by calculateAge; fetchMonthPlans builds its own formatter with
     * the same pattern.
     */
    private val dateFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    /**
     * 已选择的运动目标
     */
    private val selectedStates = ArrayList<String>() //用户所选择的运动目标

    /**
     * Holds a month's plans after fetchMonthPlans has padded them out to whole Sunday-to-Saturday
     * weeks.
     */
    private val monthPlanLiveData: MutableLiveData<ArrayList<MonthPlan>> by lazy {
        MutableLiveData()
    }

    /**
     * Set to true only when the month-plan request fails.
     */
    private val recyclerViewErrorLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private val dictTypeLiveData: MutableLiveData<ArrayList<DictType>> by lazy {
        MutableLiveData()
    }

    /**
     * Receives the savePlan response on success, or null when the request fails.
     */
    private val planResultLiveData: MutableLiveData<PlanResult?> by lazy {
        MutableLiveData()
    }

    private val planDetailLiveData: MutableLiveData<PlanResult?> by lazy {
        MutableLiveData()
    }

    /**
     * Set to true after fetchPlanDetail succeeds; the response body itself is not kept.
     */
    private val successLiveData: MutableLiveData<Boolean?> by lazy {
        MutableLiveData()
    }
    private val testResultLiveData: MutableLiveData<TestResultInfo?> by lazy {
        MutableLiveData()
    }




    /**
     * Empty means no assessment report is known yet. submitStudentInfo uses that to decide whether
     * to look one up, and showChangeScreenDialog passes the value to AiTestManager.init.
     */
    private var reportId: String = ""
    private val reportDetailIdLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    /**
     * Returns without any request when the session is not logged in. On success it copies
     * reportDetailId, or an empty string when absent, into both UserSession and
     * reportDetailIdLiveData.
     */
    fun fetchUserInfo() {
        if (!UserSession.is_login) {
            // 未登录，不调用接口
            return
        }
        launchRequest(
            showLoading = true,
            request = {
                ApiClient.service.getUserInfo()
            },
            onSuccess = { info ->

                if (info == null) {
                    showDefaultToast("获取用户信息失败")
                    // Returning from the lambda here leaves both the session and the LiveData
                    // untouched when the response body is null.
                    return@launchRequest
                }
                UserSession.reportDetailId = info.reportDetailId ?: ""
                reportDetailIdLiveData.value = info.reportDetailId ?: ""
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }

    @JvmName("getReportDetailIdLiveDataFn")
    fun getReportDetailIdLiveData() = reportDetailIdLiveData


    /**
     * 启动测评报告
     * @param realName 姓名
     * @param cardNo 身份证号
     * @param height 身高（cm）
     */
    fun fetchStudentInfo(realName: String?, cardNo: String?, height: String) {

        // Starts a report for the given student. Only a non-empty reportId in the response moves
        // the flow on to loadEvaluationData; otherwise a toast ends it.
        launchRequest(
            showLoading = true,
            request = {
                ApiClient.service.getTestStudentInfo(realName, cardNo, height)
            },
            onSuccess = { info ->
                // 保存报告 ID（用于后续测评）
                val reportIdValue = info?.reportId
                if (!reportIdValue.isNullOrEmpty()) {
                    reportId = reportIdValue
                    // 报告启动成功，继续加载测评数据
                    loadEvaluationData()
                } else {
                    showDefaultToast("启动测评失败，reportId为空")
                }
            },
            onError = { errorMsg ->
                // 请求失败，提示错误
                showDefaultToast(errorMsg)
            }
        )
    }



    /**
     * 提交学生信息后，拉取报告与测评数据。
     * - 若已存在 reportId：直接拉取测评数据并处理。
     * - 否则：先查询学生信息，已有报告时直接拉取测评数据，没有时启动报告流程。
     * @param realName 姓名
     * @param identityNo 身份证号
     * @param height 身高（cm）
     */
    fun submitStudentInfo(realName: String?, identityNo: String?, height: String) {
        // Once reportId is set, the lookup is skipped entirely. For example, a second call after a
        // successful first run goes straight to loadEvaluationData, which can reuse the cached
        // case details.
        if (reportId.isEmpty()) {
            launchRequest(
                showLoading = true,
                request = { ApiClient.service.getTestStudentInfo() },
                onSuccess = { info: TestStudentInfo? ->
                    val existingReportId = info?.testReportId
                    if (!existingReportId.isNullOrEmpty()) {
                        // 已有 reportId，直接拉取测评数据
                        reportId = existingReportId
                        loadEvaluationData()
                    } else {
                        // 需要启动报告
                        fetchStudentInfo(realName = realName, cardNo = identityNo, height = height)
                    }
                },
                onError = { errorMsg ->
                    showDefaultToast(errorMsg)
                }
            )
        } else {
            loadEvaluationData()
        }
    }

    /**
     * 清除所有已选的运动目标
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectedTypes(adapter: PlanTargetAdapter) {
        // Mutates the adapter's own items in place, so the redraw below is needed for the cleared
        // selections to appear.
        val planList = adapter.items
        planList.forEach {
            it.itemSelect = false
        }
        adapter.notifyDataSetChanged()
        // Keeps selectedStates in step with the now empty selection.
        selectedStates.clear()
    }


    /**
     * 获取选中的值
     * @param adapter PlanTargetAdapter
     * @return String 选中的值
     */
    fun collectSelectedValue(adapter: PlanTargetAdapter): String {
        val planList = adapter.items
        var selectedValue = ""

        // Rebuilt from scratch on each call, so repeated calls do not pile up duplicate states.
        selectedStates.clear()

        // Every selected item's state goes into selectedStates, but only the first selected item's
        // value is returned. For example, with items A and C selected, the result is A's value and
        // the list holds the states of both. A null state or value becomes an empty string.
        planList.forEach { item ->
            if (item.itemSelect) {
                // 收集状态（如果为空则添加空字符串）
                val state = item.state ?: ""
                selectedStates.add(state)
                // 保存第一个选中的值（如果值为空则用空字符串）
                if (selectedValue.isEmpty()) {
                    selectedValue = item.value ?: ""
                }
            }
        }

        return selectedValue
    }

    /**
     * 保存计划
     */
    fun savePlan(
        planType: Int,
        planId: String? = null,
        name: String? = null,
        gender: String? = null,
        birthday: String? = null,
        height: String? = null,
        weight: String? = null,
        level: String? = null,
        target: String? = null,
        coachType: String? = null,
        note: String? = null
    ) {
        // No loading dialog is requested here, unlike most other fetches. planType is passed
        // between weight and level in the service call.
        launchRequest(
            request = {
                ApiClient.service.savePlan(
                    planId,
                    name,
                    gender,
                    birthday,
                    height,
                    weight,
                    planType,
                    level,
                    target,
                    coachType,
                    note
                )
            },
            onSuccess = { plan ->

                planResultLiveData.value = plan
            },
            onError = {
                planResultLiveData.value = null
                showDefaultToast(it)
            }
        )
    }

    @JvmName("getDateFormatterFn")
    private fun getDateFormatter(): DateTimeFormatter {
        return dateFormatter
    }

    /**
     * 根据生日计算年龄
     * @param birthDay yyyy-MM-dd
     * @return int
     */
    fun calculateAge(birthDay: String): Int {
        // An empty birthday gives 0 without parsing. Any other text must match yyyy-MM-dd, or
        // LocalDate.parse throws.
        if (birthDay.isNullOrEmpty()) {
            return 0
        }
        val birthDate = LocalDate.parse(birthDay, getDateFormatter())
        val currentDate = LocalDate.now()

        // Counts whole years only. A birth date whose month and day fall one day after today's,
        // fourteen years back, gives 13, not 14.
        return Period.between(birthDate, currentDate).years
    }




    fun fetchPlanDetail(planId: String) {
        // Only the success flag is published; observers of successLiveData get no plan data from
        // this call.
        launchRequest(
            showLoading = true,
            request = {
                ApiClient.service.requestPlanDetail(planId)
            },
            onSuccess = {
                successLiveData.value = true
            },
            onError = {
                showDefaultToast(it)
            }
        )
    }


    @JvmName("getTestResultLiveDataFn")
    fun getTestResultLiveData(): MutableLiveData<TestResultInfo?> {
        return testResultLiveData
    }


    @JvmName("getPlanResultLiveDataFn")
    fun getPlanResultLiveData() = planResultLiveData

    @JvmName("getSuccessLiveDataFn")
    fun getSuccessLiveData() = successLiveData


    /**
     * 获取运动目标值
     */
    fun fetchDictTypes() {
        // On success it also runs fetchUserInfo, so the dictionary load always comes before the
        // user-info load.
        launchRequest(
            showLoading = true,
            request = {
                ApiClient.service.getDictTypes(arrayListOf("PlanTarget"))
            },
            onSuccess = { dicts ->
                dictTypeLiveData.value = dicts
                // 登录后获取用户信息
                fetchUserInfo()
            },
            onError = {
                showDefaultToast(it)
            }
        )

    }


    fun getDictTypesLiveData() = dictTypeLiveData

    fun getErrorLiveData() = recyclerViewErrorLiveData


    /**
     * 获取月份计划列表
     */
    fun fetchMonthPlans(yearStr: String, monthStr: String) {
        launchRequest(
            request = {
                ApiClient.service.getMonthPlans(monthStr, yearStr)
            },
            onSuccess = { monthPlans ->
                // 补齐首尾两周，使列表从周日开始、到周六结束
                if (!monthPlans.isNullOrEmpty()) {
                    // Padding treats the first and last entries of the returned list as the ends
                    // of the date range.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    // Parse the first and last submitDate values
                    val firstDate = LocalDate.parse(monthPlans[0].submitDate, formatter)
                    val lastDate =
                        LocalDate.parse(monthPlans[monthPlans.size - 1].submitDate, formatter)

                    // Determine how many days have passed since the beginning of the week for the first date
                    val firstDayDayOfWeek = firstDate.dayOfWeek
                    // A Sunday needs no leading padding. Otherwise DayOfWeek.value equals the
                    // number of days back to the preceding Sunday, so a Wednesday (3) gets three
                    // placeholders.
                    if (firstDayDayOfWeek != DayOfWeek.SUNDAY) {
                        val firstDayOfWeekValue =
                            firstDayDayOfWeek.value // 1 for Monday up to 6 for Saturday

                        // Each step inserts an earlier date at index 0, so the inserted days stay
                        // in ascending order. For a Wednesday, Tuesday goes in first, then Monday
                        // ahead of it, then Sunday ahead of both.
                        for (i in 0 until firstDayOfWeekValue) {
                            val date = firstDate.minusDays((i + 1).toLong())
                            val formattedDate = formatLocalDate(date)
                            // Placeholder entries carry only the formatted date and the trailing
                            // true flag; all other fields are null.
                            monthPlans.add(
                                0,
                                MonthPlan(
                                    null,
                                    null,
                                    null,
                                    null,
                                    formattedDate,
                                    null,
                                    true
                                )
                            ) // Add to the beginning
                        }
                    }

                    // Determine how many days remain in the week for the last date
                    val lastDayDayOfWeek = lastDate.dayOfWeek
                    // A Sunday needs six days to reach Saturday. Any other day needs 6 minus its
                    // value: a Thursday (4) gets two days and a Saturday (6) gets none.
                    val remainingDaysInWeek: Int = if (lastDayDayOfWeek == DayOfWeek.SUNDAY) {
                        6 // All remaining days in the week
                    } else {
                        6 - lastDayDayOfWeek.value // Days left until Saturday
                    }

                    for (i in 0 until remainingDaysInWeek) {
                        val date = lastDate.plusDays((i + 1).toLong())
                        val formattedDate = formatLocalDate(date)
                        monthPlans.add(
                            MonthPlan(
                                null,
                                null,
                                null,
                                null,
                                formattedDate,
                                null,
                                true
                            )
                        ) // Add to the end
                    }
                    // The same list object that came back from the service is padded in place and
                    // then posted.
                    monthPlanLiveData.value = monthPlans


                } else {
                    // An empty or null list posts nothing to either LiveData, so the screen keeps
                    // whatever it showed before.
                    showDefaultToast("数据为空")
                }
            },
            onError = { errorMsg ->
                showDefaultToast(errorMsg)
                recyclerViewErrorLiveData.value = true
            }
        )

    }

    fun getMonthPlansLiveData() = monthPlanLiveData


    fun fetchPlanResult(planId: String) {
        // A null result shows a toast and leaves planDetailLiveData unchanged, so observers only
        // ever see non-null values from this call.
        launchRequest(
            showLoading = true,
            request = { ApiClient.service.getPlanDetail(planId) },
            onSuccess = { planResult ->
                if (planResult == null) {
                    showDefaultToast("数据为空")
                } else {
                    planDetailLiveData.value = planResult
                }
            },
            onError = { errorMsg ->
                showDefaultToast(errorMsg)
            },
        )


    }

    fun getDetailResultLiveData() = planDetailLiveData

    // 获取已选的运动目标
    fun getSelectedStates() = selectedStates

    fun loadTestResult() {
        // showChangeScreenDialog stores a manager through DanceController.setAiTestManager. If
        // none is stored, null is posted at once and no request is made.
        val aiTestManager: AiTestManager? = DanceController.getAiTestManager()

        if (aiTestManager == null) {
            testResultLiveData.value = null
            return
        }
        // The manager's start time, end time and evaluation items form the request. On failure,
        // null is posted after the toast.
        launchRequest(
            showLoading = true,
            request = {
                ApiClient.service.getTestResult(
                    aiTestManager.getStartTime(),
                    aiTestManager.getEndTime(),
                    aiTestManager.buildEvaluationItems()
                )
            },
            onSuccess = { testResultInfo ->
                testResultLiveData.value = testResultInfo
            },
            onError = {
                showDefaultToast(it)
                testResultLiveData.value = null

            })


    }


    /**
     * 加载测评数据
     */
    private fun loadEvaluationData() {
        // When both details are already cached, the network step is skipped and the same dialog
        // sequence runs at once.
        if (firstCaseDetail != null && secondCaseDetail != null) {
            // When the tip is due, the orientation dialog waits until the tip dialog reports that
            // it has finished.
            if (UserSession.should_show_eva_tip) {
                EvaluationTipDialog().run {
                    setOnFinishListener {
                        showChangeScreenDialog()
                    }
                    showDialogFragment(this)
                }
            } else {
                // 切换屏幕方向
                showChangeScreenDialog()
            }
            return
        }
        // The loading dialog opened here is closed on every path: after both awaits, in the catch
        // block, or in the exception handler.
        showLoading()
        // The handler covers failures that escape the try block. It shows the network error, then
        // a generic failure toast.
        viewModelScope.launch(
            createExceptionHandler { exception ->
                exception.showNetworkError()
                hideLoadingDialog()
                showDefaultToast("获取测评数据失败")
            }
        ) {
            try {

                // 一、并发获取两个案例的详情
                val firstCaseDetailDeferred = async {
                    ApiClient.service.getFirstCaseDetail()
                }
                val secondCaseDetailDeferred = async {
                    ApiClient.service.getSecondCaseDetail()
                }

                // 等待两个请求完成
                val firstCaseResult = firstCaseDetailDeferred.await()
                val secondCaseResult = secondCaseDetailDeferred.await()

                // 二、清除状态缓存
                hideLoadingDialog()

                // Both results must report success, or neither field is updated. If either one
                // carries null data, the fields are still assigned. The both-non-null check at the
                // start of the next call then fails, so that call fetches again.
                if (firstCaseResult.isSuccess() && secondCaseResult.isSuccess()) {

                    firstCaseDetail = firstCaseResult.data
                    secondCaseDetail = secondCaseResult.data

                    if (firstCaseDetail != null && secondCaseDetail != null) {
                        if (UserSession.should_show_eva_tip) {
                            EvaluationTipDialog().run {
                                setOnFinishListener {
                                    showChangeScreenDialog()
                                }
                                showDialogFragment(this)
                            }
                        } else {
                            // 切换屏幕方向
                            showChangeScreenDialog()
                        }
                    } else {
                        showDefaultToast("测评数据为空")
                    }
                } else {
                    showDefaultToast("获取测评数据失败")
                }
            } catch (exception: Throwable) {
                // Failures from either await land here. The loading dialog is closed before the
                // error text is shown.
                hideLoadingDialog()
                showDefaultToast(exception.errorMessage())
            }
        }
    }

    /**
     * Precondition: firstCaseDetail and secondCaseDetail must be non-null when this dialog closes,
     * because they are dereferenced with !!. Both call sites in loadEvaluationData check this
     * first.
     */
    private fun showChangeScreenDialog() {
        val changeDialog = ChangeScreenPortraitDialog()
        changeDialog.setCloseCallback {
            // 初始化测评数据并跳转到下载资源页面
            val manager = AiTestManager.init(firstCaseDetail!!, secondCaseDetail!!, reportId)

            // Only a manager with steps is stored and followed by DownloadResNewActivity.
            // Otherwise nothing is stored, and loadTestResult will find no manager from this run.
            if (manager.hasSteps()) {
                DanceController.setAiTestManager(manager)
                DownloadResNewActivity.start("1")
            } else {
                showDefaultToast("测评数据为空")
            }
        }
        // Shown as non-cancelable. The AiTestManager setup above runs from its close callback.
        showDialogFragment(changeDialog, cancelable = false)
    }
}
