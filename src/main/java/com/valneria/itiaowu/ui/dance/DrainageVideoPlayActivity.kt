/*
 * Plays a looping playlist of video URLs full screen, with tap-to-toggle overlay controls that
 * fade out on their own, and shows a QR code built from a start extra. Both fade animators and
 * every place that shows the controls share one delayed hide runnable posted on clRoot, so each
 * path that reveals controls either re-posts or cancels it. Player callbacks drive the slider
 * range, position texts, spinner and play/pause icons. Event-bus messages toggle the QR code and
 * start a course session: when this screen is on top it shows a student banner, otherwise it posts
 * a notice and calls DanceController.hideControlsTask; either way course detail is then fetched.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import app.user.UserSession
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.addListener
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player.REPEAT_MODE_ALL
import androidx.media3.common.util.UnstableApi
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottleClick
import com.google.android.material.slider.Slider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartStringArrayListExtra
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityDrainageVideoPlayBinding
import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.media.VideoPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.QRCodeUtil
import app.dance.playback.DanceController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valneria.itiaowu.media.VideoPlayerListener
import app.helpers.showToast
import kotlin.math.max

class DrainageVideoPlayActivity : BaseActivity<ActivityDrainageVideoPlayBinding>() {
    /**
     * Returns the lazy binding, so the first call inflates the layout; SYNCHRONIZED mode means
     * racing first accesses still inflate only once.
     */
    override fun createBinding() = binding

    private val binding: ActivityDrainageVideoPlayBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        ActivityDrainageVideoPlayBinding.inflate(layoutInflater)
    }

    // 淡入淡出动画控制逻辑
    private val hideControlsRunnable by lazy {
        // Held in a lazy val so the same instance is both posted with postDelayed and removed with
        // removeCallbacks; a fresh Runnable each time could not be cancelled.
        Runnable {
            fadeOutAnimator.start()
        }
    }
    /**
     * Fades the five overlay views from alpha 0 to 1 over 250 ms; they become VISIBLE at start so
     * the first frames draw, and on end the hide runnable is queued 3000 ms later, about 3.25 s
     * from tap to the start of auto-hide.
     */
    private val fadeInAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                binding.ivVideoPause.alpha = alpha
                binding.slider.alpha = alpha
                binding.tvVideoCurPos.alpha = alpha
                binding.tvVideoDuration.alpha = alpha
                binding.ivBack.alpha = alpha
            }
            addListener(onStart = {
                binding.ivVideoPause.visibility = View.VISIBLE
                binding.slider.visibility = View.VISIBLE
                binding.tvVideoCurPos.visibility = View.VISIBLE
                binding.tvVideoDuration.visibility = View.VISIBLE
                binding.ivBack.visibility = View.VISIBLE
            })
            addListener(onEnd = {
                binding.clRoot.postDelayed(hideControlsRunnable, 3000)
            })
        }
    }

    /**
     * Mirror of the fade-in, alpha 1 to 0; views turn INVISIBLE only when it ends, and INVISIBLE
     * rather than GONE is the state the root tap handler checks to pick which animator to run.
     */
    private val fadeOutAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                binding.ivVideoPause.alpha = alpha
                binding.slider.alpha = alpha
                binding.tvVideoCurPos.alpha = alpha
                binding.tvVideoDuration.alpha = alpha
                binding.ivBack.alpha = alpha
            }
            addListener(onEnd = {
                binding.ivVideoPause.visibility = View.INVISIBLE
                binding.slider.visibility = View.INVISIBLE
                binding.tvVideoCurPos.visibility = View.INVISIBLE
                binding.tvVideoDuration.visibility = View.INVISIBLE
                binding.ivBack.visibility = View.INVISIBLE
            })
        }
    }
    private val videoPlayer by lazy {
        VideoPlayer(binding.videoPlayerView, true)
    }
    private val videoUrls by lazy {
        // Read from the start intent extras; loadVideos treats an empty list as an error.
        getStartStringArrayListExtra("key_video_url_list")
    }
    val qrCodeData by lazy { getStartStringExtra("key_drainage_qr_code_data") }
    /**
     * With an empty list it toasts and leaves the player idle; otherwise the whole list plays and
     * wraps back to the first URL after the last.
     */
    private fun loadVideos() {
        if (videoUrls.isEmpty()) {
            showToast("视频地址错误")
            return
        }
        videoPlayer.setRepeatMode(REPEAT_MODE_ALL)
        videoPlayer.playUriPlaylist(videoUrls)
    }

    /**
     * Resets DanceController while keeping its scorer, then fetches detail by promotionRecordId. A
     * null detail, or any of the three URLs null or empty, hides the start banner and stops;
     * otherwise the session is set up in a coroutine tied to this activity's lifecycle. Request
     * errors only toast the message.
     */
    fun loadCourseDetail(info: CustomPushInfo) {
        DanceController.reset(releaseScorer = false)
        launchRequest(
            true,
            request = {
                getApiService().fetchCourseDetail(info.promotionRecordId)
            }, onSuccess = { it: DrainageCourseDetail? ->
                if (it == null || it.backgroundFile.isNullOrEmpty() || it.practiceTransparentUrl.isNullOrEmpty() || it.transparentUrl.isNullOrEmpty()) {
                    showToast("获取练习数据为空")
                    binding.tvStartInfo.visibility = View.GONE
                } else {
                    lifecycleScope.launch {
                        DanceController.setupDrainageSession(this@DrainageVideoPlayActivity, it, info)
                    }
                }
            }, onError = { it: String ->
                showToast(it)
            })
    }

    @SuppressLint("SetTextI18n")
    @UnstableApi
    override fun initView() {
        super.initView()
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.llQrCode.isVisible = UserSession.instance.show_processed_qr_code
        binding.videoPlayerView.useController = false
        binding.tvOrgName.text = UserSession.instance.org_name
        // Taps are throttled to 300 ms. A pending auto-hide is cancelled first so it cannot fire
        // mid-animation, then the pause button's visibility, which only the animators set, chooses
        // fade in or fade out.
        binding.clRoot.setThrottleClick(300L) {
            binding.clRoot.removeCallbacks(hideControlsRunnable)
            if (binding.ivVideoPause.visibility == View.INVISIBLE) {
                fadeInAnimator.start()
            } else {
                fadeOutAnimator.start()
            }
        }
        binding.ivBack.setDebouncedClick { finish() }
        // Only starts or pauses playback; the icon swap happens later in onIsPlayingChanged.
        binding.ivVideoPause.setDebouncedClick(listener = {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pauseIfPlaying()
                } else {
                    videoPlayer.playIfNotPlaying()
                }
            },
        )
        binding.ivStartPlay.setDebouncedClick {
            videoPlayer.playIfNotPlaying()
        }
        binding.slider.valueFrom = 0f
        // While dragging, setSeeking(true) and the cancelled hide keep the controls on screen; on
        // release, the slider value, in the same units as the positions from onProgressChanged,
        // becomes the seek target and auto-hide is re-armed for 3000 ms.
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                this@DrainageVideoPlayActivity.videoPlayer.setSeeking(true)
                binding.clRoot.removeCallbacks(hideControlsRunnable)
                ILogHelper.info(tag, "开始拖拽进度条：${slider.value}")
            }

            override fun onStopTrackingTouch(slider: Slider) {
                this@DrainageVideoPlayActivity.videoPlayer.setSeeking(false)
                this@DrainageVideoPlayActivity.videoPlayer.seekTo(slider.value.toLong())
                binding.clRoot.postDelayed(hideControlsRunnable, 3000)
                ILogHelper.info(tag, "拖拽进度条结束：${slider.value}")
            }
        })
        binding.progressBar.isVisible = true
        this@DrainageVideoPlayActivity.videoPlayer.setListener(object : VideoPlayerListener {
            override fun onProgressChanged(
                position: Long,
                durationText: String
            ) {
                // Negative positions clamp to 0 and positions above valueTo are skipped, since
                // Material Slider throws when value leaves its range; e.g. with the 1000f fallback
                // maximum, a position of 1500 leaves the thumb in place while the text still
                // updates.
                val value = max(0f, position.toFloat())
                if (value <= binding.slider.valueTo) {
                    binding.slider.value = value
                }
                binding.tvVideoCurPos.text = "$durationText/"
            }

            // A playback error hides the spinner, back button and control group, leaving only the
            // toast.
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showToast(errorMsg)
                binding.progressBar.isVisible = false
                binding.ivBack.isVisible = false
                binding.groupVideoControl.isVisible = false
            }

            override fun onPlayCompleted() {
                binding.progressBar.isVisible = false
                ILogHelper.info(tag, "onPlayCompleted")
                binding.ivBack.visibility = View.INVISIBLE
                binding.groupVideoControl.visibility = View.INVISIBLE
                binding.ivStartPlay.isVisible = false
            }

            override fun onPlayStart() {
                ILogHelper.info(tag, "onPlayStart")
                binding.ivBack.isVisible = true
                binding.groupVideoControl.isVisible = true
                // Controls appear here without the fade-in, and auto-hide is queued 3000 ms out.
                binding.clRoot.postDelayed(hideControlsRunnable, 3000)
            }

            override fun onDurationChanged(
                duration: Long,
                durationText: String
            ) {
                ILogHelper.info(tag, "timeLineChange")
                // Value is reset to 0 before valueTo changes so it stays in range under the new
                // maximum; a duration of 0 or less falls back to 1000f, keeping valueTo above
                // valueFrom 0 as Slider requires.
                binding.slider.value = 0f
                if (duration > 0) {
                    binding.slider.valueTo = duration.toFloat()
                } else {
                    binding.slider.valueTo = 1000f
                }
                binding.tvVideoDuration.text = durationText
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                ILogHelper.info(tag, "onIsPlayingChanged: $isPlaying")
                // The centre start button shows only while not playing, and the pause button's
                // icon flips to match.
                if (isPlaying) {
                    binding.ivStartPlay.isVisible = false
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_pause)
                } else {
                    binding.ivStartPlay.isVisible = true
                    binding.ivVideoPause.setImageResource(R.drawable.ic_video_play)
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                binding.progressBar.isVisible = isLoading
                ILogHelper.info(tag, "onLoadingChanged: $isLoading")
            }
        })
        // The QR bitmap is built off the main thread; only setImageBitmap switches to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val content = qrCodeData
            // 105dp 转换为像素
            val width = (105 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            val height = (105 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            val qrCodeBitmap = QRCodeUtil.generateQRCode(content, width, height)
            if (qrCodeBitmap == null) {
                showToast("二维码生成失败")
            } else {
                withContext(Dispatchers.Main) {
                    binding.ivQrCode.setImageBitmap(qrCodeBitmap)
                }
            }
        }
        // Runs after setListener so the first duration, loading and playing callbacks reach the
        // UI.
        loadVideos()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // javaObjectType keys the channel on the boxed java.lang.Boolean that posted values carry;
        // the observer re-reads the session flag instead of using the posted value.
        LiveEventBus.get("event_refresh_qr_code_show_hide", Boolean::class.javaObjectType)
            .observe(this) {
                binding.llQrCode.isVisible = UserSession.instance.show_processed_qr_code
            }

        LiveEventBus.get("event_start_drainage_course_test", CustomPushInfo::class.java)
            .observe(this) {
                // Only the top activity shows the banner; otherwise a has-new-test notice is
                // posted and hideControlsTask runs. Both observers are tied to this lifecycle
                // through observe(this).
                if (ActivityUtils.getTopActivity() == this) {
                    binding.tvStartInfo.text = "${it.studentName} ${it.parentMobile} 即将开始测评"
                    binding.tvStartInfo.visibility = View.VISIBLE

                    loadCourseDetail(it)
                } else {
                    LiveEventBus.get<Boolean>("event_has_new_drainage_test_in").post(true)
                    lifecycleScope.launch {
                        DanceController.hideControlsTask(this@DrainageVideoPlayActivity, it)
                    }
                    loadCourseDetail(it)

                }
            }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback.
        videoPlayer.pauseIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        // Returning resumes playback even if the user had paused before leaving.
        videoPlayer.playIfNotPlaying()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy, while its view still exists.
        videoPlayer.release()
        super.onDestroy()
    }
}
