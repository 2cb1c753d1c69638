/*
 * Runs one recorded dance exercise: the camera preview, rendered by FaceUnityUtil, is shown next
 * to a reference video, and the user's performance is recorded and handed to the finish screen.
 * Once the callback registered with setRecordStopListener runs, the activity applies the selected
 * sticker, loads the reference video and plays a 3-2-1 countdown sound. When that sound ends or
 * fails, recording starts; when the recorder reports it is prepared, the video plays; when the
 * video completes, the recorder is stopped. The recorded file path is stored on the session's
 * selected record before the finish page opens. Every error path clears DanceController's pending
 * state and closes the activity.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.currentResources
import com.valneria.itiaowu.common.functions.addBackPressedCallback as handleBackPress
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onClickThrottled
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityDrainageExerciseBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import java.io.File

class DrainageExerciseActivity : BaseActivity<ActivityDrainageExerciseBinding>() {

    /**
     * Synchronized lazy so that createBinding() and every use inside this class get the same
     * inflated view tree.
     */
    private val binding: ActivityDrainageExerciseBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDrainageExerciseBinding.inflate(layoutInflater)
    }

    private var finishRequested = false

    // FaceUnity 相关
    private val faceUnityUtil by lazy {
        FaceUnityUtil(
            lifecycleScope = lifecycleScope,
        )
    }

    private val musicPlayer: MusicPlayer by lazy {
        MusicPlayer()
    }

    private val videoPlayer: VideoPlayer by lazy {
        VideoPlayer(binding.playerView)
    }

    override fun initData() {
    }

    @OptIn(UnstableApi::class)
    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()

        // Reads the persisted session flag so the screen opens in the layout the user chose last
        // time.
        applyPreviewLayout(DanceController.session.isPreviewWindowMode)

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.width = getStatusBarHeight()

        // Leaves from the camera-init overlay, clearing pending state without stopping the
        // recorder.
        binding.ivCameraInitBack.onClickThrottled {
            DanceController.clearPending()
            finish()
        }

        // 切换窗口大小
        binding.ivChangeSize.isEnabled = false
        // Stays disabled until the countdown sound finishes or fails, so the layout cannot be
        // swapped during the countdown.
        binding.ivChangeSize.onClickThrottled {
            val isPreviewWindowMode = DanceController.session.isPreviewWindowMode
            // Writes the flag back to the shared session, so the choice carries over to later
            // sessions.
            DanceController.session.isPreviewWindowMode = !isPreviewWindowMode
            applyPreviewLayout(DanceController.session.isPreviewWindowMode)
        }

        binding.clCameraInit.isVisible = true
        binding.playerView.useController = false
        // A negative horizontal scale mirrors the reference video when the session asks for
        // mirroring.
        binding.playerView.videoSurfaceView?.scaleX = if (DanceController.session.isMirror) -1f else 1f
        // FaceUnityUtil observes this activity's lifecycle directly, so its own lifecycle handling
        // needs no calls from here.
        lifecycle.addObserver(faceUnityUtil)

        // Completion and error share one path, so a failed countdown sound still starts recording
        // with the selected record's local video path.
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                binding.ivChangeSize.isEnabled = true
                val record = DanceController.session.selectedRecord
                faceUnityUtil.startRecord(record?.localVideoPath)
            }

            override fun onCompletion() {
                binding.ivChangeSize.isEnabled = true
                val record = DanceController.session.selectedRecord
                faceUnityUtil.startRecord(record?.localVideoPath)
            }

            override fun onReady() {
                // 3秒倒数
                lifecycleScope.launch {
                    // After a 300 ms pause, the text shows 3, 2 and 1 for one second each (it = 0,
                    // 1, 2 gives 3 - it), then the overlay hides, about 3.3 s in total.
                    delay(300)
                    repeat(3) {
                        binding.tvCountDown.text = "${3 - it}"
                        delay(1000)
                    }
                    binding.flCountDown.isVisible = false
                }
            }
        })

        videoPlayer.setListener(object : VideoPlayerListener {
            // Stopping the recorder here is what leads to onVideoReady and then the finish page.
            override fun onPlayCompleted() {
                super.onPlayCompleted()
                faceUnityUtil.stopRecorder()
            }

            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败：$errorMsg")
                // Aborting: the recorder is stopped with true and the pending state is cleared
                // before closing.
                faceUnityUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }
        })

        // Hides the camera-init overlay and starts the sticker, video and countdown sequence.
        faceUnityUtil.setRecordStopListener {
            binding.clCameraInit.isVisible = false
            applySticker()
            startPlayback()
        }

        faceUnityUtil.initRenderer(
            binding.surfaceView
        )

        // The system back action and the on-screen back button run the same teardown.
        handleBackPress {
            finishRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        binding.ivBack.onClickThrottled {
            finishRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            // Both branches open the finish page; only an existing file with a non-null selected
            // record gets its path saved as localVideoRecordPath.
            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                val record = DanceController.session.selectedRecord
                if (videoFile.exists() && record != null) {
                    record.localVideoRecordPath = videoFile.absolutePath
                    openFinishPage()
                } else {
                    showDefaultToast("视频记录丢失啦")
                    openFinishPage()
                }
            }

            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            // The call is wrapped so the video player is touched on the main thread, whichever
            // thread delivers onPrepared.
            override fun onPrepared() {
                runOnMainThread {
                    videoPlayer.playIfNotPlaying()
                }
            }
        })
    }

    private fun applySticker() {
        // With no selected sticker nothing is applied; a null stickerType is passed as "1".
        val sticker = DanceController.selectedSticker ?: return
        faceUnityUtil.onRecordEvent(
            sticker.stickerUrl,
            sticker.stickerType ?: "1"
        )
    }

    private fun startPlayback() {
        val record = DanceController.session.selectedRecord
        // Catches both a null record and a null or empty path, and ends the session before the
        // player is touched.
        if (record?.localVideoPath.isNullOrEmpty()) {
            ILogHelper.info(tag, "视频不存在")
            showDefaultToast("播放失败：视频文件不存在")
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
            return
        }
        // Loading the video does not play it; playback waits for the recorder's onPrepared
        // callback.
        videoPlayer.loadFile(record?.localVideoPath ?: "")
        binding.flCountDown.isVisible = true
        // The overlay shows "3" right away, before the music player's onReady starts the timed
        // countdown.
        binding.tvCountDown.text = "3"
        musicPlayer.playRawResource(R.raw.count_down_321)
    }

    private fun openFinishPage() {
        ILogHelper.info(tag, "exerciseFinish")
        // The finish screen is started from the current top activity if there is one; this
        // activity finishes either way.
        ActivityUtils.getTopActivity()?.apply {
            startActivity(Intent(this, DrainageExerciseFinishActivity::class.java))
        }
        finish()
    }

    private fun applyPreviewLayout(previewWindow: Boolean) {
        // Posted so it runs after the view has been laid out; fresh LayoutParams are built each
        // time, so constraints and margins from the previous mode are dropped.
        binding.clCameraPreview.post {
            val density = currentResources.displayMetrics.density

            val playerParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT,
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val cameraPreviewParams =
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(

                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

            if (previewWindow) {
                playerParams.startToStart =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                playerParams.topToTop =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                playerParams.endToEnd =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                // "w,16:9" derives the width from the height, which matches the parent, giving a
                // 16:9 full-height view.
                playerParams.dimensionRatio = "w,16:9"
                playerParams.width = 0
                playerParams.height =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.clPlayerView.layoutParams = playerParams
                binding.clPlayerView.setBackgroundColor(Color.BLACK)
                binding.clPlayerView.setBorderWidth(0)
                binding.clPlayerView.radius = 0

                // 摄像头
                cameraPreviewParams.topToTop =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                cameraPreviewParams.endToEnd =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

                // The small window uses dp values rounded to pixels: at density 3.0, 202 dp
                // becomes 606.5 and truncates to 606 px, and 114 dp becomes 342 px.
                cameraPreviewParams.topMargin = (10 * density + 0.5f).toInt()
                cameraPreviewParams.rightMargin = (18 * density + 0.5f).toInt()
                cameraPreviewParams.width = (202 * density + 0.5f).toInt()
                cameraPreviewParams.height = (114 * density + 0.5f).toInt()
                binding.clCameraPreview.layoutParams = cameraPreviewParams
                binding.clCameraPreview.setBackgroundColor(Color.BLACK)
                binding.clCameraPreview.radius = (7 * density + 0.5f).toInt()
                binding.clCameraPreview.setBorderWidth((2 * density + 0.5f).toInt())
                binding.clCameraPreview.setBorderColor(Color.WHITE)
                // The small window is raised so it sits above the full-size view it overlaps.
                binding.clCameraPreview.bringToFront()
            } else {
                // Swapped arrangement: the camera fills the screen at 16:9 and the video becomes
                // the small top-right window.
                cameraPreviewParams.startToStart =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                cameraPreviewParams.topToTop =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                cameraPreviewParams.endToEnd =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                cameraPreviewParams.dimensionRatio = "w,16:9"
                cameraPreviewParams.width = 0
                cameraPreviewParams.height =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.clCameraPreview.layoutParams = cameraPreviewParams
                binding.clCameraPreview.setBackgroundColor(Color.BLACK)
                binding.clCameraPreview.setBorderWidth(0)
                binding.clCameraPreview.radius = 0

                // 视频
                playerParams.topToTop =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                playerParams.endToEnd =
                    androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

                playerParams.topMargin = (10 * density + 0.5f).toInt()
                playerParams.rightMargin = (18 * density + 0.5f).toInt()
                playerParams.width = (202 * density + 0.5f).toInt()
                playerParams.height = (114 * density + 0.5f).toInt()
                binding.clPlayerView.layoutParams = playerParams
                binding.clPlayerView.setBackgroundColor(Color.BLACK)
                binding.clPlayerView.radius = (7 * density + 0.5f).toInt()
                binding.clPlayerView.setBorderWidth((2 * density + 0.5f).toInt())
                binding.clPlayerView.setBorderColor(Color.WHITE)
                binding.clPlayerView.bringToFront()
            }

            // The controls are raised after the swap so neither view covers them.
            binding.ivChangeSize.bringToFront()
            binding.ivBack.bringToFront()

            // While the camera-init overlay is still showing, it stays above the re-stacked views.
            if (binding.clCameraInit.isVisible) {
                binding.clCameraInit.bringToFront()
            }
        }
    }

    /**
     * Returns the lazily created binding, so the base class and this class share one instance.
     */
    override fun createBinding(): ActivityDrainageExerciseBinding {
        return binding
    }

    override fun isFullScreen(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // The video and music players are released here; FaceUnityUtil relies on its lifecycle
        // observer.
        videoPlayer.release()
        musicPlayer.release()
    }

}
