/*
 * Runs the practice screen: it shows the current year and month, a week strip, the chosen day's
 * exercise cards, a one-line statistics summary and a two-column interest grid. Data arrives from
 * ExerciseViewModel LiveData, and the observer for each stream redraws one part of the screen.
 * Child views and other screens reach this activity through LiveEventBus string keys, and most of
 * those events turn into ViewModel calls whose results come back through the same observers.
 * curDate is the shared selected day: initData, date-change events and week clicks write it, and
 * onResume, the month button, starting a plan and the week-strip highlight read it.
 */
package com.valneria.itiaowu.ui.home.exercise

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.homework.SelectWeekParam
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.formatLocalDate
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setStatusBarStyle as setStatusBarMode
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityExerciseBinding
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.MonthPlan
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.PlanResult
import com.valneria.itiaowu.entity.SevenDayInfo
import com.valneria.itiaowu.entity.TodayExercise
import com.valneria.itiaowu.entity.TodayStatistics
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.adapter.ExerciseInterestAdapter
import com.valneria.itiaowu.ui.adapter.ExerciseWeekAdapter
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.home.course.CourseCenterNewActivity
import com.valneria.itiaowu.ui.viewmodel.ExerciseViewModel
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.widget.ExerciseActivityView
import com.valneria.itiaowu.widget.ExerciseHomeworkView
import com.valneria.itiaowu.widget.MyExerciseView
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import practice.ExerciseType
import app.tracker.EventTracker
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.LazyThreadSafetyMode

class ExerciseActivity : BaseActivity<ActivityExerciseBinding>() {

    /**
     * Inflated at most once; createBinding returns this same instance, so the base class and every
     * method here work on one view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityExerciseBinding.inflate(layoutInflater)
    }

    private val viewModel: ExerciseViewModel by viewModels()

    private val weekAdapter by lazy { ExerciseWeekAdapter() }
    private val interestAdapter by lazy { ExerciseInterestAdapter() }
    /**
     * Selected day as text; onResume, onChangeExerciseDate and the week-strip highlight all treat
     * it as yyyy-MM-dd.
     */
    private var curDate = ""
    // 为 true 时 onResume 不重新加载当天数据
    private var loading = true
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createBinding(): ActivityExerciseBinding {
        return binding
    }

    /**
     * Uses today's date for the header and for curDate, then requests the page-level data and
     * today's exercises, with the loading overlay shown until onTodayExercises hides it.
     */
    override fun initData() {
        val now = LocalDate.now()
        val year = now.year
        val monthValue = now.monthValue
        curDate = now.formatLocalDate()
        binding.apply {
            tvYear.text = "${year}"
            tvMonth.text = "${monthValue}"
        }
        viewModel.loadPageData()
        binding.loadingView.showLoading()
        viewModel.loadDayExercise(now, true)
    }

    override fun initView() {
        setStatusBarMode()
        binding.apply {
            val realStatusBarHeight = statusBarHeight
            spaceStatusBar.layoutParams.width = realStatusBarHeight
            ivBack.setThrottledClick { onBackClick() }
            rvWeek.apply {
                layoutManager = LinearLayoutManager(this@ExerciseActivity)
                adapter = weekAdapter
                // Converts 6 dp to pixels with rounding; at density 2.75, 6 × 2.75 + 0.5 = 17.0,
                // giving a 17 px gap.
                addItemDecoration(LinearItemDecoration((6 * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
            }
            viewDateBg.setThrottledClick {
                onMonthClick()
            }
            rvInterest.apply {
                layoutManager = GridLayoutManager(this@ExerciseActivity, 2)
                adapter = interestAdapter
                // Same dp-to-pixel rounding for 8 dp; at density 3.0 that is 24.5, truncated to 24
                // px on the right of each cell.
                addItemDecoration(GridItemDecoration(rightDividerWidth = (8 * getCurrentResources().displayMetrics.density + 0.5f).toInt()))
            }
            tvFindMoreInterest.setThrottledClick {
                onFindMoreInterestClick()
            }
        }

    }

    /**
     * Every observer is tied to this activity's lifecycle, and each one only forwards its value to
     * a private on… handler below.
     */
    override fun initListener() {
        LiveEventBus
            .get("event_start_my_exercise", String::class.java)
            .observe(
                this
            ) { planId ->
                onStartMyExercise(planId)
            }

        // Completes the flow started by event_start_my_exercise: startMyExercise posts a
        // PlanResult here, and onPlanResult launches it.
        viewModel.getPlanResult().observe(
            this
        ) { result ->
            onPlanResult(result)
        }

        LiveEventBus
            .get("event_change_exercise_date", MonthPlan::class.java)
            .observe(
                this
            ) { monthPlan ->
                onChangeExerciseDate(monthPlan)
            }

        viewModel.getTodayExercises().observe(
            this
        ) { list ->
            onTodayExercises(list)
        }

        viewModel.getTodayStatistics().observe(
            this
        ) { exist ->
            onTodayStatistics(exist)
        }

        viewModel.getSevenDays().observe(
            this
        ) { list ->
            onSevenDaysLoaded(list)
        }

        LiveEventBus
            .get("event_week_day_click", SelectWeekParam::class.java)
            .observe(
                this
            ) { param ->
                onWeekDayClick(param)
            }
        viewModel.getInterestList().observe(
            this
        ) { interestList ->
            onInterestListLoaded(interestList)
        }

        LiveEventBus
            .get("event_buy_game_success", Boolean::class.javaObjectType)
            .observe(
                this
            ) { isSuccess ->
                onBuyGameSuccess(isSuccess)
            }

        // Dance entries go one of two ways; a first-time entry loads a picture book, which then
        // comes back through getPictureBook.
        LiveEventBus
            .get("event_go_dance_exercise", DanceInfo::class.java)
            .observe(
                this
            ) { danceInfo ->
                onGoDanceExercise(danceInfo)
            }

        viewModel.getPictureBook().observe(
            this
        ) { book ->
            onPictureBookLoaded(book)
        }

        LiveEventBus
            .get("event_picture_book_finish", Boolean::class.javaObjectType)
            .observe(
                this
            ) { success ->
                onPictureBookFinish(success)
            }

        LiveEventBus
            .get("event_exercise_go_activity", String::class.java)
            .observe(
                this
            ) { url ->
                onExerciseGoActivity(url)
            }
    }

    /**
     * Releases ExerciseType after the base teardown, matching the startExercise call made in
     * onPlanResult.
     */
    override fun onDestroy() {
        super.onDestroy()
        ExerciseType.release()
    }

    /**
     * After the first day's cards have loaded, each return to this screen reloads the selected
     * day, so changes made on other screens appear.
     */
    override fun onResume() {
        super.onResume()
        if (!loading) {
            binding.loadingView.showLoading()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // curDate must be yyyy-MM-dd here, otherwise LocalDate.parse throws a
            // DateTimeParseException.
            val date = LocalDate.parse(curDate, formatter)
            viewModel.loadDayExercise(date, true)
        }
        // Logged on every resume, not only the first time the page is shown.
        EventTracker.track(
            oid = "1",
            evt = "practice_center_page_show",
            pageId = "practice_center"
        )
    }

    private fun onStartMyExercise(planId: String) {
        viewModel.startMyExercise(planId, curDate)
    }

    private fun onPlanResult(result: PlanResult) {
        // Passes a callback that starts the exercise with the plan list, or with an empty list
        // when the result carries none.
        PermissionXUtil.requestCameraPermission(this, {
            ExerciseType.startExercise(result.practicePlanInfoVOS ?: arrayListOf(), this@ExerciseActivity)
        })
    }

    /**
     * Handles a day picked elsewhere, which arrives as a MonthPlan; the header, curDate and the
     * loaded day all move to that date.
     */
    private fun onChangeExerciseDate(monthPlan: MonthPlan) {
        // submitDate must be a yyyy-MM-dd string; null becomes an empty string, which
        // LocalDate.parse rejects with an exception.
        val proDate = monthPlan.submitDate ?: ""
        // Keeps the following onResume from issuing a second load for this date while this
        // plan-based load is pending.
        loading = true
        binding.loadingView.showLoading()
        curDate = proDate
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val now = LocalDate.parse(proDate, formatter)
        binding.apply {
            tvYear.text = "${now.year}"
            tvMonth.text = "${now.monthValue}"
        }
        // Uses the plan-specific loader and passes proportion, defaulting to "0" when it is
        // absent.
        viewModel.loadPlanDayExercise(now, true, monthPlan.proportion ?: "0")
    }

    private fun onTodayExercises(list: ArrayList<TodayExercise>) {
        loading = false
        binding.loadingView.setViewVisible()
        // Clearing first means each delivery redraws the day from scratch rather than appending to
        // the previous cards.
        binding.llExerciseContent.removeAllViews()
        // Types other than "1", "2" and "3" add no view, so such entries are skipped silently.
        list.forEach { item ->
            when (item.type) {
                // 我的练习
                "1" -> {
                    binding.llExerciseContent.addView(MyExerciseView(context = this, exercise = item))
                }
                // 家庭作业
                "2" -> {
                    binding.llExerciseContent.addView(ExerciseHomeworkView(context = this, exercise = item))
                }
                // 我的活动
                "3" -> {
                    binding.llExerciseContent.addView(ExerciseActivityView(context = this, exercise = item))
                }
            }
        }
    }

    /**
     * A null value leaves the previous summary text unchanged.
     */
    private fun onTodayStatistics(exist: TodayStatistics?) {
        if (exist == null) return
        val localDate = exist.localDate
        when (exist.localState) {
            // 1 展示日期、练习时长与达标进度
            "0" -> {
                binding.tvRecord.setTextColor(Color.parseColor("#C2C2C2"))
                SpanUtils
                    .with(binding.tvRecord)
                    .append("${localDate?.monthValue}.${localDate?.dayOfMonth}")
                    .appendSpace((5 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                    .append("练习")
                    .append(
                        exist.durationF.let {
                            // An empty or missing duration is shown as 0 minutes rather than as
                            // blank text.
                            if (it.isNullOrEmpty()) {
                                "0"
                            } else {
                                it
                            }
                        }
                    )
                    .setFontSize(18, true)
                    .append("分钟")
                    .appendSpace((5 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                    .append("达标")
                    .append("${exist.pastProgress}%")
                    .setFontSize(18, true)
                    .create()
            }

            // 2 今天 已打卡展示 练超过全国人数
            "1" -> {
                // Both an empty duration and the literal "0" count as no practice today and show
                // the encouragement line instead of figures.
                if (exist.durationF.isNullOrEmpty() || exist.durationF == "0") {
                    binding.tvRecord.setTextColor(Color.parseColor("#A2660E"))
                    binding.tvRecord.text = "今日还没有练习，让我们一起挥洒汗水快速提高吧"
                } else {
                    SpanUtils
                        .with(binding.tvRecord)
                        .append("今日已练习")
                        .append(exist.durationF)
                        .setForegroundColor(Color.parseColor("#FF7D65"))
                        .setFontSize(18, true)
                        .append("分钟")
                        .appendSpace((5 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
                        .append("超过全国")
                        .append("${exist.proportionAll}%")
                        .setForegroundColor(Color.parseColor("#FF7D65"))
                        .setFontSize(18, true)
                        .append("的小朋友")
                        .create()
                }
            }
            // 3 未到的日子
            else -> {
                binding.tvRecord.setTextColor(Color.parseColor("#C2C2C2"))
                binding.tvRecord.text = "还未到练习的日子"
            }
        }
    }

    /**
     * Highlights the first entry whose planDate equals curDate; when none matches, the previous
     * selection stays as it was.
     */
    private fun onSevenDaysLoaded(list: ArrayList<SevenDayInfo>) {
        for (i in 0 until list.size) {
            val item = list[i]
            if (curDate == item.planDate) {
                weekAdapter.setSelectedPosition(i)
                break
            }
        }
        // The selection is set before the list is submitted, so the new rows bind with the right
        // day highlighted.
        weekAdapter.submitList(list)
    }

    /**
     * Unlike onChangeExerciseDate, this leaves the loading flag as it is.
     */
    private fun onWeekDayClick(param: SelectWeekParam) {
        binding.loadingView.showLoading()
        val selectDate = param.getDateValue()
        val year = selectDate.year
        val monthValue = selectDate.monthValue
        binding.apply {
            tvYear.text = "$year"
            tvMonth.text = "$monthValue"
        }
        curDate = selectDate.formatLocalDate()
        // Passes false where the other loaders pass true, along with the tapped day's past
        // progress.
        viewModel.loadDayExercise(selectDate, false, param.getPastProgressValue())
    }

    private fun onInterestListLoaded(interestList: ArrayList<CourseRecommendInfo>) {
        interestAdapter.submitList(interestList)
    }

    /**
     * The success flag is ignored; any purchase event triggers a refresh.
     */
    private fun onBuyGameSuccess(isSuccess: Boolean) {
        viewModel.refreshPageData(true)
    }

    private fun onGoDanceExercise(danceInfo: DanceInfo) {
        // Only an explicit true counts as a first visit; null or false goes to the dance screen.
        if (danceInfo.isFirst == true) {
            viewModel.loadPictureBook(danceInfo.id ?: "")
        } else {
            val bundle = Bundle()
            bundle.putParcelable(
                "key_dance_info",
                DancePageParam(
                    danceId = danceInfo.id ?: "",
                    isFirst = danceInfo.isFirst == true
                )
            )
            bundle.putString("key_enter_type", "7")
            // Launches from the current top activity, wrapping the bundle under
            // bundle_key_start_activity; if there is no top activity, nothing opens.
            ActivityUtils.getTopActivity()?.let { top ->
                val intent = Intent(top, DancePartActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                top.startActivity(intent)
            }
        }

    }

    /**
     * Prefers the music URL and tags it with type "1"; when musicUrl is empty it falls back to
     * fileUrl with type "2". Null fields become empty strings before the page URL is built.
     */
    private fun onPictureBookLoaded(bookInfo: PictureBookInfo) {
        val (music, fileType) = if (bookInfo.musicUrl.isNullOrEmpty()) {
            bookInfo.fileUrl.orEmpty() to "2"
        } else {
            bookInfo.musicUrl.orEmpty() to "1"
        }
        val pictureBookUrl = H5Constants.getPictureBookUrl(
            mediaUrl = music,
            storyName = bookInfo.storyName.orEmpty(),
            type = fileType,
            danceId = bookInfo.danceId.orEmpty(),
            storyId = bookInfo.id.orEmpty(),
            "2"
        )
        // The picture book opens as a full-screen web page; once it finishes,
        // event_picture_book_finish triggers onPictureBookFinish.
        openWebPage(pictureBookUrl, fullScreen = true)
    }

    private fun onBackClick() {
        EventTracker.track(
            evt = "practice_center_exit_click",
            pageId = "practice_center"
        )
        finish()
    }

    /**
     * Hands curDate to the month plan screen, so that screen opens on the day currently selected
     * here.
     */
    private fun onMonthClick() {
        val bookData = Bundle().apply {
            putString("cur_date", curDate)
        }
        ActivityUtils.getTopActivity()?.let { top ->
            val intent = Intent(top, MonthPlanActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bookData)
            top.startActivity(intent)
        }
        EventTracker.track(
            evt = "practice_center_month_click",
            pageId = "practice_center"
        )
    }

    private fun onFindMoreInterestClick() {
        ActivityUtils.getTopActivity()?.let { top ->
            top.startActivity(Intent(top, CourseCenterNewActivity::class.java))
        }
    }

    /**
     * Refreshes page data whatever the finish flag is.
     */
    private fun onPictureBookFinish(finish: Boolean) {
        viewModel.refreshPageData(true)
    }

    /**
     * The URL from the event is passed to the ViewModel unchanged; this activity does not open it
     * itself.
     */
    private fun onExerciseGoActivity(url: String) {
        viewModel.goActivity(url)
    }

}
