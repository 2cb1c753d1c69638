/*
 * Shows a paged two-column grid of game practice records under a monthly stats line, and floats
 * invite windows over the screen. Start-up requests the stats and the first page, and both results
 * come back through view model LiveData. One page counter is shared by the load-more callbacks and
 * by onRecordsLoaded, which uses it to choose between replacing and appending the list. The invite
 * count shows or cancels a draggable window tagged "fun_game_record_drag_view". That window is
 * cancelled on pause and restored on resume by refreshing the count.
 */
package com.valneria.itiaowu.game

import android.graphics.Color
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityFunGameRecordBinding
import com.valneria.itiaowu.entity.GameHistoryInfo
import com.valneria.itiaowu.entity.GameRecordInfo
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.game.viewmodel.FunGameViewModel
import com.valneria.itiaowu.game.widget.InviteDragView
import com.valneria.itiaowu.game.widget.InviteView
import com.valneria.itiaowu.ui.adapter.GameHistoryAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.text.ColorTextSpan

class FunGameRecordActivity : BaseActivity<ActivityFunGameRecordBinding>() {

    /**
     * Page most recently requested, starting at 1. It is changed before the response arrives, so
     * onRecordsLoaded reads the page it is answering from here.
     */
    private var page = 1

    /**
     * Created on the first positive invite count and reused for every later window, with only its
     * count updated.
     */
    private var dragView: InviteDragView? = null

    /**
     * Inflated once, so every createBinding() call in this class returns the same views.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFunGameRecordBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityFunGameRecordBinding = bindingLazy.value

    override fun isFullScreen(): Boolean = true

    private val historyAdapter = lazy { GameHistoryAdapter() }

    /**
     * Scoped to this activity's ViewModelStore, so the instance is shared by all observers
     * registered here.
     */
    private val viewModelLazy = ViewModelLazy(FunGameViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    private fun getViewModel(): FunGameViewModel = viewModelLazy.value

    fun getHistoryAdapter(): GameHistoryAdapter = historyAdapter.value

    /**
     * Wraps the history adapter with a trailing load-more footer. onLoad moves to the next page,
     * while onFailRetry asks for the current page again without changing the counter.
     */
    private val concatAdapterLazy: Lazy<QuickAdapterHelper> = lazy {
        val loadMoreAdapter = DefaultLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() = loadNextPage()
            override fun onFailRetry() {
                getViewModel().loadRecords(page)
            }
        })
        QuickAdapterHelper.Builder(getHistoryAdapter()).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }

    fun getConcatAdapter(): QuickAdapterHelper = concatAdapterLazy.value

    /**
     * dp 转 px（四舍五入前的浮点值）
     */
    private fun dpToPx(value: Float): Float =
        value * getCurrentResources().displayMetrics.density + 0.5f

    /**
     * Truncating after the +0.5 rounds to the nearest pixel. For example, 2.3dp at density 3 gives
     * 6.9 + 0.5 = 7.4, which becomes 7.
     */
    private fun dpToPxInt(value: Float): Int = dpToPx(value).toInt()

    override fun initData() {
        super.initData()
        // The loading view is shown before any request; onRecordsLoaded later updates it from
        // whether the first page came back empty.
        createBinding().loadingView.showLoading()
        getViewModel().loadGameHistory()
        resetAndLoad()
    }

    override fun initView() {
        setFullScreen()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()
        createBinding().ivBack.setSafeClickListener {
            closeActivity()
        }
        createBinding().rvRecords.apply {
            // Two columns; the decoration below spaces the columns 40dp apart.
            layoutManager = GridLayoutManager(this@FunGameRecordActivity, 2)
            adapter = getConcatAdapter().adapter
            addItemDecoration(
                GridItemDecoration(
                    orientation = 1,
                    columnSpacing = dpToPxInt(40f),
                    rowSpacing = -1,
                    leftDividerWidth = dpToPx(2.3f).toInt(),
                    rightDividerWidth = dpToPx(1.8f).toInt(),
                    topDividerHeight = dpToPx(1.0f).toInt()
                ))
        }
        // Renders the stats line with zeros until gameHistory delivers real values.
        showStats(null)
    }

    private fun closeActivity() {
        finish()
    }

    override fun initListener() {
        // Every observer uses this activity as lifecycle owner, so callbacks stop when it is
        // destroyed.
        getViewModel().recordsLiveData.observe(this) { info -> onRecordsLoaded(info) }
        getViewModel().gameHistory.observe(this) { info -> onHistoryStatsLoaded(info) }

        LiveEventBus.get("event_push_custom_msg", CustomPushInfo::class.java)
            .observe(this) { msgInfo -> onCustomPushReceived(msgInfo) }
        // Closing the invite pop-up and a message-count refresh both just reload the invite count;
        // the result returns through the inviteCount observer.
        LiveEventBus.get("event_invite_pop_close", Boolean::class.javaObjectType)
            .observe(this) { onInvitePopClose(it) }
        getViewModel().inviteCount
            .observe(this) { count -> onInviteCountChanged(count) }
        LiveEventBus.get("event_refresh_message_count", Boolean::class.javaObjectType).observe(this) { onRefreshMessageCount(it) }
    }

    private fun onInvitePopClose(it: Boolean) {
        getViewModel().refreshInviteCount()
    }

    private fun onRefreshMessageCount(refresh: Boolean) {
        getViewModel().refreshInviteCount()
    }

    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        // Incremented before the request, so a failure retry reloads this same new page.
        page++
        getViewModel().loadRecords(page)
    }

    /**
     * 重置分页并加载第一页
     */
    fun resetAndLoad() {
        // Setting the page back to 1 makes the next response replace the list instead of appending
        // to it.
        page = 1
        getViewModel().loadRecords(page)
    }

    /**
     * A response for page 1 replaces the list. A later page appends its records, or marks loading
     * complete if it has none. The final footer state comes from the page check below: with pages
     * = 3, page 2 leaves it Incomplete and page 3 marks it Complete. A null info gives totalPages
     * 0, so the footer is always Complete.
     */
    private fun onRecordsLoaded(info: GameRecordInfo?) {
        val records = info?.records
        val totalPages = info?.pages ?: 0
        if (page == 1) {
            getHistoryAdapter().submitList(records)
            createBinding().loadingView.setViewVisible(records == null || records.isEmpty())
        } else if (!records.isNullOrEmpty()) {
            getHistoryAdapter().addAll(records)
        } else {
            getConcatAdapter().trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Complete
        }

        if (page >= totalPages) {
            getConcatAdapter().trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Complete
        } else {
            getConcatAdapter().trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Incomplete
        }
    }

    private fun onHistoryStatsLoaded(info: GameHistoryInfo?) {
        showStats(info)
    }

    /**
     * Builds one spanned line: the count, the minutes and the percentage are drawn at 20dp in
     * yellow, separated by 8dp and 16dp spaces. Null info or null fields show "0", and an empty
     * proportion also shows "0".
     */
    private fun showStats(info: GameHistoryInfo?) {
        SpanUtils.with(createBinding().tvRecord)
            .append("本月共练习").setVerticalAlign(ImageSpan.ALIGN_CENTER)
            .append("${info?.practiceCount ?: "0"}").setFontSize(20, true).setSpans(ColorTextSpan(Color.parseColor("#FFD644"))).append("次").setVerticalAlign(ImageSpan.ALIGN_CENTER)
            .appendSpace(dpToPxInt(8f))
            .append("${info?.practiceTime ?: "0"}").setFontSize(20, true).setSpans(ColorTextSpan(Color.parseColor("#FFD644"))).append("分钟").setVerticalAlign(ImageSpan.ALIGN_CENTER)
            .appendSpace(dpToPxInt(16f))
            .append("超过全国").setVerticalAlign(ImageSpan.ALIGN_CENTER)
            .append("${if (info?.proportion.isNullOrEmpty()) "0" else info?.proportion}%").setFontSize(20, true).setSpans(ColorTextSpan(Color.parseColor("#FFD644"))).append("的小朋友").setVerticalAlign(ImageSpan.ALIGN_CENTER)
            .append(" ").create()
    }

    /**
     * A positive count shows the floating window or updates its number; zero or less cancels it by
     * tag.
     */
    private fun onInviteCountChanged(count: Int) {
        if (count > 0) {
            if (dragView == null) dragView = InviteDragView(this@FunGameRecordActivity, dataCount = count)
            dragView?.setDataCount(count)
            try {
                // Places the window relative to the root's vertical centre. For example, a root
                // height of 2000px at density 3 gives -1000 + 342 = -658.
                val offsetY = -(createBinding().clRoot.height / 2) + dpToPxInt(114f)
                // If the window is already showing, the setDataCount call above has already
                // refreshed its number, so nothing more is needed.
                if (EasyWindow.existShowingByTag("fun_game_record_drag_view")) return
                // The view may still sit in a parent from an earlier window and must be detached
                // before it is set as content again. When it has no parent the cast throws, and
                // that is ignored.
                try {
                    (dragView!!.parent as ViewGroup).removeView(dragView)
                } catch (ignored: Throwable) {
                }
                EasyWindow.with(this@FunGameRecordActivity)
                    .setContentView(dragView)
                    .setGravity(Gravity.END) // 居右显示
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) // 不能获取焦点
                    .addWindowFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) // 不能触摸模态
                    .setDraggable(SpringBackDraggable())
                    .setAnimStyle(R.style.RightInRightOutAnim)
                    .setYOffset(offsetY)
                    .setTag("fun_game_record_drag_view")
                    .show()
            } catch (e: Throwable) {
                logError(e, "PushUtil", "json解析错误")
            }
        } else {
            EasyWindow.cancelByTag("fun_game_record_drag_view")
        }
    }

    private fun onCustomPushReceived(msgInfo: CustomPushInfo) {
        // Pushes that arrive while the activity is not resumed are dropped rather than queued.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Only type "1" opens an invite window; every other type is ignored.
        if (msgInfo.type == "1") {
            try {
                val inviteView = InviteView(this@FunGameRecordActivity, msgInfo = msgInfo, windowTag = "fun_game_record_invite")
                // Sits 70dp below the root's centre line, above the drag window's 114dp. This
                // window has its own tag, so onPause does not cancel it.
                val offsetY = -(createBinding().clRoot.height / 2) + dpToPxInt(70f)
                EasyWindow.with(this@FunGameRecordActivity)
                    .setContentView(inviteView)
                    .setGravity(Gravity.END) // 居右显示
                    .setAnimStyle(R.style.RightInRightOutAnim)
                    .setYOffset(offsetY)
                    .setTag("fun_game_record_invite")
                    .show()
            } catch (e: Throwable) {
                logError(e, "PushUtil", "json解析错误")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the drag window while the activity is not visible; onResume refreshes the count,
        // and the observer shows the window again if the count is positive.
        EasyWindow.cancelByTag("fun_game_record_drag_view")
    }

    override fun onResume() {
        super.onResume()
        // Reapplies full-screen mode on every resume, not only once in initView.
        setFullScreen()
        getViewModel().refreshInviteCount()
    }
}
