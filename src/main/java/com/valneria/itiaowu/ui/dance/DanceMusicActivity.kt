/*
 * Runs a dance recording session on a full-screen camera preview in three phases kept in phase: a
 * ready track plays, then a 3-2-1 countdown, then the camera records while the dance music plays.
 * The MusicPlayer listener and the FaceUnityUtil record callbacks pass control back and forth.
 * When the countdown clip is ready, recording starts. When the recorder is prepared, the dance
 * track starts. When that track completes, the recorder stops. The saved video path is stored on
 * DanceController's current music before the finish screen opens. Back presses and dance-track
 * errors stop recording with true, clear DanceController's pending state and finish.
 */
package com.valneria.itiaowu.ui.dance

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackAction
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnClickListenerWithDelay
import com.valneria.itiaowu.databinding.ActivityDanceMusicBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.utils.info as showInfo
import app.dance.playback.DanceController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import app.helpers.showDefaultToast
import java.io.File

class DanceMusicActivity : BaseActivity<ActivityDanceMusicBinding>() {

    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }

    private val musicPlayer by lazy { MusicPlayer() }

    /**
     * Starts true so the first onResume skips loadStage; onPause clears it so the stage is sent to
     * the renderer again after the activity returns.
     */
    private var stageLoaded = true
    private var exitRequested = false

    // 1: ready music playing, 2: count down playing, 3: recording with the dance music
    private var phase = 1

    /**
     * Returns the lazily inflated binding declared at the bottom, so every binding access shares
     * one instance.
     */
    override fun createBinding(): ActivityDanceMusicBinding = binding

    override fun isFullScreen(): Boolean = true

    override fun initData() {}

    override fun initView() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        binding.llRenderProgress.visibility = View.VISIBLE
        lifecycle.addObserver(faceUnityUtil)

        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onCompletion() {
                // The same completion callback serves every clip, so phase decides the next step:
                // the ready track leads to the countdown, and the dance track ends the recording.
                if (phase == 1) {
                    showCountDown()
                }
                if (phase == 3) {
                    faceUnityUtil.stopRecorder()
                }
            }

            override fun onReady() {
                // The ready and dance tracks also report onReady, but only the countdown clip
                // starts the recorder.
                if (phase == 2) {
                    // Read before the coroutine starts, so the recorder gets the music that was
                    // current when the countdown clip became ready.
                    val player = DanceController.currentPlayer.currentMusic()
                    lifecycleScope.launch {
                        // After 300 ms the label shows 3, 2 and 1 for one second each (i = 0 gives
                        // 3, i = 2 gives 1), so recording begins about 3.3 s after the clip is
                        // ready.
                        delay(300)
                        for (i in 0..2) {
                            binding.tvCountDown.text = (3 - i).toString()
                            delay(1000)
                        }
                        binding.flCountDown.visibility = View.GONE
                        // An AAC track's local file is passed to the recorder; for other types, or
                        // when there is no current music, it records without a file.
                        if (player != null && player.isAACType()) {
                            faceUnityUtil.startRecord(player.localMusicFilePath)
                        } else {
                            faceUnityUtil.startRecord()
                        }
                    }
                }
            }

            override fun onError(errorMsg: String) {
                // Errors are acted on only while recording; in other phases they are ignored.
                if (phase == 3) {
                    tag.showInfo("onPlayerError: $errorMsg")
                    showDefaultToast("音频播放失败：$errorMsg")
                    faceUnityUtil.stopRecorder(true)
                    DanceController.clearPending()
                    finish()
                }
            }
        })

        // Sets up the ready phase: the sticker and stage go to the renderer, then the ready track
        // plays, and its completion starts the countdown.
        faceUnityUtil.setRecordStopListener {
            binding.llRenderProgress.visibility = View.GONE
            applySticker()
            loadStage()
            phase = 1
            musicPlayer.playRawResource(R.raw.music_dance_ready)
        }
        faceUnityUtil.initRenderer(binding.surfaceView, true, false)

        setBackAction {
            exitRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        binding.ivBack.setOnClickListenerWithDelay {
            exitRequested = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onPrepared() {
                tag.showInfo("record onPrepared")
                // Set before playback starts so the dance track's completion and errors are
                // handled as recording events.
                phase = 3
                val player = DanceController.currentPlayer.currentMusic()
                lifecycleScope.launch {
                    // With no current music, playUrl receives an empty path.
                    musicPlayer.playUrl(player?.localMusicFilePath.orEmpty())
                }
            }

            override fun onFileNotExist() {
                tag.showInfo("onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            override fun onVideoReady(videoFile: File) {
                tag.showInfo("onRecordSuccess: ${videoFile.absolutePath}")
                val player = DanceController.currentPlayer.currentMusic()
                // The finish screen opens even when the file or the current music is missing; only
                // the path assignment is skipped.
                if (!videoFile.exists() || player == null) {
                    showDefaultToast("视频记录丢失啦")
                } else {
                    player.localRecordVideoFilePath = videoFile.absolutePath
                }
                showFinishScreen()
            }
        })
    }

    private fun loadStage() {
        DanceController.stage?.let { stage ->
            faceUnityUtil.onRecordPathSet(stage.fileUrl)
        }
    }

    private fun applySticker() {
        // A null stickerType is sent as "1".
        DanceController.sticker?.let { sticker ->
            faceUnityUtil.onRecordEvent(
                sticker.stickerUrl,
                sticker.stickerType ?: "1"
            )
        }
    }

    private fun showCountDown() {
        binding.flCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = "3"
        phase = 2
        musicPlayer.playRawResource(R.raw.count_down_321)
    }

    private fun showFinishScreen() {
        tag.showInfo("exerciseFinish")
        // Starts the finish screen from whichever activity is on top, then closes this one.
        ActivityUtils.getTopActivity()?.apply {
            startActivity(Intent(this, DanceMusicFinishActivity::class.java))
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        musicPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Stops the renderer on every pause; onResume then reloads the stage because stageLoaded
        // is now false.
        faceUnityUtil.onStop()
        stageLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!stageLoaded) {
            loadStage()
            stageLoaded = true
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceMusicBinding.inflate(layoutInflater)
    }
}
