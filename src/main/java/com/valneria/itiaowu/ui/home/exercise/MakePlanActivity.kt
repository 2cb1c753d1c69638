/*
 * Builds a training plan in three steps: age, target and time. Each step gets confirmed on its
 * own, and a flag records that it is done. All state lives in fields on the activity;
 * `refreshStepUi` clears the shared panel through `resetViews` and then redraws it for the current
 * `step` and `testMode`. The target step either uses an AI test report, which arrives through a
 * LiveEventBus event and the view model's LiveData, or a grid of dict types that the user picks
 * from. When all three flags are set, the make-plan button calls `savePlan` and starts a two-stage
 * progress animation. The plan-result observer waits for that animation to end before it opens
 * `MyExerciseActivity` and finishes.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.itiaowu.ui.dialog.withBirthday
import app.cache.CacheManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.*
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.databinding.ActivityMakePlanBinding
import com.valneria.itiaowu.entity.DictType
import com.valneria.itiaowu.entity.PlanResult
import com.valneria.itiaowu.entity.TestResultInfo
import com.valneria.itiaowu.ui.adapter.PlanTargetAdapter
import com.valneria.itiaowu.ui.dialog.ChooseBirthdayLandDialog
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.ui.viewmodel.MakePlanViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.dance.playback.DanceController
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tracker.EventTracker
import java.time.LocalDate

/**
 * Runs full screen. Step tabs, a shared settings panel, a pair of cancel/confirm buttons and a
 * generating overlay all come from one `ActivityMakePlanBinding`.
 */
class MakePlanActivity : BaseActivity<ActivityMakePlanBinding>() {
    override fun isFullScreen() = true
    /**
     * Created once and handed out by `createBinding`, so this class and `BaseActivity` work on the
     * same inflated views.
     */
    private val binding: ActivityMakePlanBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMakePlanBinding.inflate(layoutInflater)
    }
    private val viewModel: MakePlanViewModel by viewModels()
    private val targetAdapter by lazy { PlanTargetAdapter() }
    /**
     * Reads a `PlanResult` parcel from the nested bundle stored under "bundle_key_start_activity".
     * It uses the typed `getParcelable` overload on API 33 and above and the deprecated one below
     * that. The value is null when the bundle or the key is absent.
     */
    private val planResultArg: PlanResult? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("plan_result", PlanResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable<PlanResult>("plan_result")
        }
    }
    /**
     * Sent as `skuId` with every tracking event and passed to `savePlan`. `onResume` reports
     * whether it is empty.
     */
    private val planIdValue: String by lazy { getStartStringExtra("planId") }
    /**
     * Captured once on first use, so the default start date and the reset start date both match
     * the day this value was first read.
     */
    private val today: LocalDate by lazy { LocalDate.now() }
    /**
     * Holds weekday codes in the order they were tapped, with no duplicates. It is joined with
     * commas for `savePlan`, so tapping Wednesday and then Monday sends "3,1".
     */
    private val selectedWeekdays: ArrayList<String> by lazy { arrayListOf() }
    /**
     * Both animators are built on the first `startGenerating` call and reused after that. The
     * progress animator starts the complete animator when it ends.
     */
    private var progressAnimator: ValueAnimator? = null
    private var completeAnimator: ValueAnimator? = null

    // 1: age, 2: target, 3: date
    private var step = 1
    // 1: AI test, 2: normal selection
    private var testMode = 1

    /**
     * Each flag locks its step: the birthday dialog, the grid taps, the start-date dialog and the
     * cycle/weekday taps are ignored while the matching flag is true. All three flags together
     * turn on the make-plan button's active background.
     */
    private var ageSet = false
    private var targetSet = false
    private var dateSet = false
    /**
     * Set true only when the 80-to-100 animation ends. The plan-result coroutine polls this flag
     * before it navigates.
     */
    private var animationFinished = false

    /**
     * Year, month and day as the dialog returns them. `birthDate` joins them as year-MM-dd with
     * two-digit month and day.
     */
    private var birthYear: String = ""
    private var birthMonth: String = ""
    private var birthDay: String = ""
    private var birthDate: String = ""
    /**
     * Starts as "0", is recomputed from `birthDate` by the view model, and becomes "" after
     * `resetAgeStep`.
     */
    private var age: String = "0"

    /**
     * Trimmed height and weight text, captured only when the matching editor sends
     * IME_ACTION_DONE. Text typed without pressing done is not stored here.
     */
    private var firstInput: String = ""
    private var secondInput: String = ""
    /**
     * A non-empty value means an AI test report exists. It picks the layout of step 2 in AI mode
     * and decides `targetSet` when the user returns from manual mode.
     */
    private var reportDetailId: String = ""
    /**
     * Comma-joined values from `viewModel.getSelectedStates()`. Empty means no manual target was
     * confirmed.
     */
    private var selectedTargets: String = ""

    /**
     * Shown on the target and time tabs once those steps are confirmed, and restored by
     * `resetViews`.
     */
    private var targetLabel: String = ""
    private var periodLabel: String = ""
    /**
     * One of "28", "21", "14" or "7" after a cycle tap, otherwise empty, which blocks
     * `confirmPeriod`.
     */
    private var cycleDays: String = ""
    private var startDate: String = ""

    /**
     * Last values picked in the start-date dialog, fed back into it so it opens on them.
     */
    private var startYear: String = ""
    private var startMonth: String = ""
    private var startDay: String = ""

    /**
     * Weekday codes from 1 for Monday to 7 for Sunday. These strings are stored in
     * `selectedWeekdays` and sent to `savePlan`.
     */
    private val weekdayMonday = "1"
    private val weekdayTuesday = "2"
    private val weekdayWednesday = "3"
    private val weekdayThursday = "4"
    private val weekdayFriday = "5"
    private val weekdaySaturday = "6"
    private val weekdaySunday = "7"

    /**
     * Returns the lazily created binding so the base class can set it as the content view.
     */
    override fun createBinding() = binding

    /**
     * Requests the dict types. They arrive through `getDictTypesLiveData` and fill the target
     * grid.
     */
    override fun initData() {
        viewModel.fetchDictTypes()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        setStatusBarTransparent()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        // Logs an exit event and closes without saving.
        binding.ivBack.setDebouncedClickListener {
            EventTracker.track(page = "make_plan", action = "make_plan_exit_click", skuId = planIdValue)
            finish()
        }
        // Toggles an item's `itemSelect` only while the target is unconfirmed.
        // `notifyDataSetChanged` redraws every cell, because the view model later reads the
        // selection from the adapter.
        targetAdapter.setOnItemClickListener { adapter, _, position ->
            if (!targetSet) {
                val dictType = adapter.items[position] as DictType
                dictType.itemSelect = !dictType.itemSelect
                adapter.notifyDataSetChanged()
            }
        }
        binding.tvAiTestNotUse.paint.apply { isUnderlineText = true }
        binding.tvAiTestResult.paint.apply { isUnderlineText = true }
        binding.progressView.max = 100f
        binding.progressView.setRadiusDp(8f)
        // Four target cells per row.
        binding.rvTest.layoutManager = GridLayoutManager(this, 4)
        binding.rvTest.adapter = targetAdapter
        // dp to px
        val horizontalSpacing = (12 * getAppResources().displayMetrics.density + 0.5f).toInt()
        val verticalSpacing = (6 * getAppResources().displayMetrics.density + 0.5f).toInt()
        binding.rvTest.addItemDecoration(
            GridItemDecoration(
                rowSpacing = horizontalSpacing,
                columnSpacing = verticalSpacing
            )
        )
        // Opens only while the age is unconfirmed, prefilled with earlier picks. A pick of 2015,
        // 3, 7 becomes "2015-03-07" and shows the computed age at once. `ageSet` stays false until
        // `confirmAge`.
        binding.tvBirthdayBox.setDebouncedClickListener {
            if (!ageSet) {
                showDialogFragment(ChooseBirthdayLandDialog().withBirthday(birthYear, birthMonth, birthDay).apply {
                    setOnConfirm { year, month, day ->
                        birthYear = year
                        birthMonth = month
                        birthDay = day
                        birthDate = "${birthYear}-${birthMonth.padStart(2, '0')}-${birthDay.padStart(2, '0')}"
                        binding.tvBirthday.text = birthDate
                        age = viewModel.calculateAge(birthDate).toString()
                        binding.tvBirthdayAge.text = age + "岁"
                    }
                })
            }
        }
        // Same dialog in `makePlan` mode for the start date, which is editable only while the time
        // step is unconfirmed. A pick of 2024, 9, 1 is shown as "2024-09-01".
        binding.tvStartDate.setDebouncedClickListener {
            if (!dateSet) {
                showDialogFragment(ChooseBirthdayLandDialog().withBirthday(startYear, startMonth, startDay, makePlan = true).apply {
                    setOnConfirm { year, month, day ->
                        startYear = year
                        startMonth = month
                        startDay = day
                        startDate = "${startYear}-${startMonth.padStart(2, '0')}-${startDay.padStart(2, '0')}"
                        binding.tvStartDate.text = startDate
                    }
                })
            }
        }
        // On done, hides the keyboard and writes the trimmed text back into the field. Returning
        // true consumes every editor action, not just done.
        binding.etChildHeight.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.etChildHeight)
                firstInput = binding.etChildHeight.text.toString().trim()
                binding.etChildHeight.setText(firstInput)
            }
            true
        }
        binding.etChildWeight.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(binding.etChildWeight)
                secondInput = binding.etChildWeight.text.toString().trim()
                binding.etChildWeight.setText(secondInput)
            }
            true
        }
        // Tab clicks only move between steps and redraw. The confirm methods also call
        // `performClick` on these tabs to advance.
        binding.tvAge.setDebouncedClickListener {
            step = 1
            refreshStepUi()
        }
        binding.tvTarget.setDebouncedClickListener {
            step = 2
            refreshStepUi()
        }
        binding.tvDate.setDebouncedClickListener {
            step = 3
            refreshStepUi()
        }
        // Each branch checks the current step's flag first and then the other two, so the toast
        // names the unconfirmed step the user is looking at. With all three set, every branch
        // sends the same data.
        binding.viewMakePlan.setDebouncedClickListener {
            when (step) {
                1 -> {
                    if (!ageSet) {
                        "请先确定“年龄”项的配置".showDefaultToast()
                    } else if (!targetSet) {
                        "请先确定“目标”项的配置".showDefaultToast()
                    } else if (!dateSet) {
                        "请先确定“时间”项的配置".showDefaultToast()
                    } else {
                        // Arguments are positional. Height (`firstInput`) comes before weight
                        // (`secondInput`) here, and weekdays are joined with commas.
                        viewModel.savePlan(
                            testMode,
                            planIdValue,
                            birthDate,
                            cycleDays,
                            startDate,
                            firstInput,
                            secondInput,
                            selectedTargets,
                            reportDetailId,
                            selectedWeekdays.joinToString(separator = ","),
                            age
                        )
                        // The overlay starts right after the save request and does not wait for a
                        // reply. Completion or failure arrives through `getPlanResultLiveData`.
                        startGenerating()
                    }
                }
                2 -> {
                    if (!targetSet) {
                        "请先确定“目标”项的配置".showDefaultToast()
                    } else if (!ageSet) {
                        "请先确定“年龄”项的配置".showDefaultToast()
                    } else if (!dateSet) {
                        "请先确定“时间”项的配置".showDefaultToast()
                    } else {
                        viewModel.savePlan(
                            testMode,
                            planIdValue,
                            birthDate,
                            cycleDays,
                            startDate,
                            firstInput,
                            secondInput,
                            selectedTargets,
                            reportDetailId,
                            selectedWeekdays.joinToString(separator = ","),
                            age
                        )
                        startGenerating()
                    }
                }
                3 -> {
                    if (!dateSet) {
                        "请先确定“时间”项的配置".showDefaultToast()
                    } else if (!ageSet) {
                        "请先确定“年龄”项的配置".showDefaultToast()
                    } else if (!targetSet) {
                        "请先确定“目标”项的配置".showDefaultToast()
                    } else {
                        viewModel.savePlan(
                            testMode,
                            planIdValue,
                            birthDate,
                            cycleDays,
                            startDate,
                            firstInput,
                            secondInput,
                            selectedTargets,
                            reportDetailId,
                            selectedWeekdays.joinToString(separator = ","),
                            age
                        )
                        startGenerating()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // Waits 150 ms before it loads the test result. The coroutine belongs to `lifecycleScope`,
        // so it ends if the activity is destroyed.
        LiveEventBus.get("event_ai_test_finish", Boolean::class.javaObjectType).observe(this) {
            lifecycleScope.launch {
                delay(150L)
                viewModel.loadTestResult()
            }
        }
        // Status "3" counts as a finished report. Any other status, or a null result, drops to
        // manual selection with `testMode` = 2.
        viewModel.getTestResultLiveData().observe(this@MakePlanActivity) { result: TestResultInfo? ->
            val id = result?.reportDetailId
            if (result != null && result.status == "3") {
                reportDetailId = id ?: ""
                step = 2
                refreshStepUi()
                targetSet = true
                targetLabel = "测评推荐"
                binding.tvTarget.text = targetLabel
                "测评结果已经生成，请继续配置".showDefaultToast()
                binding.tvAiTestResult.setDebouncedClickListener {
                    // The report link uses the id captured from this result, not the field's later
                    // value.
                    openH5Page(H5Constants.getAiTestReport(id ?: ""), fullScreen = true)
                }

                EventTracker.track(page = "make_plan", action = "make_plan_evaluation_success", skuId = planIdValue)
            } else {
                "来测评的同学实在太多了，请过会再来测评吧！".showDefaultToast()
                // Only the mode changes. `reportDetailId` and `targetSet` keep their previous
                // values.
                testMode = 2
                refreshStepUi()
            }
        }
        viewModel.getDictTypesLiveData().observe(this@MakePlanActivity) { dictTypes ->
            targetAdapter.submitList(dictTypes)
        }
        // A non-empty id marks the target as set from the report and links the report page. An
        // empty id leaves `targetSet` unchanged. Either way, the step panel and the button are
        // redrawn.
        viewModel.getReportDetailIdLiveData().observe(this@MakePlanActivity) {
            reportDetailId = it!!
            if (reportDetailId.isNotEmpty()) {
                targetSet = true
                targetLabel = "测评推荐"
                binding.tvAiTestResult.setDebouncedClickListener {
                    openH5Page(H5Constants.getAiTestReport(reportDetailId), fullScreen = true)
                }
            }
            refreshStepUi()
            refreshConfirmButton()
        }
        // A null result hides the overlay and cancels both animators, so `animationFinished` stays
        // false. A non-null result posts the close event, waits for the animation and then
        // navigates.
        viewModel.getPlanResultLiveData().observe(this@MakePlanActivity) { result: PlanResult? ->
            if (result == null) {
                binding.clGenerate.visibility = View.GONE
                progressAnimator?.cancel()
                completeAnimator?.cancel()
            } else {
                EventTracker.track(page = "make_plan", action = "make_plan_make_plan_success", skuId = planIdValue)
                LiveEventBus.get<Boolean>("event_close_my_exercise_page").post(true)
                // Polls every 100 ms on the main thread. The plan page therefore opens no earlier
                // than the full 0-to-100 animation, about 4 s after `startGenerating`.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Wait until the progress animation has finished before opening the plan
                    while (!animationFinished) {
                        delay(100L)
                    }
                    // Passes the new plan id under "planId" inside a bundle stored under
                    // "bundle_key_start_activity".
                    val bundle = Bundle().apply {
                        putString("planId", result.id)
                    }
                    // The current top activity is used as the context for the intent. If it is
                    // null, nothing opens, but this activity still finishes.
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null) {
                        val intent = Intent(topActivity, MyExerciseActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        topActivity.startActivity(intent)
                    }
                    finish()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshStepUi() {
        resetViews()
        when (step) {
            1 -> {
                binding.tvTypeName.text = "年龄"
                binding.tvAge.setBackgroundResource(R.drawable.ic_make_plan_item_select_bg)
                binding.tvAge.setTextColor(Color.WHITE)
                binding.btnCancel.visibility = View.VISIBLE
                // Reset stays available after the age is confirmed. Confirm appears only while the
                // age is unconfirmed.
                binding.btnConfirm.visibility = if (!ageSet) View.VISIBLE else View.GONE
                binding.btnCancel.text = "重置"
                binding.btnConfirm.text = "确定"
                binding.groupAge.visibility = View.VISIBLE
                binding.btnCancel.setDebouncedClickListener {
                    resetAgeStep()
                }
                binding.btnConfirm.setDebouncedClickListener {
                    confirmAge()
                }
            }
            2 -> {
                binding.tvTypeName.text = "目标"
                binding.tvTarget.setBackgroundResource(R.drawable.ic_make_plan_item_select_bg)
                binding.tvTarget.setTextColor(Color.WHITE)
                // AI mode. Without a report, the test prompt shows, confirm starts the test and
                // the "not use" link switches to manual mode. With a report, the result group
                // shows, cancel leaves the report and confirm asks about a retest.
                if (testMode == 1) {
                    binding.groupAiTest.visibility = if (reportDetailId.isEmpty()) View.VISIBLE else View.GONE
                    binding.groupAiResult.visibility =
                        if (reportDetailId.isNotEmpty()) View.VISIBLE else View.GONE
                    if (reportDetailId.isEmpty()) {
                        binding.tvAiTestNotUse.setDebouncedClickListener {
                            skipAiTest()
                        }
                        binding.btnConfirm.visibility = View.VISIBLE
                        binding.btnConfirm.text = "立即测评"
                        binding.btnConfirm.setDebouncedClickListener {
                            startAiTest()
                        }
                    } else {
                        binding.btnCancel.visibility = View.VISIBLE
                        binding.btnConfirm.visibility = View.VISIBLE
                        binding.btnCancel.text = "暂不使用"
                        binding.btnConfirm.text = "重新测评"
                        binding.btnCancel.setDebouncedClickListener {
                            backFromAiTest()
                        }
                        binding.btnConfirm.setDebouncedClickListener {
                            confirmRetest()
                        }
                    }
                } else {
                    // Manual mode. Both back views return to AI mode through `backFromNormalTest`.
                    binding.groupNormalTest.visibility = View.VISIBLE
                    binding.viewTestBack.setDebouncedClickListener {
                        backFromNormalTest()
                    }
                    binding.tvBackNormalTest.setDebouncedClickListener {
                        backFromNormalTest()
                    }
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = if (!targetSet) View.VISIBLE else View.GONE
                    binding.btnCancel.text = "重置"
                    binding.btnConfirm.text = "确定"
                    binding.btnCancel.setDebouncedClickListener {
                        resetTargetOnly()
                    }
                    binding.btnConfirm.setDebouncedClickListener {
                        confirmTarget()
                    }
                }
            }
            3 -> {
                // Fills in today's date the first time step 3 is opened, or whenever the start
                // date is empty.
                if (startDate.isEmpty()) {
                    startDate = today.formatLocalDate()
                    binding.tvStartDate.text = startDate
                }
                binding.tvTypeName.text = "时间"
                // Uses the second background variant once the time step is confirmed, matching the
                // wider tab that `confirmPeriod` sets.
                binding.tvDate.setBackgroundResource(
                    if (dateSet) R.drawable.ic_make_plan_item_select_bg2 else R.drawable.ic_make_plan_item_select_bg
                )
                binding.tvDate.setTextColor(Color.WHITE)
                binding.clDatePlan.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = if (!dateSet) View.VISIBLE else View.GONE
                binding.btnCancel.text = "重置"
                binding.btnConfirm.text = "确定"
                // These listeners are reattached on every visit to step 3. The handlers ignore
                // taps while `dateSet` is true.
                binding.tv28.setDebouncedClickListener {
                    selectCycleDay(binding.tv28, "28")
                }
                binding.tv21.setDebouncedClickListener {
                    selectCycleDay(binding.tv21, "21")
                }
                binding.tv14.setDebouncedClickListener {
                    selectCycleDay(binding.tv14, "14")
                }
                binding.tv7.setDebouncedClickListener {
                    selectCycleDay(binding.tv7, "7")
                }
                binding.tvSunday.setDebouncedClickListener {
                    toggleWeekday(binding.tvSunday, weekdaySunday)
                }
                binding.tvMonday.setDebouncedClickListener {
                    toggleWeekday(binding.tvMonday, weekdayMonday)
                }
                binding.tvTuesday.setDebouncedClickListener {
                    toggleWeekday(binding.tvTuesday, weekdayTuesday)
                }
                binding.tvWednesday.setDebouncedClickListener {
                    toggleWeekday(binding.tvWednesday, weekdayWednesday)
                }
                binding.tvThursday.setDebouncedClickListener {
                    toggleWeekday(binding.tvThursday, weekdayThursday)
                }
                binding.tvFriday.setDebouncedClickListener {
                    toggleWeekday(binding.tvFriday, weekdayFriday)
                }
                binding.tvSaturday.setDebouncedClickListener {
                    toggleWeekday(binding.tvSaturday, weekdaySaturday)
                }
                binding.btnCancel.setDebouncedClickListener {
                    resetDatePlan()
                }
                binding.btnConfirm.setDebouncedClickListener {
                    confirmPeriod()
                }
            }
        }
    }

    /**
     * Only the birthday is required; height and weight may stay empty. Clicking the target tab
     * moves the panel to step 2 before the button is refreshed and the age is logged.
     */
    private fun confirmAge() {
        if (birthDate.isNotEmpty()) {
            ageSet = true
            age = viewModel.calculateAge(birthDate).toString()
            binding.tvAge.text = age + "岁"
            binding.tvTarget.performClick()
            refreshConfirmButton()
            EventTracker.track(page = "make_plan", action = "make_plan_age_select", skuId = planIdValue, contentDesc = age)
        } else {
            "未选择生日".showDefaultToast()
        }
    }

    /**
     * `targetLabel` is overwritten even when nothing is selected. `targetSet` changes only when
     * the comma-joined selection is non-empty, and then the flow moves on to step 3.
     */
    private fun confirmTarget() {
        targetLabel = viewModel.collectSelectedValue(targetAdapter)
        selectedTargets = viewModel.getSelectedStates().joinToString(separator = ",")
        if (selectedTargets.isEmpty()) {
            "未选中任何项".showDefaultToast()
        } else {
            targetSet = true
            binding.tvTarget.text = targetLabel
            binding.tvDate.performClick()
            refreshConfirmButton()
            EventTracker.track(page = "make_plan", action = "make_plan_part_success", skuId = planIdValue)
        }
    }

    /**
     * Sends birth date, weight and height in that order. The birth date is passed as it is, even
     * if the age step is unconfirmed.
     */
    private fun startAiTest() {
        viewModel.submitStudentInfo(birthDate, secondInput, firstInput)
        EventTracker.track(page = "make_plan", action = "make_plan_evaluation_click", skuId = planIdValue)
    }

    /**
     * Confirming resubmits the same student info as `startAiTest`. The new result replaces the
     * report through the same observers.
     */
    private fun confirmRetest() {
        ConfirmDialog.Builder(this)
            .hideTitle(false)
            .setTitle("重新测评")
            .setContent("已有报告，重新测评将使用新的测评结果配置专属练习目标，确定重新测评吗？")
            .setCancelButton("取消")
            .setConfirmButton("确定") { _ ->
                viewModel.submitStudentInfo(birthDate, secondInput, firstInput)
            }
            .build()
            .show()
    }

    /**
     * Switches to manual mode but keeps `reportDetailId` and `targetSet`, so a confirmed report
     * target still counts.
     */
    private fun skipAiTest() {
        testMode = 2
        refreshStepUi()
        refreshConfirmButton()
    }

    /**
     * Leaves the report behind. It switches to manual mode, clears any target confirmation and
     * clears the grid selection through the view model.
     */
    private fun backFromAiTest() {
        testMode = 2
        targetSet = false
        viewModel.clearSelectedTypes(targetAdapter)
        selectedTargets = ""
        targetLabel = ""
        binding.tvTarget.text = "2.目标"
        refreshStepUi()
        refreshConfirmButton()
    }

    /**
     * Returns to AI mode. `targetSet` follows whether a report exists, and when it does, the
     * manual selection is dropped so the report target takes over.
     */
    private fun backFromNormalTest() {
        testMode = 1
        targetSet = reportDetailId.isNotEmpty()
        if (reportDetailId.isNotEmpty()) {
            targetLabel = "测评推荐"
            viewModel.clearSelectedTypes(targetAdapter)
            selectedTargets = ""
        }
        refreshStepUi()
        refreshConfirmButton()
    }

    /**
     * Clears the birthday, height and weight, and sets `age` to "" rather than "0". It re-enables
     * both editors and shows confirm directly instead of redrawing the step.
     */
    private fun resetAgeStep() {
        ageSet = false
        birthDay = ""
        birthYear = ""
        birthMonth = ""
        birthDate = ""
        age = ""
        firstInput = ""
        secondInput = ""
        binding.etChildHeight.setText("")
        binding.etChildWeight.setText("")
        binding.tvAge.text = "1.年龄"
        binding.tvBirthdayAge.text = "0岁"
        binding.tvBirthday.text = ""
        binding.btnConfirm.visibility = View.VISIBLE
        binding.etChildWeight.isEnabled = true
        binding.etChildHeight.isEnabled = true
        refreshConfirmButton()
    }

    /**
     * Clears only the target step. Age and time confirmations stay as they are.
     */
    private fun resetTargetOnly() {
        targetSet = false
        viewModel.clearSelectedTypes(targetAdapter)
        selectedTargets = ""
        targetLabel = ""
        binding.tvTarget.text = "2.目标"
        binding.btnConfirm.visibility = View.VISIBLE
        refreshConfirmButton()
    }

    /**
     * Single choice. All four cycle cells are cleared to the unselected color first, then the
     * tapped cell is marked and drawn in white.
     */
    private fun selectCycleDay(view: TextView, day: String) {
        if (!dateSet) {
            cycleDays = day
            binding.tv28.isSelected = false
            binding.tv21.isSelected = false
            binding.tv14.isSelected = false
            binding.tv7.isSelected = false
            val selectedColor = Color.parseColor("#FF8E4E")
            binding.tv28.setTextColor(selectedColor)
            binding.tv21.setTextColor(selectedColor)
            binding.tv14.setTextColor(selectedColor)
            binding.tv7.setTextColor(selectedColor)
            view.isSelected = true
            view.setTextColor(Color.WHITE)
        }
    }

    /**
     * Multi choice. A second tap deselects, and the `contains` check keeps `selectedWeekdays` free
     * of duplicates.
     */
    private fun toggleWeekday(view: TextView, day: String) {
        if (!dateSet) {
            if (view.isSelected) {
                view.isSelected = false
                selectedWeekdays.remove(day)
                view.setTextColor(Color.parseColor("#FF8E4E"))
            } else {
                view.isSelected = true
                view.setTextColor(Color.WHITE)
                if (!selectedWeekdays.contains(day)) {
                    selectedWeekdays.add(day)
                }
            }
        }
    }

    /**
     * Needs a cycle and at least one weekday. The start date is not checked here, since step 3
     * fills it before this button appears. A 21-day cycle with 3 weekdays produces the label
     * "21天、3练/周" on a tab widened to 149dp.
     */
    fun confirmPeriod() {
        when {
            cycleDays.isEmpty() -> "\"周期\"选择还未配置".showDefaultToast()
            selectedWeekdays.isEmpty() -> "\"出勤\"选择还未配置".showDefaultToast()
            else -> {
                dateSet = true
                binding.btnConfirm.visibility = View.GONE
                periodLabel = "${cycleDays}天、${selectedWeekdays.size}练/周"
                binding.tvDate.text = periodLabel
                binding.tvDate.setBackgroundResource(R.drawable.ic_make_plan_item_select_bg2)
                binding.tvDate.layoutParams.width = (149 * getAppResources().displayMetrics.density + 0.5f).toInt()
                refreshConfirmButton()
                EventTracker.track(page = "make_plan", action = "make_plan_period_success", skuId = planIdValue)
            }
        }
    }

    /**
     * Brings step 3 back to defaults: start date today, no cycle, no weekdays, default colors and
     * the narrower 108dp tab.
     */
    private fun resetDatePlan() {
        dateSet = false
        binding.btnConfirm.visibility = View.VISIBLE
        periodLabel = ""
        startDate = today.formatLocalDate()
        cycleDays = ""
        selectedWeekdays.clear()
        binding.tvDate.text = "3.时间"
        binding.tvDate.setBackgroundResource(R.drawable.ic_make_plan_item_select_bg)
        binding.tvStartDate.text = startDate
        binding.tvDate.layoutParams.width = (108 * getAppResources().displayMetrics.density + 0.5f).toInt()
        binding.tv28.isSelected = false
        binding.tv21.isSelected = false
        binding.tv14.isSelected = false
        binding.tv7.isSelected = false
        binding.tvSunday.isSelected = false
        binding.tvMonday.isSelected = false
        binding.tvTuesday.isSelected = false
        binding.tvWednesday.isSelected = false
        binding.tvThursday.isSelected = false
        binding.tvFriday.isSelected = false
        binding.tvSaturday.isSelected = false
        val defaultColor = Color.parseColor("#FF8E4E")
        binding.tv28.setTextColor(defaultColor)
        binding.tv21.setTextColor(defaultColor)
        binding.tv14.setTextColor(defaultColor)
        binding.tv7.setTextColor(defaultColor)
        binding.tvSunday.setTextColor(defaultColor)
        binding.tvMonday.setTextColor(defaultColor)
        binding.tvTuesday.setTextColor(defaultColor)
        binding.tvWednesday.setTextColor(defaultColor)
        binding.tvThursday.setTextColor(defaultColor)
        binding.tvFriday.setTextColor(defaultColor)
        binding.tvSaturday.setTextColor(defaultColor)
        refreshConfirmButton()
    }

    @SuppressLint("SetTextI18n")
    private fun startGenerating() {
        animationFinished = false
        binding.spaceProgress.layoutParams.width = (10 * getAppResources().displayMetrics.density + 0.5f).toInt()
        binding.tvGenerateProgress.text = "0%"
        binding.clGenerate.visibility = View.VISIBLE
        // Full track width in px. At density 2, 378dp is 756 px, so `progressRatio` is 7.56 px per
        // percent.
        val maxWidth = (378 * getAppResources().displayMetrics.density + 0.5f).toInt()
        val progressRatio = maxWidth / 100f
        if (completeAnimator == null) {
            completeAnimator = ValueAnimator.ofFloat(
                80f,
                100f
            ).apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                addUpdateListener { valueAnimator ->
                    val value =
                        valueAnimator.animatedValue as Float
                    binding.progressView.setProgress(value)
                    binding.tvGenerateProgress.text = "${value.toInt()}%"
                    val layoutParams =
                        binding.spaceProgress.layoutParams as LinearLayout.LayoutParams
                    // The spacer width follows progress plus 20 px. At 50% and density 2, this is
                    // 7.56 × 50 + 20 = 398 px.
                    layoutParams.width =
                        (progressRatio * value + 20).toInt()
                    binding.spaceProgress.layoutParams = layoutParams
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        animationFinished = true
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })
            }
        }
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofFloat(
                0f,
                80f
            ).apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                addUpdateListener { valueAnimator ->
                    val value =
                        valueAnimator.animatedValue as Float
                    binding.progressView.setProgress(value)
                    binding.tvGenerateProgress.text = "${value.toInt()}%"
                    val layoutParams =
                        binding.spaceProgress.layoutParams as LinearLayout.LayoutParams
                    layoutParams.width =
                        (progressRatio * value + 20).toInt()
                    binding.spaceProgress.layoutParams = layoutParams
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        // Chains the second stage on the natural end of the first.
                        completeAnimator?.start()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                })
            }
        }
        // Starting a reused animator replays it from 0, so a second generation runs the full
        // sequence again.
        progressAnimator?.start()
    }

    /**
     * Changes only the background. The make-plan click handler checks the three flags itself.
     */
    private fun refreshConfirmButton() {
        if (ageSet && targetSet && dateSet) {
            binding.viewMakePlan.setBackgroundResource(R.drawable.ic_make_plan_btn)
        } else {
            binding.viewMakePlan.setBackgroundResource(R.drawable.ic_make_plan_btn_gray)
        }
    }

    /**
     * Baseline for every step redraw. The editors lock once the age is confirmed, tab texts and
     * the time-tab width follow the flags, the buttons lose their text and listeners, and every
     * step panel is hidden.
     */
    private fun resetViews() {
        binding.tvTypeName.text = ""
        binding.etChildHeight.isEnabled = !ageSet
        binding.etChildWeight.isEnabled = !ageSet
        binding.tvAge.setBackgroundResource(R.drawable.ic_make_plan_item_default_bg)
        binding.tvTarget.setBackgroundResource(R.drawable.ic_make_plan_item_default_bg)
        binding.tvAge.setTextColor(getColorCompat(R.color.color_ff7575))
        binding.tvTarget.setTextColor(getColorCompat(R.color.color_ff7575))
        binding.tvDate.setTextColor(getColorCompat(R.color.color_ff7575))
        // Recomputes the age from `birthDate` on each redraw instead of reading the `age` field.
        binding.tvAge.text = if (ageSet) viewModel.calculateAge(birthDate).toString() + "岁" else "1.年龄"
        binding.tvTarget.text = if (targetSet) targetLabel else "2.目标"
        binding.tvDate.text = if (dateSet) periodLabel else "3.时间"
        binding.tvDate.layoutParams.width = if (dateSet) {
            (149 * getAppResources().displayMetrics.density + 0.5f).toInt()
        } else {
            (108 * getAppResources().displayMetrics.density + 0.5f).toInt()
        }
        binding.tvDate.setBackgroundResource(
            if (dateSet) R.drawable.ic_make_plan_item_default_bg2 else R.drawable.ic_make_plan_item_default_bg
        )
        binding.btnCancel.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.btnCancel.text = ""
        binding.btnConfirm.text = ""
        binding.btnCancel.setOnClickListener(null)
        binding.btnConfirm.setOnClickListener(null)
        binding.groupAge.visibility = View.GONE
        binding.groupAiTest.visibility = View.GONE
        binding.groupNormalTest.visibility = View.GONE
        binding.groupAiResult.visibility = View.GONE
        binding.clDatePlan.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // `entryResult` is "0" when no plan id was passed and "1" otherwise.
        EventTracker.track(
            page = "make_plan",
            action = "make_plan_page_show",
            entryResult = if (planIdValue.isEmpty()) "0" else "1",
            isAdjustPlan = "1",
            skuId = planIdValue
        )
    }

    /**
     * Cancels both animators before the base class tears down. `DanceController.reset()` and the
     * picture-cache clear run after `super.onDestroy()`.
     */
    override fun onDestroy() {
        progressAnimator?.cancel()
        completeAnimator?.cancel()
        super.onDestroy()
        DanceController.reset()
        CacheManager.clearTakePicCache()
    }
}
