/*
 * Shows a full-screen portrait player for a list of video URIs, with overlay controls that fade in
 * and out, a horizontal mirror toggle and, when opened from homework, a comment banner and a
 * delete action. Intent extras are read lazily into properties, and initView wires click handlers,
 * the seek slider and a VideoPlayerListener before loadVideos starts playback. Player callbacks
 * drive the slider, time labels, loading spinner and end screen. The two animators and
 * hideRunnable share one timer on the root view: every path that shows the controls posts
 * hideRunnable after 3000 ms, and user interaction removes it first so only one hide is pending.
 */
package com.valneria.itiaowu.ui.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import com.google.android.material.slider.Slider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getBooleanExtra
import com.valneria.itiaowu.common.functions.getStartStringArrayListExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra as getStringExtra
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.databinding.ActivityVideoPlayPortraitBinding
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import app.dialog.ConfirmDialog
import app.helpers.showDefaultToast
import com.valneria.itiaowu.media.VideoPlayerListener
import com.gyf.immersionbar.ktx.statusBarHeight

/**
 * 视频播放页面
 */
class VideoPlayPortraitActivity : BaseActivity<ActivityVideoPlayPortraitBinding>() {

    /**
     * Created once and returned from createBinding, so BaseActivity and the handlers below all
     * work on the same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityVideoPlayPortraitBinding.inflate(layoutInflater) }

    private val isFromHomework by lazy { getBooleanExtra("key_is_from_homework") }

    private val submitId by lazy { getStringExtra("key_homework_submit_id") }

    private val comment by lazy { getStringExtra("key_homework_comment") }

    /**
     * Posted on the root view with a 3000 ms delay and removed by id, so it must stay the same
     * instance for removeCallbacks to cancel it.
     */
    private val hideRunnable by lazy { Runnable { hideAnimator.start() } }

    /**
     * Fades the overlay controls from 0 to 1 over 250 ms; the start listener makes them visible
     * first so the fade is seen, and the end listener pins alpha at 1 and schedules the auto-hide.
     */
    private val showAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.ivVideoPause.alpha = value
                binding.slider.alpha = value
                binding.tvVideoCurPos.alpha = value
                binding.tvVideoDuration.alpha = value
                binding.ivBack.alpha = value
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.ivVideoPause.isVisible = true
                    binding.slider.isVisible = true
                    binding.tvVideoCurPos.isVisible = true
                    binding.tvVideoDuration.isVisible = true
                    binding.ivBack.isVisible = true
                    // The mirror toggle is offered only outside homework mode.
                    if (!isFromHomework) {
                        binding.flMirror.isVisible = true
                    }
                }
            })
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivVideoPause.isVisible = true
                    binding.ivVideoPause.alpha = 1f
                    binding.slider.isInvisible = false
                    binding.slider.alpha = 1f
                    binding.tvVideoCurPos.isInvisible = false
                    binding.tvVideoCurPos.alpha = 1f
                    binding.tvVideoDuration.isInvisible = false
                    binding.tvVideoDuration.alpha = 1f
                    binding.ivBack.isVisible = true
                    binding.ivBack.alpha = 1f
                    // Restarts the 3-second countdown each time the controls finish appearing.
                    binding.root.postDelayed(hideRunnable, 3000)
                }
            })
        }
    }

    /**
     * Reverse fade; at the end the controls become INVISIBLE rather than GONE, which keeps the
     * layout and is the state the root click checks to decide between showing and hiding.
     */
    private val hideAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.ivVideoPause.alpha = value
                binding.slider.alpha = value
                binding.tvVideoCurPos.alpha = value
                binding.tvVideoDuration.alpha = value
                binding.ivBack.alpha = value
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.ivVideoPause.isInvisible = true
                    binding.slider.isInvisible = true
                    binding.tvVideoCurPos.isInvisible = true
                    binding.tvVideoDuration.isInvisible = true
                    binding.ivBack.isInvisible = true
                    if (!isFromHomework) {
                        binding.flMirror.isInvisible = true
                    }
                }
            })
        }
    }

    private val isPlayLocal by lazy { getBooleanExtra("key_is_play_local_video") }

    private val videoPlayer by lazy { VideoPlayer(binding.videoPlayerView) }

    private val videoUrls by lazy { getStartStringArrayListExtra("key_video_url_list") }

    private val isMirrorSwitch by lazy { getBooleanExtra("key_mirror_switch") }

    private val isVideoMirror by lazy { getBooleanExtra("key_video_is_mirror") }

    /**
     * Returns 1 when the switch state matches how the video was recorded, otherwise -1 to flip the
     * surface horizontally; for example, a mirrored recording (isVideoMirror true) with the switch
     * off gives -1.
     */
    private fun getMirrorScale(): Float {
        return if (mirrored == isVideoMirror) 1f else -1f
    }

    private var mirrored = false

    override fun createBinding() = binding

    @SuppressLint("SetTextI18n")
    @UnstableApi
    override fun initView() {
        super.initView()
        setStatusBarTransparent()
        if (isFromHomework) {
            binding.tvComment.text = comment
            binding.tvComment.isVisible = true
            binding.tvComment.isSelected = true
            binding.ivDeleteVideo.isVisible = true
            // Playback is paused before the dialog opens; deletion runs from the dialog's
            // cancel-slot button, which is labelled as the delete action.
            binding.ivDeleteVideo.setDebouncedClickListener {
                videoPlayer.pauseIfPlaying()
                ConfirmDialog.Builder(this)
                    .hideTitle()
                    .setContent("是否确定删除此视频，删除后不可恢复哦~")
                    .setCancelButton("确定删除") {
                        // 删除视频
                        deleteVideo()
                    }
                    .setConfirmText("我再想想")
                    .build()
                    .show()
            }
        } else {
            binding.ivDeleteVideo.isVisible = false
            binding.tvComment.isVisible = false
        }
        binding.spaceStatusBar.layoutParams.height = statusBarHeight
        binding.videoPlayerView.useController = false
        // Both branches below reassign mirrored before getMirrorScale is read, so the surface
        // scale and the switch icon and labels start in step with the extra.
        mirrored = isMirrorSwitch
        if (isMirrorSwitch) {
            mirrored = true
            // videoSurfaceView may be null, in which case only the icon and labels change.
            binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_on)
            binding.tvSwitchOn.isVisible = true
            binding.tvSwitchOff.isVisible = false
        } else {
            mirrored = false
            binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_off)
            binding.tvSwitchOn.isVisible = false
            binding.tvSwitchOff.isVisible = true
        }
        binding.flMirror.setDebouncedClickListener {
            if (mirrored) {
                mirrored = false
                binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
                binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_off)
                binding.tvSwitchOn.isVisible = false
                binding.tvSwitchOff.isVisible = true
            } else {
                mirrored = true
                binding.videoPlayerView.videoSurfaceView?.scaleX = getMirrorScale()
                binding.ivMirrorSwitch.setImageResource(R.drawable.ic_video_mirror_on)
                binding.tvSwitchOn.isVisible = true
                binding.tvSwitchOff.isVisible = false
            }
        }
        // Clicks are throttled to 300 ms so a fast double tap does not start both animators; any
        // pending auto-hide is cancelled before toggling.
        binding.root.setThrottledClickListener(300) {
            binding.root.removeCallbacks(hideRunnable)
            if (binding.ivVideoPause.visibility == View.INVISIBLE) {
                showAnimator.start()
            } else {
                hideAnimator.start()
            }
        }
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.ivVideoExit.setDebouncedClickListener {
            // 退出
            finish()
        }
        // Registering a listener makes the end screen clickable, so taps on it are consumed and do
        // not reach the root's show/hide toggle.
        binding.clPlayEnd.setOnClickListener {
            // 播放结束界面禁止点击
        }
        binding.ivVideoPause.setDebouncedClickListener {
            // 暂停/播放点击
            if (videoPlayer.isPlaying()) {
                videoPlayer.pauseIfPlaying()
            } else {
                videoPlayer.playIfNotPlaying()
            }
        }
        binding.ivStartPlay.setDebouncedClickListener {
            // 开始播放
            videoPlayer.playIfNotPlaying()
        }
        binding.ivContinuePlay.setDebouncedClickListener {
            // 继续播放
            videoPlayer.seekToStart()
        }
        binding.slider.apply {
            valueFrom = 0f
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                // While dragging, the player is told it is seeking and the auto-hide is cancelled,
                // so the controls stay up under the finger.
                override fun onStartTrackingTouch(slider: Slider) {
                    // 进度条开始拖拽
                    videoPlayer.setSeeking(true)
                    binding.root.removeCallbacks(hideRunnable)
                    ILogHelper.info(this@VideoPlayPortraitActivity.tag, "开始拖拽进度条：" + slider.value)
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    // 进度条结束拖拽
                    videoPlayer.setSeeking(false)
                    // 播放器进度更新
                    videoPlayer.seekTo(slider.value.toLong())
                    // Restarts the 3-second auto-hide that was cancelled when the drag began.
                    binding.root.postDelayed(hideRunnable, 3000)
                    ILogHelper.info(this@VideoPlayPortraitActivity.tag, "拖拽进度条结束：" + slider.value)
                }
            })
        }
        // The spinner shows until the player reports loading, completion or error.
        binding.progressBar.isVisible = true
        videoPlayer.setListener(object : VideoPlayerListener {
            override fun onProgressChanged(progress: Long, timeFormatText: String) {
                // 进度更新
                var curProgress = progress.toFloat()
                // Progress is clamped to at least 0, and values above valueTo are skipped, because
                // the Material Slider requires its value to lie within valueFrom..valueTo.
                if (curProgress < 0f) {
                    curProgress = 0f
                }
                if (curProgress <= binding.slider.valueTo) {
                    binding.slider.value = curProgress
                }
                // The trailing slash joins this label to the duration label beside it, e.g.
                // "00:12/" followed by "01:30".
                binding.tvVideoCurPos.text = "$timeFormatText/"
            }

            override fun onDurationChanged(totalDuration: Long, timeFormatText: String) {
                // 进度条长度变化
                ILogHelper.info(tag, "timeLineChange")
                // The value is reset to 0 before valueTo changes so it stays in range even when
                // the new duration is shorter than the old position.
                binding.slider.value = 0f
                if (totalDuration > 0) {
                    binding.slider.valueTo = totalDuration.toFloat()
                } else {
                    // A zero or negative duration falls back to 1000 so valueTo stays above
                    // valueFrom of 0.
                    binding.slider.valueTo = 1000f
                }
                binding.tvVideoDuration.text = timeFormatText
            }

            override fun onPlayCompleted() {
                // 播放完成
                binding.progressBar.isVisible = false
                ILogHelper.info(tag, "onPlayCompleted")
                binding.ivBack.isInvisible = true
                // On completion the controls and back button are hidden and the end screen with
                // replay and exit takes over.
                binding.groupVideoControl.isInvisible = true
                binding.ivStartPlay.isVisible = false
                binding.clPlayEnd.isVisible = true
            }

            override fun onPlayStart() {
                // 开始播放
                ILogHelper.info(tag, "onPlayStart")
                binding.ivBack.isVisible = true
                binding.groupVideoControl.isVisible = true
                binding.clPlayEnd.isVisible = false
                // Playback start is another point that begins the 3-second auto-hide.
                binding.root.postDelayed(hideRunnable, 3000)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // 播放状态改变
                ILogHelper.info(tag, "onIsPlayingChanged: $isPlaying")
                if (isPlaying) {
                    binding.ivStartPlay.isVisible = false
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_pause)
                    binding.clPlayEnd.isVisible = false
                } else {
                    // When paused, the start button appears only if the end screen is not already
                    // covering the view.
                    if (binding.clPlayEnd.visibility != View.VISIBLE) {
                        binding.ivStartPlay.isVisible = true
                    }
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_play)
                }
            }

            override fun onError(errorMsg: String) {
                // 错误
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                binding.progressBar.isVisible = false
                binding.ivBack.isVisible = false
                binding.groupVideoControl.isVisible = false
                // An error reuses the end screen, giving the user the replay and exit buttons.
                binding.clPlayEnd.isVisible = true
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                // 加载状态改变
                binding.progressBar.isVisible = isLoading
                ILogHelper.info(tag, "onLoadingChanged: $isLoading")
            }
        })
        loadVideos()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pauseIfPlaying()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while the binding and its view are still
        // alive.
        videoPlayer.release()
        super.onDestroy()
    }

    private fun loadVideos() {
        // An empty URL list only shows a toast; the spinner set visible in initView is not cleared
        // on this path.
        if (videoUrls.isEmpty()) {
            showDefaultToast("视频地址错误")
        } else if (isPlayLocal) {
            videoPlayer.playUriPlaylist(videoUrls)
        } else {
            videoPlayer.playUriPlaylist(videoUrls)
        }
    }

    private fun deleteVideo() {
        videoPlayer.pauseIfPlaying()
        // On success the page closes, a toast confirms it, and after 200 ms submitId is posted on
        // the homework-record refresh channel so listening pages can reload; an error with no
        // message falls back to a default failure text.
        launchRequest(true, request = {
            apiService.deleteSubmit(submitId)
        }, onSuccess = {
            finish()
            showDefaultToast("删除成功")
            runOnMainThreadDelayed(200) {
                LiveEventBus.get<String>("event_refresh_homework_my_record").post(submitId)
            }
        }, onError = { error ->
            showDefaultToast(error ?: "删除失败")
        })
    }
}
