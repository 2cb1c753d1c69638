/*
 * Shows an organization's practice courses in a horizontal, paged list, with a card for the last
 * course picked above it. Pages are requested from OrgBuildingViewModel using the fragment's own
 * page counter. Results and load states come back through two LiveData observers, which decide
 * whether to replace or append rows and whether the trailing loader may ask for more. Page 1 is
 * reloaded on resume until the first result arrives, and after that only through a refresh event.
 */
package com.valneria.itiaowu.ui.dance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.convertDpToPxInt
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentOrgExerciseBinding
import com.valneria.itiaowu.entity.OrgCourse
import com.valneria.itiaowu.entity.OrgCourseRecord
import com.valneria.itiaowu.ui.adapter.CourseAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreAdapter
import com.valneria.itiaowu.ui.viewmodel.OrgBuildingViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.helpers.loadImage
import app.helpers.buildOssResizeUrl as resizedUrl
import app.tracker.EventTracker

/**
 * 机构练习
 */
class OrgExerciseFragment : Fragment(R.layout.fragment_org_exercise) {
    private val tag = "OrgExerciseFragment"

    /**
     * Binds through requireView, so it is only usable between onViewCreated and the view's
     * destruction.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentOrgExerciseBinding.bind(fragment.requireView()) }

    private val viewModel: OrgBuildingViewModel by viewModels()

    /**
     * Page number of the latest request, starting at 1; onLoad increments it before requesting,
     * while onFailRetry repeats the same page.
     */
    private var page = 1
    /**
     * Stays true until the first onCourseLoaded. While true, onResume reloads page 1; once false,
     * only the refresh event does, so the two never both trigger a reload.
     */
    private var isLoaded = true
    /**
     * Makes isReturn "1" for the first resume and "0" for every later one.
     */
    private var isFirstShow = true

    private val courseAdapter by lazy { CourseAdapter() }

    //加载更多
    private val loadMoreAdapter by lazy { createLoadMoreAdapter() }

    /**
     * Read once, lazily, and passed to every loadCourse call.
     */
    private val categoryId by lazy { getStringArgument("category_id") }

    override fun onResume() {
        super.onResume()
        if (isLoaded) {
            reloadFirstPage()
        }

        // 机构练习 展示
        EventTracker.track(isReturn = if (isFirstShow) "1" else "0",
            eventCode = "school_practice_list_show",
            moduleCode = "school")
        isFirstShow = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCourse.apply {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The helper's adapter wraps courseAdapter together with the trailing loader; setting
            // courseAdapter directly would drop load-more.
            adapter = loadMoreAdapter.adapter
            addItemDecoration(HorizontalDecoration(0, 8.convertDpToPxInt()))
        }

        binding.loadingView.setOnRetryListener { onRetry() }

        observeData()
    }

    // 创建加载更多的View
    private fun createLoadMoreAdapter(): QuickAdapterHelper {
        val loadMoreAdapter = CustomLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                ILogHelper.info(tag, "loadFailRetry")
                viewModel.loadCourse(categoryId, page)
            }

            override fun onLoad() {
                ILogHelper.info(tag, "onLoad")
                // The pre-increment keeps page equal to the page being fetched, so a failed
                // request can be retried with the same value.
                viewModel.loadCourse(categoryId, ++page)
            }

            // Loading is never blocked here; the trailing state set in onCourseLoaded decides when
            // loading stops.
            override fun isAllowLoading() = true
        })

        return QuickAdapterHelper.Builder(courseAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }

    // 重新加载第一页
    private fun reloadFirstPage() {
        page = 1
        binding.loadingView.showLoading()
        viewModel.loadCourse(categoryId, page)
    }

    private fun openCourseDetail(record: OrgCourseRecord) {
        val bundle = Bundle().apply {
            putString("course_id", record.courseId)
            putString("course_name", record.courseName)
        }
        // If there is no top activity, nothing is opened; the id and name travel inside a Bundle
        // under "bundle_key_start_activity".
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, OrgExerciseDetailActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    private fun observeData() {
        // 刷新课程列表
        observeEvent<Boolean>("event_refresh_org_exercise", ::onRefreshEvent)

        viewModel.courseLiveData.observe(viewLifecycleOwner, ::onCourseLoaded)
        viewModel.tabStateLiveData.observe(viewLifecycleOwner, ::onLoadState)
    }

    private fun onCourseLoaded(orgCourse: OrgCourse?) {
        // Any response, including null, switches later reloads over to the refresh event.
        isLoaded = false

        val records = orgCourse?.records
        val pages = orgCourse?.pages ?: 0

        // Page 1 replaces the list and shows or hides the last-course card; any later page only
        // appends rows.
        if (page == 1) {
            orgCourse?.lastSelectCourse?.let {
                binding.groupLast.visibility = View.VISIBLE
                bindLastRecord(it)

            } ?: kotlin.run {
                binding.groupLast.visibility = View.GONE
            }

            // When page 1 has no records, the loading view stays visible instead of an empty list.
            binding.loadingView.setViewVisible(records.isNullOrEmpty())
            courseAdapter.submitList(records)

        } else {
            if (records.isNullOrEmpty()) {
                loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
            } else {
                courseAdapter.addAll(records)
            }
        }

        // Runs after both branches and overrides the state set above. For example, with pages = 3,
        // page 2 gives Incomplete and page 3 gives Complete. A null result gives pages 0, which is
        // Complete.
        if (page < pages) {
            loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
        } else {
            loadMoreAdapter.trailingLoadState = LoadState.NotLoading.Complete
        }
    }

    private fun onLoadState(state: Int?) {
        // State 2 puts the trailer into an error state, so its retry calls onFailRetry; state 1
        // shows the full-screen error; other values are ignored.
        if (state == 2) {
            loadMoreAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
        }
        if (state == 1) {
            binding.loadingView.showError()
        }
    }

    private fun onRetry() {
        ILogHelper.info(tag,"loadingView retry")
        // Unlike reloadFirstPage, this does not call showLoading before requesting.
        page = 1
        viewModel.loadCourse(categoryId, page)
    }

    private fun onRefreshEvent(it: Boolean) {
        // The Boolean payload is ignored; the refresh only acts once the first load has finished.
        if (!isLoaded) {
            reloadFirstPage()
        }
    }

    //绑定 上次选择的
    private fun bindLastRecord(last: OrgCourseRecord) {
        // The cover is requested at 167×102 dp, converted to pixels.
        binding.ivLastCover.loadImage(
            last.courseCoverUrl.resizedUrl(
                167.convertDpToPxInt(),
                102.convertDpToPxInt()
            )
        )
        binding.tvLastName.text = last.courseName

        binding.viewBg.setOnSafeClick {
            openCourseDetail(last)
        }
    }

}
