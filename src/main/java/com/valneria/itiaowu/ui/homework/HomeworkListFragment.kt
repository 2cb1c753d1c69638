/*
 * Shows a horizontal, paged list of homework items split into four status tabs, with data from the
 * activity-scoped OrgBuildingViewModel. Tab clicks, the red-dot state and the commit-button event
 * set statusFilter and call reloadList, which resets to page 1 and asks the view model to load.
 * The list observer then either replaces the adapter contents (page 1) or appends (later pages)
 * and sets the trailing load state. Most event-bus callbacks only set flags, such as needsRefresh,
 * submitted, submittedCurrent and pendingOperationDialog, which onResume and the list observer
 * later consume to reload, remove an item or show dialogs. One-time guides and the once-a-day
 * operation dialog are gated by values stored on UserSession.
 */
package com.valneria.itiaowu.ui.homework

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getScreenLocation
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentHomeworkListBinding
import com.valneria.itiaowu.ui.adapter.HomeworkAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreHolder
import com.valneria.itiaowu.ui.dialog.HomeworkGuideDialog
import com.valneria.itiaowu.ui.dialog.MyCourseScheduleGuideDialog
import com.valneria.itiaowu.ui.dialog.OperationHomeworkDialog
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel
import com.valneria.itiaowu.utils.HomeworkItemAnimator
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.homework.HomeworkItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tracker.EventTracker
import app.user.UserSession

/**
 * The layout is inflated by the Fragment constructor, and binding attaches to that view through
 * the viewBinding delegate.
 */
class HomeworkListFragment : Fragment(R.layout.fragment_homework_list) {

    private val tag = "HomeworkListFragment"

    private val binding by viewBinding(FragmentHomeworkListBinding::bind)

    private val viewModel by activityViewModels<OrgBuildingViewModel>()

    /**
     * A 1-based page index. onLoad increments it before requesting, so it always holds the page
     * most recently asked for, and the list observer compares it with the page count.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Stays true until the first homework-list result arrives, and the refresh event is ignored
     * until then.
     */
    private var firstLoad = true

    /**
     * Sent to EventTracker as "1" only on the first onResume, and "0" after that.
     */
    private var firstShow = true

    // 当前选中的作业状态："0" 今日作业，"1" 未提交，"2" 已提交，"3" 已过期
    private var statusFilter = "0"
    // 移除条目后延迟刷新列表的时间
    private val refreshDelayMs = 850L

    /**
     * Set from the item-click event. It is matched against submit results and sub ids, and its
     * position is used for removal in onResume.
     */
    private var selectedHomework: HomeworkItem? = null

    /**
     * onResume removes the selected item only when its subset key equals this id.
     */
    private var selectedSubId: String ?= null

    // 是否需要刷新
    private var needsRefresh = false

    // 是否提交了
    private var submitted = false

    // 提交的是当前点击的作业
    private var submittedCurrent = false

    // 点击提交按钮后显示引导
    private var showCommitGuide = false

    // 回到页面时拉取作业活动数据
    private var pendingOperationDialog = false

    /**
     * Text of the today tab, including the count, and also the title passed to the homework guide
     * dialog.
     */
    private var todayTitle = "今日作业"


    // 页面不可见时，等回到页面再显示引导
    private var scheduleGuidePending = false

    // 事件总线观察者绑定在 Fragment 上，只注册一次
    private var eventBusObserved = false

    // 列表数据
    private val adapter : HomeworkAdapter by lazy {
        HomeworkAdapter()
    }

    /**
     * Wraps adapter with a trailing load-state footer. The RecyclerView is given the combined
     * adapter, so the footer follows the items.
     */
    private val loadMoreAdapter: QuickAdapterHelper by lazy {
        val loadMoreAdapter: TrailingLoadStateAdapter<CustomLoadMoreHolder> = CustomLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {

            // Loading is never vetoed here. Paging stops through the trailing state that the list
            // observer sets.
            override fun isAllowLoading() = true

            // After page 1 is shown, the first scroll to the end requests page 2.
            override fun onLoad() {
                ILogHelper.info(tag, "onLoad")
                viewModel.loadHomeworkList(statusFilter,++currentPage, pageSize)
            }

            override fun onFailRetry() {
                // 失败重试
                ILogHelper.info(tag, "loadFailRetry")
                // Re-requests the same page, because currentPage was already incremented for the
                // failed attempt.
                viewModel.loadHomeworkList(statusFilter,currentPage, pageSize)
            }

        })

        QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }


    /**
     * The list observer replaces rather than appends the data, because currentPage is 1.
     */
    private fun reloadList() {
        currentPage = 1
        binding.loadingView.showLoading()
        viewModel.loadHomeworkList(statusFilter, currentPage, pageSize)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // 状态栏变化
        viewModel.getRedDotState().observe(viewLifecycleOwner) { s ->
            statusFilter = s!!
            // The emitted value becomes the filter as is. "0" highlights the today tab, and every
            // other value highlights the committed tab.
            if (s == "0") {
                selectTab(binding.tvTodayHomework)
            } else {
                selectTab(binding.tvCommitted)
            }
            reloadList()
        }

        // 是否显示评论红点
        viewModel.getRedPoint().observe(viewLifecycleOwner) { point ->
            val show = (point.isCommentRedDot ?: 0) > 0
            // The dot shows only for a positive count, and a null count counts as 0.
            binding.commentDot.visibility = if (show) View.VISIBLE else View.GONE
        }

        // observeViewModel runs on every onViewCreated, but these observers use the fragment, not
        // the view, as owner. Registering them again would add duplicate observers.
        if (!eventBusObserved) {
        eventBusObserved = true
        // 是否刷新列表
        LiveEventBus.get("event_refresh_org_homework_list", Boolean::class.javaObjectType)
            .observe(this) {
                if (firstLoad) return@observe
                reloadList()
            }

        // 点评已读
        LiveEventBus.get("event_read_homework_comment_success", Boolean::class.javaObjectType)
            .observe(this) {
                // Only flagged here. The reload happens in the next onResume.
                needsRefresh = true
            }

        // item 点击
        LiveEventBus.get("event_homework_item_click", HomeworkItem::class.java)
            .observe(this) { item ->
                selectedHomework = item
            }

        // subId 选择
        LiveEventBus.get("event_cur_select_homework_sub_id", String::class.java)
            .observe(this) { item ->
                selectedSubId = item
            }

        // 提交按钮
        LiveEventBus.get("event_on_homework_commit_btn_click", Boolean::class.javaObjectType)
            .observe(this) {
                // Switches to the committed tab and reloads it. The flag makes the commit guide
                // appear when that reload's result arrives.
                selectTab(binding.tvCommitted)
                statusFilter = "2"
                reloadList()
                showCommitGuide = true
            }

        // 提交成功回调
        LiveEventBus.get("event_submit_homework_success", String::class.java)
            .observe(this) { item ->
                submitted = true
                // submittedCurrent is set only when the submitted key equals the clicked item's
                // subset key. With no clicked item, the comparison is against null.
                if (selectedHomework?.getSubsetKey() == item) {
                    submittedCurrent = true
                }
            }

        // 显示作业活动弹框
        LiveEventBus.get("event_show_operation_homework_dialog", Boolean::class.javaObjectType)
            .observe(this) {
                // The reward list is requested from onResume, 200 ms after the page resumes.
                pendingOperationDialog = true
            }
        }

        viewModel.getHomeworkList().observe(viewLifecycleOwner) {
            // Any emission, including a null result, ends the first-load state.
            firstLoad = false
            val list = it?.records
            val pages = it?.pages ?: 0

            // Only the today tab shows a count. For example, a total of 150 gives "今日作业 99+", 0
            // gives "今日作业", and 7 gives "今日作业 7".
            todayTitle = "今日作业"
            if (statusFilter == "0") {
                val total = it?.total?:0
                val todayTitle = if(total >= 100) "今日作业 99+" else if(total == 0) "今日作业" else "今日作业 $total"
                this.todayTitle = todayTitle
                binding.tvTodayHomework.setText(this.todayTitle)
            }

            // This runs on every list result. The guides themselves are limited by the session
            // flags checked inside.
            showScheduleGuideIfNeeded()
            // 提交成功后的指导
            if (submitted && !UserSession.instance.commitHomeworkGuideStatus) {

                // The flag is stored before the dialog is shown, so this guide appears at most
                // once while the flag stays true.
                UserSession.instance.commitHomeworkGuideStatus = true

                // The committed tab's screen position is passed to guide type 1, together with
                // whether that tab is the one being viewed.
                val location = getScreenLocation(binding.tvCommitted)
                activity?.showDialogFragment(
                    dialog = HomeworkGuideDialog.newInstance(
                        1,
                        "已提交",
                        statusFilter == "2",
                        location[0],
                        location[1]
                    ),
                    cancelable = false,
                )

            }
            // Cleared on every result, whether or not the guide was shown.
            submitted = false

            // Set only by the commit-button event, so this guide follows the reload that the
            // button triggered.
            if (showCommitGuide) {
                activity?.showDialogFragment(dialog = HomeworkGuideDialog.newInstance(2, style = R.style.common_dialog_style_no_dim_full), cancelable = false)
                showCommitGuide = false
            }

            // 设置一下当前状态
            adapter.updateState(statusFilter)

            // Page 1 replaces the contents and updates the empty view. A qrEnabled of true or null
            // gives the generic empty text, and false gives the join-a-class message.
            if (currentPage == 1) {
                binding.loadingView.setViewVisible()
                binding.clEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.tvEmptyText.text = if(viewModel.qrEnabled == true || viewModel.qrEnabled == null) "小朋友，暂无任何内容！" else "你还没有加入任何班级，请联系老师，\n加入班级后，才能接收到作业！"
                adapter.submitList(list)
                if (!list.isNullOrEmpty()) {
                    // Returns to the first item after replacing the list, so the view does not
                    // keep the old scroll offset.
                    binding.rvHomework.scrollToPosition(0)
                }
            } else {
                // Later pages are appended, and an empty page marks loading as complete.
                if(!list.isNullOrEmpty()) {
                    adapter.addAll(list)
                } else {
                    loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
                }
            }

            // With pages = 3, results for pages 1 and 2 leave the footer Incomplete, and page 3
            // sets it to Complete. A null result gives pages = 0, which also sets Complete.
            if (currentPage >= pages) {
                loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
            } else {
                loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
            }
        }

        // State 2 shows the footer error, and retrying goes through onFailRetry. State 1 clears
        // the list and shows the full error view, and retrying goes through onRetry.
        viewModel.getHomeworkState().observe(viewLifecycleOwner) {
            if (it == 2) {
                loadMoreAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
            }

            if (it == 1) {
                adapter.submitList(null)
                binding.loadingView.showError()
            }
        }

        // Each reward-list emission shows the dialog at most once per calendar day. The check
        // itself records today's date.
        viewModel.getRewardList().observe(viewLifecycleOwner){
            if(shouldShowOperationDialogToday()){
                val tipsDialog = OperationHomeworkDialog()
                val dialogArguments = Bundle()
                dialogArguments.putParcelableArrayList("reward_list",it)
                tipsDialog.arguments = dialogArguments
                showDialog(tipsDialog, cancelable = false)
            }else{
                ILog.i(tag,"今天已经显示过作业活动弹框了")
            }
        }
    }

    // 初始化创建动画
    private fun initItemAnimator() {
        // The centre of the committed tab in screen coordinates is given to the animator. This
        // needs a finished layout, which is why onViewCreated posts the call.
        val loc = getScreenLocation(binding.tvCommitted)
        val rawX = loc[0] + binding.tvCommitted.width / 2f
        val rawY = loc[1] + binding.tvCommitted.height / 2f
        binding.rvHomework.itemAnimator = HomeworkItemAnimator(rawX, rawY)
    }

    /**
     * Same as reloadList, except that it does not call showLoading.
     */
    private fun onRetry() {
        ILogHelper.info(tag, "loadingView retry")

        currentPage = 1
        viewModel.loadHomeworkList(statusFilter,currentPage, pageSize)
    }

    /**
     * In all four tab handlers, clicking the tab that is already selected does nothing, so it does
     * not trigger a reload.
     */
    private fun onTodayTabClick() {
        if (binding.tvTodayHomework.isSelected) return
        selectTab(binding.tvTodayHomework)
        statusFilter = "0"
        reloadList()
    }

    private fun onWaitCommitTabClick() {
        if (binding.tvWaitCommit.isSelected) return
        selectTab(binding.tvWaitCommit)
        statusFilter = "1"
        reloadList()
    }

    private fun onCommittedTabClick() {
        if (binding.tvCommitted.isSelected) return
        selectTab(binding.tvCommitted)
        statusFilter = "2"
        reloadList()
    }

    private fun onOutdatedTabClick() {
        if (binding.tvOutdated.isSelected) return
        selectTab(binding.tvOutdated)
        statusFilter = "3"
        reloadList()
    }

    /**
     * Has a side effect. When the stored value differs from today's yyyy-MM-dd string, it stores
     * today and returns true, so a second call on the same day returns false.
     */
    fun shouldShowOperationDialogToday() : Boolean {
        val dataFotmate = SimpleDateFormat("yyyy-MM-dd",Locale.CHINESE)
        val now = System.currentTimeMillis()
        val today = dataFotmate.format(now)
        val lastOperation = UserSession.instance.reported_sticker
        return if(lastOperation == today) false else {
            UserSession.instance.reported_sticker = today
            true
        }
    }

    /**
     * After 500 ms, if the homework guide was never shown and the page is resumed, it shows that
     * guide and then the schedule guide when it closes. If the page is not resumed, the guide is
     * deferred to onResume. If the homework guide was already shown, only the schedule guide is
     * considered.
     */
    fun showScheduleGuideIfNeeded() {
        lifecycleScope.launch  {
            delay(500)
            val session = UserSession.instance
            if (!session.isShowHomeworkGuideStatus) {
                if (isResumed) {
                    session.isShowHomeworkGuideStatus = true
                    val location = getScreenLocation(binding.tvTodayHomework)
                    activity?.showDialogFragment(
                        dialog = HomeworkGuideDialog.newInstance(
                            0,
                            todayTitle,
                            statusFilter == "0",
                            location[0],
                            location[1]
                        ),
                        cancelable = false,
                        listener = { // 今日作业引导关闭后显示我的课表指引
                            if (!session.courseScheduleGuideStatus) {
                                // Each session flag is set before its dialog is shown, so each
                                // guide appears at most once.
                                session.courseScheduleGuideStatus = true
                                activity?.showDialogFragment(dialog = MyCourseScheduleGuideDialog())
                            }
                        })
                } else {
                    // Picked up in onResume, which calls this method again.
                    scheduleGuidePending = true
                }
            } else {
                if (!session.courseScheduleGuideStatus) {
                    session.courseScheduleGuideStatus = true
                    activity?.showDialogFragment(dialog = MyCourseScheduleGuideDialog())
                }
            }
        }
    }

    /**
     * Handles work deferred while the page was hidden: pending guides, the red dot, the operation
     * dialog and list refreshes.
     */
    override fun onResume() {
        super.onResume()
        if (scheduleGuidePending) {
            scheduleGuidePending = false
            showScheduleGuideIfNeeded()
        }
        viewModel.loadRedPoint()
        if (pendingOperationDialog) {
            pendingOperationDialog = false
            runOnMainThreadDelayed(200) {
                viewModel.loadRewardList()
            }
        }
        // needsRefresh takes priority. When both are set, submittedCurrent stays true until a
        // later resume.
        if (needsRefresh) {
            reloadList()
            needsRefresh = false
        } else if (submittedCurrent) {
            submittedCurrent = false
            // The removal animation runs only when the submitted item matches the selected sub id
            // and the committed tab is not being viewed. The full reload follows 850 ms later. All
            // other cases just reload.
            if (selectedHomework != null && selectedSubId != null && selectedHomework!!.getSubsetKey() == selectedSubId && statusFilter != "2") {
                lifecycleScope.launch {
                    adapter.removeAt(selectedHomework!!.getPositionIndex())
                    delay(refreshDelayMs)
                    reloadList()
                }
            } else {
                reloadList()
            }
        }
        // Tracks every resume, marked "1" only the first time.
        EventTracker.track(isFirst = if (firstShow) "1" else "0", tabid = "school_homework_list_show", from = "school")
        firstShow = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 布局测量完成后创建动画
        binding.tvCommitted.post {
            // Posting waits until tvCommitted has been measured, since its size is 0 before
            // layout.
            initItemAnimator()
        }

        binding.rvHomework.apply {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The combined adapter from QuickAdapterHelper is used so that the load-more footer is
            // part of the list.
            this.adapter = loadMoreAdapter.adapter
            // 两侧间距均为 20dp，换算为 px
            addItemDecoration(
                HorizontalDecoration(
                    (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt(),
                    (20 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                )
            )
        }

        // 错误页点击重试
        binding.loadingView.setOnRetryListener { onRetry() }

        // 点击今日作业
        binding.tvTodayHomework.setThrottledClick { onTodayTabClick() }
        // 点击未提交
        binding.tvWaitCommit.setThrottledClick { onWaitCommitTabClick() }
        // 点击已提交
        binding.tvCommitted.setThrottledClick { onCommittedTabClick() }
        // 点击已过期
        binding.tvOutdated.setThrottledClick { onOutdatedTabClick() }

        // 订阅数据变化
        observeViewModel()
        // In this file, list requests come only from reloadList, onRetry and the footer callbacks.
        // None is made directly here.
        binding.loadingView.showLoading()
        viewModel.refreshRedDot()

    }

    /**
     * Resets all four tabs to 16sp, white and normal weight, then styles the given tab as 18sp,
     * bold and highlighted. It does not change statusFilter, so callers set that themselves.
     */
    fun selectTab(view: TextView) {
        binding.tvTodayHomework.isSelected = false
        binding.tvTodayHomework.setTextSize(16f)
        binding.tvTodayHomework.setTextColor(Color.WHITE)
        binding.tvTodayHomework.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        binding.tvWaitCommit.isSelected = false
        binding.tvWaitCommit.setTextSize(16f)
        binding.tvWaitCommit.setTextColor(Color.WHITE)
        binding.tvWaitCommit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        binding.tvCommitted.isSelected = false
        binding.tvCommitted.setTextSize(16f)
        binding.tvCommitted.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.tvCommitted.setTextColor(Color.WHITE)

        binding.tvOutdated.isSelected = false
        binding.tvOutdated.setTextSize(16f)
        binding.tvOutdated.setTextColor(Color.WHITE)
        binding.tvOutdated.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        view.isSelected = true
        view.setTextSize(18f)
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        view.setTextColor(Color.parseColor("#FF7E65"))
    }

}
