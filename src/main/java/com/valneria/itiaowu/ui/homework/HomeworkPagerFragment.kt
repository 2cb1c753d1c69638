/*
 * Shows one homework item inside a pager: it loads the item's detail and the child's submitted
 * videos, shows the teacher, the content and the practice material, and sends taps to playback,
 * recording, camera or dialogs. On the first resume, refreshSubHomework reads the item from the
 * arguments and asks the view model for its detail. The detail observer binds the views and
 * requests records page 1. The records observer fills the horizontal list, and the trailing
 * load-more adapter asks for later pages through the shared page counter. Bus events can reload
 * the item from the host activity's list or remove one record, and the audio actions expect the
 * host to be a HomeworkDetailActivity.
 */
package com.valneria.itiaowu.ui.homework

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.orDefault as nonEmptyOrDefault
import com.valneria.itiaowu.common.functions.openLandscapeWebView
import com.valneria.itiaowu.common.functions.reformatDate
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.FragmentHomeworkPagerBinding
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.MyRecord
import com.valneria.itiaowu.entity.SubHomework
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.adapter.MyRecordsAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreAdapter
import com.valneria.itiaowu.ui.adapter.loadmore.CustomLoadMoreHolder
import com.valneria.itiaowu.ui.common.PhotoPreviewActivity
import com.valneria.itiaowu.ui.dialog.HomeworkCommentDialog
import com.valneria.itiaowu.ui.dialog.HomeworkHistoryDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.HomeworkDetailViewModel
import com.valneria.itiaowu.utils.ILog as LogUtil
import com.valneria.itiaowu.utils.MediaSelectUtil
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.dialog.ConfirmDialog
import app.helpers.loadImage
import app.helpers.buildOssResizeUrl as toResizedUrl
import app.helpers.buildOssImageUrl as toScaledUrl
import app.helpers.showDefaultToast as toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dance.playback.DanceController
import app.user.UserSession
import app.tracker.EventTracker

class HomeworkPagerFragment : Fragment(R.layout.fragment_homework_pager) {
    /**
     * Binds lazily from requireView(), so it can only be read while the fragment has a view.
     */
    private val binding by viewBinding { FragmentHomeworkPagerBinding.bind(requireView()) }
    private val viewModel: HomeworkDetailViewModel by viewModels()

    /**
     * The item whose ids drive loadDetail, load-more, retry and the history dialog; set only by
     * refreshSubHomework and may stay null if no item was passed.
     */
    private var subHomework: SubHomework? = null

    /**
     * Last non-null detail from the view model; click handlers and the empty-list text read it at
     * the moment they run, not when they were bound.
     */
    private var homeworkDetail: HomeworkDetail? = null

    /**
     * Records page counter, starting at 1; each new detail resets it to 1, onLoad increments it,
     * and the records observer branches on its value.
     */
    private var page = 1

    private val recordsAdapter by lazy { MyRecordsAdapter() }

    /**
     * Built on first use in onViewCreated; it wraps recordsAdapter, so recordsAdapter is created
     * first.
     */
    private val loadMoreAdapter by lazy { createLoadMoreAdapter() }

    /**
     * Toast text for every action blocked because the homework has homeworkDelete == "1".
     */
    private val deletedMessage: String by lazy {
        "该作业已被老师删除，只可查看已经提交的视频"
    }

    /**
     * Set by the refresh event. If the event arrives while resumed, the refresh runs at once and
     * this flag is cleared, so the next onResume does not refresh again.
     */
    private var pendingRefresh: Boolean = false

    /**
     * Index of this page in the host's subHomeworks list, used only by a pending refresh.
     */
    private var pagerPosition: Int = 0

    /**
     * Keeps the argument-based initial load to one run, on the first resume.
     */
    private var firstResume = true

    /**
     * Stops both Lottie animations once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.lottieAudio.cancelAnimation()
        binding.homeworkHistoryAnim.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Pausing is wrapped so a failure to reach the animation view does not crash onPause.
        runCatching {
            binding.homeworkHistoryAnim.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first branch skips the first resume if a refresh is already pending, so the second
        // branch loads once from the host list instead of loading twice; either branch clears
        // firstResume.
        if (firstResume && !pendingRefresh) {
            refreshSubHomework(false)
            firstResume = false
        }
        if (pendingRefresh) {
            binding.loadingView.showLoading()
            refreshSubHomework(true)
            firstResume = false
            pendingRefresh = false
        }
        // Resumes the history animation paused in onPause; failures are ignored here as well.
        runCatching {
            binding.homeworkHistoryAnim.resumeAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before any refresh, because refreshSubHomework indexes the host list with it.
        pagerPosition = getIntArgument("pager_position")

        (binding.rvMyVideos).apply {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = loadMoreAdapter.adapter
            // 14dp 间距
            val density = getCurrentResources().displayMetrics.density
            // Converts 14dp to pixels and rounds to the nearest pixel; at density 3, 14 × 3 + 0.5
            // = 42.5, which truncates to 42 px, and at density 1.5 it gives 21 px.
            addItemDecoration(HorizontalDecoration(0, (14f * density + 0.5f).toInt()))
        }

        binding.llScreen.setDebouncedClickListener {
            onProjectionClick()
        }
        // A retry reloads only the detail; the records follow from the detail observer.
        binding.loadingView.setOnRetryListener {
            this.onRetryLoad()
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again if a new view is created.
        observeEvents()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun observeEvents() {
        // A refresh request from elsewhere: it runs now if resumed, otherwise pendingRefresh stays
        // set and onResume runs it.
        LiveEventBus.get("event_refresh_detail_pager_fragment", Boolean::class.java).observe(viewLifecycleOwner) {
            pendingRefresh = true
            if (isResumed) {
                binding.loadingView.showLoading()
                refreshSubHomework(true)
                pendingRefresh = false
            }
        }

        // Each non-null detail resets paging and requests page 1, then binds every listener again
        // so that each one captures this emission's detail; a null detail shows the error state.
        viewModel.detailLiveData().observe(viewLifecycleOwner) {
            if (it == null) {
                binding.loadingView.showError()
                return@observe
            }
            homeworkDetail = it
            page = 1
            viewModel.loadRecords(
                page,
                it.homeworkId.orEmpty(),
                it.presetId.orEmpty(),
                it.id.orEmpty()
            )
            // Local upload: tracks the click, blocks deleted homework, asks for confirmation, then
            // opens the video picker.
            binding.ivUploadLocal.setDebouncedClickListener {
                if (activity == null) return@setDebouncedClickListener
                EventTracker.track(
                    contentId = homeworkDetail?.id,
                    homeworkId = homeworkDetail?.homeworkId,
                    contentType = homeworkDetail?.type,
                    eventName = "homework_content_upload_click",
                    pageName = "homework_content",
                )
                if (homeworkDetail?.homeworkDelete == "1") {
                    deletedMessage.toast()
                    return@setDebouncedClickListener
                }
                ConfirmDialog.Builder(requireActivity())
                    .setCancelable(true)
                    .hideTitle()
                    .setContent("本地上传的作业没有评分哦，请优先使用“录制作业”，仍然确定要本地上传吗？")
                    .setCancelText("取消")
                    .setConfirmButton("确定") { _ ->
                        val currentDetail = homeworkDetail
                        // The detail is captured at confirm time, and nothing happens if no detail
                        // is loaded yet.
                        if (currentDetail != null) {
                            MediaSelectUtil.selectVideo(requireActivity()) { pathList ->
                                lifecycleScope.launch {
                                    // Waits 300 ms after the picker returns before handing the
                                    // choice over; only the first picked path is used, and an
                                    // empty selection is ignored.
                                    delay(300L)
                                    if (pathList.isNotEmpty()) {
                                        viewModel.pickVideo(requireActivity(), pathList[0], currentDetail)
                                    }
                                }
                            }
                        }
                    }.build().show()

            }
            // 提交记录
            binding.llHistory.setDebouncedClickListener {
                // 埋点
                EventTracker.track(
                    eventName = "homework_content_history_click",
                    pageName = "homework_content",
                )
                val historyDialog = HomeworkHistoryDialog()
                val bundle = Bundle()
                // The item is passed as it is, so the dialog receives null if no item was
                // resolved.
                bundle.putParcelable("sub_homework", subHomework)
                historyDialog.arguments = bundle
                showDialogOnTopActivity(historyDialog)
            }
            // The badge shows only when isNewComment is exactly "1".
            binding.ivHistoryNewComment.isVisible = it.isNewComment == "1"
            // 老师头像、昵称
            binding.tvTeacherName.text = it.createByName
            // The avatar is requested resized to 66 × 66.
            binding.ivTeacherAvatar.loadImage(it.createByAvatar.toResizedUrl(66, 66))
            //补交
            val notSubmitCount = it.notSubmitCount.nonEmptyOrDefault("0")
            binding.tvHistoryCount.isVisible = notSubmitCount != "0"
            binding.tvHistoryCount.text = "（${notSubmitCount}次作业待补）"
            // 打卡作业显示日期
            if (it.homeworkType == "2") {//打卡
                // Turns a yyyy-MM-dd preset date into MM.dd form.
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDate.text =
                    reformatDate(it.presetDate, "yyyy-MM-dd", "MM.dd")
            } else {
                binding.tvDate.visibility = View.GONE
            }

            // 作业类型： 打卡或，单次
            val homeworkType = if (it.homeworkType == "1") "单次作业" else "打卡作业"
            binding.tvHomeworkType.text = homeworkType

            // 打卡频率  1-每1天  2-每2天  3-每7天
            val rate = when (it.homeworkRate) {
                "1" -> "，每1天一次"
                "2" -> "，每2天一次"
                "3" -> "，每7天一次"
                else -> ""
            }
            // Dashes become dots in both dates, and the rate suffix is appended only when the type
            // is not "1"; an unknown rate code adds nothing.
            val startDate = it.startDate?.replace("-", ".")
            val endDate = it.endDate?.replace("-", ".")
            binding.tvHomeworkDes.text =
                "$startDate-$endDate ${if (it.homeworkType == "1") "" else rate}"

            // 作业已删除提示
            binding.flDeleteTip.isVisible = it.homeworkDelete == "1"
            // 有语音内容时展示语音，否则展示文字内容
            if (!it.contentAudio.isNullOrEmpty()) {
                binding.tvHomeworkContent.isVisible = false
                binding.groupAudio.visibility = View.VISIBLE
                binding.tvAudioDuration.text = it.contentAudioLength
                binding.clAudio.setDebouncedClickListener {
                    // While the host reports playing, a tap only pauses; otherwise this audio is
                    // loaded and a stop resets the animation to frame 0.
                    if (isInDetailMode()) {
                        startActivityPlayback()
                    } else {
                        playAudio(it.contentAudio.orEmpty()) { playing ->
                            if (playing) {
                                binding.lottieAudio.resumeAnimation()
                            } else {
                                binding.lottieAudio.progress = 0f
                                binding.lottieAudio.pauseAnimation()
                            }
                        }
                    }
                }
            } else {
                binding.tvHomeworkContent.isVisible = true
                binding.groupAudio.visibility = View.GONE
                // Clears any audio click left over from an earlier detail that had audio.
                binding.clAudio.setOnClickListener(null)
                binding.tvHomeworkContent.setDebouncedClickListener {
                    val dialog = HomeworkCommentDialog()
                    val bundle = Bundle()
                    bundle.putString("homework_content", it.content)
                    dialog.arguments = bundle
                    showDialogOnTopActivity(dialog)

                }
                // 作业内容
                SpanUtils.with(binding.tvHomeworkContent)
                    .append("作业内容：")
                    .setBold()
                    .append(it.content ?: "")
                    .create()
            }
            // 标题
            binding.tvVideoName.isVisible = !it.name.isNullOrEmpty()
            binding.tvVideoName.text = it.name
            //最主要主题部分
            bindDetail(it)
            // 贴纸
            binding.ivSticker.setDebouncedClickListener {
                EventTracker.track(
                    contentId = it.id,
                    homeworkId = it.homeworkId,
                    contentType = it.type,
                    eventName = "homework_content_mask_click",
                    pageName = "homework_content",
                )
                // The guide flag is cleared and the hide notice is posted before the deleted
                // check, so a tap on deleted homework still dismisses the sticker guide.
                UserSession.show_sticker_guide = false
                LiveEventBus.get<Any>("event_homework_hide_sticker_notice").post(true)
                if (it.homeworkDelete == "1") {
                    deletedMessage.toast()
                    return@setDebouncedClickListener
                }
                // Camera permission is requested with explanation texts; on grant, the detail and
                // TheaterPageParam(2) are bundled and StarTheaterActivity is started from the
                // current top activity.
                activity?.let { currentActivity ->
                    PermissionXUtil.requestExplainBefore(
                        currentActivity,
                        arrayOf("android.permission.CAMERA"),
                        "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，是否授权？",
                        "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，请到设置界面-权限管理进行授权。",
                        grantedBlock = {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "key_theater_sticker_param",
                                TheaterParam(homeworkDetail = it)
                            )
                            bundle.putParcelable(
                                "key_from_theater", TheaterPageParam(2)
                            )

                            ActivityUtils.getTopActivity()?.apply {
                                Intent(this, StarTheaterActivity::class.java).let { intent ->
                                    intent.putExtra("bundle_key_start_activity", bundle)
                                    startActivity(intent)
                                }
                            }
                        }
                    )
                }
            }
            // Content is revealed only after everything above is bound.
            binding.clRoot.isVisible = true
            binding.loadingView.setViewVisible()
        }

        // On page 1 the list is replaced and the empty view is set; on later pages records are
        // appended. The final trailing state then comes from page versus pages: with pages = 3,
        // pages 1 and 2 leave it Incomplete and page 3 marks it Complete. A null pageInfo counts
        // as 0 pages, so it is Complete.
        viewModel.recordsLiveData.observe(viewLifecycleOwner, { pageInfo ->
            val records = pageInfo?.records
            val pageCount = pageInfo?.pages ?: 0
            when (page) {
                1 -> {
                    binding.loadingView.setViewVisible()
                    binding.llEmptyView.isVisible = records.isNullOrEmpty()
                    // The dated backlog message appears only for expired check-in homework
                    // (isExpired "1" and type "2"); every other case gets the default prompt.
                    binding.tvEmptyText.text = if (homeworkDetail?.isExpired == "1")
                        if (homeworkDetail?.homeworkType == "2") {
                            "当前是${
                                reformatDate(
                                    homeworkDetail?.presetDate,
                                    "yyyy-MM-dd",
                                    "MM.dd"
                                )
                            }的打卡作业（待补作业），以往提交的作业和点评可在“已提交”中查看"
                        } else "小朋友，你还没有提交练习哦~"
                    else "小朋友，你还没有提交练习哦~"

                    recordsAdapter.submitList(records)
                    // 滚动第一条视频
                    if (!records.isNullOrEmpty()) {
                        // Jumps back to the first video, since a replaced list may leave the old
                        // scroll offset.
                        binding.rvMyVideos.scrollToPosition(0)
                    }
                }
                else -> {
                    if (!records.isNullOrEmpty()) {
                        recordsAdapter.addAll(records)
                    } else {
                        // An empty later page marks loading complete, and the page-count check
                        // below then sets the final state.
                        getLoadMoreAdapter().trailingLoadState = LoadState.NotLoading.Complete
                    }
                }
            }
            if (page >= pageCount) {
                getLoadMoreAdapter().trailingLoadState = LoadState.NotLoading.Complete
            } else {
                getLoadMoreAdapter().trailingLoadState = LoadState.NotLoading.Incomplete
            }
        })
        // Removes one record by id when it is deleted elsewhere; it is ignored unless this page is
        // resumed. The last match is removed and the whole list is redrawn, the empty view follows
        // the remaining size, and any failure, such as items not being an ArrayList, is only
        // logged.
        LiveEventBus.get("event_refresh_homework_my_record", String::class.java).observe(viewLifecycleOwner) { recordId ->
            if (!isResumed) return@observe
            runCatching {
                val recordsList = recordsAdapter.items as ArrayList<MyRecord>
                val index = recordsList.indexOfLast { mr -> mr.id == recordId }
                if (index != -1) {
                    recordsList.removeAt(index)
                    recordsAdapter.notifyDataSetChanged()
                }
                binding.llEmptyView.isVisible = recordsList.isEmpty()
            }.onFailure { it.logError() }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSubHomework(isPendingRefresh: Boolean) {
        subHomework = if (isPendingRefresh && activity is HomeworkDetailActivity) {
            val subHomeworks = (activity as HomeworkDetailActivity).subHomeworks
            val listSize = subHomeworks.orEmpty().size
            if (!subHomeworks.isNullOrEmpty() && listSize - 1 >= pagerPosition) {
                subHomeworks[pagerPosition]
            } else {
                subHomework
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("student_homework", SubHomework::class.java)
            } else arguments?.getParcelable("student_homework")
        }
        subHomework?.let {
            viewModel.loadDetail(
                it.homeworkId.orEmpty(),
                it.presetId.orEmpty(),
                it.id.orEmpty()
            )
        }
    }

    /**
     * The JVM name avoids a clash with the getter generated for the loadMoreAdapter property,
     * which has the same signature.
     */
    @JvmName("getLoadMoreAdapterFn")
    private fun getLoadMoreAdapter() = loadMoreAdapter

    /**
     * Load-more is always allowed. onLoad advances page and asks for it, while a failed load
     * retries the same page; both use subHomework's ids, with empty strings if it is null. The
     * returned helper combines recordsAdapter with the trailing footer, and its adapter is what
     * the RecyclerView shows.
     */
    private fun createLoadMoreAdapter(): QuickAdapterHelper {
        val customLoadMoreAdapter: TrailingLoadStateAdapter<CustomLoadMoreHolder> = CustomLoadMoreAdapter()
        customLoadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun isAllowLoading(): Boolean {
                return true
            }

            override fun onLoad() {
                LogUtil.e("HomeworkPagerFragment", "onLoad")
                page++
                viewModel.loadRecords(
                    page,
                    subHomework?.homeworkId ?: "",
                    subHomework?.presetId ?: "",
                    subHomework?.id ?: "",
                )
            }

            override fun onFailRetry() {
                LogUtil.e("HomeworkPagerFragment", "loadFailRetry")
                viewModel.loadRecords(
                    page,
                    subHomework?.homeworkId ?: "",
                    subHomework?.presetId ?: "",
                    subHomework?.id ?: "",
                )
            }
        })

        return QuickAdapterHelper.Builder(recordsAdapter).setTrailingLoadStateAdapter(customLoadMoreAdapter).build()
    }

    /**
     * First hides every media view and shows the frame, then turns on only the views for
     * detail.type. "1" is a video, "4" text or audio, and "8" music, while "2", "3", "5", "6" and
     * "7" are split by fileType ("0" image, "1" audio, "2" video). Any other value leaves only the
     * reset state and earlier click listeners untouched.
     */
    private fun bindDetail(detail: HomeworkDetail) {
        binding.ivVideoCover.visibility = View.GONE
        binding.viewVideoMask.visibility = View.GONE
        binding.ivPlayVideoBtn.visibility = View.GONE
        binding.ivMusic.visibility = View.GONE
        binding.viewMusicMask.visibility = View.GONE
        binding.ivTypeImage.visibility = View.GONE
        binding.flVideoMusic.visibility = View.VISIBLE
        when (detail.type) {
            "1" -> {
                binding.tvStartExercise.visibility = View.GONE
                binding.ivWatchVideo.visibility = View.VISIBLE
                binding.ivStartRecord.visibility = View.VISIBLE
                binding.ivVideoCover.visibility = View.VISIBLE
                binding.viewVideoMask.visibility = View.VISIBLE
                binding.ivPlayVideoBtn.visibility = View.VISIBLE

                // 小范例封面
                binding.ivVideoCover.loadImage(detail.cover)
                binding.flVideoMusic.setDebouncedClickListener {
                    onVideoWatchClick(detail)
                }
                binding.ivWatchVideo.setDebouncedClickListener {
                    openVideoDirect(detail)
                }
                binding.ivStartRecord.setDebouncedClickListener {
                    onRecordClick(detail)
                }
            }
            "4" -> {
                binding.tvStartExercise.visibility = View.VISIBLE
                binding.ivWatchVideo.visibility = View.GONE
                binding.ivStartRecord.visibility = View.GONE
                // 文本、音频封面图
                if (!detail.contentAudio.isNullOrEmpty()) {
                    binding.ivTypeImage.visibility = View.VISIBLE
                    binding.ivTypeImage.setImageResource(R.drawable.ic_class_item_audio_cover)
                    // Text and audio items have no action on the material frame; only the start
                    // button works.
                    binding.flVideoMusic.setOnClickListener(null)
                } else {
                    binding.ivTypeImage.visibility = View.VISIBLE
                    binding.ivTypeImage.setImageResource(R.drawable.ic_class_item_text_cover)
                    binding.flVideoMusic.setOnClickListener(null)
                }

                binding.tvStartExercise.setDebouncedClickListener {
                    onTextExerciseClick(detail)
                }
            }
            "8" -> {
                binding.tvStartExercise.visibility = View.VISIBLE
                binding.ivWatchVideo.visibility = View.GONE
                binding.ivStartRecord.visibility = View.GONE
                binding.ivMusic.visibility = View.VISIBLE
                binding.viewMusicMask.visibility = View.VISIBLE

                binding.flVideoMusic.setDebouncedClickListener {
                    onAudioExerciseClick(detail)
                }
                binding.tvStartExercise.setDebouncedClickListener {
                    onMusicStartClick(detail)
                }
            }
            "2", "3", "5", "6", "7" -> {
                when (detail.fileType) {
                    "0" -> {
                        // 图片
                        binding.tvStartExercise.visibility = View.VISIBLE
                        binding.ivWatchVideo.visibility = View.GONE
                        binding.ivStartRecord.visibility = View.GONE
                        binding.ivTypeImage.visibility = View.VISIBLE
                        binding.ivTypeImage.loadImage(detail.materialPath)
                        binding.flVideoMusic.setDebouncedClickListener {
                            // A tap on the image opens a full preview; the start button opens the
                            // camera exercise.
                            onMaterialPreviewClick(detail)
                        }
                        binding.tvStartExercise.setDebouncedClickListener {
                            onExerciseCameraClick(detail)
                        }
                    }
                    "1" -> {
                        binding.tvStartExercise.visibility = View.VISIBLE
                        binding.ivWatchVideo.visibility = View.GONE
                        binding.ivStartRecord.visibility = View.GONE
                        // The music icon and mask mark audio material; the frame plays it and the
                        // start button opens the camera with music.
                        binding.ivMusic.visibility = View.VISIBLE
                        binding.viewMusicMask.visibility = View.VISIBLE
                        binding.flVideoMusic.setDebouncedClickListener {
                            onAudioExerciseClick(detail)
                        }
                        binding.tvStartExercise.setDebouncedClickListener {
                            onMusicExerciseClick(detail)
                        }
                    }
                    "2" -> {
                        // 视频
                        binding.tvStartExercise.visibility = View.GONE
                        binding.ivWatchVideo.visibility = View.VISIBLE
                        binding.ivStartRecord.visibility = View.VISIBLE
                        binding.ivVideoCover.visibility = View.VISIBLE
                        binding.viewVideoMask.visibility = View.VISIBLE
                        binding.ivPlayVideoBtn.visibility = View.VISIBLE
                        // 小范例封面
                        binding.ivVideoCover.loadImage(detail.cover.toScaledUrl(80))
                        binding.flVideoMusic.setDebouncedClickListener {
                            onVideoWatchClick(detail)
                        }
                        binding.ivWatchVideo.setDebouncedClickListener {
                            openVideoDirect(detail)
                        }
                        binding.ivStartRecord.setDebouncedClickListener {
                            onRecordCameraClick(detail)
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocked for deleted homework; otherwise it plays the example as a course and tracks the tap.
     */
    private fun onVideoWatchClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        openLessonPreview(detail)
        EventTracker.track(
            eventName = "homework_content_example_video_click",
            pageName = "homework_content",
        )
    }

    private fun openLessonPreview(detail: HomeworkDetail) {
        // Passes isCourse = true, unlike the teacher-video and recording entry points.
        DanceController.playHomework(detail, isCourse = true)
    }

    private fun openVideoDirect(detail: HomeworkDetail) {
        // Passes isTeacherVideo = true and has no deleted check.
        DanceController.playHomework(detail, isTeacherVideo = true)
    }

    /**
     * Tracks the tap before the deleted check, so clicks on deleted homework are counted too;
     * recording starts only after camera permission is granted.
     */
    private fun onRecordClick(detail: HomeworkDetail) {
        EventTracker.track(
            contentId = detail.id,
            homeworkId = detail.homeworkId,
            contentType = detail.type,
            eventName = "homework_content_todo_click",
            pageName = "homework_content",
        )
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openRecord(detail) })
        }
    }

    /**
     * Same flow as onRecordClick but without tracking; used for fileType "2" videos.
     */
    private fun onRecordCameraClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openRecord(detail) })
        }
    }

    private fun openRecord(detail: HomeworkDetail) {
        // Recording, camera and text exercises all call playHomework with default flags, so the
        // detail's own fields decide what happens.
        DanceController.playHomework(detail)
    }

    private fun onMaterialPreviewClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        // Opens the preview only for a non-empty path, and tracking happens only in that case.
        detail.materialPath?.let {
            if (it.isNotEmpty()) {
                PhotoPreviewActivity.start(detail.materialPath)
                EventTracker.track(
                    eventName = "homework_content_example_video_click",
                    pageName = "homework_content",
                )
            }
        }
    }


    /**
     * Blocked for deleted homework; otherwise the camera exercise starts after permission is
     * granted.
     */
    private fun onExerciseCameraClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openCameraForExercise(detail) })
        }
    }

    private fun openCameraForExercise(detail: HomeworkDetail) {
        DanceController.playHomework(detail)
    }

    /**
     * If the host is playing, the tap only pauses it; otherwise the animation is reset and the
     * material audio is loaded with no state callback, so the animation stays paused. The tap is
     * tracked in both cases.
     */
    private fun onAudioExerciseClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        if (isInDetailMode()) {
            startActivityPlayback()
        } else {
            binding.lottieAudio.progress = 0f
            binding.lottieAudio.pauseAnimation()
            playAudio(detail.materialPath.orEmpty())
        }

        EventTracker.track(
            eventName = "homework_content_example_video_click",
            pageName = "homework_content",
        )
    }

    /**
     * Blocked for deleted homework; otherwise the camera with music opens after permission is
     * granted.
     */
    private fun onMusicExerciseClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openCameraWithMusic(detail) })
        }
    }

    private fun openCameraWithMusic(detail: HomeworkDetail) {
        DanceController.playHomework(detail)
    }

    /**
     * Blocked for deleted homework; otherwise the text exercise opens after camera permission is
     * granted.
     */
    private fun onTextExerciseClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openTextExercise(detail) })
        }
    }

    private fun openTextExercise(detail: HomeworkDetail) {
        DanceController.playHomework(detail)
    }

    /**
     * Blocked for deleted homework; otherwise music recording starts after camera permission is
     * granted.
     */
    private fun onMusicStartClick(detail: HomeworkDetail) {
        if (detail.homeworkDelete == "1") {
            deletedMessage.toast()
            return
        }
        activity?.let { currentActivity ->
            PermissionXUtil.requestCameraPermission(currentActivity, { openMusicRecord(detail) })
        }
    }

    private fun openMusicRecord(detail: HomeworkDetail) {
        DanceController.playHomework(detail)
    }

    private fun isInDetailMode(): Boolean {
        // Asks the host whether it is playing; the cast is unchecked, so it only works inside
        // HomeworkDetailActivity.
        return (activity as HomeworkDetailActivity).isPlaying()
    }

    /**
     * Asks the host to pause its music; this is the action taken whenever isInDetailMode is true.
     */
    private fun startActivityPlayback() {
        (activity as HomeworkDetailActivity).pauseMusic()
    }

    /**
     * Has the host load and play the audio path, with the optional callback receiving play-state
     * changes.
     */
    private fun playAudio(path: String, onStateChanged: ((Boolean) -> Unit)? = null) {
        (activity as HomeworkDetailActivity).loadMusic(path, onStateChanged)
    }

    /**
     * Tracks the tap and opens the projection help page in a landscape web view with its title bar
     * shown.
     */
    private fun onProjectionClick() {
        EventTracker.track(
            eventName = "homework_content_projection_click",
            pageName = "homework_content",
        )
        openLandscapeWebView(
            url = H5Constants.SCREEN_PROJECTION,
            title = "使用帮助",
            hideTitleBar = false
        )
    }

    /**
     * Requests the detail again for the current item and does nothing while no item is set.
     */
    private fun onRetryLoad() {
        subHomework?.let { subHomework ->
            viewModel.loadDetail(
                subHomework.homeworkId.orEmpty(),
                subHomework.presetId.orEmpty(),
                subHomework.id.orEmpty()
            )
        }
    }
}
