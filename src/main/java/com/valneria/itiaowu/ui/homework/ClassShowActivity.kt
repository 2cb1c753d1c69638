/*
 * Shows a horizontally scrolling, paged list of class photo records with a trailing load-more
 * footer. initData asks the view model for page 1. The footer's onLoad moves to the next page and
 * requests it, while onFailRetry requests the current page again. Results arrive through
 * showInfoLiveData and failures through loadMoreFailed, both observed in initListener.
 * onInfoLoaded replaces the list on page 1, appends on later pages, and sets the footer state by
 * comparing page with the reported page count.
 */
package com.valneria.itiaowu.ui.homework

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheManager
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClick
import com.valneria.itiaowu.databinding.ActivityClassShowBinding
import com.valneria.itiaowu.entity.ClassShowInfo
import com.valneria.itiaowu.ui.adapter.ClassShowAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreAdapter
import com.valneria.itiaowu.ui.viewmodel.ClassShowViewModel
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tracker.EventTracker

class ClassShowActivity : BaseActivity<ActivityClassShowBinding>() {

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityClassShowBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<ClassShowViewModel>()

    /**
     * 适配器
     */
    private val adapter: ClassShowAdapter by lazy {
        createAdapter()
    }
    /**
     * The helper wraps adapter, and the RecyclerView is given the helper's adapter, so the footer
     * sits after the photo items.
     */
    private val loadMoreAdapter: QuickAdapterHelper by lazy {
        createLoadMoreAdapter()
    }

    private fun createAdapter(): ClassShowAdapter {
        return ClassShowAdapter()
    }

    private fun createLoadMoreAdapter(): QuickAdapterHelper {
        val loadMoreAdapter = CustomLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // page is advanced before the request. onFailRetry does not advance it, so a retry
                // asks for the same page that failed.
                page++
                viewModel.loadClassShow(page, pageSize, false)
            }

            override fun onFailRetry() {
                viewModel.loadClassShow(page, pageSize, false)
            }
        })
        return QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }

    /**
     * 当前页码，从第一页开始
     */
    private var page: Int = 1

    /**
     * 每一页的大小
     */
    private var pageSize: Int = 10

    override fun isFullScreen(): Boolean = true

    override fun createBinding(): ActivityClassShowBinding {
        return binding
    }

    override fun onResume() {
        super.onResume()
        EventTracker.track(eventValue = "1", eventName = "photo_page_show", pageName = "photo")
    }

    override fun initData() {
        // Resetting to 1 makes onInfoLoaded treat the next result as a first page, replacing the
        // list instead of appending.
        page = 1
        viewModel.loadClassShow(page, pageSize, true)
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setSafeClick {
            onBackClick()
        }
        binding.emptyView.setEmptyText("老师还没有上传照片哦！请耐心等待")

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvClassShow.run {
            this.layoutManager = layoutManager
            // 设置适配器
            this.adapter = loadMoreAdapter.adapter

            // 50dp 转为像素，再加上状态栏高度作为横向间距
            val itemStartListSpace = 50f
            // Converts 50dp to pixels, rounding to the nearest pixel. For example, at density 3
            // this is 50 × 3 + 0.5 = 150.5, which truncates to 150.
            val offset = (itemStartListSpace * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            this.addItemDecoration(HorizontalDecoration(offset + getStatusBarHeight(), 0))
        }
    }

    override fun initListener() {
        viewModel.showInfoLiveData.observe(this) {
            onInfoLoaded(it)
        }
        viewModel.loadMoreFailed.observe(this) {
            onInfoLoadFailed(it)
        }
    }

    /**
     * 返回键
     */
    private fun onBackClick() {
        EventTracker.track(eventName = "photo_exit_click", pageName = "photo")
        finish()
    }

    /**
     * 加载成功
     */
    private fun onInfoLoaded(info: ClassShowInfo?) {
        // With no data on the first page, the footer is marked complete and the empty view and
        // list are left untouched.
        if (info == null && page == 1) {
            loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
            return
        }
        val list = info?.records
        // pages falls back to 0 when info is null. On later pages the check page >= pages is then
        // true, so the footer ends as Complete.
        val pages = info?.pages ?: 0
        if (page == 1) {
            binding.emptyView.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Cleared together with submitList so the adapter's year positions start fresh for the
            // new first page.
            adapter.yearPositions.clear()
            adapter.submitList(list)
        } else {
            if (list != null && list.isNotEmpty()) {
                adapter.addAll(list)
            } else {
                loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
            }
        }

        // For example, with pages = 3, pages 1 and 2 leave the footer Incomplete so it can load
        // more, and page 3 marks it Complete.
        if (page >= pages) {
            loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    /**
     * 加载失败
     */
    private fun onInfoLoadFailed(failed: Boolean?) {
        // The emitted value is not read, so any emission puts the footer in its error state.
        // Tapping retry there calls onFailRetry.
        loadMoreAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share SDK so its share flows started from this screen
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A standalone IO scope is used, so the temp-directory deletion keeps running after the
        // activity is gone. Failures are logged instead of thrown.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { FileUtils.deleteAllInDir(CacheManager.tempFileDir) }
                .onFailure { logError(it, "清理相册下载缓存失败") }
        }
    }
}
