/*
 * Shows an introduction screen for one DrainageRecord read from the start bundle: cover, title,
 * introduction, two tags, a looping preview video and a sticker button. initView closes the screen
 * when no record is present, initData configures the looping player and queues the record's file,
 * and initListener subscribes to seek events, the view model's sticker stage data and sticker
 * select or buy events. Each sticker update refreshes selectedSticker, stickerId and the sticker
 * icon, and pushes the sticker into DanceController. Playback follows the lifecycle: it starts in
 * onResume, pauses in onPause and is released in onDestroy.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.media3.common.Player
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen as setDisplayFullScreen
import com.valneria.itiaowu.databinding.ActivityDrainageIntroduceBinding
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.entity.page.StickerStageInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.DrainageViewModel
import com.valneria.itiaowu.utils.PermissionXUtil
import app.dance.playback.DanceController
import app.helpers.loadImage
import com.valneria.itiaowu.media.VideoPlayerListener
import app.tracker.EventTracker
import app.user.UserSession

class DrainageIntroduceActivity :
    BaseActivity<ActivityDrainageIntroduceBinding>() {

    /**
     * The synchronized lazy binding is returned from createBinding, so the base class and this
     * class use the same inflated instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDrainageIntroduceBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DrainageViewModel>()

    /**
     * The player is created on first access, which is the repeat-mode call in initData, and it is
     * bound to binding.playerView.
     */
    private val videoPlayer by lazy {
        createVideoPlayer()
    }

    /**
     * Holds the last reported playback position in milliseconds, so the full-screen player can
     * resume at the same point.
     */
    private var seekPosition = 0L

    // 当前选中的道具
    private var selectedSticker: StickerInfo? = null

    /**
     * Passed as the mirror flag to both the full-screen player and the theater parameters; the
     * shown code never changes it from false.
     */
    private var isFirstPlay = false

    /**
     * Sent to the theater screen as videoBig.
     */
    private var isEditable = true

    /**
     * "-1" means no sticker; it is set to that value whenever the sticker or its id is null.
     */
    private var stickerId = "-1"

    /**
     * Read from the start extras with "3" as the default, and sent as modelId with the page-show
     * event in onResume.
     */
    private val enterType by lazy {
        loadEnterType()
    }

    /**
     * Null when either the start bundle or the parcelable inside it is missing.
     */
    private val drainageRecord by lazy {
        getRecordFromIntent()
    }

    override fun createBinding(): ActivityDrainageIntroduceBinding {
        return binding
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setDisplayFullScreen()
        // 判断有无参数
        if (this.drainageRecord == null) {
            // Without a record there is nothing to show, so the screen finishes and the return
            // skips all view setup.
            finish()
            return
        }
        binding.apply {
            spaceStatusBar.layoutParams.width = getStatusBarHeight()

            // The built-in controls are hidden; tapping clVideo opens the full-screen player
            // instead.
            playerView.useController = false

            ivBack.setDebouncedClick {
                onBackClicked()
            }
            llCastScreen.setDebouncedClick {
                openCastHelp()
            }
            ivSticker.setDebouncedClick {
                onStickerClicked()
            }
            clVideo.setDebouncedClick {
                onVideoClicked()
            }
            tvStartExercise.setDebouncedClick {
                onStartExerciseClicked()
            }

            this@DrainageIntroduceActivity.drainageRecord?.also { drainageRecord ->

                ivVideoCover.loadImage(
                    any = drainageRecord.cover, 
                    placeholderId = R.drawable.ic_image_placeholder,
                    errorId = R.drawable.ic_image_placeholder,
                )

                tvTitle.text = drainageRecord.drainageName
                tvIntroduce.text = drainageRecord.drainageIntroduce

                val targetTypeName = drainageRecord.targetTypeName
                // Only the first comma-separated entry is shown, so "A,B" displays "A"; if
                // splitting throws, the whole string is shown.
                if (!targetTypeName.isNullOrEmpty()) {
                    runCatching {
                        tvTag1.text = targetTypeName.split(",")[0]
                    }.onFailure {
                        tvTag1.text = targetTypeName
                    }
                }

                tvTag2.text = drainageRecord.suggestAgeName
            }
        }
    }

    private fun getRecordFromIntent(): DrainageRecord? {
        // From Android 13 onward the typed getParcelable overload is used, and older versions use
        // the generic one. Both read "drainage_record" from the "bundle_key_start_activity"
        // bundle.
        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable("drainage_record", DrainageRecord::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<DrainageRecord>("drainage_record")
        }
        return bundle
    }

    private fun loadEnterType(): String {
        return getStartStringExtra("key_enter_type", "3")
    }

    override fun initData() {
        // Repeat-all loops the single-item playlist indefinitely.
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL)
        videoPlayer.setListener(object : VideoPlayerListener {

            override fun onProgressChanged(positionMs: Long, timeFormatText: String) {
                // This keeps seekPosition current for onVideoClicked.
                seekPosition = positionMs
            }

            override fun onPlayStart() {
                // Hides the cover on the first start; nothing in this class shows it again.
                binding.ivVideoCover.isVisible = false
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                binding.progressBar.isVisible = isLoading
            }
        })
        // A single-item playlist; a null path is passed as an empty string.
        videoPlayer.appendUriPlaylist(arrayListOf(drainageRecord?.filePath ?: ""))
    }

    override fun initListener() {
        // A position in milliseconds posted under this key moves the preview to that point.
        observeEvent<Long>("event_video_seek_to_position") { position ->
            seekVideo(position)
        }
        viewModel.stickerStageInfo().observe(this) {
            onStickerStageChanged(it)
        }
        observeEvent<StickerInfo>("event_select_sticker") { sticker ->
            // 切换道具
            onStickerSelected(sticker)
        }
        observeEvent<StickerInfo>("event_buy_sticker_success") { sticker ->
            // 购买道具
            onStickerBought(sticker)
        }
    }

    private fun seekVideo(position: Long) {
        videoPlayer.seekTo(position)
    }

    /**
     * Opens the cached full-screen player at the current preview position. The tracking event is
     * sent even when there is no record.
     */
    private fun onVideoClicked() {
        this.drainageRecord?.also { drainageRecord ->
            VideoPlayActivity.start(
                videoUrls = arrayListOf(drainageRecord.filePath ?: ""),
                useCache = true,
                mirrorSwitch = isFirstPlay,
                seekPosition = seekPosition
            )
        }
        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_preview_video_click",
            event = "happy_dance_content"
        )
    }

    /**
     * The exercise starts only after camera permission is granted. The tracking event is sent
     * right away, whatever the permission result.
     */
    private fun onStartExerciseClicked() {
        drainageRecord?.also {
            PermissionXUtil.requestCameraPermission(
                activity = this,
                onGranted = {
                    startExercise(it)
                }
            )
        }
        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_todo_click",
            event = "happy_dance_content"
        )
    }

    /**
     * 开始锻炼
     */
    private fun startExercise(drainageRecord: DrainageRecord) {
        // Launches the game with the record id, or "" when the id is null, and course type "7".
        GameUnityActivity.start(
            this@DrainageIntroduceActivity,
            drainageRecord.id ?: "",
            typeCourse = "7"
        )
    }

    private fun onBackClicked() {
        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_exit_click",
            event = "happy_dance_content"
        )
        finish()
    }

    private fun createVideoPlayer(): VideoPlayer {
        return VideoPlayer(binding.playerView, true)
    }

    /**
     * A sticker whose isNew is "1" shows the new badge. When there is no sticker, the icon and
     * stickerId are reset, but selectedSticker and DanceController's sticker keep their earlier
     * values.
     */
    private fun onStickerStageChanged(it: StickerStageInfo?) {
        val stickerInfo = it?.stickerInfo
        binding.ivHasNewSticker.isVisible = stickerInfo?.isNew == "1"
        if (stickerInfo != null) {
            selectedSticker = stickerInfo
            DanceController.setStickerInfo(stickerInfo)
            stickerId = stickerInfo.id ?: "-1"
            binding.ivSticker.loadImage(
                any = stickerInfo.pictureUrl, 
                placeholderId = R.drawable.ic_exercise_no_sticker,
                errorId = R.drawable.ic_exercise_no_sticker,
            )
        } else {
            stickerId = "-1"
            binding.ivSticker.setImageResource(R.drawable.ic_exercise_no_sticker)
        }
        val theaterStageInfo: TheaterStageInfo? = it?.stageInfo

        // Stage info is forwarded even when it is null.
        DanceController.setTheaterStageInfo(theaterStageInfo)
    }

    // 打开投屏帮助
    private fun openCastHelp() {
        // Opens the web help page for screen casting, with the share button shown.
        openWebPage(
            url = H5Constants.SCREEN_PROJECTION,
            title = "投屏帮助",
            displayShareBtn = true
        )
    }

    private fun onStickerClicked() {
        // Tapping the sticker button clears the new badge, the stored guide flag and the first-use
        // notice before the permission check.
        binding.ivHasNewSticker.isVisible = false
        UserSession.instance.show_sticker_guide = false
        binding.flFirstUseStickerNotice.isVisible = false

        drainageRecord?.also { 
            // The two messages explain why the camera is needed and point to the settings screen
            // if the permission is refused; the theater opens only once it is granted.
            PermissionXUtil.requestExplainBefore(
                this,
                arrayOf(Manifest.permission.CAMERA),
                "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，是否授权？",
                "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，请到设置界面-权限管理进行授权。",
                grantedBlock = {
                    openStickerTheater(it)
                }
            ) 
        }

        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_mask_click",
            event = "happy_dance_content"
        )
    }

    // 打开道具、剧场页面
    private fun openStickerTheater(drainageRecord: DrainageRecord) {
        // The theater receives the record with the mirror and size flags, plus a page parameter
        // whose from value is 6.
        val bundle = Bundle()
        bundle.putParcelable(
            "key_theater_sticker_param",
            TheaterParam(drainageRecord = drainageRecord, videoMirror = isFirstPlay, videoBig = isEditable)
        )
        bundle.putParcelable(
            "key_from_theater",
            TheaterPageParam(
                from = 6,
            )
        )

        // The theater is started from whichever activity is on top; if there is none, nothing
        // opens.
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.also {
            val intent = Intent(it, StarTheaterActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    // 选中道具
    private fun onStickerSelected(it: StickerInfo) {
        // Applies the same sticker state as onStickerStageChanged and also sends a select tracking
        // event.
        selectedSticker = it
        DanceController.setStickerInfo(it)
        stickerId = it.id ?: "-1"
        binding.ivSticker.loadImage(
            any = it.pictureUrl, 
            placeholderId = R.drawable.ic_exercise_no_sticker,
            errorId = R.drawable.ic_exercise_no_sticker,
        )

        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_mask_select",
            event = "happy_dance_content"
        )
    }

    // 购买道具
    private fun onStickerBought(it: StickerInfo) {
        // Applies the same sticker state as a selection, without tracking.
        selectedSticker = it
        DanceController.setStickerInfo(it)
        stickerId = it.id ?: "-1"
        binding.ivSticker.loadImage(
            any = it.pictureUrl, 
            placeholderId = R.drawable.ic_exercise_no_sticker,
            errorId = R.drawable.ic_exercise_no_sticker,
        )
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The page-show event is sent on every resume, including a return from the player, game or
        // theater screens.
        EventTracker.track(
            danceVideoId = drainageRecord?.id,
            behavior = "happydance_content_page_show",
            event = "happy_dance_content",
            modelId = enterType
        )
        // Resumes or starts the looping preview.
        videoPlayer.playIfNotPlaying()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the preview while the screen is in the background.
        videoPlayer.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player once the activity is destroyed.
        videoPlayer.release()
    }

}
