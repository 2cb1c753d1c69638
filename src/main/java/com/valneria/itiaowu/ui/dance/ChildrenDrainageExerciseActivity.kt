/*
 * Runs one recorded exercise session on a full-screen screen that shows the camera preview and a
 * video player side by side, either one filling the screen. Control moves through chained
 * callbacks: a stop signal from the camera recorder hides the camera-init overlay, applies the
 * chosen sticker, loads the video and plays a 3-2-1 sound. When that sound finishes or fails, the
 * video starts. Recording begins a set delay after video start and stops when the video ends. The
 * finished recording's path is stored on the current player's drainage record before moving to the
 * finish screen. Every exit path calls DanceController.clearPending() before finishing, and the
 * shared drainage record is read and written throughout.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.convertDpToPxInt
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setOnBackPressed
import com.valneria.itiaowu.databinding.ActivityDrainageExerciseBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import app.helpers.showDefaultToast
import java.io.File

class ChildrenDrainageExerciseActivity : BaseActivity<ActivityDrainageExerciseBinding>() {


    override fun createBinding(): ActivityDrainageExerciseBinding {
        return binding
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Set to true on the two user-initiated exits (system back and the back icon), just before the
     * recorder is stopped and the activity finishes.
     */
    private var leaving = false

    override fun initData() {
    }

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val binding = ActivityDrainageExerciseBinding.inflate(layoutInflater)
        if (false) {
            setContentView(binding.root)
        }
        binding
    }

    /**
     * Registered as a lifecycle observer in initView; it renders into binding.surfaceView and does
     * the recording.
     */
    private val faceUnity by lazy {
        FaceUnityUtil(lifecycleScope)
    }

    private val musicPlayer by lazy {
        MusicPlayer()
    }

    /**
     * Built lazily because it needs binding.playerView, which exists only once the binding has
     * been inflated.
     */
    private val videoPlayer by lazy {
        VideoPlayer(binding.playerView)
    }

    /**
     * Wires the whole session, so no recording or playback starts until a callback registered here
     * fires.
     */
    @OptIn(UnstableApi::class)
    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
        // Sets the starting layout from the saved full-size flag, so a size chosen earlier is kept
        // when this screen opens.
        refreshLayout(DanceController.getCurrentPlayer().isPlayerFullSize)
        binding.spaceStatusBar.apply {
            layoutParams.width = getStatusBarHeight()
        }
        binding.spaceStatusBar1.apply {
            layoutParams.width = getStatusBarHeight()
        }
        // Leaves from the camera-init overlay without stopping the recorder, unlike the other
        // exits.
        binding.ivCameraInitBack.setClickListener {
            DanceController.clearPending()
            finish()
        }
        // 默认不能切换视图大小，播放器准备好才可以
        binding.ivChangeSize.isEnabled = false
        // Flips the flag on the shared current player and re-lays out, so the choice outlives this
        // screen; this stays disabled until the countdown sound ends or fails.
        binding.ivChangeSize.setClickListener {
            val currentPlayer = DanceController.getCurrentPlayer()
            // 切换视图大小
            currentPlayer.isPlayerFullSize = !currentPlayer.isPlayerFullSize
            refreshLayout(currentPlayer.isPlayerFullSize)
        }
        binding.clCameraInit.visibility = View.VISIBLE
        binding.playerView.useController = false
        // Flips the video surface horizontally when the player is marked as mirrored (a scaleX of
        // -1).
        binding.playerView.videoSurfaceView?.scaleX =
            if (DanceController.getCurrentPlayer().isMirror) -1f else 1f
        lifecycle.addObserver(faceUnity)
        // The music player only plays the countdown sound, so its end, success or failure, is what
        // releases the video.
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                // 音频播放出现错误，也可以开始视频播放
                binding.ivChangeSize.isEnabled = true
                // A failed countdown sound still starts the video, so the session goes on without
                // the sound.
                videoPlayer.playIfNotPlaying()
            }

            override fun onCompletion() {
                binding.ivChangeSize.isEnabled = true
                videoPlayer.playIfNotPlaying()
            }

            override fun onReady() {
                lifecycleScope.launch {
                    delay(300)
                    // Shows 3, 2 and 1 for one second each. With the 300 ms lead-in, the overlay
                    // hides about 3.3 s after the sound is ready.
                    for (i in 0..2) {
                        binding.tvCountDown.text = (3 - i).toString()
                        delay(1000)
                    }
                    binding.flCountDown.visibility = View.GONE
                }
            }
        })
        videoPlayer.setListener(object : VideoPlayerListener {
            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败：$errorMsg")
                // Passes true here, as on every exit path, while a normal end of playback calls
                // stopRecorder() with no argument.
                faceUnity.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }

            override fun onPlayCompleted() {
                super.onPlayCompleted()
                // 停止录制
                faceUnity.stopRecorder()
            }

            // Starts recording a delay after the video starts, taken from the drainage record. For
            // example, time = 1500 starts recording 1.5 s into playback, and a missing record or
            // time starts it at once.
            override fun onPlayStart() {
                super.onPlayStart()
                val keyCourseTimer = DanceController.getCurrentPlayer().drainageRecord
                var time = 0L
                if (keyCourseTimer != null) {
                    time = keyCourseTimer.time ?: 0L
                }
                lifecycleScope.launch {
                    delay(time)
                    // 等待记录的时间后开始录制
                    ILogHelper.info(tag, "开始录制")
                    DanceController.getCurrentPlayer().drainageRecord
                    faceUnity.startRecord()
                }
            }
        })
        // This stop signal is what moves the screen from camera setup into playback: the overlay
        // goes, the sticker is applied and the video is loaded.
        faceUnity.setRecordStopListener {
            binding.clCameraInit.visibility = View.GONE
            applySticker()
            startPlayback()
        }
        faceUnity.initRenderer(binding.surfaceView)
        // System back and the back icon share the same teardown: flag the exit, stop the recorder
        // with true, clear pending state and finish.
        setOnBackPressed {
            leaving = true
            faceUnity.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        binding.ivBack.setClickListener {
            leaving = true
            faceUnity.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        // Outcome of a recording: a missing file ends the session with a toast, and a ready file
        // leads to the finish screen.
        faceUnity.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onPrepared() {

            }

            override fun onFileNotExist() {
                //视频录制文件不存在
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                val keyCourseTimer = DanceController.getCurrentPlayer().drainageRecord
                // Goes to the finish screen even when the file or the record is missing, but
                // stores no path in that case.
                if (!videoFile.exists() || keyCourseTimer == null) {
                    showDefaultToast("视频记录丢失啦")
                    navigateToFinish()
                    return
                }
                // The recorded path is written to localVideoRecordPath, which is a different field
                // from localVideoPath, the source video that startPlayback loads.
                keyCourseTimer.localVideoRecordPath = videoFile.absolutePath
                navigateToFinish()
            }
        })
    }

    private fun applySticker() {
        DanceController.getSticker()?.let {
            // Falls back to sticker type "1" when the sticker has no type, and does nothing when
            // no sticker is set.
            faceUnity.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    /**
     * Needs a non-empty source video path on the drainage record. Without one it stops the
     * recorder, clears pending state and finishes before loading anything.
     */
    private fun startPlayback() {
        val localVideoRecordPath = DanceController.getCurrentPlayer().drainageRecord?.localVideoPath
        if (localVideoRecordPath.isNullOrEmpty()) {
            ILogHelper.info(tag, "视频不存在")
            showDefaultToast("播放失败：视频文件不存在")
            faceUnity.stopRecorder(true)
            DanceController.clearPending()
            finish()
            return
        }
        // 开始播放视频
        videoPlayer.loadFile(localVideoRecordPath)
        // Shows "3" at once so the overlay has a value before the sound's ready callback starts
        // the countdown.
        binding.flCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = "3"
        musicPlayer.playRawResource(R.raw.count_down_321)
    }

    /**
     * Starts the finish screen from whatever activity is on top, then finishes this one. If no top
     * activity is found, this activity still finishes.
     */
    private fun navigateToFinish() {
        ILogHelper.info(tag, "exerciseFinish")
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, DrainageExerciseFinishActivity::class.java)
            it.startActivity(intent)
        }
        finish()
    }

    // 根据视图大小调整播放器和摄像头预览的布局
    private fun refreshLayout(isKeyCourse: Boolean) {
        // Posted to the preview container, so the new layout params are applied on the UI thread's
        // next pass rather than in the middle of initView.
        binding.clCameraPreview.post {
            val playerViewLp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val cameraViewLp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT

            )
            // True gives the player the full-size slot and puts the camera in the inset, and false
            // swaps the two. Both branches build the same pair of layout specs.
            if (isKeyCourse) {
                playerViewLp.apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // With "w,16:9" the width comes from the height: on a 1080 px tall parent, the
                    // full-size view is 1920 px wide.
                    dimensionRatio = "w,16:9"
                    width = 0
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
                binding.clPlayerView.layoutParams = playerViewLp
                binding.clPlayerView.setBackgroundColor(Color.BLACK)
                binding.clPlayerView.setBorderWidth(0)
                binding.clPlayerView.setRadius(0)
                // The inset is 202 by 114 dp, close to 16:9, set 10 dp from the top and 18 dp from
                // the right, with a 7 dp radius and a 2 dp white border.
                cameraViewLp.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 10.convertDpToPxInt()
                    rightMargin = 18.convertDpToPxInt()
                    width = 202.convertDpToPxInt()
                    height = 114.convertDpToPxInt()
                }
                binding.clCameraPreview.layoutParams = cameraViewLp
                binding.clCameraPreview.setBackgroundColor(Color.BLACK)
                binding.clCameraPreview.setRadius(7.convertDpToPxInt())
                binding.clCameraPreview.setBorderWidth(2.convertDpToPxInt())
                binding.clCameraPreview.setBorderColor(Color.WHITE)
                binding.clCameraPreview.bringToFront()
            } else {
                cameraViewLp.apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "w,16:9"
                    width = 0
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
                binding.clCameraPreview.layoutParams = cameraViewLp
                binding.clCameraPreview.setBackgroundColor(Color.BLACK)
                binding.clCameraPreview.setBorderWidth(0)
                binding.clCameraPreview.setRadius(0)
                playerViewLp.apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 10.convertDpToPxInt()
                    rightMargin = 18.convertDpToPxInt()
                    width = 202.convertDpToPxInt()
                    height = 114.convertDpToPxInt()
                }
                binding.clPlayerView.layoutParams = playerViewLp
                binding.clPlayerView.setBackgroundColor(Color.BLACK)
                binding.clPlayerView.setRadius(7.convertDpToPxInt())
                binding.clPlayerView.setBorderWidth(2.convertDpToPxInt())
                binding.clPlayerView.setBorderColor(Color.WHITE)
                binding.clPlayerView.bringToFront()
            }
            // Replacing layout params can change stacking, so the controls are raised again, and
            // the camera-init overlay is raised too while it is still visible.
            binding.ivChangeSize.bringToFront()
            binding.ivBack.bringToFront()
            if (binding.clCameraInit.visibility == View.VISIBLE) {
                binding.clCameraInit.bringToFront()
            }
        }
    }

    /**
     * Frees the video and music players; the camera helper is tied to the lifecycle through the
     * observer added in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        musicPlayer.release()
    }


}
