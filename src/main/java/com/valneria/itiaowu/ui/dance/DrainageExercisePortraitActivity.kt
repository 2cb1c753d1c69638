/*
 * Runs a portrait dance-exercise session that records the camera through FaceUnityUtil while a
 * local reference video plays, then hands off to the finish screen. When the recorder reports a
 * stop, the setup overlay is hidden, a sticker is applied, and the video is loaded while a 3-2-1
 * countdown sound plays. When that sound completes or fails, recording starts, and the recorder's
 * prepared callback starts video playback. The recorder's ready callback stores the recorded file
 * path on the current record and opens the finish page. A missing or failing video and both back
 * actions stop the recorder with true, clear DanceController's pending state and finish. The
 * camera preview and the player swap between a full 16:9 pane and a small bordered inset.
 */
package com.valneria.itiaowu.ui.dance

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as click
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityOrgExercisePortraitBinding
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

class DrainageExercisePortraitActivity : BaseActivity<ActivityOrgExercisePortraitBinding>() {

    private var stopRequested = false

    /**
     * Returns the lazy binding below, so whichever caller touches it first triggers inflation.
     */
    override fun createBinding() = binding

    /**
     * Inflated once under a synchronized lazy; false tells BindingInitializer not to call
     * setContentView, so the root view is not installed here.
     */
    private val binding: ActivityOrgExercisePortraitBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        BindingInitializer(this, false)
    )

    /**
     * Applies the controller's current sticker, if there is one, through the recorder; a null
     * stickerType is sent as "1".
     */
    private fun applySticker() {
        DanceController.getSticker()?.run {
            faceUnityUtil.onRecordEvent(stickerUrl, stickerType ?: "1")
        }
    }

    /**
     * Called from the recorder's stop listener. It loads the current record's local video without
     * starting it, because playback starts from the recorder's onPrepared. It then shows the
     * countdown overlay at "3" and plays the countdown sound, whose callbacks drive the next
     * steps.
     */
    private fun playLocalVideo() {
        val record = DanceController.getCurrentPlayer().getRecord()
        val localVideoPath = record?.localVideoPath
        // A null or empty path aborts the session: the recorder is stopped with true, pending
        // controller state is cleared and the screen closes.
        if (localVideoPath.isNullOrEmpty()) {
            ILogHelper.info(tag, "视频不存在")
            showDefaultToast("播放失败：视频文件不存在")
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
            return
        }
        videoPlayer.loadFile(localVideoPath)
        binding.flCountDown.isVisible = true
        binding.tvCountDown.text = "3"
        musicPlayer.playRawResource(R.raw.count_down_321)

    }

    /**
     * Launches the finish screen from whatever ActivityUtils reports as the top activity,
     * launching nothing if that is null, then closes this one either way.
     */
    private fun openFinishPage() {
        ILogHelper.info(tag, "exerciseFinish")

        ActivityUtils.getTopActivity()?.let {
            it.startActivity(Intent(it, DrainageExerciseFinishPortraitActivity::class.java))
        }
        finish()
    }

    /**
     * The recorder is bound to this activity's lifecycleScope and is added as a lifecycle observer
     * in initView.
     */
    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val musicPlayer by lazy { MusicPlayer() }
    /**
     * Touching videoPlayer forces binding inflation, since it wraps binding.playerView.
     */
    private val videoPlayer by lazy { VideoPlayer(binding.playerView) }


    override fun initData() {

    }

    @OptIn(UnstableApi::class)
    @SuppressLint("SetTextI18n")
    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()

        // isPlayerLarge() feeds the isSmallVideo parameter: true lays the player out full-width at
        // 16:9 with the camera as an inset, and false does the reverse.
        updatePreviewLayout(DanceController.getCurrentPlayer().isPlayerLarge())


        binding.spaceStatusBar.layoutParams.height = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.height = getStatusBarHeight()
        binding.ivCameraInitBack.click {
            DanceController.clearPending()
            finish()
        }
        // The size toggle stays disabled until the countdown sound completes or fails; the music
        // listener re-enables it then.
        binding.ivChangeSize.isEnabled = false
        binding.ivChangeSize.click {
            // Flips the stored size flag on the current player, then re-lays out from the new
            // value.
            DanceController.getCurrentPlayer().setPlayerLarge(!DanceController.getCurrentPlayer().isPlayerLarge())
            updatePreviewLayout(DanceController.getCurrentPlayer().isPlayerLarge())
        }
        binding.clCameraInit.isVisible = true
        binding.playerView.useController = false
        // A scaleX of -1 mirrors the video surface horizontally when the current player reports a
        // mirrored video.
        binding.playerView.videoSurfaceView?.scaleX =
            if (DanceController.getCurrentPlayer().isVideoMirror()) -1f else 1f
        lifecycle.addObserver(faceUnityUtil)
        musicPlayer.setListener(object : MusicPlayerListener {

            // When the countdown sound finishes, recording starts with the record's local video
            // path; a null record passes null.
            override fun onCompletion() {
                binding.ivChangeSize.isEnabled = true
                val record = DanceController.getCurrentPlayer().getRecord()
                faceUnityUtil.startRecord(record?.localVideoPath)
            }

            // A failed countdown sound takes the same path as completion, so recording still
            // starts.
            override fun onError(errorMsg: String) {
                binding.ivChangeSize.isEnabled = true
                val record = DanceController.getCurrentPlayer().getRecord()
                faceUnityUtil.startRecord(record?.localVideoPath)
            }

            // Syncs the on-screen digits with the sound. After 300 ms it shows 3, 2 and 1 for 1000
            // ms each (index 0 to 2 gives 3 - index), so the overlay hides about 3.3 s after
            // onReady. lifecycleScope cancels this if the activity is destroyed.
            override fun onReady() {
                lifecycleScope.launch {
                    delay(300)

                    ///"3", "2", "1"
                    (0 until 3).forEach { index ->
                        binding.tvCountDown.text = (3 - index).toString()
                        delay(1000)
                    }
                    binding.flCountDown.isVisible = false
                }

            }
        })
        videoPlayer.setListener(object : VideoPlayerListener {

            // The end of the video stops the recorder; unlike the error and back paths, no
            // argument is passed.
            override fun onPlayCompleted() {
                super.onPlayCompleted()
                faceUnityUtil.stopRecorder()

            }

            // A playback error ends the session the same way as a missing video file.
            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败：$errorMsg")
                faceUnityUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }
        })
        // Runs when the recorder reports a stop: hides the camera setup overlay, applies the
        // sticker and loads the reference video with its countdown.
        faceUnityUtil.setRecordStopListener {
            binding.clCameraInit.isVisible = false
            applySticker()
            playLocalVideo()
        }
        // The camera renderer draws into surfaceView unmirrored, whatever the video mirror flag
        // above says.
        faceUnityUtil.initRenderer(binding.surfaceView, isMirror = false)

        // System back and the back button share one teardown: set stopRequested, stop the recorder
        // with true, clear pending state and finish.
        addBackPressedCallback {
            stopRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        binding.ivBack.click {
            stopRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            // Recorder readiness is what starts video playback, and the player call runs on the
            // main thread through runOnMainThread.
            override fun onPrepared() {
                runOnMainThread {
                    videoPlayer.playIfNotPlaying()
                }
            }

            // Saves the recorded file's absolute path on the current record only when the file
            // exists and a record is present. The finish page opens either way, with a toast when
            // the path was not saved.
            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                val model = DanceController.getCurrentPlayer()
                val record = model.getRecord()
                if (videoFile.exists() && record != null) {
                    record.localVideoRecordPath = videoFile.absolutePath
                    openFinishPage()
                } else {
                    showDefaultToast("视频记录丢失啦")
                    openFinishPage()

                }

            }

            // A missing recorded file clears pending state and finishes without opening the finish
            // page or calling stopRecorder.
            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

        })
    }

    /**
     * Releases both media players after the base class's onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        musicPlayer.release()
    }

    /**
     * Posts the layout change to clCameraPreview's message queue, so it runs after the current
     * pass instead of inside initView or the click handler.
     */
    private fun updatePreviewLayout(isSmallVideo: Boolean) {
        binding.clCameraPreview.post {
            applyPreviewLayout(isSmallVideo)
        }
    }

    /**
     * Builds fresh ConstraintLayout params for both panes. The large pane is pinned to all four
     * parent edges at full width, with height 0 so the "w,16:9" ratio sizes it. The small pane is
     * pinned to the top and end as a bordered, rounded inset.
     */
    private fun applyPreviewLayout(isSmallVideo: Boolean) {
        val playerLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val cameraLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        if (isSmallVideo) {
            // 视频铺满 16:9，相机小窗
            playerLp.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "w,16:9"
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = 0
            }
            binding.clPlayerView.layoutParams = playerLp
            binding.clPlayerView.setBackgroundColor(Color.BLACK)
            // Clears the border and corners this view gets when it was the small inset before a
            // swap.
            binding.clPlayerView.setBorderWidth(0)
            binding.clPlayerView.setRadius(0)

            cameraLp.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Converts dp to px rounded to the nearest pixel: at density 3, 10 dp gives 30.5,
                // truncated to 30 px, plus the status bar height; the 18 dp right margin gives 54
                // px.
                topMargin = 0 + (10 * getCurrentResources().displayMetrics.density + 0.5f).toInt() + getStatusBarHeight()
                rightMargin = (18 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                // The inset is (145-31)=114 dp by (298-96)=202 dp, which at density 3 comes to 342
                // by 606 px after the +0.5 rounding.
                width = ((145 - 31) * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                height = ((298 - 96) * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            }
            binding.clCameraPreview.layoutParams = cameraLp
            binding.clCameraPreview.setBackgroundColor(Color.BLACK)
            // At density 3, a 7 dp radius gives 21 px and the 2 dp white border gives 6 px.
            binding.clCameraPreview.setRadius((7 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            binding.clCameraPreview.setBorderWidth((2 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            binding.clCameraPreview.setBorderColor(Color.WHITE)
            // Raising the camera inset keeps it drawn over the full-size player.
            binding.clCameraPreview.bringToFront()
        } else {
            // 相机铺满 16:9，视频小窗
            cameraLp.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "w,16:9"
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                height = 0
            }
            binding.clCameraPreview.layoutParams = cameraLp
            binding.clCameraPreview.setBackgroundColor(Color.BLACK)
            // Clears the inset border and corners left over from when the camera was the small
            // window.
            binding.clCameraPreview.setBorderWidth(0)
            binding.clCameraPreview.setRadius(0)

            playerLp.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = 0 + (10 * getCurrentResources().displayMetrics.density + 0.5f).toInt() + getStatusBarHeight()
                rightMargin = (18 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                width = ((145 - 31) * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                height = ((298 - 96) * getCurrentResources().displayMetrics.density + 0.5f).toInt()
            }
            binding.clPlayerView.layoutParams = playerLp
            binding.clPlayerView.setBackgroundColor(Color.BLACK)
            binding.clPlayerView.setRadius((7 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            binding.clPlayerView.setBorderWidth((2 * getCurrentResources().displayMetrics.density + 0.5f).toInt())
            binding.clPlayerView.setBorderColor(Color.WHITE)
            // Raising the player inset keeps it drawn over the full-size camera.
            binding.clPlayerView.bringToFront()
        }
        // The controls are raised after the panes so the swap never hides them; the setup overlay
        // is raised only while visible, so it still covers both panes during setup.
        binding.ivChangeSize.bringToFront()
        binding.ivBack.bringToFront()
        if (binding.clCameraInit.isVisible) {
            binding.clCameraInit.bringToFront()
        }
    }

}
