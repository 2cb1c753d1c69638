/*
 * Shows a live camera preview drawn by FaceUnityUtil on a GLSurfaceView, with a tab-driven
 * ViewPager2 for picking music (or dance or blessing), a stage background and a sticker before
 * playback or recording starts. The TheaterPageParam read from the launch bundle carries isFrom*
 * flags that decide which tabs show, whether the stage history loads, how the renderer starts and
 * which branch openWithCameraPermission takes. Choices flow through StarTheaterViewModel LiveData
 * and LiveEventBus events. The view model loads stage and sticker files, and the observers hand
 * them to the renderer and DanceController. The renderer follows the activity lifecycle through a
 * lifecycle observer and explicit pause and resume calls.
 */
package com.valneria.itiaowu.ui.home.theater

import android.content.Intent
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as debouncedClick
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getDrawableCompat
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment as showDialogFromActivity
import com.valneria.itiaowu.databinding.ActivityStarTheaterBinding
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.ui.adapter.theater.RecentStageAdapter
import com.valneria.itiaowu.ui.adapter.theater.StarTheaterPagerAdapter
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.dialog.EnergyGuideDialog
import com.valneria.itiaowu.ui.home.activities.NewYearVideoRecordActivity
import com.valneria.itiaowu.ui.viewmodel.StarTheaterViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.widget.decoration.LinearItemDecoration
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as throttleClick

class StarTheaterActivity : BaseActivity<ActivityStarTheaterBinding>() {
    /**
     * Inflated once and guarded by a lock, and createBinding returns this same instance, so the
     * base class and this class work on the same views.
     */
    private val binding: ActivityStarTheaterBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityStarTheaterBinding.inflate(layoutInflater)
    }

    /**
     * Read from the nested bundle "bundle_key_start_activity". API 33 and above use the typed
     * getParcelable, older releases use the deprecated form. The value is null when the bundle or
     * the entry is absent.
     */
    val pageParam: TheaterPageParam? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_from_theater", TheaterPageParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable<TheaterPageParam>("key_from_theater")
        }
    }

    val pagerAdapter by lazy { StarTheaterPagerAdapter(this) }
    val recentStageAdapter by lazy { RecentStageAdapter() }

    /**
     * Either supplied by the launcher under "key_theater_sticker_param" or created on the first
     * sticker-stage result. Its exercise, drainage, mirror and size fields are read in
     * openWithCameraPermission.
     */
    var theaterParam: TheaterParam? = null

    val viewModel: StarTheaterViewModel by viewModels()

    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private lateinit var glSurface: GLSurfaceView

    /**
     * Filled from the "event_select_theater_music" event. The home-theater branch of
     * openWithCameraPermission refuses to continue while it is null.
     */
    private var selectedMusic: TheaterMusicInfo? = null //从首页进入的时候的音乐

    override fun createBinding(): ActivityStarTheaterBinding {
        return binding
    }

    override fun initData() {
        // The recent-stage list is only loaded for launches that are not exercise, drainage or
        // org-exercise, because those launches hide it. The sticker stage is always requested.
        if (!pageParam!!.isFromExercise && !pageParam!!.isFromDrainage && !pageParam!!.isFromOrgExercise) {
            viewModel.loadStages()
        }
        viewModel.loadStickerStage()
    }

    override fun initView() {
        setFullScreen()
        // Finishing here, before the many pageParam!! reads below, keeps a missing launch
        // parameter from reaching them.
        if (pageParam == null) {
            finish()
            return
        }

        theaterParam = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_theater_sticker_param", TheaterParam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable<TheaterParam>("key_theater_sticker_param")
        }

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.debouncedClick {
            finish()
        }

        lifecycle.addObserver(faceUnityUtil)
        // The container is cleared and a fresh surface is inserted at index 0, so it draws beneath
        // the container's other children.
        binding.glSurfaceContainer.removeAllViews()
        glSurface = GLSurfaceView(this)
        // The progress view stays up until the renderer calls the record-stop listener, which this
        // code treats as face init finishing and then hides the progress.
        binding.llRenderProgress.visibility = View.VISIBLE
        binding.glSurfaceContainer.addView(glSurface, 0)
        faceUnityUtil.setRecordStopListener {
            ILogHelper.info(tag, "init face success")
            binding.llRenderProgress.visibility = View.GONE
        }
        // The second argument uses the same non-exercise, non-drainage, non-org-exercise test as
        // initData.
        faceUnityUtil.initRenderer(
            glSurface,
            !pageParam!!.isFromExercise && !pageParam!!.isFromDrainage && !pageParam!!.isFromOrgExercise,
            false,
        )

        pagerAdapter.setPageParam(pageParam!!)
        binding.viewPager2.apply {
            offscreenPageLimit = 1
            // Swiping is disabled, so pages change only through the tab click handlers calling
            // setCurrentItem without animation.
            isUserInputEnabled = false
            adapter = this@StarTheaterActivity.pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Page order depends on the mode. Home theater, dance, blessing and army use
                    // music 0, stage 1, sticker 2, so "more stage" is hidden on the stage page.
                    // Exercise modes use stage 0, sticker 1, so it shows only on page 1. For
                    // example, an exercise launch landing on page 1 makes it visible.
                    if (pageParam!!.isFromHomeTheater || pageParam!!.isFromDance || pageParam!!.isFromBlessing || pageParam!!.isFromArmy) {
                        binding.flMoreStage.visibility =
                            if (position != 1) View.VISIBLE else View.GONE
                    } else if (pageParam!!.isFromExercise || pageParam!!.isFromDrainage || pageParam!!.isFromOrgExercise) {
                        binding.flMoreStage.visibility =
                            if (position == 1) View.VISIBLE else View.GONE
                    }

                }
            })
        }
        binding.rvStageHistory.adapter = recentStageAdapter
        binding.rvStageHistory.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvStageHistory.addItemDecoration(
            LinearItemDecoration((10 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
        )
        // Exercise modes hide history, music and the stage tab and keep the sticker tab. The stage
        // page stays reachable through "more stage", which clicks the hidden stage tab.
        if (pageParam!!.isFromExercise || pageParam!!.isFromDrainage || pageParam!!.isFromOrgExercise) {
            binding.rvStageHistory.visibility = View.GONE
            binding.flMoreStage.visibility = View.GONE
            binding.flStage.visibility = View.GONE
            binding.flMusic.visibility = View.GONE
            binding.tvStage.background = getDrawableCompat(R.drawable.btn_theater_type_bg2_selector)
            binding.tvSticker.background = getDrawableCompat(R.drawable.btn_theater_type_bg2_selector)
            resetTabStates()
            binding.flStage.debouncedClick {
                resetTabStates()
                binding.tvStage.isSelected = true
                binding.tvStage.setTextColor(Color.WHITE)
                binding.viewPager2.setCurrentItem(0, false)
            }
            binding.flSticker.debouncedClick {
                resetTabStates()
                binding.tvSticker.isSelected = true
                binding.tvSticker.setTextColor(Color.WHITE)
                binding.viewPager2.setCurrentItem(1, false)
            }
            // Runs the sticker handler so the screen opens on page 1 with the sticker tab
            // highlighted.
            binding.flSticker.performClick()
        } else {
            // The other modes show all three tabs with music preselected. The music tab label
            // depends on the flags: dance and army share one label, blessing has its own, and the
            // rest get the music label.
            binding.flMusic.visibility = View.VISIBLE
            binding.tvMusic.background = getDrawableCompat(R.drawable.btn_theater_type_bg_selector)
            binding.tvStage.background = getDrawableCompat(R.drawable.btn_theater_type_bg_selector)
            binding.tvSticker.background = getDrawableCompat(R.drawable.btn_theater_type_bg_selector)
            resetTabStates()
            binding.tvMusic.isSelected = true
            binding.tvMusic.setTextColor(Color.WHITE)
            binding.tvMusic.text =
                if (pageParam!!.isFromDance) "选舞蹈" else if (pageParam!!.isFromArmy) "选舞蹈" else if (pageParam!!.isFromBlessing) "选祝词" else "选音乐"
            binding.flMusic.debouncedClick {
                resetTabStates()
                binding.tvMusic.isSelected = true
                binding.tvMusic.setTextColor(Color.WHITE)
                binding.viewPager2.setCurrentItem(0, false)
            }
            binding.flStage.debouncedClick {
                resetTabStates()
                binding.tvStage.isSelected = true
                binding.tvStage.setTextColor(Color.WHITE)
                binding.viewPager2.setCurrentItem(1, false)
            }
            binding.flSticker.debouncedClick {
                resetTabStates()
                binding.tvSticker.isSelected = true
                binding.tvSticker.setTextColor(Color.WHITE)
                binding.viewPager2.setCurrentItem(2, false)
            }
        }
        // Delegating to the stage tab reuses its reset, highlight and page switch, so the page
        // index matches the current mode.
        binding.flMoreStage.throttleClick {
            binding.flStage.performClick()
        }
        // The loaded background comes back through the stageInfo observer.
        recentStageAdapter.setOnStageClickListener {
            viewModel.loadStageBackground(it)
        }

        pageParam?.run {
            // The guide dialog gets type 1 in its arguments.
            if (showGuide) {
                this@StarTheaterActivity.showDialogFromActivity(EnergyGuideDialog().apply {
                    arguments = Bundle().apply { putInt("type", 1) }
                })
            }
        }
    }

    override fun initListener() {
        // Stage and sticker are copied even when null, broadcast to listeners on
        // "event_update_net_finish_sticker_stage", and then each non-null part is loaded. The
        // results arrive through the stageInfo and stickerInfo observers.
        viewModel.stickerStageInfo.observe(this) {
            if (theaterParam == null) {
                theaterParam = TheaterParam()
            }
            theaterParam?.selectStageInfo = it?.stageInfo
            theaterParam?.selectStickerInfo = it?.stickerInfo
            LiveEventBus.get<TheaterParam>("event_update_net_finish_sticker_stage")
                .post(theaterParam)
            it?.stageInfo?.let { stageInfo -> viewModel.loadStageBackground(stageInfo) }
            it?.stickerInfo?.let { stickerInfo -> viewModel.loadStickerBundle(stickerInfo) }
        }
        viewModel.stageList.observe(this) {
            recentStageAdapter.submitList(it)
        }
        viewModel.stageInfo.observe(this) {
            // A missing local path is passed on as an empty string.
            faceUnityUtil.setSegmentBackground(it.localStageFilePath ?: "")
            // Reposting also reaches this activity's own "event_select_stage" observer, which
            // updates the adapter, the view model and DanceController.
            LiveEventBus.get<TheaterStageInfo>("event_select_stage").post(it)
        }
        viewModel.stickerInfo.observe(this) {
            // A stickerType of "2" maps to "ar", and every other value maps to "sticker".
            applyStickerPath(
                it.localStickerFilePath,
                if (it.stickerType == "2") "ar" else "sticker"
            )
            DanceController.setStickerInfo(it)
        }

        LiveEventBus.get("event_not_use_stage", TheaterStageInfo::class.java)
            .observe(this) {
                // Stops the renderer and clears the controller's stage, then reposts the info as a
                // selection so the adapter and view model update through the shared observer.
                faceUnityUtil.onStop()
                DanceController.setTheaterStageInfo(null)
                LiveEventBus.get<TheaterStageInfo>("event_select_stage").post(it)
            }
        LiveEventBus.get("event_select_stage", TheaterStageInfo::class.java)
            .observe(this) {
                // A null id becomes "-1", which the adapter uses as its selection and the view
                // model receives as null. DanceController still gets the full info.
                recentStageAdapter.selectedId = it.id ?: "-1"
                // Only selectedId changed, so every item is rebound to move the highlight.
                recentStageAdapter.notifyDataSetChanged()
                viewModel.submitStageAction(if (it.id == "-1") null else it.id)
                DanceController.setTheaterStageInfo(it)
            }

        LiveEventBus.get("event_select_theater_music", TheaterMusicInfo::class.java)
            .observe(this) {
                selectedMusic = it
            }
    }

    fun openWithCameraPermission() {
        // pageParam is captured before the permission request. Once permission is granted, the
        // first true flag wins, in this order: home theater, exercise, dance, blessing, army,
        // drainage, org exercise. The two return@ exits skip finish(). Every other path, including
        // the dance and army toasts, ends in finish().
        val param = pageParam!!
        PermissionXUtil.requestCameraPermission(this, onGranted = {
            with(param) {
                if (isFromHomeTheater) {
                    val music = selectedMusic
                    if (music == null) {
                        showDefaultToast("请点击选择音乐")
                        return@requestCameraPermission
                    }
                    DanceController.checkStorageAndPlayMusic(music)
                } else if (isFromExercise) {
                    // danceInfo takes priority over homeworkDetail, and when neither is set
                    // nothing plays.
                    theaterParam?.run {
                        if (danceInfo != null) {
                            DanceController.playDance(
                                data = danceInfo!!,
                                false,
                                videoMirror = videoMirror
                            )
                        } else if (homeworkDetail != null) {
                            DanceController.playHomework(data = homeworkDetail!!, false)
                        }
                    }
                } else if (isFromDance) {
                    if (DanceController.getNewYearManager()?.compoundInfo == null) {
                        showDefaultToast("请选择舞蹈视频")
                    } else {
                        // The manager's message is set to "1" here and "2" in the blessing branch
                        // before the next screen starts.
                        DanceController.getNewYearManager()?.message = "1"
                        // The download screen is started from whatever activity is on top, with
                        // "key_need_init_ata" set to false in its launch bundle.
                        ActivityUtils.getTopActivity()?.run {
                            startActivity(Intent(this, DownloadResActivity::class.java).apply {
                                putExtra(
                                    "bundle_key_start_activity",
                                    Bundle().apply {
                                        putBoolean("key_need_init_ata", false)
                                    })
                            })
                        }
                    }
                } else if (isFromBlessing) {
                    val blessing = DanceController.getNewYearManager()?.coverCompoundInfo?.value
                    if (blessing.isNullOrEmpty()) {
                        showDefaultToast("请生成祝词后再录制")
                        return@requestCameraPermission
                    } else {
                        DanceController.getNewYearManager()?.message = "2"
                        // The renderer is released before the recording activity starts.
                        faceUnityUtil.release()
                        ActivityUtils.getTopActivity()?.run {
                            startActivity(
                                Intent(this, NewYearVideoRecordActivity::class.java)
                            )
                        }
                    }
                } else if (isFromArmy) {
                    if (DanceController.getArmyInfo() == null) {
                        showDefaultToast("请选择舞蹈视频")
                    } else {
                        ActivityUtils.getTopActivity()?.run {
                            startActivity(Intent(this, DownloadResActivity::class.java).apply {
                                putExtra(
                                    "bundle_key_start_activity",
                                    Bundle().apply {
                                        putBoolean("key_need_init_ata", false)
                                    })
                            })
                        }
                    }
                } else if (isFromDrainage) {
                    if (theaterParam?.drainageRecord != null) {
                        // Mirror and size fall back to false when theaterParam or its fields are
                        // null.
                        DanceController.checkStorageAndPlayRecord(
                            record = theaterParam?.drainageRecord!!,
                            theaterParam?.videoMirror ?: false,
                            theaterParam?.videoBig ?: false,
                        )
                    }
                } else if (isFromOrgExercise) {
                    theaterParam?.orgExercise?.run {
                        DanceController.checkStorageAndPlayExercise(
                            info = this,
                            theaterParam?.videoMirror ?: false,
                            theaterParam?.videoBig ?: false,
                            this.videoType == "1",
                        )
                    }
                } else {
                    showDefaultToast("参数错误")
                }
            }
            finish()
        })
    }

    /**
     * Public wrappers over the renderer's start and stop, so other classes holding this activity
     * can drive it.
     */
    fun startFaceUnityRender() {
        faceUnityUtil.onStart()
    }

    fun applyStageBackground(url: String?) {
        // Ignored for exercise and drainage launches, but not for org exercise. A null or empty
        // url shows a toast and leaves the current background in place.
        if (!pageParam!!.isFromExercise && !pageParam!!.isFromDrainage) {
            if (url.isNullOrEmpty()) {
                showDefaultToast("舞台背景文件地址为空")
                return
            }
            faceUnityUtil.setSegmentBackground(url)
        }
    }

    fun applyStickerPath(path: String?, stickerType: String) {
        // stickerType is "ar" or "sticker" when called from the stickerInfo observer.
        faceUnityUtil.onRecordInfo(path, stickerType)
    }

    override fun isFullScreen(): Boolean = true

    fun resetFaceUnity() {
        faceUnityUtil.onStop()
    }

    /**
     * Clears all three tabs to unselected with one shared text color. Each tab handler then marks
     * its own tab selected and white.
     */
    fun resetTabStates() {
        binding.tvMusic.isSelected = false
        binding.tvStage.isSelected = false
        binding.tvSticker.isSelected = false
        binding.tvMusic.setTextColor(Color.parseColor("#864a4a"))
        binding.tvStage.setTextColor(Color.parseColor("#864a4a"))
        binding.tvSticker.setTextColor(Color.parseColor("#864a4a"))
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming with the activity keeps the renderer in step with the screen's
        // visibility.
        faceUnityUtil.pauseRenderer()
    }

    override fun onResume() {
        super.onResume()
        faceUnityUtil.resumeRenderer()
    }
}
