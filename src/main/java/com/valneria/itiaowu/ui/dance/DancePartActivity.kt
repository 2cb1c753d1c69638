/*
 * Shows one dance's parts in a horizontal list, plus a picture-book cover that opens an H5 page.
 * initData asks the view model to load the dance using the id and first flag from the start
 * bundle. initListener sends each danceInfo result to the adapter, reloads when the
 * exercise-finish bus event arrives, and wires the cover and button to the latest picture book.
 * onResume logs a page-show event, and onDestroy resets DanceController.
 */
package com.valneria.itiaowu.ui.dance

import android.os.Build
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.animation.AlphaInAnimation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.openH5Page as openH5Url
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClick
import com.valneria.itiaowu.databinding.ActivityDancePartBinding
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.ui.adapter.DancePartAdapter
import com.valneria.itiaowu.ui.viewmodel.DancePartViewModel
import com.valneria.itiaowu.widget.decoration.HorizontalDecoration
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.dance.playback.DanceController
import app.tracker.EventTracker
import kotlin.reflect.KClass

class DancePartActivity : BaseActivity<ActivityDancePartBinding>() {

    /**
     * Lazy, so createBinding and this activity share the same inflated instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDancePartBinding.inflate(layoutInflater)
    }
    private val viewModel: DancePartViewModel by viewModels()
    /**
     * API 33+ uses the typed getParcelable overload. A missing bundle or key gives null, and
     * initData then loads with an empty id and false.
     */
    private val pageParam: DancePageParam? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_dance_info", DancePageParam::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("key_dance_info")
        }
    }

    private val enterType: String by lazy {
        // "2" is passed as the fallback value for this extra.
        getStartStringExtra("key_enter_type", "2")
    }

    private var isFirstResume = true

    override fun isFullScreen(): Boolean = true

    override fun initData() {
        // Also called from the exercise-finish bus observer, so the same load reruns and refreshes
        // the list.
        viewModel.loadDance(pageParam?.danceId ?: "", pageParam?.isFirst ?: false)
    }

    private val adapter: DancePartAdapter by lazy {
        DancePartAdapter()
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setThrottledClick {
            finish()
            EventTracker.track(
                eventName = "grade_part_list_exit_click",
                pageName = "gradle_part_list",
            )
        }
        adapter.animationEnable = true
        adapter.itemAnimation = AlphaInAnimation()
        binding.rvDancePart.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // 20dp 转 px，只接受 Float 和 Int
        val itemSpacing: Number = 20
        val density = getCurrentResources().displayMetrics.density
        val spacingClass: KClass<*> = Int::class
        // spacingClass is fixed to Int::class, so the Int branch always runs: 20 becomes 20f. With
        // a density of 3.0, 20 × 3 + 0.5 = 60.5, which truncates to 60 px; the 0.5 makes the
        // truncation round to the nearest pixel.
        val spacing = when (spacingClass) {
            Float::class -> itemSpacing as Float
            Int::class -> itemSpacing.toFloat()
            else -> throw IllegalArgumentException("参数类型错误，只允许传Float和Int两种类型")
        }
        binding.rvDancePart.addItemDecoration(
            HorizontalDecoration(0, (spacing * density + 0.5f).toInt())
        )
        binding.rvDancePart.adapter = adapter

    }

    override fun initListener() {
        viewModel.danceInfo.observe(this) {
            adapter.submitList(it.studentDancePasVOS)
        }

        // Any posted Boolean triggers a reload; the value itself is ignored.
        LiveEventBus.get("event_dance_level_exercise_finish", Boolean::class.javaObjectType).observe(this) {
            initData()
        }

        // Each emission sets new click listeners, replacing the old ones, so both views always
        // open the most recent book.
        viewModel.pictureBook.observe(this) { pb ->
            binding.ivStoryCover.loadImage(pb.cover?.buildOssImageUrl(80))
            binding.tvGoStory.setThrottledClick { openPictureBook(pb!!) }
            binding.ivStoryCover.setThrottledClick { openPictureBook(pb!!) }
        }
    }

    private fun openPictureBook(info: PictureBookInfo) {
        EventTracker.track(
            eventName = "grade_part_list_preview_video_click",
            pageName = "gradle_part_list",
        )

        // musicUrl 非空传 "1"，否则用 fileUrl 并传 "2"
        val useMusic = info.musicUrl.isNullOrEmpty().not()
        val musicOrExplain = if (useMusic) "1" else "2"
        val mediaUrl = if (useMusic) info.musicUrl else info.fileUrl
        val h5Url = H5Constants.getPictureBookUrl(
            mediaUrl = mediaUrl ?: "",
            storyName = info.storyName ?: "",
            type = musicOrExplain,
            danceId = info.danceId ?: "",
            storyId = info.id ?: "",
            fromTask = "2"
        )
        openH5Url(h5Url, isNeedResume = true)

    }

    override fun createBinding(): ActivityDancePartBinding {
        return binding
    }

    override fun onResume() {
        super.onResume()

        EventTracker.track(
            eventName = "grade_part_list_page_show",
            pageName = "gradle_part_list",
            getValue = if (isFirstResume) enterType else "0"
        )

        isFirstResume = false

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the shared controller state is cleared whenever this page
        // is destroyed.
        DanceController.reset()
    }


}
