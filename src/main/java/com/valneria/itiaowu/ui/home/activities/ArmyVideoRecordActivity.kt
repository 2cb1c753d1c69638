/*
 * Runs a guarded recording session that films the user through a FaceUnity-rendered camera preview
 * while a reference video plays. The session starts from the record-stop listener, which loads a
 * sticker and stage, then plays a countdown sound. When the sound completes or fails, recording
 * starts. The recorder's prepared callback starts the reference video, and the video's completion
 * stops the recorder. The finished file is copied into the cache directory with FFmpeg, its path
 * is stored on the shared video info, and a success event is posted before the screen closes.
 */
package com.valneria.itiaowu.ui.home.activities

import com.gyf.immersionbar.ktx.statusBarHeight
import android.opengl.GLSurfaceView
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import app.vision.LoadingDialogManager
import com.frank.ffmpeg.FFmpegCmd
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError as logException
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityArmyVideoRecordBinding
import com.valneria.itiaowu.entity.BaseActivityVideoInfo
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import media.file.MediaFileUtils
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArmyVideoRecordActivity : BaseActivity<ActivityArmyVideoRecordBinding>() {

    /**
     * createBinding returns this one lazy instance, so every createBinding() call in the class
     * touches the same inflated view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityArmyVideoRecordBinding.inflate(layoutInflater)
    }

    private var videoInfo: BaseActivityVideoInfo? = null

    private var recordJob: Job? = null

    private val faceUnity by lazy {
        FaceUnityUtil(lifecycleScope)
    }

    /**
     * Lets onResume skip reloading the stage the first time, since the initial load happens in the
     * record-stop listener.
     */
    private var firstResume = true

    private val musicPlayer by lazy { MusicPlayer() }

    override fun createBinding(): ActivityArmyVideoRecordBinding = binding

    /**
     * Built on first use, after the binding exists, and bound to the layout's videoPlayer view.
     */
    private val player by lazy {
        VideoPlayer(createBinding().videoPlayer)
    }

    override fun initView() {
        setFullScreen()
        createBinding().backButton.setDebouncedClick {
            finish()
        }
        // The session depends on this shared info; when it is null, the screen closes before any
        // observer, player or renderer is set up.
        videoInfo = DanceController.armyInfo
        if (videoInfo == null) {
            showDefaultToast("参数错误")
            finish()
            return
        }
        createBinding().videoPlayer.setUseController(false)
        lifecycle.addObserver(faceUnity)
        createBinding().statusBarSpace.layoutParams.width = statusBarHeight
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupPlayers()
        val glSurfaceView = GLSurfaceView(this)
        // Index 0 places the GL surface beneath the frame's other children, so overlays drawn
        // later stay on top.
        createBinding().cameraPreviewFrame.addView(glSurfaceView, 0)
        createBinding().renderProgressLayout.isVisible = true
        // Runs in this order: hide the render progress, apply the sticker, set the stage path,
        // then start the countdown that leads to recording.
        faceUnity.setRecordStopListener {
            createBinding().renderProgressLayout.isVisible = false
            loadSticker()
            loadTheaterVideo()
            startCountDown()
        }
        faceUnity.initRenderer(glSurfaceView, true, false)
        createBinding().closePreviewImage.setDebouncedClick {
            createBinding().videoContainerFrame.isVisible = false
        }
    }

    private fun loadTheaterVideo() {
        DanceController.getStage()?.let {
            faceUnity.onRecordPathSet(it.fileUrl)
        }
    }

    private fun loadSticker() {
        DanceController.getSticker()?.let {
            // A null sticker type falls back to "1".
            faceUnity.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    private fun startCountDown() {
        createBinding().countDownFrame.isVisible = true
        // Shows "3" right away, so the label is filled before the sound's onReady callback starts
        // stepping it down.
        createBinding().countDownText.text = "3"
        musicPlayer.playRawResource(R.raw.exercise_count_down)
    }

    fun setupPlayers() {
        player.setListener(object : VideoPlayerListener {
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                // The error path passes true to stopRecorder, unlike the completion path.
                faceUnity.stopRecorder(true)
                showDefaultToast("视频播放错误")
                finish()
            }

            override fun onPlayCompleted() {
                // Stopping the recorder here ends the take when the reference video ends, which
                // leads to onVideoReady.
                faceUnity.stopRecorder()
            }
        })
        faceUnity.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                finish()
            }

            override fun onVideoReady(videoFile: File) {
                if (!videoFile.exists()) {
                    ILogHelper.info(tag, "onFileNotExist")
                    showDefaultToast("录制的视频文件找不到啦，请重新录制")
                    finish()
                    return
                }
                // FFmpeg runs on the Default dispatcher, and the dialog, finish and event calls
                // are moved to Main.
                CoroutineScope(Dispatchers.Default).launch {
                    runCatching {
                        withContext(Dispatchers.Main) {
                            LoadingDialogManager.show()
                        }
                        // 生成目标文件路径
                        val targetPath =
                            "${CacheManager.videoDir}${System.currentTimeMillis()}.mp4"
                        // The target is videoDir, the current millisecond time and ".mp4" joined
                        // directly, so videoDir needs a trailing separator. A return code of 0
                        // keeps the copy, and any other code keeps the recorder's original file.
                        val result =
                            FFmpegCmd.executeSync(MediaFileUtils.buildCopyCommand(videoFile.absolutePath, targetPath))
                        // 根据ffmpeg返回码处理结果
                        if (result == 0) {
                            videoInfo?.localRecordVideoPath = targetPath
                            ILogHelper.info(tag, "ffmpeg拷贝成功：$targetPath")
                        } else {
                            videoInfo?.localRecordVideoPath = videoFile.absolutePath
                        }
                        withContext(Dispatchers.Main) {
                            LoadingDialogManager.dismiss()
                            finish()
                            LiveEventBus.get<Boolean>("event_army_record_video_success").post(true)
                        }
                    }.onFailure { e ->
                        videoInfo?.localRecordVideoPath = videoFile.absolutePath
                        // Any exception in the block ends up here, including one from the Main
                        // dialog call. The path falls back to the original file, and the same
                        // success event is posted.
                        withContext(Dispatchers.Main) {
                            LoadingDialogManager.dismiss()
                            logException(e, "拷贝视频文件失败")
                            finish()
                            LiveEventBus.get<Boolean>("event_army_record_video_success").post(true)
                        }
                    }
                }
            }

            override fun onPrepared() {
                lifecycleScope.launch {
                    ILogHelper.info(tag, "播放视频")
                    // The reference video only starts once the recorder reports it is prepared. A
                    // null local path is passed as an empty string.
                    player.loadFile(videoInfo?.localVideoPath ?: "")
                }
            }

        })

        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "倒计时播放错误")
                createBinding().countDownFrame.isVisible = false
                // A failed countdown sound still starts recording, so the session is not blocked
                // by audio.
                faceUnity.startRecord(videoInfo?.localVideoPath)
            }

            override fun onCompletion() {
                ILogHelper.info(tag, "倒计时播放完成")
                faceUnity.startRecord(videoInfo?.localVideoPath)
            }

            override fun onReady() {
                lifecycleScope.launch {
                    // After 200 ms, i = 0, 1, 2 shows "3", "2", "1" one second apart, and the
                    // frame hides about 3.2 s after onReady.
                    delay(200L)
                    for (i in 0..2) {
                        createBinding().countDownText.text = (3 - i).toString()
                        delay(1000L)
                    }
                    createBinding().countDownFrame.isVisible = false
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the job and releases both players after the base class teardown.
        recordJob?.cancel()
        musicPlayer.release()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses FaceUnity work. From the second onResume onward, the stage path is set again.
        faceUnity.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            loadTheaterVideo()
        }
        firstResume = false
    }

    override fun isFullScreen(): Boolean = true

}
