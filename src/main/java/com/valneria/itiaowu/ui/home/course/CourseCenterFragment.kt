/*
 * Shows one course-center tab in a four-column grid, with a side list of sub-types for some tab
 * kinds. The tab passed to newInstance sets fragmentType, and fragmentType decides four things:
 * which view-model loads run, which LiveData and LiveEventBus keys are observed, which adapter the
 * grid gets, and which sub-type panel is shown. Results flow from the view model into handlers
 * that wrap items in CourseRecommendInfo and submit them to courseAdapter. Types "2" and "5" also
 * page through a trailing load adapter. The page, dataLoaded, danceLevel, happyState and gameState
 * fields are shared across handlers. onCreate must read the tab before the lazy adapters and
 * onViewCreated's observers use fragmentType, and onResume starts the first load.
 */
package com.valneria.itiaowu.ui.home.course

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentCourseCenterBinding
import com.valneria.itiaowu.entity.CourseCenterTab
import com.valneria.itiaowu.entity.CourseRecommendInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.entity.DanceList
import com.valneria.itiaowu.entity.DrainageList
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.OrgCourse
import com.valneria.itiaowu.entity.OrgCourseRecord
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.adapter.CourseCenterAdapter
import com.valneria.itiaowu.ui.adapter.CourseCenterSubTypeAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.DefaultLoadMoreAdapter
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.dialog.SpecialLockDialog
import com.valneria.itiaowu.ui.viewmodel.CourseCenterViewModel
import com.valneria.itiaowu.widget.decoration.GridItemDecoration
import app.tracker.EventTracker
import app.user.UserSession

/**
 * One instance serves exactly one tab kind, fixed at creation. The view is built from
 * fragment_course_center.
 */
@Deprecated("废弃")
class CourseCenterFragment : Fragment(R.layout.fragment_course_center) {

    companion object {
        /**
         * Stores the tab as a Parcelable under "tab", which is the key onCreate reads back; a
         * fragment created without this factory falls back to type "1".
         */
        fun newInstance(tab: CourseCenterTab): CourseCenterFragment {
            val fragment = CourseCenterFragment()
            val bundle = Bundle()
            bundle.putParcelable("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Binds lazily from requireView(), so it may only be touched while the view exists, from
     * onViewCreated onward.
     */
    val binding by viewBinding { fragment ->
        FragmentCourseCenterBinding.bind(fragment.requireView())
    }

    private val viewModel by viewModels<CourseCenterViewModel>()

    /**
     * Every result handler sets this to true, and load state 1 clears it. onResume starts loading
     * only while it is false, and onBuyGameSuccess refreshes only once it is true.
     */
    private var dataLoaded = false
    /**
     * Starts at the session's default level. It is then overwritten by the level a dance list
     * reports and by the level the user picks.
     */
    private var danceLevel = UserSession.instance.default_dance_level

    // 当前选中的游戏类型状态码
    private var gameState: String? = null
    /**
     * Sub-type state sent with every drainage list request, including load-more and retry; it
     * stays null until a sub-type is chosen.
     */
    private var happyState: String? = null

    /**
     * One-based page of the paged lists (types "2" and "5"). It is reset to 1 on a sub-type
     * change, a retry or a recreate, and raised before each load-more request.
     */
    private var page = 1
    //具体数据
    private val courseAdapter by lazy {
        CourseCenterAdapter()
    }
    //是否展开二级分类列表
    private var isExpanded = true

    /**
     * Wraps courseAdapter with a trailing load-more footer. onViewCreated attaches this wrapper
     * only for the paged types "2" and "5".
     */
    private val adapterHelper by lazy {
        val loadMoreAdapter = DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    //需要自动加载
                    return true
                }

                override fun onLoad() {
                    // The page is incremented before the request, so the result handler compares
                    // the new page against the total.
                    page++
                    if (fragmentType == "2") {
                        viewModel.loadDrainageList(page, happyState)
                    }
                    if (fragmentType == "5") {
                        viewModel.loadOrgCourse(tabId, page)
                    }
                }

                // Re-requests the same page, because onLoad already advanced it before the failed
                // call.
                override fun onFailRetry() {
                    if (fragmentType == "2") {
                        viewModel.loadDrainageList(page, happyState)
                    }
                    if (fragmentType == "5") {
                        viewModel.loadOrgCourse(tabId, page)
                    }
                }
            })
        }
        QuickAdapterHelper.Builder(courseAdapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()
    }
    //二级分类列表
    val subTypeAdapter by lazy {
        // Kept lazy so that it is built after onCreate has set fragmentType, which it receives as
        // its constructor argument.
        CourseCenterSubTypeAdapter(fragmentType)
    }

    /**
     * Tab kind: "1" recommendation, "2" happy world, "3" games, "4" dance growth, "5" organisation
     * courses, "6" special courses, following the comments below.
     */
    private var fragmentType = "1"
    private var tabId = ""

    //跳转舞库二级子列表切换
    private fun getDanceLevelsLoaded(data: ArrayList<DanceLevelInfo>) {
        subTypeAdapter.submitList(data)
        // Highlights the first level whose state equals danceLevel. If none matches, no selection
        // is made.
        for ((index, dl) in data.withIndex()) {
            if (danceLevel == dl.state) {
                subTypeAdapter.setSelectedPosition(index)
                break
            }
        }
    }

    //跳转舞库主动作列表
    private fun getDanceLoaded(it: DanceList?) {
        dataLoaded = true
        val listData = it?.danceDetails
        // The empty view is shown when the response is null or carries no details, and it is
        // hidden otherwise.
        binding.loadingView.setViewVisible(listData == null || listData.isEmpty())
        if (it == null) {
            courseAdapter.submitList(null)
            return
        }
        // Keeps the level the server reports, so a later reload after a picture book finishes uses
        // it; a missing level falls back to "1".
        danceLevel = it.danceLevel ?: "1"
        val data = ArrayList<CourseRecommendInfo>()
        listData?.forEach { item ->
            val courseItem =
                CourseRecommendInfo(null, null, null, item, null, null, "3", null, false)
            data.add(courseItem)
        }
        courseAdapter.submitList(data)
    }

    //跳转舞库二级子列表项点击
    private fun onDanceLevelItemChanged(danceLevelInfo: DanceLevelInfo) {
        // Types "2", "3" and "4" all listen on the same sub-item event key, so each one ignores
        // items that carry another tab's fragmentType.
        if (danceLevelInfo.fragmentType == fragmentType) {
            binding.loadingView.showLoading()
            danceLevel = danceLevelInfo.state ?: "1"
            viewModel.loadDanceList(danceLevelInfo.state ?: "1")
        }
    }

    //跳转舞库二级子列表动作查看页
    private fun onDanceInfoClicked(danceInfo: DanceInfo) {
        // A first-time dance fetches its picture book first, and the pictureBookInfo observer then
        // opens the web page. Other dances go straight to DancePartActivity.
        if (danceInfo.isFirst == true) {
            viewModel.loadPictureBook(danceInfo.id ?: "")
        } else {
            val bundle = Bundle()
            bundle.putParcelable("key_dance_info", DancePageParam(danceInfo.id ?: "", danceInfo.isFirst == true))
            bundle.putString("key_enter_type", "3")
            // The activity is started from the current top activity; if there is none, nothing
            // happens.
            ActivityUtils.getTopActivity()?.run {
                val intent = Intent(this, DancePartActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                startActivity(intent)
            }
        }
    }

    //绘本
    private fun onPictureBookInfoClick(pictureBook: PictureBookInfo) {
        val musicUrl = pictureBook.musicUrl
        val audioUrl: String
        val type: String
        // A non-empty musicUrl is sent as audio with type "1". Otherwise fileUrl, or an empty
        // string, is sent with type "2".
        if (!musicUrl.isNullOrEmpty()) {
            audioUrl = musicUrl
            type = "1"
        } else {
            audioUrl = pictureBook.fileUrl ?: ""
            type = "2"
        }
        val url = H5Constants.getPictureBookUrl(
            audioUrl,
            pictureBook.storyName ?: "",
            type,
            pictureBook.danceId ?: "",
            pictureBook.id ?: "",
            "2"
        )
        // Opens the built picture book URL full screen through the shared openH5Page helper.
        openWebPage(url, fullScreen = true)
    }

    //绘本学习完成
    private fun onPictureBookFinish(finish: Boolean) {
        binding.loadingView.showLoading()
        if (fragmentType == "4") {
            viewModel.loadDanceList(danceLevel)
        }
        if (fragmentType == "1") {
            viewModel.loadRecommendation()
        }
    }

    //开心舞界墙列表加载
    private fun onDrainageRecordsChanged(it: DrainageList?) {
        dataLoaded = true
        val drainageLists: MutableList<DrainageRecord>? = it?.records
        // A null response counts as zero pages, so the footer below ends up Complete.
        val totalPage: Int = it?.pages ?: 0
        // The first page replaces the list and sets the empty view; later pages append and leave
        // the empty view alone.
        if (page == 1) {
            binding.loadingView.setViewVisible(drainageLists == null || drainageLists.isEmpty())
            val data = ArrayList<CourseRecommendInfo>()
            drainageLists?.forEach { item ->
                val courseItem =
                    CourseRecommendInfo(null, item, null, null, null, null, "2", null, false)
                data.add(courseItem)
            }
            courseAdapter.submitList(data)
        } else {
            if (drainageLists.isNullOrEmpty()) {
                adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
            } else {
                val data = ArrayList<CourseRecommendInfo>()
                drainageLists.forEach { item ->
                    val courseItem =
                        CourseRecommendInfo(null, item, null, null, null, null, "2", null, false)
                    data.add(courseItem)
                }
                courseAdapter.addAll(data)
            }
        }
        // This check sets the final footer state, even after the empty-page branch above. For
        // example, with 3 total pages, page 2 leaves it Incomplete and page 3 marks it Complete.
        if (page >= totalPage) {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    //开心舞界墙二级子列表加载
    private fun onHappySubTypeLoaded(data: ArrayList<DanceLevelInfo>) {
        subTypeAdapter.submitList(data)
    }

    //开心舞界二级子列表切换
    private fun onHappySubTypeItemChanged(danceLevelInfo: DanceLevelInfo) {
        if (danceLevelInfo.fragmentType == fragmentType) {
            binding.loadingView.showLoading()
            happyState = danceLevelInfo.state
            // A new sub-type restarts paging from page 1, so its first result replaces the list.
            page = 1
            viewModel.loadDrainageList(page, danceLevelInfo.state)
        }
    }

    //游戏列表加载
    private fun getGameLoaded(item: ArrayList<CourseRecommendInfo>?) {
        dataLoaded = true
        courseAdapter.submitList(item)
        binding.loadingView.setViewVisible(item == null || item.isEmpty())
    }

    //游戏二级子列表加载
    private fun onGameSubTypeLoaded(item: ArrayList<DanceLevelInfo>) {
        subTypeAdapter.submitList(item)
    }

    //游戏二级子列表选择
    private fun onGameSubTypeItemChanged(danceLevelInfo: DanceLevelInfo) {
        if (danceLevelInfo.fragmentType == fragmentType) {
            binding.loadingView.showLoading()
            gameState = danceLevelInfo.state
            viewModel.loadGameList(danceLevelInfo.state)
        }
    }

    //购买游戏成功
    private fun onBuyGameSuccess(buy: Boolean) {
        // Types "1" and "3" observe this event. It only refreshes a tab that has already shown
        // data, reloading the recommendation for "1" and the current game filter otherwise.
        if (dataLoaded) {
            if (fragmentType == "1") {
                viewModel.loadRecommendation()
            } else {
                viewModel.loadGameList(gameState)
            }
        }
    }

    private fun initPlaceholder() {
    }

    private fun observeLoadState() {
        // State 1 clears the list, shows the error view and clears dataLoaded, so the next
        // onResume loads again. State 2 only marks the load-more footer as failed, which lets its
        // retry call onFailRetry.
        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    dataLoaded = false
                    courseAdapter.submitList(null)
                    binding.loadingView.showError()
                }

            }
            when (it) {
                2 -> {
                    //加载失败
                    adapterHelper.trailingLoadState = LoadState.Error(RuntimeException("加载出错"))
                }

            }
        }
    }

    private fun toggleExpand() {
        isExpanded = !isExpanded
        // Hides or shows the sub-type list, and turns the arrow 180 degrees while it is collapsed.
        binding.rvSubType.visibility = if (isExpanded) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivArrow.rotation = if (isExpanded) 0f else 180f
    }

    private fun onLoadingErrorRetry() {
        // Paging restarts at page 1, so the paged handlers replace the list instead of appending
        // to it.
        page = 1
        when (fragmentType) {
            "1" -> {
                //本期推荐
                viewModel.loadRecommendation()
            }

            "2" -> {
                //开心舞界
                viewModel.loadHappySubTypes()
                // The sub-types are reloaded together with the list, since a failure can leave
                // both empty.
                viewModel.loadDrainageList(page, happyState)
            }

            "3" -> {
                //游戏专区
                viewModel.loadGameSubTypes()
                viewModel.loadGameList(gameState)
            }

            "4" -> {
                //舞动成长
                viewModel.loadDanceList(danceLevel)
                viewModel.loadDanceLevels()
            }

            "5" -> {
                // Organisation courses are fetched by the tab id that onCreate took from the
                // arguments.
                viewModel.loadOrgCourse(tabId, page)
            }

            "6" ->{
                //特色课程
                viewModel.loadSpecialCourses()
            }
        }


    }

    //获取机构购买课程
    private fun getOrgGoodsLoaded(item: OrgCourse?) {
        dataLoaded = true
        val records: MutableList<OrgCourseRecord>? = item?.records
        val totalPage: Int = item?.pages ?: 0
        if (page == 1) {
            binding.loadingView.setViewVisible(records == null || records.isEmpty())
            val data = ArrayList<CourseRecommendInfo>()
            records?.forEach { item ->
                val courseItem =
                    CourseRecommendInfo(item, null, null, null, null, null, "4", null, false)
                data.add(courseItem)
            }
            courseAdapter.submitList(data)
        } else {
            if (records.isNullOrEmpty()) {
                adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
            } else {
                val data = ArrayList<CourseRecommendInfo>()
                records.forEach { item ->
                    val courseItem =
                        CourseRecommendInfo(item, null, null, null, null, null, "4", null, false)
                    data.add(courseItem)
                }
                courseAdapter.addAll(data)
            }
        }
        // The same page rule as the drainage handler applies: page >= totalPage ends loading, and
        // a null response gives 0 pages.
        if (page >= totalPage) {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Complete
        } else {
            adapterHelper.trailingLoadState = LoadState.NotLoading.Incomplete
        }
    }

    //本期推荐
    private fun getRecommendationLoaded(item: ArrayList<CourseRecommendInfo>?) {
        dataLoaded = true
        courseAdapter.submitList(item)
        binding.loadingView.setViewVisible(item == null || item.isEmpty())
    }



    private fun onSpecialCourseLoaded(item: ArrayList<CourseRecommendInfo>) {
        dataLoaded = true
        courseAdapter.submitList(item)
        // Unlike the other handlers, this one takes a non-null list, so only emptiness toggles the
        // empty view.
        binding.loadingView.setViewVisible(item.isEmpty())
    }
    private fun onSpecialCourseClicked(item: SpecialCourseInfo) {
        // Any isLock value other than "1" opens the course list with the clicked item under
        // "courseInfo".
        if (item.isLock != "1") {
            //已解锁
            val bundle = Bundle()
            bundle.putParcelable("courseInfo",item)
            ActivityUtils.getTopActivity()?.run {
                val intent = Intent(this, SpecialCourseListActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                startActivity(intent)
            }
        } else{
            //未解锁
            activity?.showDialogFragment(
                SpecialLockDialog(),
                bundle = Bundle().apply {
                    // The dialog receives the view model's currentCourseInfo, not the clicked
                    // item, together with type 1 and a fixed message.
                    putParcelable("courseInfo", viewModel.currentCourseInfo)
                    putInt("type", 1)
                    putString("msg", "课程暂未开放，敬请期待！")
                }
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getParcelable overload is used; older versions use the
        // untyped one.
        val tab = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("tab", CourseCenterTab::class.java)
        } else {
            arguments?.getParcelable<CourseCenterTab>("tab")
        }
        // A missing tab gives type "1" and an empty id.
        fragmentType = tab?.type ?: "1"
        tabId = tab?.id ?: ""
        page = 1
    }

    private var resumed = false
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // 埋点
        val event = when (fragmentType) {
            "1" -> "course_center_recommendation_list_show"
            "2" -> "course_center_happy_list_show"
            "3" -> "course_center_game_list_show"
            "4" -> "course_center_grade_list_show"
            "5" -> "course_center_course_list_show"
            else -> ""
        }
        EventTracker.track(
            eventType = "1",
            eventId = event,
            parentId = "course_center"
        )

        // Loading starts here and not in onViewCreated, so a tab only fetches once it has resumed.
        // It fetches again only after dataLoaded has been cleared.
        if (!dataLoaded) {
            binding.loadingView.showLoading()
            //1本期推荐3游戏专区4舞动成长6特色课程
            when (fragmentType) {
                "1" -> {
                    //本期推荐
                    viewModel.loadRecommendation()
                }

                "2" -> {
                    //开心舞界
                    viewModel.loadHappySubTypes()
                    viewModel.loadDrainageList(page, happyState)
                }

                "3" -> {
                    //游戏专区
                    viewModel.loadGameSubTypes()
                    viewModel.loadGameList(gameState)
                }

                "4" -> {
                    //舞动成长
                    viewModel.loadDanceList(danceLevel)
                    viewModel.loadDanceLevels()
                }

                "5" -> {
                    viewModel.loadOrgCourse(tabId, page)
                }

                "6" ->{
                    //特色课程
                    viewModel.loadSpecialCourses()
                }
            }


        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //主列表
        binding.rvGame.run {
            // The grid has four columns; the spacing below is applied between cells.
            layoutManager = GridLayoutManager(activity, 4)

            // Only the paged types get the helper's adapter, which adds the load-more footer; the
            // others bind courseAdapter directly.
            if (fragmentType == "2" || fragmentType == "5") {
                adapter = adapterHelper.adapter
            } else {
                adapter = courseAdapter
            }

            // 14dp 换算为像素
            val verticalSpacing = (14 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            val horizontalSpacing = (14 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            addItemDecoration(
                GridItemDecoration(columnSpacing = horizontalSpacing, rowSpacing = verticalSpacing)
            )
        }
        //二级列表
        binding.rvSubType.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = subTypeAdapter
        }
        // The expand toggle exists only for type "4", so the sub-type list of types "2" and "3"
        // cannot be collapsed.
        binding.llDance.visibility = if (fragmentType == "4") View.VISIBLE else View.GONE

        binding.rvSubType.visibility =
            if (fragmentType == "2" || fragmentType == "3" || fragmentType == "4") {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llDance.setDebouncedClickListener {
            toggleExpand()
        }
        binding.loadingView.setOnRetryListener {
            onLoadingErrorRetry()
        }
        // Each observe method registers only the sources its tab kind uses, and each is bound to
        // viewLifecycleOwner so the view-bound handlers run only while the view exists.
        observeLoadState()
        //本期推荐
        observeRecommendation()
        //游戏专区
        observeGameList()
        //舞动成长
        observeDanceList()
        //机构购买的课程
        observeOrgCourse()
        // 开心舞界
        observeHappyWorld()
        //特色课程
        observeSpecialCourse()
        // Runs after the observers are registered; its body is empty.
        initPlaceholder()
    }

    //特色课程
    fun observeSpecialCourse(){
        // Special courses get their list and their item-click event only for type "6".
        if (fragmentType == "6") {
            viewModel.specialCourseList
                .observe(viewLifecycleOwner) { onSpecialCourseLoaded(it) }
            LiveEventBus.get("event_on_special_course_click", SpecialCourseInfo::class.java)
                .observe(viewLifecycleOwner) {
                    onSpecialCourseClicked(it)
                }
        }
    }

    // 游戏
    fun observeGameList() {
        // Type "1" shows games inside the recommendation, so it also listens for game purchases.
        // Only type "3" observes the game list, its sub-types and sub-type changes.
        if (fragmentType == "1" || fragmentType == "3") {

            if (fragmentType == "3") {

                viewModel.gameList
                    .observe(viewLifecycleOwner) { getGameLoaded(it) }


                viewModel.gameSubTypes
                    .observe(viewLifecycleOwner) { onGameSubTypeLoaded(it) }


                LiveEventBus.get(
                    "event_course_center_sub_item",
                    DanceLevelInfo::class.java
                )
                    .observe(viewLifecycleOwner) {
                        onGameSubTypeItemChanged(it)
                    }
            }
            //购买游戏成功，刷新列表
            LiveEventBus.get("event_buy_game_success", Boolean::class.java)
                .observe(viewLifecycleOwner) {
                    onBuyGameSuccess(it)
                }
        }
    }

    //开心舞界
    fun observeHappyWorld() {
        // Happy world is the only tab besides "5" whose results go through the paged drainage
        // handler.
        if (fragmentType == "2") {
            viewModel.drainageList.observe(viewLifecycleOwner) { onDrainageRecordsChanged(it) }

            viewModel.happySubTypes.observe(viewLifecycleOwner) { onHappySubTypeLoaded(it) }

            LiveEventBus.get("event_course_center_sub_item", DanceLevelInfo::class.java)
                .observe(viewLifecycleOwner) {
                    onHappySubTypeItemChanged(it)
                }
        }
    }

    //舞动成长
    fun observeDanceList() {
        // Type "1" also lists dances, so it shares the dance-click and picture-book paths; only
        // type "4" observes the levels, the dance list and level changes.
        if (fragmentType == "1" || fragmentType == "4") {
            if (fragmentType == "4") {
                viewModel.danceLevels
                    .observe(viewLifecycleOwner) { getDanceLevelsLoaded(it) }
                viewModel.danceList.observe(viewLifecycleOwner) { getDanceLoaded(it) }
                LiveEventBus.get(
                    "event_course_center_sub_item",
                    DanceLevelInfo::class.java
                )
                    .observe(viewLifecycleOwner) { onDanceLevelItemChanged(it) }
            }

            LiveEventBus.get("event_go_dance_exercise", DanceInfo::class.java)
                .observe(viewLifecycleOwner) { onDanceInfoClicked(it) }

            viewModel.pictureBookInfo
                .observe(viewLifecycleOwner) { onPictureBookInfoClick(it) }

            LiveEventBus.get("event_picture_book_finish", Boolean::class.java)
                .observe(viewLifecycleOwner) { onPictureBookFinish(it) }
        }

    }

    //机构布置的课程
    fun observeOrgCourse() {
        // Organisation courses need only the paged result stream; load-more is wired through
        // adapterHelper.
        if (fragmentType == "5") {
            viewModel.orgCourse
                .observe(viewLifecycleOwner) { getOrgGoodsLoaded(it) }
        }
    }

    //本期推荐
    fun observeRecommendation() {

        // Recommendation results replace the whole grid on each emission, because the
        // recommendation is never paged.
        if (fragmentType == "1") {
            viewModel.recommendationList.observe(viewLifecycleOwner) {
                getRecommendationLoaded(it)
            }
        }

    }
}
