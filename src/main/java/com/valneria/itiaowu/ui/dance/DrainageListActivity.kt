/*
 * Shows a paged, horizontally scrolling grid of items fetched through DrainageViewModel, with a
 * custom load-more footer at the end. initData requests page 1, and the view model's drainageList
 * and loadState LiveData feed onListLoaded and onLoadStateChanged, which fill the adapter and set
 * the footer state. The page field is shared by all request paths: the footer's onLoad advances it
 * before requesting, the footer retry reuses it, and the full-page retry resets it to 1.
 * onListLoaded reads page to choose between replacing and appending, so it relies on each response
 * belonging to the page last requested.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import com.valneria.itiaowu.databinding.ActivityDrainageListBinding
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.ui.adapter.DrainageAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreAdapter
import com.valneria.itiaowu.ui.viewmodel.DrainageViewModel
import com.valneria.itiaowu.utils.ILogHelper
import kotlin.LazyThreadSafetyMode

/**
 * 引流课列表页面
 * 展示引流课列表，支持分页加载
 */
class DrainageListActivity : BaseActivity<ActivityDrainageListBinding>() {

    /** 视图绑定对象 */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityDrainageListBinding.inflate(layoutInflater) }

    /** 引流课视图模型，用于获取引流课数据 */
    private val viewModel: DrainageViewModel by viewModels()

    /** 当前页码 */
    private var page: Int = 1

    /** 引流课列表适配器，展示引流课列表 */
    private val drainageAdapter: DrainageAdapter by lazy {
        createDrainageAdapter()
    }

    // 核心1：加载更多适配器（自定义样式）
    private val loadMoreAdapter by lazy {
        createLoadMoreAdapter()
    }


    /**
     * Returns the same lazily inflated instance that every binding reference in this class reads,
     * so only one view hierarchy is inflated.
     */
    override fun createBinding(): ActivityDrainageListBinding {
        return binding
    }

    private fun createLoadMoreAdapter(): QuickAdapterHelper {
        val loadMoreAdapter = CustomLoadMoreAdapter().apply {
            // 注册加载更多监听器
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Loading is never blocked here; whether more pages exist is expressed instead
                // through the trailingLoadState that onListLoaded sets.
                override fun isAllowLoading(): Boolean {
                    return true
                }

                override fun onLoad() {
                    val s = tag
                    ILogHelper.info(s, "onLoad")
                    // The page is advanced before the request. The retry in onFailRetry() below re-requests
                    // the same page without advancing it again.
                    page += 1
                    viewModel.loadList(page)
                }

                override fun onFailRetry() {
                    val s = tag
                    ILogHelper.info(s, "loadFailRetry")
                    viewModel.loadList(page)
                }
            })
        }

        // The helper joins drainageAdapter and the footer into one adapter, which initView hands
        // to the RecyclerView.
        return QuickAdapterHelper.Builder(drainageAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()

    }

    private fun createDrainageAdapter(): DrainageAdapter {
        return DrainageAdapter()
    }

    /**
     * 关闭当前页面
     */
    private fun finishActivity() {
        finish()
    }

    /**
     * 重新加载数据
     */
    private fun reloadFirstPage() {
        page = 1
        viewModel.loadList(page)
    }

    /**
     * 处理引流课列表数据加载完成
     * @param list 引流课列表数据
     */
    private fun onListLoaded(list: DrainageList?) {
        val records = list?.records
        // A null result gives totalPage 0, so the page check at the end marks the footer Complete.
        val totalPage = list?.pages ?: 0

        // Page 1 replaces the whole list and toggles the empty view, while later pages only
        // append.
        if (page == 1) { // 首次加载
            binding.loadingView.setViewVisible()
            if (records == null || records.isEmpty())
                binding.emptyView.visibility = View.VISIBLE
            else
                binding.emptyView.visibility = View.GONE

            drainageAdapter.submitList(records)

        } else { // 加载更多
            if (records == null || records.isEmpty()) {
                // The page check below runs afterwards, and the state it sets is the one that
                // remains.
                loadMoreAdapter.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Complete
            } else {
                drainageAdapter.addAll(records)
            }
        }

        // For example, with pages = 3, loading page 2 leaves the footer Incomplete so scrolling
        // can load more, and loading page 3 sets Complete.
        if (page >= totalPage) loadMoreAdapter.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Complete
        else loadMoreAdapter.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading.Incomplete
    }

    /**
     * 处理加载状态变化
     * @param state 加载状态码
     */
    private fun onLoadStateChanged(state: Int?) {

        // State 2 puts the footer into its error state, which leads to onFailRetry re-requesting
        // the same page.
        if (state == 2) { // 加载出错时通知适配器
            loadMoreAdapter.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.Error(RuntimeException("加载出错"))
        }

        // State 1 shows the full-page error, whose retry listener calls reloadFirstPage.
        if (state == 1) {
            binding.loadingView.showError()
        }
    }

    /**
     * Resets page so that the first response is handled as a first load and replaces the list.
     */
    override fun initData() {
        page = 1
        binding.loadingView.showLoading()
        viewModel.loadList(page)
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        // 设置状态栏间距
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        // Uses the status bar height as a left inset, the same value given as the width of
        // spaceStatusBar.
        binding.rvCourse.setPadding(getStatusBarHeight(), 0, 0, 0)
        // 设置返回按钮点击事件
        binding.ivBack.setOnSafeClickListener { finishActivity() }
        // 设置空视图
        binding.emptyView.setBgData(R.drawable.ic_drainage_empty)
        binding.emptyView.setEmptyText("小朋友，暂无任何内容！")

        // With HORIZONTAL orientation, the span count of 2 gives two rows that scroll sideways.
        binding.rvCourse.apply {
            // 设置网格布局
            layoutManager = GridLayoutManager(this@DrainageListActivity, 2, RecyclerView.HORIZONTAL, false)
            // 设置适配器
            adapter = loadMoreAdapter.adapter
        }

        // 设置重试监听器
        binding.loadingView.setOnRetryListener { reloadFirstPage() }
    }

    /**
     * Observers are tied to this activity's lifecycle, so results only reach onListLoaded and
     * onLoadStateChanged while it is active.
     */
    override fun initListener() {
        // 观察引流课列表数据变化
        viewModel.drainageList.observe(this) { list ->
            onListLoaded(list)
        }
        // 观察加载状态变化
        viewModel.loadState.observe(this) { state ->
            onLoadStateChanged(state)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }
}
