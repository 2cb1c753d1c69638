/*
 * Runs a landscape exercise session that shows a camera preview rendered by FaceUnityUtil next to
 * the exercise video, with one view filling the screen and the other floating as a small framed
 * window. The camera-init overlay stays up until the callback registered with
 * setRecordStopListener runs. That callback applies the sticker, loads the video and plays a 3-2-1
 * countdown sound. When that sound ends or fails, recording starts, and the recorder's onPrepared
 * starts the video. When the video ends, the recorder stops, and onVideoReady saves the recorded
 * file path and opens a finish screen. Shared session state lives in
 * DanceController.currentPlayer, and every abort path clears DanceController's pending state
 * before finishing.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as onSingleClick
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressHandler
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityOrgExerciseLandBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.ui.homework.HomeworkFinishActivity
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import app.dance.playback.DanceController
import java.io.File

class OrgExerciseLandActivity : BaseActivity<ActivityOrgExerciseLandBinding>() {

    /**
     * Inflated lazily and handed back from createBinding, so the base class and this activity use
     * the same binding instance.
     */
    private val binding by lazy { ActivityOrgExerciseLandBinding.inflate(layoutInflater) }
    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val musicPlayer by lazy { MusicPlayer() }
    /**
     * Reads binding.playerView, so the first use also inflates the binding.
     */
    private val videoPlayer by lazy { VideoPlayer(binding.playerView) }

    // 退出标记：点击返回或 BACK 键时置 true
    private var exitRequested = false

    override fun isFullScreen(): Boolean = true

    @OptIn(UnstableApi::class)
    override fun initView() {
        // 屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()

        // The layout change is posted (see updateLayout), so it is applied after the player
        // container has been laid out.
        updateLayout(DanceController.currentPlayer.landscape)

        // 沉浸式状态栏留空
        binding.statusBarSpaceStart.layoutParams.width = getStatusBarHeight()
        binding.statusBarSpaceEnd.layoutParams.width = getStatusBarHeight()
        // 退出按键
        binding.ivCameraInitBack.onSingleClick {
            // This exit runs before playback and only clears pending state; the later exit paths
            // also stop the recorder.
            DanceController.clearPending()
            finish()
        }

        // 切换大小窗口按钮（倒计时结束后才能点击）
        binding.ivChangeSize.isEnabled = false
        binding.ivChangeSize.onSingleClick {
            // The flag is flipped on the shared DanceController state, so the chosen arrangement
            // outlives this activity, and the views are then re-arranged to match it.
            DanceController.currentPlayer.landscape = !DanceController.currentPlayer.landscape
            updateLayout(DanceController.currentPlayer.landscape)
        }

        // 显示相机初始化界面
        binding.clCameraInit.visibility = View.VISIBLE
        // 播放器 UI 全部隐藏
        binding.playerView.useController = false
        // 前置 → 左右镜像（SurfaceView 自身做镜像）
        binding.playerView.videoSurfaceView?.scaleX =
            if (DanceController.currentPlayer.frontCamera) -1f else 1f

        // Registering as a lifecycle observer lets faceUnityUtil follow this activity's lifecycle
        // events.
        lifecycle.addObserver(faceUnityUtil)

        // 音乐播放器
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onCompletion() {
                binding.ivChangeSize.isEnabled = true
                // Passes the exercise's localVideoPath, which is null when neither an exercise nor
                // a homework exercise is set.
                faceUnityUtil.startRecord(currentExercise?.localVideoPath)
            }

            override fun onError(errorMsg: String) {/* 静默处理 */
                binding.ivChangeSize.isEnabled = true
                // The error path does the same as completion, so a failed countdown sound does not
                // stall the session.
                faceUnityUtil.startRecord(currentExercise?.localVideoPath)
            }

            override fun onReady() {
                // Runs in lifecycleScope, so it is cancelled when the activity is destroyed. After
                // 300 ms the text shows 3 (i=0), 2 (i=1) and 1 (i=2), one second apart, so the
                // overlay hides about 3.3 s after onReady.
                lifecycleScope.launch {
                    delay(300L)
                    for (i in 0 until 3) {
                        binding.tvCountDown.text = (3 - i).toString()
                        delay(1000L)
                    }
                    binding.flCountDown.visibility = View.GONE
                }
            }
        })
        // 视频播放器
        videoPlayer.setListener(object : VideoPlayerListener {
            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败：$errorMsg")
                // Every abort path here calls stopRecorder(true), while the normal video end calls
                // it with no argument.
                faceUnityUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }

            override fun onPlayCompleted() {
                super.onPlayCompleted()
                // The exercise video has played to the end, so recording stops with the default
                // argument.
                faceUnityUtil.stopRecorder()
            }
        })

        // 相机就绪后隐藏初始化界面并开始播放
        faceUnityUtil.setRecordStopListener {
            // The sticker is applied before playback starts, so it is in place before the
            // countdown and recording begin.
            binding.clCameraInit.visibility = View.GONE
            applySticker()
            startPlayback()
        }

        // 渲染
        faceUnityUtil.initRenderer(binding.surfaceView)

        // BACK 键：停止录制并退出
        setBackPressHandler {
            exitRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        // 退出按钮
        binding.ivBack.onSingleClick {
            exitRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        // 录制回调
        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                // The recorded path is saved only if the file exists and an exercise is set; in
                // the other case the finish screen still opens, but without a saved path.
                if (videoFile.exists() && currentExercise != null) {
                    currentExercise?.localVideoRecordPath = videoFile.absolutePath
                    startFinishActivity()
                } else {
                    showDefaultToast("视频记录丢失啦")
                    startFinishActivity()
                }
            }

            override fun onPrepared() {
                // Wrapped in runOnMainThread, so the player call runs on the main thread whichever
                // thread delivers onPrepared.
                runOnMainThread { videoPlayer.playIfNotPlaying() }
            }
        })
    }

    override fun initData() {}

    override fun createBinding(): ActivityOrgExerciseLandBinding = binding

    private fun updateLayout(isRotate: Boolean) {
        // Posting defers the work until the container has been measured. Fresh LayoutParams
        // objects replace the old ones, so constraints from the previous arrangement do not carry
        // over.
        binding.clPlayerContainer.post {

            val param1 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val param2 = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            // When true, the camera fills the screen and the player floats; when false, the roles
            // are swapped.
            if (isRotate) {
                // 横屏铺满
                param1.startToStart =ConstraintLayout.LayoutParams.PARENT_ID
                param1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                param1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // With width 0, height MATCH_PARENT and "w,16:9", the width is derived from the
                // height: a height of 1080 px gives a width of 1920 px.
                param1.dimensionRatio = "w,16:9"
                param1.width = 0
                param1.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.clCameraContainer.layoutParams = param1
                binding.clCameraContainer.setBackgroundColor(Color.BLACK)
                binding.clCameraContainer.setBorderWidth(0)
                binding.clCameraContainer.setRadius(0)
                // 悬浮窗口
                param2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                param2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Converts dp to px with rounding. At density 3, the margins are 10→30 and 18→54,
                // the size is 202→606 by 114→342, the corner radius is 7→21 and the border is 2→6.
                param2.topMargin = (10 * appResources().displayMetrics.density + 0.5f).toInt()
                param2.rightMargin = (18 * appResources().displayMetrics.density + 0.5f).toInt()
                param2.width = (202 * appResources().displayMetrics.density + 0.5f).toInt()
                param2.height = (114 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.clPlayerContainer.layoutParams = param2
                binding.clPlayerContainer.setBackgroundColor(Color.BLACK)
                binding.clPlayerContainer.setRadius((7 * appResources().displayMetrics.density + 0.5f).toInt())
                binding.clPlayerContainer.setBorderWidth((2 * appResources().displayMetrics.density + 0.5f).toInt())
                binding.clPlayerContainer.setBorderColor(Color.WHITE)
                binding.clPlayerContainer.bringToFront()
            } else {
                // 横屏铺满
                param2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                param2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                param2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                param2.dimensionRatio = "w,16:9"
                param2.width = 0
                param2.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.clPlayerContainer.layoutParams = param2
                binding.clPlayerContainer.setBackgroundColor(Color.BLACK)
                binding.clPlayerContainer.setBorderWidth(0)
                binding.clPlayerContainer.setRadius(0)
                // 悬浮窗口
                param1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                param1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                param1.topMargin = (10 * appResources().displayMetrics.density + 0.5f).toInt()
                param1.rightMargin = (18 * appResources().displayMetrics.density + 0.5f).toInt()
                param1.width = (202 * appResources().displayMetrics.density + 0.5f).toInt()
                param1.height = (114 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.clCameraContainer.layoutParams = param1
                binding.clCameraContainer.setBackgroundColor(Color.BLACK)
                binding.clCameraContainer.setRadius((7 * appResources().displayMetrics.density + 0.5f).toInt())
                binding.clCameraContainer.setBorderWidth((2 * appResources().displayMetrics.density + 0.5f).toInt())
                binding.clCameraContainer.setBorderColor(Color.WHITE)
                binding.clCameraContainer.bringToFront()
            }
            // The floating window was just brought forward, so the controls, and the init overlay
            // while it is visible, are raised again to stay on top.
            binding.ivChangeSize.bringToFront()
            binding.ivBack.bringToFront()
            if (binding.clCameraInit.isVisible) binding.clCameraInit.bringToFront()
        }
    }

    private fun applySticker() {
        DanceController.sticker?.let {
            // A stickerType of null defaults to "1"; when no sticker is set, nothing is applied.
            faceUnityUtil.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    /**
     * The direct exercise takes priority; if it is null, the homework's orgExercise is used.
     */
    private val currentExercise: OrgExercise?
        get() = DanceController.currentPlayer.exercise ?: DanceController.currentPlayer.homework?.orgExercise

    /**
     * Only loads the video; it starts when the recorder reports onPrepared. The countdown text is
     * preset to "3" before the sound starts, and the music listener's onReady then counts down.
     */
    private fun startPlayback() {
        val path = currentExercise?.localVideoPath
        // A null or empty path aborts the session: the recorder stops, pending state is cleared
        // and the activity finishes.
        if (path.isNullOrEmpty()) {
            ILogHelper.info(tag, "视频不存在")
            showDefaultToast("播放失败：视频文件不存在")
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
            return
        }

        videoPlayer.loadFile(path)
        binding.flCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = "3"
        musicPlayer.playRawResource(R.raw.count_down_321)
    }

    private fun startFinishActivity() {
        ILogHelper.info(tag, "exerciseFinish")
        // contentType "6" goes to the homework finish screen, and any other value goes to
        // OrgExerciseFinishLandActivity. If there is no top activity, nothing is started, but this
        // activity still finishes.
        if (DanceController.currentPlayer.contentType == "6") {
            // 作业：跳转作业完成页
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, HomeworkFinishActivity::class.java))
            }
            finish()
        } else {
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(Intent(it, OrgExerciseFinishLandActivity::class.java))
            }
            finish()
        }
    }

    /**
     * Releases both players here; faceUnityUtil follows the lifecycle through its observer
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        musicPlayer.release()
    }
}
