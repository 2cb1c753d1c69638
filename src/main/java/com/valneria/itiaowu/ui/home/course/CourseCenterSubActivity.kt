/*
 * Shows one course category chosen by the courseType extra: a paged grid of level-filtered records
 * for types 1, 3 and 4, a per-level dance list with a star counter for 11, and the special course
 * list for 12. refresh() sends the first request through CourseCenterSubViewModel or
 * CourseCenterViewModel. The LiveData observers registered in initListener then feed the results
 * into typeAdapter, the level column, and courseAdapter, the grid. Level choices and item clicks
 * arrive as LiveEventBus events and start a reload or another screen. The page, state, danceLevel
 * and canLoad fields are shared by these callbacks, and canLoad stays false while a request is out
 * so that repeated taps cannot start overlapping loads.
 */
package com.valneria.itiaowu.ui.home.course

import com.gyf.immersionbar.ktx.statusBarHeight
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartIntExtra as getIntExtra
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityCourseCenterSubBinding
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.adapter.CourseCenterAdapter
import com.valneria.itiaowu.ui.adapter.CourseCenterTypeAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.dialog.SpecialLockDialog
import com.valneria.itiaowu.ui.viewmodel.CourseCenterSubViewModel
import com.valneria.itiaowu.ui.viewmodel.CourseCenterViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration

class CourseCenterSubActivity : BaseActivity<ActivityCourseCenterSubBinding>() {

    /**
     * Level code of the dance list shown for type 11, compared against DanceLevelInfo.state. It
     * starts from the session default and is replaced by the level the server returns with each
     * list.
     */
    private var danceLevel = UserSession.default_dance_level
    /**
     * Level filter sent with every records request for types 1, 3 and 4. It is null until the
     * levels arrive, then holds the first level's state or the last one tapped.
     */
    private var state: String? = null
    /**
     * False from the moment a load starts until its result arrives, and level events are ignored
     * meanwhile. It also starts false, so no level switch is taken before the first result.
     */
    private var canLoad: Boolean = false

    /**
     * 1-based page of the records list. It is reset to 1 by refresh() and by each level change,
     * and only the load-more listener advances it.
     */
    private var page = 1

    /**
     * Returned by createBinding(), so every caller gets this same inflated instance.
     */
    private val binding: ActivityCourseCenterSubBinding by lazy {
        ActivityCourseCenterSubBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<CourseCenterSubViewModel>()
    private val specialViewModel by viewModels<CourseCenterViewModel>()
    /**
     * Picks the whole layout. 1, 3 and 4 are paged level lists, 11 is the dance list with star
     * counts, and 12 the special courses.
     */
    private val courseType: Int by lazy { getIntExtra("courseType") }
    private val courseAdapter: CourseCenterAdapter by lazy { CourseCenterAdapter() }
    private val typeAdapter: CourseCenterTypeAdapter by lazy { CourseCenterTypeAdapter() }
    /**
     * Wraps courseAdapter with a trailing load-more footer. Only level types put it on the grid,
     * but onLoadStatus and onRecordsLoaded set its state directly.
     */
    private val loadStateAdapter: QuickAdapterHelper by lazy { createLoadMoreAdapter() }

    override fun createBinding(): ActivityCourseCenterSubBinding = binding

    override fun initView() {
        setFullScreen()
        courseAdapter.setTabIndex(courseType)

        binding.statusBarSpace.layoutParams.width = statusBarHeight
        binding.backImage.setSafeClickListener { finish() }
        // Converts dp to pixels, rounding to the nearest pixel. At density 3.0, type 11 gives 98 ×
        // 3 + 0.5 = 294.5, so 294 px, and the other types give 86 dp, which is 258 px.
        val titleDp = if (courseType == 11) 98 else 86
        binding.titleView.layoutParams.width = (getCurrentResources().displayMetrics.density * titleDp + 0.5f).toInt()
        var titleResourceId = 0
        // Types outside the five listed keep 0, and setBackgroundResource(0) leaves the title with
        // no background.
        when (courseType) {
            12 -> {
                titleResourceId = R.drawable.ic_course_special_title
            }

            1 -> {
                titleResourceId = R.drawable.ic_course_child_title
            }

            3 -> {
                titleResourceId = R.drawable.ic_course_acting_title
            }

            4 -> {
                titleResourceId = R.drawable.ic_course_poems_title
            }

            11 -> {
                titleResourceId = R.drawable.ic_course_dance_title
            }
        }
        binding.starCountLayout.isVisible = courseType == 11
        binding.titleView.setBackgroundResource(titleResourceId)

        // INVISIBLE rather than GONE, so the group keeps its space when type 12 hides it.
        binding.groupType.isInvisible = courseType == 12
        binding.typeNameText.text = when (courseType) {
            4 -> "年级"
            11 -> "民族民间舞"
            else -> "年龄段"
        }

        binding.subTypeList.layoutManager = LinearLayoutManager(this)
        binding.subTypeList.adapter = typeAdapter

        binding.gameList.layoutManager = GridLayoutManager(this, 3)
        // Level types get the helper's adapter, which shows courseAdapter followed by the
        // load-more footer. The other types have no paging and bind courseAdapter itself.
        binding.gameList.adapter = if (isLevelType()) loadStateAdapter.adapter else courseAdapter

        // 14 dp on both axes; at density 2.75 that is 38.5 + 0.5 = 39 px.
        val rowSpacing = (14 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        val columnSpacing = (14 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
        val decoration = GridItemDecoration(rowSpacing = rowSpacing, columnSpacing = columnSpacing)
        binding.gameList.addItemDecoration(decoration)

        // A retry repeats the whole first load for the current type.
        binding.loadingStatusView.setOnRetryListener { refresh() }
    }

    override fun initListener() {
        viewModel.loadStatus().observe(this) {
            onLoadStatus(it)
        }
        // Level types and type 11 both listen on event_course_center_sub_item, but the branches
        // exclude each other, so only one handler runs per screen.
        if (isLevelType()) {
            viewModel.levels().observe(this) { onLevelsLoaded(it) }
            viewModel.records().observe(this) { onRecordsLoaded(it) }
            LiveEventBus.get("event_course_center_sub_item", DanceLevelInfo::class.java).observe(this) {
                onLevelEvent(it)
            }
        }
        if (courseType == 11) {
            viewModel.danceLevels().observe(this) { onDanceLevelsLoaded(it) }
            viewModel.danceList().observe(this) { onDanceListLoaded(it) }
            LiveEventBus.get("event_course_center_sub_item", DanceLevelInfo::class.java).observe(this) {
                onDanceLevelSelected(it)
            }
            LiveEventBus.get("event_go_dance_exercise", DanceInfo::class.java).observe(this) {
                startDancePart(it)
            }
        }
        if (courseType == 12) {
            // Type 12 reports its status through the other view model, and the same onLoadStatus
            // handles it.
            specialViewModel.loadState.observe(this) { onLoadStatus(it) }
            specialViewModel.specialCourseList.observe(this) {
                // Lets level events be handled again once the list has arrived; the empty view
                // shows when the list is empty.
                canLoad = true
                binding.loadingStatusView.setViewVisible(it.isEmpty())
                courseAdapter.submitList(it)
            }
            LiveEventBus.get("event_on_special_course_click", SpecialCourseInfo::class.java).observe(this) {
                openSpecialCourse(it)
            }
        }
    }

    /** An open special course shows its lessons; a locked one says so and leads to the last open course. */
    private fun openSpecialCourse(item: SpecialCourseInfo) {
        if (item.isLock != "1") {
            startActivity(Intent(this, SpecialCourseListActivity::class.java)
                .putExtra("bundle_key_start_activity", Bundle().apply { putParcelable("courseInfo", item) }))
        } else {
            showDialogFragment(SpecialLockDialog(), bundle = Bundle().apply {
                putParcelable("courseInfo", specialViewModel.currentCourseInfo)
                putInt("type", 1)
                putString("msg", "课程暂未开放，敬请期待！")
            })
        }
    }

    override fun initData() {
        refresh()
    }

    /**
     * Status 1 clears the grid and shows the error view with its retry. Status 2 only switches the
     * load-more footer to its error state, which keeps the loaded items and leads to onFailRetry.
     * Any other value does nothing.
     */
    private fun onLoadStatus(status: Int?) {
        if (status == 1) {
            courseAdapter.submitList(null)
            binding.loadingStatusView.showError()
        }
        if (status == 2) {
            loadStateAdapter.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
        }
    }

    private fun onLevelsLoaded(levels: ArrayList<DanceLevelInfo>?) {
        // A null or empty level list is treated as a failure, because no level state can be chosen
        // for the records request.
        if (levels.isNullOrEmpty()) {
            courseAdapter.submitList(null)
            binding.loadingStatusView.showError()
        } else {
            typeAdapter.submitList(levels)
            // The first level becomes the default filter. page is still 1 here because refresh()
            // reset it.
            state = levels[0].state
            viewModel.loadRecords(page, courseType.toString(), state)
        }
    }

    private fun onRecordsLoaded(drainage: DrainageList?) {
        canLoad = true
        val records = drainage?.records
        // A missing page count becomes 0, so even page 1 marks the list complete below.
        val pages = drainage?.pages ?: 0
        // Page 1 replaces the grid and decides the empty view; later pages append.
        if (page == 1) {
            binding.loadingStatusView.setViewVisible(records.isNullOrEmpty())

            val recommends = arrayListOf<CourseRecommendInfo>()
            records?.forEach {
                recommends.add(
                    CourseRecommendInfo(
                        null, it, null, null, null, null, "2", null, false
                    )
                )
            }
            courseAdapter.submitList(recommends)
        } else {
            // An empty later page marks paging complete here, and the page check below then sets
            // the final footer state.
            if (records.isNullOrEmpty()) {
                loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
            } else {
                val recommends = arrayListOf<CourseRecommendInfo>()
                records.forEach {
                    recommends.add(
                        CourseRecommendInfo(
                            null, it, null, null, null, null, "2", null, false
                        )
                    )
                }
                courseAdapter.addAll(recommends)
            }
        }
        // Example: with pages = 3, pages 1 and 2 leave the footer Incomplete so scrolling calls
        // onLoad, and page 3 marks it Complete.
        if (page >= pages) {
            loadStateAdapter.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            loadStateAdapter.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    private fun onLevelEvent(levelInfo: DanceLevelInfo) {
        // Ignores a tap on the level already shown and any tap while a load is out. Otherwise it
        // resets to page 1 and marks the new row selected before asking for records.
        if (state != levelInfo.state && canLoad) {
            binding.loadingStatusView.showLoading()
            state = levelInfo.state
            page = 1
            canLoad = false
            typeAdapter.setSelectedPosition(levelInfo.curSelectPosition)
            viewModel.loadRecords(page, courseType.toString(), state)
        }
    }

    private fun onDanceLevelsLoaded(levels: ArrayList<DanceLevelInfo>) {
        typeAdapter.submitList(levels)

        // Selects the row whose state matches danceLevel. If none matches, the label and selection
        // stay as they were. The star count shows 0/0 until a list result overwrites it.
        for (index in levels.indices) {
            val danceLevelInfo = levels[index]
            if (danceLevel == danceLevelInfo.state) {
                binding.levelText.text = danceLevelInfo.getNumLevelName()
                binding.starCountText.text = "0/0"
                typeAdapter.setSelectedPosition(index)
                break
            }
        }
    }

    private fun onDanceListLoaded(danceList: DanceList?) {
        canLoad = true
        // The empty view and star counter are updated before the null check, so a null list still
        // updates them and then clears the grid.
        binding.loadingStatusView.setViewVisible(danceList?.danceDetails.isNullOrEmpty())

        binding.starCountText.text = viewModel.formatDanceCount(danceList?.danceDetails)

        danceList ?: run {
            courseAdapter.submitList(null)
            return
        }
        // The server's level replaces the local one, defaulting to "1". A level list that arrives
        // later then selects the row for the level actually shown.
        danceLevel = danceList.danceLevel ?: "1"
        val recommends = arrayListOf<CourseRecommendInfo>()
        danceList.danceDetails?.forEach {
            recommends.add(
                CourseRecommendInfo(
                    null, null, null, it, null, null, "3", null, false
                )
            )
        }
        courseAdapter.submitList(recommends)
    }

    private fun onDanceLevelSelected(levelInfo: DanceLevelInfo) {
        // Same guard as onLevelEvent. The label, counter and selection change at once, before the
        // new list arrives.
        if (danceLevel != levelInfo.state && canLoad) {

            binding.loadingStatusView.showLoading()
            danceLevel = levelInfo.state ?: "1"
            canLoad = false
            binding.levelText.text = levelInfo.getNumLevelName()
            binding.starCountText.text = "0/0"
            typeAdapter.setSelectedPosition(levelInfo.curSelectPosition)
            viewModel.loadDanceList(levelInfo.state ?: "1")
        }
    }

    /**
     * Resets paging and blocks level events, then starts the first load for the type. Type 11
     * requests the list before the levels, and onDanceLevelsLoaded matches rows against whatever
     * danceLevel holds when the levels arrive.
     */
    private fun refresh() {
        page = 1
        canLoad = false
        when (courseType) {
            1, 3, 4 -> viewModel.loadLevels(courseType.toString())
            11 -> {
                viewModel.loadDanceList(danceLevel)
                viewModel.loadDanceLevels()
            }
            12 -> specialViewModel.loadSpecialCourses()
        }
    }

    private fun isLevelType(): Boolean {
        return courseType == 1 || courseType == 3 || courseType == 4
    }

    private fun createLoadMoreAdapter(): QuickAdapterHelper {
        val loadMoreAdapter = DefaultLoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {

            // Loads the next page
            override fun onLoad() {
                // The page is advanced before the request. onFailRetry() retries the same page after a
                // failure.
                page++
                if (isLevelType()) viewModel.loadRecords(page, courseType.toString(), state)
            }

            // Loads the current page again
            override fun onFailRetry() {
                if (isLevelType()) viewModel.loadRecords(page, courseType.toString(), state)
            }

            // This side never blocks loading; the footer state set in onRecordsLoaded decides when
            // the footer asks for more.
            override fun isAllowLoading(): Boolean {
                return true
            }
        })
        return QuickAdapterHelper.Builder(courseAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Parcels the dance id and the first-time flag, where null counts as false, together with
     * key_enter_type. It launches from the top activity, so the new screen opens over whatever is
     * showing; with no top activity, nothing starts.
     */
    private fun startDancePart(danceInfo: DanceInfo) {
        val start = Bundle()
        start.putParcelable(
            "key_dance_info", DancePageParam(
                danceId = danceInfo.id ?: "",
                isFirst = danceInfo.isFirst == true
            )
        )
        start.putString("key_enter_type", "3")
        val topActivity: Activity? = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, DancePartActivity::class.java)
            intent.putExtra("bundle_key_start_activity", start)
            topActivity.startActivity(intent)
        }
    }
}
