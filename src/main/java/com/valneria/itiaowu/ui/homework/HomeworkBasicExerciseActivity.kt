/*
 * Runs one homework exercise: a camera preview with an optional sticker, an action image with its
 * sound, a 3-2-1 countdown, then a recording made while the exercise video plays, ending on the
 * finish page. FaceUnityUtil's record-stop callback starts the image stage. MusicPlayer callbacks
 * then read the shared stage field to choose between starting the countdown and starting the
 * recording. Once the recorder is prepared the video plays, and the video's start drives the
 * progress slider. When the video ends the recorder stops, and the returned file is stored on the
 * homework detail before the finish page opens.
 */
package com.valneria.itiaowu.ui.homework

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedListener
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityHomeworkBaseExerciseBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.buildOssImageUrl
import app.helpers.loadImage
import app.helpers.showDefaultToast
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dance.playback.DanceController
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener

class HomeworkBasicExerciseActivity : BaseActivity<ActivityHomeworkBaseExerciseBinding>() {
    /**
     * createBinding returns this single lazily inflated instance, so every createBinding() call
     * below works on the same view tree.
     */
    private val exerciseBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeworkBaseExerciseBinding.inflate(layoutInflater)
    }
    private var isFinishing=false
    /**
     * Tells the shared music callbacks which sound just ended: the action-image sound in
     * STAGE_IMAGE, the countdown sound in STAGE_COUNT_DOWN.
     */
    private var stage=STAGE_IMAGE
    companion object{
        private const val STAGE_IMAGE=1
        private const val STAGE_COUNT_DOWN=2
    }


    override fun initData() {
    }
    private val faceUnityUtil:FaceUnityUtil by lazy {
        FaceUnityUtil(lifecycleScope)
    }
    private val musicPlayer:MusicPlayer by lazy {
        MusicPlayer()
    }
    private val videoPlayer by lazy {
        // Bound to playerView on first use, which is the setListener call in initView.
        VideoPlayer(createBinding().playerView)
    }

    @OptIn(UnstableApi::class)
    override fun initView() {
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setFullScreen()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()
        createBinding().spaceStatusBar1.layoutParams.width = getStatusBarHeight()
        createBinding().ivCameraInitBack.setDebouncedClick {
            DanceController.clearPending()
            finish()
        }
        createBinding().slider.isEnabled = false
        createBinding().clCameraInit.isVisible = true
        createBinding().playerView.useController = false
        // A scaleX of -1 flips the video surface horizontally when the current player is marked
        // mirrored.
        createBinding().playerView.videoSurfaceView?.scaleX=if(DanceController.getCurrentPlayer().isMirrored)-1f else 1f

        // As a lifecycle observer, faceUnityUtil receives this activity's lifecycle events.
        lifecycle.addObserver(faceUnityUtil)

        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onCompletion() {
                // When the image sound ends, the tip stays for one more second and then the
                // countdown starts. When the countdown sound ends, recording starts.
                if(stage== STAGE_IMAGE) {
                    lifecycleScope.launch {
                        delay(1000)
                        createBinding().flImageTip.isVisible = false
                        startCountDown()
                    }
                }else{
                    faceUnityUtil.startRecord()

                }
            }
            // Handled the same way as completion, so a sound that fails to play still moves the
            // exercise forward.
            override fun onError(errorMsg: String) {
                if(stage== STAGE_IMAGE) {
                    lifecycleScope.launch {
                        delay(1000)
                        createBinding().flImageTip.isVisible = false
                        startCountDown()
                    }
                }else{
                    faceUnityUtil.startRecord()
                }
            }
            override fun onReady() {
                // Only the countdown sound animates the digits: after 300 ms, it=0 shows "3", 1
                // shows "2" and 2 shows "1", each for one second, so the overlay hides about 3.3 s
                // after onReady.
                if(stage==STAGE_COUNT_DOWN){
                    lifecycleScope.launch {
                        delay(300)
                        repeat(3){
                            createBinding().tvCountDown.text = (3-it).toString()
                            delay(1000)
                        }
                        createBinding().flCountDown.isVisible = false
                    }
                }
            }
        })
        videoPlayer.setListener(object : VideoPlayerListener {
            override fun onError(errorMsg: String) {
                super.onError(errorMsg)
                ILogHelper.info(tag,"onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败："+errorMsg)
                // The recorder is stopped with true here, as in the back handlers, unlike the
                // no-argument stop used when the video completes.
                faceUnityUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }
            override fun onPlayCompleted() {
                super.onPlayCompleted()
                ILogHelper.info(tag,"播放视频完成")
                // The recorded file comes back through onVideoReady in the listener set below.
                faceUnityUtil.stopRecorder()
            }
            override fun onPlayStart() {
                super.onPlayStart()
                startProgressAnimation()
            }

        })


        faceUnityUtil.setRecordStopListener {
            createBinding().clCameraInit.isVisible = false
            createBinding().flImageTip.isVisible = true
            createBinding().ivImgTip.loadImage(DanceController.getCurrentPlayer().getHomeworkDetail()?.startAction.buildOssImageUrl(80))
            applySticker()
            // The playlist is loaded before the sound starts, so it is ready by the time the
            // recorder reports onPrepared.
            prepareVideoPlaylist()
            // Set before playUrl, so this sound's completion or error leads to the countdown and
            // not to recording.
            stage= STAGE_IMAGE
            musicPlayer.playUrl(DanceController.getCurrentPlayer().getHomeworkDetail()?.localActionSoundPath?:"")
        }
        // The camera preview is rendered unmirrored, independent of the video mirroring applied
        // above.
        faceUnityUtil.initRenderer(createBinding().surfaceView, isMirror = false)


        setBackPressedListener {
            isFinishing=true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        createBinding().ivBack.setDebouncedClick {
            isFinishing=true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onPrepared() {
                ILogHelper.info(tag,"开始播放视频")
                // The player is only touched on the main thread.
                runOnMainThread {
                    videoPlayer.playIfNotPlaying()
                }
            }

            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag,"onRecordSuccess: ${videoFile.absolutePath}")
                val tempHomeworkDetail=DanceController.getCurrentPlayer().getHomeworkDetail()
                // The finish page opens either way. The recording path is stored only when the
                // file exists and a homework detail is present.
                if (videoFile.exists()&&tempHomeworkDetail!=null) {
                    tempHomeworkDetail.materialVideoRecordLocalPath=videoFile.absolutePath
                    openFinishPage()
                } else {
                    showDefaultToast("视频记录丢失啦")
                    openFinishPage()
                }
            }
            override fun onFileNotExist() {
                ILogHelper.info(tag,"onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }
        })
    }
    private fun applySticker(){
        val tempSelectSticker=DanceController.getSticker()
        if(tempSelectSticker!=null){
            // A null stickerType is passed as "1".
            faceUnityUtil.onRecordEvent(tempSelectSticker.stickerUrl,tempSelectSticker.stickerType?:"1")
        }
    }
    private fun startCountDown(){
        createBinding().flCountDown.isVisible = true
        createBinding().tvCountDown.text = 3.toString()
        stage= STAGE_COUNT_DOWN
        // stage changes before the sound plays, so onReady runs the digit display and completion
        // starts recording.
        musicPlayer.playRawResource(R.raw.count_down_321)
    }
    private fun openFinishPage(){
        ILogHelper.info(tag,"exerciseFinish")
        // The finish page is launched from whatever activity is on top; if there is none, nothing
        // is launched, but this activity still finishes.
        ActivityUtils.getTopActivity()?.let {
            val intent= android.content.Intent(it, HomeworkFinishActivity::class.java)
            it.startActivity(intent)
        }
        finish()
    }
    /**
     * Builds the start clip followed by basicCount copies of the end clip. For example, start "s",
     * end "e" and basicCount 3 give [s, e, e, e]. An empty start or end path is skipped, a missing
     * basicCount counts as 1, and a count of 0 or less adds no end clips.
     */
    private fun prepareVideoPlaylist() {
        val startVideoUrl=DanceController.getCurrentPlayer().getHomeworkDetail()?.localVideoStartPath
        val endVideoUrl=DanceController.getCurrentPlayer().getHomeworkDetail()?.localVideoEndPath?:""
        val basicCount=DanceController.getCurrentPlayer().getHomeworkDetail()?.basicCount?:1

        val playlist = mutableListOf<String>()
        if(startVideoUrl?.isNotEmpty()==true) playlist.add(startVideoUrl)
        repeat(basicCount) {
            if (endVideoUrl.isNotEmpty()) playlist.add(endVideoUrl)
        }

        videoPlayer.loadUriPlaylist(playlist)
    }
    private fun startProgressAnimation() {
        val totalDuration=DanceController.getCurrentPlayer().getHomeworkDetail()?.basicSec?.toFloat()?:0f
        // With basicSec 12, the slider range is 0..12 and it moves linearly to 12 over 12000 ms. A
        // missing or non-positive basicSec hides the slider instead.
        if (totalDuration <= 0f) {
            createBinding().slider.isVisible = false
            return
        }
        createBinding().slider.valueFrom = 0f
        createBinding().slider.valueTo = totalDuration
        val animator = ValueAnimator.ofFloat(0f, totalDuration)
        // The animator runs from 0 to basicSec over basicSec seconds.
        animator.duration = (totalDuration * 1000).toLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // The slider is disabled in initView, so only this animation moves it.
            createBinding().slider.value = value
        }
        animator.start()
    }
    override fun createBinding(): ActivityHomeworkBaseExerciseBinding {
        return exerciseBinding
    }

    /**
     * Both players are released here. faceUnityUtil is not released here; it is registered as a
     * lifecycle observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
        musicPlayer.release()
    }

    /**
     * Always reports edge-to-edge layout for this screen.
     */
    fun isEdgeToEdge(): Boolean =true
}
