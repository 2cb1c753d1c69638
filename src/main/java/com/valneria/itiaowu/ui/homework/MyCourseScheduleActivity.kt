/*
 * Shows a student's course balances next to a timetable list that pages in both directions: later
 * pages are appended at the bottom, and earlier pages are prepended at the top. initData requests
 * the student config. Its observer decides whether the balance panel is shown, requests the
 * balances and starts the timetable from page 1. The first timetable page in turn triggers the
 * first previous-timetable page. After that, the leading and trailing load-state adapters request
 * further pages using the shared counters coursePage, leavePage and courseId. Event-bus events
 * switch the selected course or update single rows after a leave is applied for or cancelled.
 */
package com.valneria.itiaowu.ui.homework

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ConfirmDialog
import app.homework.ProcessEvent
import app.tracker.AppTracker
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityMyCourseScheduleBinding
import com.valneria.itiaowu.entity.CourseBalanceInfo
import com.valneria.itiaowu.entity.StudentConfig
import com.valneria.itiaowu.entity.TimetableInfo
import com.valneria.itiaowu.ui.adapter.CourseBalanceAdapter
import com.valneria.itiaowu.ui.adapter.NewCourseAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.ui.dialog.CourseSelectDialog
import com.valneria.itiaowu.ui.viewmodel.MyCourseScheduleViewModel
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration

/**
 * 我的课表Activity
 * 展示课程余额列表和课程课表列表
 */
class MyCourseScheduleActivity : BaseActivity<ActivityMyCourseScheduleBinding>() {
    private val viewModel: MyCourseScheduleViewModel by viewModels()

    /**
     * Returns the lazily inflated binding, so the layout is inflated on first access.
     */
    override fun createBinding() = binding


    private val binding: ActivityMyCourseScheduleBinding by lazy {
        ActivityMyCourseScheduleBinding.inflate(layoutInflater)
    }

    private val balanceAdapter: CourseBalanceAdapter by lazy {
        CourseBalanceAdapter()
    }

    private val courseAdapter: NewCourseAdapter by lazy {
        NewCourseAdapter()
    }
    private var showBalance: Boolean = false
    private var showLeave: Boolean = false
    /**
     * coursePage counts pages appended by loadTimetable, and leavePage counts pages prepended by
     * loadPreviousTimetable. Both are reset to 1 together with the two first-page flags on every
     * refresh or course change.
     */
    private var coursePage: Int = 1
    private var leavePage: Int = 1
    /**
     * Passed unchanged to every timetable request. Only onCourseSelected changes it.
     */
    private var courseId: String = ""

    /**
     * Both flags must be true before a leading load is allowed. Each one is set only when its own
     * first page arrives.
     */
    private var firstCoursePageLoaded: Boolean = false
    private var firstLeavePageLoaded: Boolean = false
    /**
     * Records whether the first forward page had no records. onTimetableAppended reads it when the
     * first previous page arrives, to decide the trailing state.
     */
    private var emptyList: Boolean = false

    /**
     * This adapter must be declared above loadStateAdapter, because property initializers run in
     * order and the helper builder reads it.
     */
    private val loadMoreAdapter: DefaultLoadMoreAdapter = DefaultLoadMoreAdapter(true).apply {
        setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // The page is incremented before the request. onFailRetry does not increment, so a
                // failed page is requested again instead of being skipped.
                coursePage++
                viewModel.loadTimetable(coursePage,courseId)
            }

            override fun onFailRetry() {
                viewModel.loadTimetable(coursePage,courseId)
            }
        })
    }

    /**
     * The helper wraps courseAdapter with a header and a footer load-state adapter. rvCourse is
     * given the helper's combined adapter, not courseAdapter itself.
     */
    private val loadStateAdapter: QuickAdapterHelper =
        QuickAdapterHelper.Builder(courseAdapter).setLeadingLoadStateAdapter(object : LeadingLoadStateAdapter.OnLeadingListener {
            override fun onLoad() {
                // leavePage is incremented before each request. A failed leading load is reported
                // through load state 3 below.
                leavePage++
                viewModel.loadPreviousTimetable(leavePage, courseId)
            }

            // 首页课表和首页历史课表都加载完成后才允许向前加载
            override fun isAllowLoading(): Boolean {
                return firstCoursePageLoaded && firstLeavePageLoaded
            }

        }).setTrailingLoadStateAdapter(loadMoreAdapter).build()


    override fun isFullScreen(): Boolean {
        return true
    }


    override fun initView() {
        setFullScreen(true)
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        binding.rvBalance.apply {
            layoutManager = LinearLayoutManager(this@MyCourseScheduleActivity)
            adapter = balanceAdapter
            addItemDecoration(
                LinearItemDecoration((20 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            )
        }
        binding.balanceLoading.setOnRetryListener {
            // The retry reloads the whole student config. Its observer then reloads the balance
            // and the timetable from the first page.
            viewModel.loadStudentConfig()
        }

        // The empty view is turned off while the first forward page is shown. It is turned back on
        // when a previous page arrives, so it only appears once both halves have loaded.
        courseAdapter.setStateViewLayout(this, R.layout.layout_rv_empty)
        binding.rvCourse.apply {
            layoutManager = LinearLayoutManager(this@MyCourseScheduleActivity)
            addItemDecoration(
                LinearItemDecoration((8 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            )
            adapter = loadStateAdapter.adapter
        }
        binding.courseLoading.setOnRetryListener {
            onRefreshCourses()
        }

        binding.tvSelectName.text = "全部课程"
        binding.tvSelectName.setDebouncedClickListener {
            showCourseSelectDialog()
        }
    }

    private fun showCourseSelectDialog() {
        val dialog = CourseSelectDialog()
        val bundle = Bundle().apply {
            // The selection dialog receives the course list currently held by the view model.
            putParcelableArrayList("courseList", viewModel.courseList)
        }
        showDialogFragment(dialog, bundle = bundle)
    }

    /**
     * Resetting the flags here blocks leading loads until both first pages have arrived again.
     */
    private fun onRefreshCourses() {
        coursePage = 1
        leavePage = 1
        firstCoursePageLoaded = false
        firstLeavePageLoaded = false
        viewModel.loadTimetable(coursePage,courseId)
    }



    override fun initListener() {
        // A CourseBalanceInfo posted under this key switches the timetable to that course.
        LiveEventBus
            .get("event_course_schedule_select", CourseBalanceInfo::class.java)
            .observe(this, onCourseSelected())

        viewModel.studentConfig.observe(this, onStudentConfigLoaded())
        viewModel.balanceList.observe(this, onBalanceListLoaded())

        viewModel.timetableList.observe(this, onTimetableRefreshed())
        viewModel.previousTimetableList.observe(this, onTimetableAppended())
        viewModel.loadState.observe(this, onLoadStateChanged())
        LiveEventBus.get("event_leave_application", ProcessEvent::class.java)
            .observe(this, onLeaveApplied())


        LiveEventBus.get("event_cancel_leave", ProcessEvent::class.java)
            .observe(this, onCancelLeaveRequested())
        // javaObjectType gives java.lang.Integer. Int::class.java would give the primitive int
        // class instead.
        LiveEventBus.get("event_cancel_leave_success", Int::class.javaObjectType)
            .observe(this, onCancelLeaveSuccess())
        LiveEventBus.get("event_cancel_leave_failed", ProcessEvent::class.java)
            .observe(this, onCancelLeaveFailed())


    }


    override fun initData() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadStudentConfig()
    }

    /**
     * A null config hides the balance panel and disables leave. When balances are shown, the
     * course panel and end space get width 0. Otherwise the course panel is fixed at 511dp and the
     * end space takes the status bar height. loadCourseBalance is called in both cases with the
     * flag.
     */
    private fun onStudentConfigLoaded() = Observer<StudentConfig?> {
        binding.progressBar.visibility = View.GONE
        showBalance = it?.clientShowBalance ?: false
        showLeave = it?.clientShowLeave ?: false
        courseAdapter.leaveEnabled = showLeave
        binding.flBalance.isVisible = showBalance
        binding.clCourse.isVisible = true
        if (showBalance) {
            binding.spaceEnd.layoutParams.width = 0
            binding.clCourse.layoutParams.width = 0
            binding.balanceLoading.showLoading()
        } else {
            binding.spaceEnd.layoutParams.width = getStatusBarHeight()
            binding.clCourse.layoutParams.width = (511 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        }

        viewModel.loadCourseBalance(showBalance)
        binding.courseLoading.showLoading()
        onRefreshCourses()
    }

    /**
     * A null list means the balance request failed. The retry listener then reloads the whole
     * config.
     */
    private fun onBalanceListLoaded() = Observer<ArrayList<CourseBalanceInfo>?> {
        if (it == null) {
            binding.balanceLoading.showError()
        } else {
            binding.balanceLoading.setViewVisible(it.isEmpty())
            balanceAdapter.submitList(it)
        }
    }

    /**
     * Uses the same reset as onRefreshCourses, and also updates the label and courseId first. A
     * null courseId is stored as an empty string.
     */
    private fun onCourseSelected() = Observer<CourseBalanceInfo> {
        binding.courseLoading.showLoading()
        binding.tvSelectName.text = it.courseName
        courseId = it.courseId ?: ""

        coursePage = 1
        leavePage = 1
        firstCoursePageLoaded = false
        firstLeavePageLoaded = false
        viewModel.loadTimetable(coursePage,courseId)
    }

    /**
     * On page 1 the list is replaced, not appended, and scrolled to the top. Only then is the
     * first previous page requested, so the two first pages always load in sequence. The final
     * trailing state comes from the page comparison below. For example, with pages = 3, coursePage
     * 2 gives Incomplete and coursePage 3 gives Complete. A null result gives totalPage 0, which
     * means Complete.
     */
    private fun onTimetableRefreshed() = Observer<TimetableInfo?> {
        val list = it?.records
        val totalPage = it?.pages ?: 0
        if (coursePage == 1) {
            courseAdapter.isStateViewEnable = false
            courseAdapter.submitList(list)
            firstCoursePageLoaded = true
            emptyList = list.isNullOrEmpty()
            binding.rvCourse.scrollToPosition(0)
            viewModel.loadPreviousTimetable(leavePage, courseId)
        } else {
            if (!list.isNullOrEmpty()) {
                courseAdapter.addAll(list)
            } else {
                loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
            }
        }

        if (coursePage >= totalPage) {
            loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            loadStateAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }


    /**
     * Records are inserted at index 0, so earlier lessons appear above the ones already loaded.
     */
    private fun onTimetableAppended() = Observer<TimetableInfo?> {
        val list = it?.records
        val totalPage = it?.pages ?: 0
        courseAdapter.isStateViewEnable = true
        if (!list.isNullOrEmpty()) {
            courseAdapter.addAll(0, list)
        } else {
            loadStateAdapter.leadingLoadState = LoadState.NotLoading.Complete
        }

        // When both first pages are empty, the footer is removed (None) so only the empty view
        // shows. When only the forward page was empty, the footer shows Complete.
        if (leavePage == 1) {
            firstLeavePageLoaded = true
            binding.courseLoading.setViewVisible()

            if (courseAdapter.items.isEmpty()) {
                loadStateAdapter.trailingLoadState = LoadState.None
            } else if (emptyList) {
                loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
            }
        }

        // Same rule as the trailing side. For example, pages = 2 with leavePage 1 leaves the
        // header Incomplete, so scrolling up can load page 2.
        if (leavePage >= totalPage) {
            loadStateAdapter.leadingLoadState = LoadState.NotLoading.Complete
        } else {
            loadStateAdapter.leadingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    /**
     * Code 1 marks a trailing page error, retried through onFailRetry. Code 2 marks an error for
     * the whole course panel, retried through onRefreshCourses. Code 3 marks a leading page error.
     * Any other value is ignored.
     */
    private fun onLoadStateChanged() = Observer<Int?> {
        when (it) {
            1 -> {
                loadStateAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
            }

            2 -> {
                binding.courseLoading.showError()
            }

            3 -> {
                loadStateAdapter.leadingLoadState = LoadState.Error(RuntimeException("加载出错"))
            }
        }
    }


    /**
     * 处理请假申请事件
     */
    private fun onLeaveApplied() = Observer<ProcessEvent> { event ->
        // 校验 positionIndex 是否有效
        if (event.getPositionIndex() >= courseAdapter.items.size) return@Observer

        // The event's index points into courseAdapter.items, which includes rows prepended from
        // previous pages.
        val timetable = courseAdapter.items[event.getPositionIndex()]

        // 更新本地对象状态
        timetable.eventStatus = "1"
        // Sets status "1" and stores the event id on the item. The item is then passed as the
        // change payload so only that row rebinds.
        timetable.eventId = event.getEventIdKey()

        // 提交给适配器
        courseAdapter.notifyItemChanged(event.getPositionIndex(), timetable)
    }


    private fun onCancelLeaveRequested() = Observer<ProcessEvent> { event ->
        ConfirmDialog.Builder(this)
            .setTitle("撤销请假")
            .setImmersive(true)
            .setContent("撤销后，10分钟内不可再次发起请假申请，确定要撤销本条请假申请吗？")
            .setConfirmListener {
                // The cancellation is sent only after confirmation. Its result comes back through
                // the success or failed events.
                viewModel.cancelLeave(event)
            }
            .build()
            .show()
    }

    private fun onCancelLeaveSuccess() = Observer<Int> { index ->
        if (index >= courseAdapter.items.size) return@Observer
        val currentTimeString = AppTracker.formatTime()
        val timetable = courseAdapter.items[index]
        // A successful cancellation sets status "4" and stamps the revoke time from
        // AppTracker.formatTime.
        timetable.eventStatus = "4"
        timetable.leaveRevokeTime = currentTimeString
        courseAdapter.notifyItemChanged(index, timetable)
    }

    private fun onCancelLeaveFailed() = Observer<ProcessEvent> { event ->
        if (event.getPositionIndex() >= courseAdapter.items.size) return@Observer
        val timetable = courseAdapter.items[event.getPositionIndex()]
        // On failure, the row takes back the status key carried by the event.
        timetable.eventStatus = event.getEventStatusKey()
        courseAdapter.notifyItemChanged(event.getPositionIndex(), timetable)
    }

    override fun onDestroy() {
        // Countdowns held by the adapter are cancelled before the activity itself is destroyed.
        courseAdapter.cancelCountdowns()
        super.onDestroy()
    }
}
