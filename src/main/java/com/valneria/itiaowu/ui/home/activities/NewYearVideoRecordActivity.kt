/*
 * Runs a New Year recording screen that captures the camera through a FaceUnityUtil renderer on a
 * GLSurfaceView, in mode "1" with a reference video or mode "2" with a blessing text. Control
 * moves through callbacks: the renderer's stop listener applies the sticker and stage video and
 * plays a countdown sound, the sound starts recording, and the recorder's prepared callback loads
 * the video or starts a timer, each leading to resumeRenderer. The finished file is copied to a
 * path keyed by position, LiveEventBus events are posted and the screen closes. recordType and
 * compoundInfo, set once in initView, decide each branch.
 */
package com.valneria.itiaowu.ui.home.activities

import android.opengl.GLSurfaceView
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError as reportError
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottledClickListener
import com.valneria.itiaowu.databinding.ActivityNewYearVideoRecordBinding
import com.valneria.itiaowu.entity.CompoundInfo
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.NewYearManager
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import app.vision.LoadingDialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.time.Duration.Companion.seconds
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener

class NewYearVideoRecordActivity : BaseActivity<ActivityNewYearVideoRecordBinding>() {
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Built once on first access and returned from createBinding, so the base class and this
     * activity share one view tree; videoPlayer also takes its view from it.
     */
    private val mBinding: ActivityNewYearVideoRecordBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityNewYearVideoRecordBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityNewYearVideoRecordBinding = mBinding

    /**
     * Created with lifecycleScope and registered as a lifecycle observer in initView.
     */
    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }

    /**
     * Copied from the new-year manager's message; any other non-empty value passes the checks in
     * initView but enables neither the video nor the blessing branch.
     */
    private var recordType: String? = null
    private var compoundInfo: CompoundInfo? = null

    /**
     * Lets onResume skip the first resume after initView and reload the stage video only when
     * coming back from a pause.
     */
    private var isFirstResume=true

    /**
     * Passes the stage's fileUrl to the renderer; does nothing when the controller has no stage.
     */
    private fun loadTheaterVideo(){
        DanceController.getStage()?.let {
            recordPath->
            faceUnityUtil.onRecordPathSet(recordPath.fileUrl)
        }
    }
    /**
     * A sticker without a type is sent as type "1"; no sticker means no call.
     */
    private fun applySticker(){
        DanceController.getSticker()?.let {
            faceUnityUtil.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    override fun initView() {
        this.setFullScreen()
        mBinding.backIcon.setThrottledClickListener{
            finish()
        }
        DanceController.getNewYearManager()?.let {
            recordType = it.message
        }
        // An empty or missing mode finishes the screen before any renderer or listener is set up,
        // so later code can rely on recordType being non-empty.
        if(recordType.isNullOrEmpty()){
            showDefaultToast("参数错误")
            finish()
            return
        }
        // Mode "1" takes the manager's compoundInfo and every other mode its coverCompoundInfo; a
        // null result also finishes the screen.
        compoundInfo = if (recordType == "1") DanceController.getNewYearManager()?.compoundInfo else DanceController.getNewYearManager()?.coverCompoundInfo
        if(compoundInfo==null){
            showDefaultToast("参数错误")
            finish()
            return
        }
        mBinding.videoPlayerView.useController=false
        lifecycle.addObserver(faceUnityUtil)
        mBinding.statusBarSpace.layoutParams.width = this.getStatusBarHeight()
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Called before initRenderer, so the recorder listener is already attached when the
        // renderer starts.
        setupListeners() // 初始化监听器

        val glSurfaceView = GLSurfaceView(this)
        // Added at index 0 so it is drawn beneath the other children of the preview layout.
        mBinding.cameraPreviewLayout.addView(glSurfaceView, 0)
        mBinding.renderProgressContainer.visibility=View.VISIBLE
        // The progress container shown above stays until this fires; then sticker, stage video and
        // countdown start in that order.
        faceUnityUtil.setRecordStopListener {
            mBinding.renderProgressContainer.visibility=View.GONE
            applySticker()
            loadTheaterVideo()
            startCountDown()
        }
        faceUnityUtil.initRenderer(glSurfaceView, true, false)
        mBinding.videoContainer.visibility=if(recordType=="1")View.VISIBLE else View.GONE
         mBinding.closePreviewIcon.setThrottledClickListener {
            mBinding.videoContainer.visibility=View.GONE
        }
         mBinding.blessingContainer.visibility=if(recordType=="2") View.VISIBLE else View.GONE
        mBinding.blessingText.text=compoundInfo?.value
    }

    private val musicPlayer: MusicPlayer by lazy { MusicPlayer() }
    private val videoPlayer: VideoPlayer by lazy { VideoPlayer(mBinding.videoPlayerView) }

    private var countdownJob: Job? = null

    /**
     * Used only in mode "2": cancels any earlier job, waits fifteen one-second steps on a
     * background dispatcher, then calls resumeRenderer on the main thread. The job is outside
     * lifecycleScope, so onDestroy cancels it itself.
     */
    private fun startRecordTimer(){
        countdownJob?.cancel()
        countdownJob = CoroutineScope(Dispatchers.Default).launch {
            repeat(15){
                delay(1.seconds)
            }
            withContext(Dispatchers.Main) {
               faceUnityUtil.resumeRenderer()
            }
        }
    }

    /**
     * Accessing the lazy players here creates them if they were never used before releasing them.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        musicPlayer.release()
        videoPlayer.release()
    }

    /**
     * Shows "3" at once; the music listener then updates the digits and starts recording.
     */
    private fun startCountDown() {
        mBinding.countDownLayout.visibility = View.VISIBLE
        mBinding.countDownText.text = "3"
        //开始倒计时
        musicPlayer.playRawResource(R.raw.exercise_count_down)
    }

    private fun setupListeners() {
        // Registered only in mode "1", the only mode that loads a file into videoPlayer.
        if(recordType == "1"){
            videoPlayer.setListener(object : VideoPlayerListener {
                override fun onLoadingChanged(isLoading: Boolean) {
                    if (!isLoading) faceUnityUtil.resumeRenderer()
                }

                override fun onError(errorMsg: String) {
                    ILogHelper.info(tag, "onPlayerError: $errorMsg")
                    // A playback error stops the recorder with true and closes the screen.
                    faceUnityUtil.stopRecorder(true)
                    showDefaultToast("视频播放错误")
                    finish()
                }
            })
        }
        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener{
            override fun onPrepared() {
               // Launched in lifecycleScope, so the work is dropped if the activity is destroyed.
               lifecycleScope.launch {
                   if(recordType=="1"){
                       ILogHelper.info(tag,"播放视频")
                       // A null local video path is passed as an empty string.
                       videoPlayer.loadFile(compoundInfo?.localVideoPath.orEmpty())

                   }
                   if(recordType=="2"){
                       mBinding.blessingText.isSelected=true
                       startRecordTimer()
                   }
                }
            }

            override fun onVideoReady(videoFile: File) {
                if(!videoFile.exists()){
                    ILogHelper.info(tag,"onFileNotExist")
                    showDefaultToast("录制的视频文件找不到啦，请重新录制")
                    finish()
                }else{
                    // The recorded path is stored on the shared compoundInfo under the field for
                    // the current mode.
                    if(recordType=="1"){
                        compoundInfo?.localRecordVideoPath=videoFile.absolutePath
                    }
                    if(recordType=="2"){
                        compoundInfo?.localBlessingRecordPath=videoFile.absolutePath
                    }
                    // The copy runs on IO and every UI call switches to Main. The target comes
                    // from the manager's position, 0 when the manager is missing; position 2 in
                    // mode "1" copies to getLocalDanceVideoPath(2).
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            withContext(Dispatchers.Main) {
                                LoadingDialogManager.show()
                            }
                            val filePath=if(recordType=="1") NewYearManager.getLocalDanceVideoPath(DanceController.getNewYearManager()?.position ?: 0)
                            else NewYearManager.getBlessingVideoPath(DanceController.getNewYearManager()?.position ?: 0)
                            val file=File(filePath)
                            // A false return is turned into an IOException so the catch block
                            // handles it like any other failure.
                            if(!FileUtils.copy(videoFile,file)) throw java.io.IOException("copy returned false")
                            withContext(Dispatchers.Main) {
                                // The refresh event precedes finish; the small-bag event after it
                                // carries 2 for mode "1" and 3 otherwise.
                                LiveEventBus.get<Boolean>("event_new_year_refresh_data").post(true)
                                LoadingDialogManager.dismiss()
                                finish()
                                LiveEventBus.get<Int>("event_new_year_receive_small_bag").post(if(recordType=="1") 2 else 3)
                            }
                        }catch (e:Throwable){
                            // On failure the refresh event is still posted and the dialog
                            // dismissed, but no small-bag event is sent.
                            withContext(Dispatchers.Main) {
                                LiveEventBus.get<Boolean>("event_new_year_refresh_data").post(true)
                                LoadingDialogManager.dismiss()
                                e.reportError("拷贝视频文件失败")
                                finish()
                            }
                        }
                    }
                }
            }

            // Handled the same way as the missing-file case in onVideoReady.
            override fun onFileNotExist() {
                ILogHelper.info(tag,"onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                finish()
            }

        })

        musicPlayer.setListener(object : MusicPlayerListener{
            // If the countdown sound fails, the overlay is hidden and recording starts at once.
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag,"倒计时播放错误")
                mBinding.countDownLayout.visibility=View.GONE
                faceUnityUtil.startRecord()
            }

            override fun onReady() {
                // The digits run on their own timer, not the sound: after 200 ms, i=0 shows 3 and
                // i=2 shows 1, one second apart, so the overlay hides about 3.2 s after onReady.
                lifecycleScope.launch {
                    // 模拟倒计时
                    delay(200) // 初始延迟
                    for (i in 0 until 3) {
                        mBinding.countDownText.text = "${3 - i}"
                        delay(1000) // 每秒更新一次
                    }
                    mBinding.countDownLayout.visibility = View.GONE

                }

            }

            override fun onCompletion() {
                ILogHelper.info(tag,"倒计时播放完成")
                // Recording starts only when the sound finishes, independent of the digit timer.
                faceUnityUtil.startRecord()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the renderer; onResume reloads the stage video on return.
        faceUnityUtil.onStop()
    }

    override fun onResume() {
        super.onResume()
       if(!isFirstResume) {
           loadTheaterVideo()
       }
       isFirstResume=false
    }


}
