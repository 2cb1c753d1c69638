/*
 * Runs one recorded dance exercise in portrait mode: a camera preview with face effects is shown
 * next to a video player, and the two swap between a full-width panel and a small inset. When the
 * face utility's record-stop listener fires, the camera overlay is hidden, any sticker is applied,
 * the exercise video is loaded and a 3-2-1 count-down sound plays. When that sound ends or fails,
 * recording starts. The recorder being prepared starts the video, the video finishing stops the
 * recorder, and the finished file opens a result page. Shared state comes from
 * DanceController.currentPlayer, and every error path clears pending controller state and closes
 * the screen.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityOrgExercisePortraitBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.ui.homework.HomeworkFinishPortraitActivity
import com.valneria.itiaowu.utils.ILogHelper.info
import app.dance.playback.DanceController
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import app.helpers.showDefaultToast

@SuppressLint("SetTextI18n")
class OrgExercisePortraitActivity : BaseActivity<ActivityOrgExercisePortraitBinding>() {
    /**
     * Bound to lifecycleScope and registered as a lifecycle observer in initView, so its work
     * follows this activity's lifecycle.
     */
    private val faceUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val musicPlayer by lazy { MusicPlayer() }
    /**
     * Lazy, so it is built only after the cached binding exists, and it is reused for loading and
     * playing.
     */
    private val videoPlayer by lazy { VideoPlayer(createBinding().playerView) }
    private var exitRequested = false

    companion object {

        /**
         * Places the two panels from isFull. True gives the player the 16:9 full-width slot and
         * makes the camera the top-right inset; false gives the opposite. Views are read through
         * createBinding(), which always returns the same cached binding.
         */
        fun layoutPreview(isFull: Boolean, activity: OrgExercisePortraitActivity) {

            val skeletonParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val cameraParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            // The sizes below are in dp and become pixels as (dp * density + 0.5f).toInt(), which
            // rounds to the nearest pixel. For example, at density 3 the inset is 342 x 606 px,
            // and its top margin is 30 px plus the status bar height.
            val dm = getCurrentResources().displayMetrics
            val density = dm.density

            if (isFull){
                cameraParams.startToStart = ConstraintSet.PARENT_ID
                cameraParams.topToTop = ConstraintSet.PARENT_ID
                cameraParams.endToEnd = ConstraintSet.PARENT_ID
                cameraParams.bottomToBottom = ConstraintSet.PARENT_ID
                // Width matches the parent and height is left at 0 (match constraint), so the
                // ratio constraint sets the other dimension.
                cameraParams.dimensionRatio = "w,16:9"
                cameraParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                cameraParams.height = 0
                activity.createBinding().clPlayerView.layoutParams = cameraParams
                activity.createBinding().clPlayerView.setBackgroundColor(Color.BLACK)
                activity.createBinding().clPlayerView.setBorderWidth(0)
                activity.createBinding().clPlayerView.setRadius(0)

                skeletonParams.topToTop = ConstraintSet.PARENT_ID
                skeletonParams.endToEnd = ConstraintSet.PARENT_ID
                skeletonParams.topMargin =
                    (10 * density + 0.5f).toInt() + activity.statusBarHeight
                skeletonParams.rightMargin = (18 * density + 0.5f).toInt()
                skeletonParams.width = (114 * density + 0.5f).toInt()
                skeletonParams.height = (202 * density + 0.5f).toInt()
                activity.createBinding().clCameraPreview.layoutParams = skeletonParams
                activity.createBinding().clCameraPreview.setBackgroundColor(Color.BLACK)
                activity.createBinding().clCameraPreview.setRadius((7 * density + 0.5f).toInt())
                activity.createBinding().clCameraPreview.setBorderWidth((2 * density + 0.5f).toInt())
                activity.createBinding().clCameraPreview.setBorderColor(Color.WHITE)
                // Raised so the inset is drawn over the full-width panel.
                activity.createBinding().clCameraPreview.bringToFront()
            }else{
                // Mirror of the branch above, with the camera and player containers swapped.
                cameraParams.startToStart = ConstraintSet.PARENT_ID
                cameraParams.topToTop = ConstraintSet.PARENT_ID
                cameraParams.endToEnd = ConstraintSet.PARENT_ID
                cameraParams.bottomToBottom = ConstraintSet.PARENT_ID
                cameraParams.dimensionRatio = "w,16:9"
                cameraParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                cameraParams.height = 0
                activity.createBinding().clCameraPreview.layoutParams = cameraParams
                activity.createBinding().clCameraPreview.setBackgroundColor(Color.BLACK)
                activity.createBinding().clCameraPreview.setBorderWidth(0)
                activity.createBinding().clCameraPreview.setRadius(0)

                skeletonParams.topToTop = ConstraintSet.PARENT_ID
                skeletonParams.endToEnd = ConstraintSet.PARENT_ID
                skeletonParams.topMargin =
                    (10 * density + 0.5f).toInt() + activity.statusBarHeight
                skeletonParams.rightMargin = (18 * density + 0.5f).toInt()
                skeletonParams.width = (114 * density + 0.5f).toInt()
                skeletonParams.height = (202 * density + 0.5f).toInt()
                activity.createBinding().clPlayerView.layoutParams = skeletonParams
                activity.createBinding().clPlayerView.setBackgroundColor(Color.BLACK)
                activity.createBinding().clPlayerView.setRadius((7 * density + 0.5f).toInt())
                activity.createBinding().clPlayerView.setBorderWidth((2 * density + 0.5f).toInt())
                activity.createBinding().clPlayerView.setBorderColor(Color.WHITE)
                activity.createBinding().clPlayerView.bringToFront()
            }
            // Controls are raised after the inset so they stay on top. While the camera-init
            // overlay is visible it is raised last, so it covers both panels.
            activity.createBinding().ivChangeSize.bringToFront()
            activity.createBinding().ivBack.bringToFront()
            if (activity.createBinding().clCameraInit.isVisible == true){
                activity.createBinding().clCameraInit.bringToFront()
            }
        }

    }

    /**
     * SYNCHRONIZED lazy inflation means every createBinding() call, including those from the
     * companion, gets one shared binding.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrgExercisePortraitBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityOrgExercisePortraitBinding {
        return bindingLazy
    }

    /**
     * Recomputed on each read: prefers the player's exercise, then falls back to the homework
     * detail's exercise, and may be null.
     */
    private val currentExercise: OrgExercise?
        get() {
            val detailExercise = DanceController.currentPlayer.homeworkDetail?.orgExercise
            return DanceController.currentPlayer.exercise ?: detailExercise
        }

    @OptIn(UnstableApi::class)
    override fun initView() {
        createBinding().spaceStatusBar.layoutParams.height = getStatusBarHeight()
        createBinding().spaceStatusBar1.layoutParams.height = getStatusBarHeight()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
        // Uses the stored full/inset choice, so the layout matches the last toggle.
        applyPreviewLayout(DanceController.currentPlayer.isPreviewFull)

        createBinding().ivCameraInitBack.let {
            it.setSafeClickListener {
                DanceController.clearPending()
                finish()
            }
        }

        // Kept disabled until the count-down sound completes or fails, so the layout cannot be
        // toggled during the count-down.
        createBinding().ivChangeSize.isEnabled = false
        createBinding().ivChangeSize.let {
            it.setSafeClickListener {
                DanceController.currentPlayer.isPreviewFull = !DanceController.currentPlayer.isPreviewFull
                applyPreviewLayout(DanceController.currentPlayer.isPreviewFull)
            }
        }

        createBinding().clCameraInit.isVisible = true
        createBinding().playerView.useController = false
        // A scaleX of -1 flips the video surface horizontally when mirroring is on. The safe call
        // skips this if no surface view exists.
        createBinding().playerView.videoSurfaceView?.scaleX =
            if (DanceController.currentPlayer.isMirrored) -1f else 1f
        lifecycle.addObserver(faceUtil)

        musicPlayer.setListener(object : MusicPlayerListener{
            override fun onError(errorMsg: String) {
                createBinding().ivChangeSize.isEnabled = true
                // Recording starts only after the count-down sound, whether it completed or
                // failed.
                faceUtil.startRecord(currentExercise?.localVideoPath)
            }

            override fun onCompletion() {
                createBinding().ivChangeSize.isEnabled = true
                faceUtil.startRecord(currentExercise?.localVideoPath)
            }

            // After a 300 ms pause, the loop shows 3, 2, 1 for one second each (count 0..2 gives 3
            // - count), then hides the overlay, about 3.3 s in all.
            override fun onReady() {
                lifecycleScope.launch {
                    delay(300)
                    for (count in 0..2) {
                        createBinding().tvCountDown.text = (3 - count).toString()
                        delay(1000)
                    }
                    createBinding().flCountDown.isGone = true
                }
            }

        })

        videoPlayer.setListener(object : VideoPlayerListener{
            override fun onPlayCompleted() {
                super.onPlayCompleted()
                // The end of the exercise video ends the recording, which later leads to
                // onVideoReady.
                faceUtil.stopRecorder()
            }

            // A playback failure discards the recording via stopRecorder(true), clears the
            // controller and closes the screen.
            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                info(tag, "onPlayerError: $errorMsg"  )
                showDefaultToast("视频播放失败：${errorMsg}")
                faceUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }
        })

        // This listener is what starts the exercise: it removes the camera-init overlay, then
        // applies the sticker before playback begins.
        faceUtil.setRecordStopListener {
            // 隐藏镜头初始化的View
            createBinding().clCameraInit.isVisible = false
            applySticker()
            startPlayback()
        }
        // The camera preview renders into surfaceView without mirroring; only the exercise video
        // surface is flipped.
        faceUtil.initRenderer(createBinding().surfaceView, isMirror = false)

        // System back and the on-screen back button run the same teardown: discard the recording,
        // clear pending state and finish.
        setBackPressListener {
            exitRequested = true
            faceUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        createBinding().ivBack.let {
            it.setSafeClickListener {
                exitRequested = true
                faceUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }
        }

        faceUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener{
            // The callback may arrive off the main thread, so the player is started on the main
            // thread. playIfNotPlaying avoids restarting a video that is already playing.
            override fun onPrepared() {
               runOnMainThread {
                   videoPlayer.playIfNotPlaying()
               }
            }

            override fun onFileNotExist() {
               info(tag, "onFileNotExist")
               showDefaultToast("录制的视频文件找不到啦，请重新录制")
               DanceController.clearPending()
               finish()
            }

            // A missing file or a null exercise only shows a toast. In both cases the finish page
            // opens, and the path is stored only when both are present.
            override fun onVideoReady(videoFile: File) {
                info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                if (videoFile.exists().not() || currentExercise == null) {
                    showDefaultToast("视频记录丢失啦")
                    openFinishPage()
                } else {
                    currentExercise?.localVideoRecordPath = videoFile.absolutePath
                    openFinishPage()
                }
            }
        })
    }

    override fun initData() {
    }

    private fun applySticker() {
        DanceController.sticker?.let {
            // A null stickerType falls back to "1".
            faceUtil.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    private fun startPlayback() {
        val exerciseRef = currentExercise
        val videoPath = exerciseRef?.localVideoPath
        // A null or empty path aborts the exercise, discards the recording and closes the screen.
        if (videoPath != null && videoPath.isNotEmpty()) {
            videoPlayer.loadFile(videoPath)

            // 显示3。2。1。倒计时
            createBinding().flCountDown.isVisible = true
            createBinding().tvCountDown.text = "3"
            // This sound drives the flow: its ready event runs the visual count-down, and its
            // completion starts recording.
            musicPlayer.playRawResource(R.raw.count_down_321)
        }else {
            info(tag, "视频不存在")
            showDefaultToast("播放失败：视频文件不存在")
            faceUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
    }

    private fun openFinishPage() {
        info(tag, "exerciseFinish")
        // danceType "6" opens the homework result page; any other value opens the exercise result
        // page.
        if (DanceController.currentPlayer.danceType == "6") {
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(
                        it, HomeworkFinishPortraitActivity::class.java
                    )
                )
            }
        }else{
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(
                        it, OrgExerciseFinishPortraitActivity::class.java
                    )
                )
            }
        }

        // Runs even when no top activity is found, so this screen closes with or without a result
        // page.
        finish()
    }

    private fun applyPreviewLayout(isPreviewFull: Boolean) {
        val activity = this
        // Posted to the view queue so the layout change runs after the current pass, which also
        // makes the call from initView take effect once the views are attached.
        createBinding().clCameraPreview.post {
            layoutPreview(isPreviewFull, activity)
        }
    }

    /**
     * Both players are released here explicitly, while faceUtil is left to its lifecycle observer
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        musicPlayer.release()
    }
}
