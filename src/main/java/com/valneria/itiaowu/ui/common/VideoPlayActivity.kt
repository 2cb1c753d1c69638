/*
 * Plays one or more videos full screen with custom controls and, when opened from a homework
 * record, lets the user delete that record or start the homework. Launch options are read lazily
 * from the start extras, most through shared helpers, while the homework detail is read from the
 * bundle that start() stores under "bundle_key_start_activity". initView wires every control to a
 * companion helper, registers a VideoPlayerListener that keeps the slider, time texts, loading
 * spinner and end panel in step with the player, and then starts the playlist. Control visibility
 * is driven by two fade animators and one shared hide Runnable, which each path cancels or reposts
 * on clRoot. Companion helpers take the activity as a parameter so they can reach its private
 * members.
 */
package com.valneria.itiaowu.ui.common

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.media3.common.util.UnstableApi
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.slider.Slider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.getStartLongExtra
import com.valneria.itiaowu.common.functions.getStartStringArrayListExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityVideoPlayBinding
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PermissionXUtil
import app.dance.playback.DanceController
import app.dialog.ConfirmDialog
import com.valneria.itiaowu.media.VideoPlayerListener
import app.helpers.showDefaultToast
import com.gyf.immersionbar.ktx.statusBarHeight

/**
 * 展示练习视频
 */
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding>() {
    /**
     * Built once under a lock and handed back from createBinding, so the base class and this class
     * share the same inflated view tree.
     */
    val binding: ActivityVideoPlayBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    /**
     * True only when the launcher set the homework flag; initView uses it to show the comment and
     * the delete button.
     */
    private val isFromHomework: Boolean by lazy { readFromHomework(this) }
    /**
     * Sent to the delete request and posted with the refresh event, so both name the same
     * submission.
     */
    private val homeworkSubmitId: String by lazy { readHomeworkSubmitId(this) }
    private val comment: String by lazy { readHomeworkComment(this) }

    /**
     * Null when the launcher passed no detail; start() stores null by default, which keeps the
     * start-homework button hidden.
     */
    private val homeworkDetail: HomeworkDetail? by lazy { readHomeworkDetail(this) }

    /**
     * Last progress reported by the player, kept so the exit paths can post it back.
     */
    private var seekPosition: Long = 0
    /**
     * One lazily created instance that is reused everywhere, because removeCallbacks only cancels
     * a Runnable that is the same object that was posted.
     */
    private val hideControlsTask: Runnable by lazy { createHideControlsTask(this) }

    // 渐变动画
    private val fadeInAnimator: ValueAnimator by lazy { createFadeInAnimator(this) }
    /**
     * Fades the overlay controls out and leaves them INVISIBLE; onVideoAreaClick checks that state
     * to pick its next action.
     */
    private val fadeOutAnimator: ValueAnimator by lazy { createFadeOutAnimator(this) }

    // 是否是从本地播放视频
    private val isPlayLocalVideo: Boolean by lazy { readPlayLocalVideo(this) }

    // 是否启用缓存
    private val isUseCache: Boolean by lazy { readUseCache(this) }

    /**
     * The current mirror choice, compared with isVideoMirror in getMirrorScale to decide whether
     * the surface is flipped.
     */
    private var mirrored = false

    // 创建播放器
    private val videoPlayer: VideoPlayer by lazy { createVideoPlayer(this) }

    // 视频地址列表
    private val videoUrls: ArrayList<String> by lazy { readVideoUrls(this) }

    // 默认镜像设置
    private val isMirrorSwitch: Boolean by lazy { readMirrorSwitch(this) }

    // 视频是否是镜像的
    private val isVideoMirror: Boolean by lazy { readVideoIsMirror(this) }

    // 起始播放位置
    private val initialSeekPosition: Long by lazy { readSeekPosition(this) }

    /**
     * 删除作业记录
     */
    private fun deleteHomework() {
        // Pauses first so the video does not keep playing behind the loading indicator while the
        // request runs.
        videoPlayer.pauseIfPlaying()
        // The outcome goes to onDeleteSuccess, which closes the screen and schedules a refresh, or
        // to onDeleteFailure, which only shows a toast.
        launchRequest(
            showLoading = true,
            request = {
                getApiService().run {
                    // Deletes by the submit id read from the start extras, the same id that the
                    // refresh event carries.
                    deleteSubmit(getSubmitIdOf(this@VideoPlayActivity))
                }
            },
            onSuccess = {
                onDeleteSuccess(this@VideoPlayActivity, it)
            },
            onError = {
                onDeleteFailure(it)
            }
        )
    }

    /**
     * The start-homework button appears only when a detail was passed, and it gets a click handler
     * only in that case.
     */
    override fun initData() {
        binding.ivStartHomework.visibility = if (homeworkDetail != null) View.VISIBLE else View.GONE

        homeworkDetail?.also { homeworkDetail ->
            binding.ivStartHomework.setDebouncedClickListener {
                // Asks for camera permission first; the homework is handed on only in the granted
                // callback.
                requestCameraAndSubmit(this, homeworkDetail)
            }
        }
    }

    /**
     * Private helpers that take the activity explicitly, so lambdas and listeners can reach its
     * private fields without holding extra references.
     */
    companion object {
        /**
         * Packs the options into one Bundle and launches from the top activity, so callers need no
         * Context. If no activity is on top, nothing is launched.
         */
        fun start(
            videoUrls: ArrayList<String>,
            useCache: Boolean = false,
            mirrorSwitch: Boolean = false,
            seekPosition: Long = 0,
            detail: HomeworkDetail? = null
        ) {
            // The key names must match the ones the read helpers use; changing one side breaks
            // that option silently.
            val startBundle = Bundle().apply {
                putStringArrayList("key_video_url_list", videoUrls)
                putBoolean("key_video_use_cache", useCache)
                putBoolean("key_mirror_switch", mirrorSwitch)
                putLong("key_video_seek_position", seekPosition)
                // Read back with getParcelable; the API-level check in readHomeworkDetail uses the
                // typed overload on TIRAMISU and later.
                putParcelable("homeworkDetail", detail)
            }
            // Uses a safe call, so a missing top activity skips the launch without throwing.
            ActivityUtils.getTopActivity()?.also { currActivity ->
                currActivity.startActivity(Intent(currActivity, VideoPlayActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", startBundle)
                })
            }
        }

        /**
         * Shows the server message when one is present and falls back to a fixed failure text when
         * it is null.
         */
        private fun onDeleteFailure(it: String?) {
            showDefaultToast(it ?: "删除失败")
        }

        /**
         * Finishes first and posts the refresh event 200 ms later, so the list screen gets the
         * event after this activity has started closing.
         */
        private fun onDeleteSuccess(it: VideoPlayActivity, result: Any?) {
            it.finish()
            showDefaultToast("删除成功")
            runOnMainThreadDelayed(200) {
                postRefreshEvent(it)
            }
        }

        private fun postRefreshEvent(it: VideoPlayActivity) {
            // Carries the deleted submit id so listeners can tell which record to refresh.
            LiveEventBus.get<String>("event_refresh_homework_my_record").post(getSubmitIdOf(it))
        }

        private fun getSubmitIdOf(it: VideoPlayActivity): String {
            return it.homeworkSubmitId
        }

        /**
         * Fade-in from 0 to 1 over 250 ms. The first listener makes the controls visible when the
         * animation starts, so the alpha changes can be seen; the second listener schedules
         * auto-hide when it ends.
         */
        private fun createFadeInAnimator(activity: VideoPlayActivity): ValueAnimator {
            return ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250 // 渐变动画持续时间
                interpolator = LinearInterpolator()

                // Applies the same alpha to all five overlay controls so they fade together.
                addUpdateListener { animator ->
                    val alphaValue = animator.animatedValue as Float
                    activity.binding.ivVideoPause.alpha = alphaValue
                    activity.binding.slider.alpha = alphaValue
                    activity.binding.tvVideoCurPos.alpha = alphaValue
                    activity.binding.tvVideoDuration.alpha = alphaValue
                    activity.binding.ivBack.alpha = alphaValue
                }

                addListener(object : android.animation.Animator.AnimatorListener {
                    // Visibility has to be set at the start, because INVISIBLE views would not
                    // show the alpha steps.
                    override fun onAnimationStart(animation: android.animation.Animator) {
                        // 开始时设置 visibility 为 VISIBLE
                        activity.binding.ivVideoPause.visibility = View.VISIBLE
                        activity.binding.slider.visibility = View.VISIBLE
                        activity.binding.tvVideoCurPos.visibility = View.VISIBLE
                        activity.binding.tvVideoDuration.visibility = View.VISIBLE
                        activity.binding.ivBack.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: android.animation.Animator) {}

                    override fun onAnimationCancel(animation: android.animation.Animator) {}

                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })

                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {}

                    // Removing any pending hide task before posting again means only one 3-second
                    // timer runs, even after repeated fade-ins.
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // 动画结束后延迟隐藏
                        activity.binding.clRoot.removeCallbacks(activity.hideControlsTask)
                        activity.binding.clRoot.postDelayed(
                            activity.hideControlsTask,
                            3000
                        ) // 3秒后自动隐藏
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {}

                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })
            }
        }

        /**
         * Fade-out from 1 to 0 over 250 ms. It cancels the pending auto-hide when it starts and
         * sets the controls INVISIBLE when it ends.
         */
        private fun createFadeOutAnimator(activity: VideoPlayActivity): ValueAnimator {
            return ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 250 // 渐变动画持续时间
                interpolator = LinearInterpolator()

                addUpdateListener { animator ->
                    val alphaValue = animator.animatedValue as Float
                    activity.binding.ivVideoPause.alpha = alphaValue
                    activity.binding.slider.alpha = alphaValue
                    activity.binding.tvVideoCurPos.alpha = alphaValue
                    activity.binding.tvVideoDuration.alpha = alphaValue
                    activity.binding.ivBack.alpha = alphaValue
                }

                addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) {
                        // Stops a scheduled hide from restarting this fade-out while it is already
                        // running.
                        activity.binding.clRoot.removeCallbacks(activity.hideControlsTask)
                    }

                    // Once visibility is INVISIBLE, the next tap on the video area takes the
                    // fade-in branch.
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // 动画结束后设置 visibility 为 INVISIBLE
                        activity.binding.ivVideoPause.visibility = View.INVISIBLE
                        activity.binding.slider.visibility = View.INVISIBLE
                        activity.binding.tvVideoCurPos.visibility = View.INVISIBLE
                        activity.binding.tvVideoDuration.visibility = View.INVISIBLE
                        activity.binding.ivBack.visibility = View.INVISIBLE
                    }

                    override fun onAnimationCancel(animation: android.animation.Animator) {}

                    override fun onAnimationRepeat(animation: android.animation.Animator) {}
                })
            }
        }

        /**
         * Wraps hideControls so it can be posted to clRoot and later removed by identity.
         */
        private fun createHideControlsTask(activity: VideoPlayActivity): Runnable {
            return Runnable {
                hideControls(activity)
            }
        }

        private fun hideControls(activity: VideoPlayActivity) {
            // 使用渐变动画隐藏控件
            activity.fadeOutAnimator.start()
        }

        private fun readHomeworkComment(activity: VideoPlayActivity): String {
            return activity.getStartStringExtra("key_homework_comment")
        }

        /**
         * Returns null when the intent, the start bundle or the entry is missing, so the homework
         * button stays hidden.
         */
        private fun readHomeworkDetail(activity: VideoPlayActivity): HomeworkDetail? {
            // On TIRAMISU and above the class-typed getParcelable is used; older releases only
            // offer the untyped call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable(
                    "homeworkDetail",
                    HomeworkDetail::class.java
                )
            } else {
                activity.intent
                    ?.getBundleExtra("bundle_key_start_activity")
                    ?.getParcelable("homeworkDetail")
            }
        }

        private fun readHomeworkSubmitId(activity: VideoPlayActivity): String {
            return activity.getStartStringExtra("key_homework_submit_id")
        }

        private fun requestCameraAndSubmit(
            activity: VideoPlayActivity,
            detail: HomeworkDetail,
        ) {
            PermissionXUtil.requestCameraPermission(activity, onGranted = {
                submitHomeworkAndFinish(detail, activity)
            })
        }

        /**
         * Hands the detail to DanceController and closes this screen, so the homework flow starts
         * without this player behind it.
         */
        private fun submitHomeworkAndFinish(
            detail: HomeworkDetail,
            activity: VideoPlayActivity,
        ) {
            DanceController.playHomework(detail, false, false)
            activity.finish()
        }

        /**
         * Pauses playback before asking, so the video does not keep running under the dialog.
         */
        private fun showDeleteDialog(activity: VideoPlayActivity) {
            activity.videoPlayer.pauseIfPlaying()
            // The cancel-side button carries the delete label and runs the deletion, while the
            // confirm side is labelled to back out.
            ConfirmDialog.Builder(activity)
                .hideTitle()
                .setContent("是否确定删除此视频，删除后不可恢复哦~")
                .setCancelButton("确定删除") {
                    onDeleteConfirmed(activity, it)
                }
                .setConfirmText("我再想想")
                .build()
                .show()
        }

        private fun onDeleteConfirmed(activity: VideoPlayActivity, it: View) {
            activity.deleteHomework()
        }

        /**
         * Flips the mirrored flag, then recomputes the surface scale and swaps the icon and on/off
         * labels to match. The surface is skipped when videoSurfaceView is null.
         */
        private fun toggleMirror(activity: VideoPlayActivity) {
            if (activity.mirrored) {
                activity.mirrored = false
                // Scale is recomputed after the flag changes, because getMirrorScale reads the new
                // value of mirrored.
                activity.binding.videoPlayerView.videoSurfaceView?.scaleX = activity.getMirrorScale()
                activity.binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_off)
                activity.binding.tvSwitchOn.visibility = View.GONE
                activity.binding.tvSwitchOff.visibility = View.VISIBLE
            } else {
                activity.mirrored = true
                activity.binding.videoPlayerView.videoSurfaceView?.scaleX = activity.getMirrorScale()
                activity.binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_on)
                activity.binding.tvSwitchOn.visibility = View.VISIBLE
                activity.binding.tvSwitchOff.visibility = View.GONE
            }
        }

        /**
         * Cancels the pending auto-hide, then fades the controls in if they are hidden and out
         * otherwise; visibility of the pause button stands for all five controls.
         */
        private fun onVideoAreaClick(activity: VideoPlayActivity, it: View) {
            activity.binding.clRoot.removeCallbacks(activity.hideControlsTask)
            // During a fade-out the views stay VISIBLE until it ends, so a tap in that time takes
            // the fade-out branch again.
            if (activity.binding.ivVideoPause.visibility == View.INVISIBLE) {
                // 显示时使用渐变动画
                activity.fadeInAnimator.start()
            } else {
                // 隐藏时使用渐变动画
                activity.fadeOutAnimator.start()
            }
        }

        /**
         * Posts the last progress only when the screen was opened with a non-zero start position,
         * so only such launchers receive a seek-back event.
         */
        private fun saveSeekPosition(activity: VideoPlayActivity) {
            if (activity.initialSeekPosition != 0L) {
                LiveEventBus.get<Long>("event_video_seek_to_position")
                    .post(activity.seekPosition)
            }
        }

        /**
         * Same seek-back event as the back-press path, then the screen is closed.
         */
        private fun exitAfterSavingSeek(activity: VideoPlayActivity) {
            if (activity.initialSeekPosition != 0L) {
                LiveEventBus.get<Long>("event_video_seek_to_position")
                    .post(activity.seekPosition)
            }
            activity.finish()
        }

        /**
         * Identical to exitAfterSavingSeek; bound to the exit button on the end panel.
         */
        private fun exitVideoAfterSaving(activity: VideoPlayActivity) {
            if (activity.initialSeekPosition != 0L) {
                LiveEventBus.get<Long>("event_video_seek_to_position")
                    .post(activity.seekPosition)
            }
            activity.finish()
        }

        /**
         * Does nothing, but registering it makes clPlayEnd clickable, so taps on the end panel are
         * handled there.
         */
        private fun onEmptyAreaClick(it: View) {
        }

        /**
         * Uses the player's current state, so one button both pauses and resumes; the icon changes
         * later in onIsPlayingChanged.
         */
        private fun togglePlayPause(activity: VideoPlayActivity) {
            if (activity.videoPlayer.isPlaying()) {
                activity.videoPlayer.pauseIfPlaying()
            } else {
                activity.videoPlayer.playIfNotPlaying()
            }
        }

        private fun startPlayback(activity: VideoPlayActivity) {
            activity.videoPlayer.playIfNotPlaying()
        }

        /**
         * Calls seekToStart on the player for the end-panel button.
         */
        private fun continuePlayback(activity: VideoPlayActivity) {
            activity.videoPlayer.seekToStart()
        }

        private fun readPlayLocalVideo(activity: VideoPlayActivity): Boolean {
            return activity.getStartBooleanExtra("key_is_play_local_video")
        }

        private fun readFromHomework(activity: VideoPlayActivity): Boolean {
            return activity.getStartBooleanExtra("key_is_from_homework")
        }

        private fun readMirrorSwitch(activity: VideoPlayActivity): Boolean {
            return activity.getStartBooleanExtra("key_mirror_switch")
        }

        private fun readVideoIsMirror(activity: VideoPlayActivity): Boolean {
            return activity.getStartBooleanExtra("key_video_is_mirror")
        }

        /**
         * Returns the same shared Runnable so the slider listener's removeCallbacks and
         * postDelayed act on the posted instance.
         */
        private fun provideHideControlsTask(activity: VideoPlayActivity): Runnable {
            return activity.hideControlsTask
        }

        private fun readSeekPosition(activity: VideoPlayActivity): Long {
            return activity.getStartLongExtra("key_video_seek_position")
        }

        private fun readUseCache(activity: VideoPlayActivity): Boolean {
            return activity.getStartBooleanExtra("key_video_use_cache")
        }

        private fun getLogTag(activity: VideoPlayActivity): String {
            return activity.tag
        }

        /**
         * Built lazily on first use, after the binding exists, with the cache option taken from
         * the start extras.
         */
        private fun createVideoPlayer(activity: VideoPlayActivity): VideoPlayer {
            return VideoPlayer(activity.binding.videoPlayerView, activity.isUseCache)
        }

        private fun getVideoPlayerOf(activity: VideoPlayActivity): VideoPlayer {
            return activity.videoPlayer
        }

        private fun readVideoUrls(activity: VideoPlayActivity): ArrayList<String> {
            return activity.getStartStringArrayListExtra("key_video_url_list")
        }

        /**
         * Only stores the value; the seek-back event is posted later by the exit paths.
         */
        private fun updateSeekPosition(activity: VideoPlayActivity, progress: Long) {
            activity.seekPosition = progress
        }
    }

    @UnstableApi
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Full screen is applied after the base setup has run.
        super.initView()
        setFullScreen()

        // Homework launches show the comment and the delete button; other launches hide both.
        if (isFromHomework) {
            // 显示作业评论
            binding.tvComment.setText(comment)
            binding.tvComment.visibility = View.VISIBLE
            // Selecting the text view is what lets marquee-style scrolling run on a single-line
            // TextView.
            binding.tvComment.isSelected = true
            // 显示删除按钮
            binding.ivDeleteVideo.visibility = View.VISIBLE
            binding.ivDeleteVideo.setDebouncedClickListener {
                showDeleteDialog(this)
            }
        } else {
            binding.ivDeleteVideo.visibility = View.GONE
            binding.tvComment.visibility = View.GONE
        }
        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        // The built-in controller is turned off, so only the custom overlay controls below take
        // input.
        binding.videoPlayerView.useController = false
        // The initial mirror state comes from the launch option, and the branch below sets the
        // surface and labels the same way toggleMirror does.
        mirrored = isMirrorSwitch
        if (isMirrorSwitch) {
            mirrored = true
            binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_on)
            binding.tvSwitchOn.visibility = View.VISIBLE
            binding.tvSwitchOff.visibility = View.GONE
        } else {
            mirrored = false
            binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_off)
            binding.tvSwitchOn.visibility = View.GONE
            binding.tvSwitchOff.visibility = View.VISIBLE
        }
        binding.flMirror.setDebouncedClickListener {
            toggleMirror(this)
        }
        // Clicks are throttled to one per 300 ms, so a quick double tap does not start both fades.
        binding.clRoot.setThrottledClickListener(300) {
            onVideoAreaClick(this, binding.clRoot)
        }
        // A back press posts the seek-back event through the same rule as the other exit paths.
        addBackPressedCallback {
            saveSeekPosition(this)
        }
        binding.ivBack.setDebouncedClickListener {
            exitAfterSavingSeek(this)
        }
        binding.ivVideoExit.setDebouncedClickListener {
            exitVideoAfterSaving(this)
        }
        binding.clPlayEnd.setOnClickListener {
            onEmptyAreaClick(it)
        }
        binding.ivVideoPause.setDebouncedClickListener {
            togglePlayPause(this)
        }

        binding.ivStartPlay.setDebouncedClickListener {
            startPlayback(this)
        }

        binding.ivContinuePlay.setDebouncedClickListener {
            continuePlayback(this)
        }

        // The lower bound is fixed at 0; the upper bound is set in onDurationChanged once the
        // length is known.
        binding.slider.valueFrom = 0f

        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            // Marks the player as seeking and stops the auto-hide timer, so the controls stay up
            // while the user drags.
            override fun onStartTrackingTouch(slider: Slider) {
                getVideoPlayerOf(this@VideoPlayActivity).setSeeking(true)
                // 停止隐藏控件的计时
                binding.clRoot.removeCallbacks(provideHideControlsTask(this@VideoPlayActivity))
                // 开始拖拽进度条
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "开始拖拽进度条：${slider.value}")
            }

            // Ends the seeking state, seeks to the slider value (in the same units as duration and
            // progress), and restarts the 3-second hide timer.
            override fun onStopTrackingTouch(slider: Slider) {
                // 结束拖拽进度条
                getVideoPlayerOf(this@VideoPlayActivity).setSeeking(false)
                // 拖拽进度条后，将视频播放位置更新到滑动条的位置
                getVideoPlayerOf(this@VideoPlayActivity).seekTo(slider.value.toLong())
                // 重新开始计时
                binding.clRoot.postDelayed(provideHideControlsTask(this@VideoPlayActivity), 3000)
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "拖拽进度条结束：${slider.value}")
            }
        })

        binding.progressBar.visibility = View.VISIBLE

        // 设置视频播放状态变化的监听
        videoPlayer.setListener(object : VideoPlayerListener {
            // Stores the progress for the exit paths, then moves the slider only when the value
            // fits its range, because Slider rejects values outside valueFrom..valueTo.
            override fun onProgressChanged(progress: Long, timeFormatText: String) {
                updateSeekPosition(this@VideoPlayActivity, progress)

                // Negative progress is clamped to 0. For example, progress 12000 with valueTo
                // 10000 leaves the slider in place but still updates the text and seekPosition.
                var value: Float = progress.toFloat()
                if (value < 0f) {
                    value = 0f
                }
                if (value <= binding.slider.valueTo) {
                    // 更新进度条
                    binding.slider.value = value
                }
                // 设置当前播放位置的文本
                binding.tvVideoCurPos.text = "$timeFormatText/"
            }

            // On error the spinner, back button and control group are hidden and the end panel is
            // shown instead.
            override fun onError(errorMsg: String) {
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "onPlayerError: $errorMsg")
                // 隐藏加载动画
                binding.progressBar.visibility = View.GONE
                // 显示界面
                binding.ivBack.visibility = View.GONE
                binding.groupVideoControl.visibility = View.GONE
                binding.clPlayEnd.visibility = View.VISIBLE
            }

            // On completion the controls become INVISIBLE rather than GONE, and the big start
            // button is hidden so only the end panel shows.
            override fun onPlayCompleted() {
                // 隐藏加载动画
                binding.progressBar.visibility = View.GONE
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "onPlayCompleted")
                // 显示界面
                binding.ivBack.visibility = View.INVISIBLE
                binding.groupVideoControl.visibility = View.INVISIBLE
                binding.ivStartPlay.visibility = View.GONE
                binding.clPlayEnd.visibility = View.VISIBLE
            }

            // Shows the controls and end-of-load state, then schedules auto-hide 3 seconds later.
            override fun onPlayStart() {
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "onPlayStart")
                // 显示界面
                binding.ivBack.visibility = View.VISIBLE
                binding.groupVideoControl.visibility = View.VISIBLE
                binding.clPlayEnd.visibility = View.GONE
                binding.clRoot.postDelayed(provideHideControlsTask(this@VideoPlayActivity), 3000)
            }

            // Resets the value to 0 before changing valueTo, so the current value cannot fall
            // outside a smaller new range. A non-positive duration gets a placeholder upper bound
            // of 1000 so the range is not empty.
            override fun onDurationChanged(duration: Long, timeFormatText: String) {
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "timeLineChange")
                binding.slider.value = 0f
                if (duration > 0) {
                    binding.slider.valueTo = duration.toFloat()
                } else {
                    binding.slider.valueTo = 1000f
                }
                binding.tvVideoDuration.text = timeFormatText
            }

            // When playback stops, the big start button appears only if the end panel is not
            // showing. Otherwise, after completion or an error it would sit on top of the end
            // panel.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "onIsPlayingChanged: $isPlaying")
                if (isPlaying) {
                    binding.ivStartPlay.visibility = View.GONE
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_pause)
                    binding.clPlayEnd.visibility = View.GONE
                } else {
                    if (binding.clPlayEnd.visibility != View.VISIBLE) {
                        binding.ivStartPlay.visibility = View.VISIBLE
                    }
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_play)
                }
            }

            // Follows the player's buffering state; initView shows the spinner before any state
            // arrives.
            override fun onLoadingChanged(isLoading: Boolean) {
                binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                ILogHelper.info(getLogTag(this@VideoPlayActivity), "onLoadingChanged: $isLoading")
            }
        })
        // Called last, after the listener is registered, so the first events from the player are
        // not missed.
        loadVideoUrls()
    }

    /**
     * Returns 1 when the wanted state matches the video's own orientation and -1 otherwise. For
     * example, a video recorded mirrored (true) with the user's mirror off (false) gets -1, which
     * flips it back.
     */
    private fun getMirrorScale(): Float {
        return if (mirrored == isVideoMirror) 1f else -1f
    }

    fun isEdgeToEdge(): Boolean {
        return true
    }

    /**
     * Releases the player before the base class tears down, while the binding and view are still
     * in place.
     */
    override fun onDestroy() {
        videoPlayer.release()
        super.onDestroy()
    }

    /**
     * Pausing on every onPause keeps audio from playing while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        videoPlayer.pauseIfPlaying()
    }

    override fun createBinding(): ActivityVideoPlayBinding {
        return binding
    }

    /**
     * 加载视频URL列表
     */
    private fun loadVideoUrls() {
        // An empty list only shows a toast; no playlist is started and the spinner stays as
        // initView left it.
        if (videoUrls.isEmpty()) {
            showDefaultToast("视频地址错误")
        } else {
            // 播放本地视频
            if (isPlayLocalVideo) {
                videoPlayer.playUriPlaylist(videoUrls)
            } else {
                videoPlayer.playUriPlaylist(videoUrls)
            }
            // The start position is applied after the playlist is set; a value of 0 means no seek.
            if (initialSeekPosition != 0L) {
                videoPlayer.seekTo(initialSeekPosition)
            }
        }
    }
}
