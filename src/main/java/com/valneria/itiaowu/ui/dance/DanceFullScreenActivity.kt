/*
 * Runs a full-screen dance recording session: it shows a camera render surface, plays a 3-2-1
 * countdown sound, then records video through FaceUnityUtil while optionally playing the
 * homework's local material audio through a second MusicPlayer. The steps chain through callbacks:
 * the record-stop listener starts the countdown, the countdown's completion starts recording, the
 * recorder's onPrepared starts the material and the elapsed timer, and the material's completion
 * or error stops the recorder. When the recorder reports a ready video, its path is stored on
 * DanceController's current homework and HomeworkFinishActivity opens. Back and the back button
 * stop recording, clear DanceController's pending state and close the screen.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Intent
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackPressedAction
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.setStatusBarTransparent
import com.valneria.itiaowu.databinding.ActivityDanceFullScreenBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.ui.homework.HomeworkFinishActivity
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import java.io.File
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valneria.itiaowu.media.MusicPlayerListener
import app.dance.playback.DanceController

/**
 * Screen state is shared between view callbacks on the main thread and a timer coroutine on
 * Dispatchers.IO, which reads isRecordStopped and writes elapsedTime.
 */
class DanceFullScreenActivity : BaseActivity<ActivityDanceFullScreenBinding>() {


    /**
     * Hands the base class the same lazily inflated binding this class uses, so both see one view
     * tree.
     */
    override fun createBinding() = binding



    private val binding: ActivityDanceFullScreenBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceFullScreenBinding.inflate(layoutInflater)
    }

    /**
     * Built with lifecycleScope; initView also registers it as a lifecycle observer.
     */
    private val faceUnityUtil: FaceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val musicPlayer: MusicPlayer by lazy { MusicPlayer() }
    /**
     * Kept apart from musicPlayer so the countdown sound and the material audio each have their
     * own listener.
     */
    val countDownPlayer: MusicPlayer by lazy { MusicPlayer() }

    /** 计时器任务 */
    private var timerJob: Job? = null

    /** 停止计时 */
    private var isRecordStopped = false

    /** 已运行总时间 */
    private var elapsedTime: Long = 0

    override fun initData() {
        // empty
    }

    private var isResumed = true


    override fun initView() {
        // Keeps the display on during the countdown and recording.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setStatusBarTransparent()

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        binding.llRenderProgress.isVisible = true

        lifecycle.addObserver(faceUnityUtil)


        countDownPlayer.setListener(object : MusicPlayerListener {
            override fun onReady() {
                lifecycleScope.launch {
                    // Waits 300 ms, then shows "3", "2", "1" one second apart (it = 0 gives 3 - 0
                    // = 3), and hides the overlay after about 3.3 s.
                    delay(300)
                    repeat(3) {
                        binding.tvCountDown.text = (3 - it).toString()
                        delay(1000)
                    }
                    binding.flCountDown.isVisible = false
                }
            }

            override fun onCompletion() {
                val detail = DanceController.currentPlayer.homeworkDetail
                val filePath = if (detail?.fileType == "1") {
                    DanceController.currentPlayer.homeworkDetail?.materialLocalPath ?: ""
                } else {
                    ""
                }
                // Recording uses the material file only when fileType is "1", the local path is
                // non-empty and isAacType is true; for example, fileType "2" leaves the path empty
                // and calls startRecord() with no arguments.
                if (filePath.isEmpty()
                    || detail?.isAacType != true
                ) {
                    faceUnityUtil.startRecord()
                } else {
                    faceUnityUtil.startRecord(filePath)
                }

            }
        })


        // Both callbacks end the recording only for fileType "1". They cancel the timer first so
        // the shown time stops before the recorder finishes.
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                if (DanceController.currentPlayer.homeworkDetail?.fileType == "1") {
                    timerJob?.cancel()
                    timerJob = null
                    faceUnityUtil.stopRecorder()
                }

            }

            override fun onCompletion() {
                // 视频播放完成
                if (DanceController.currentPlayer.homeworkDetail?.fileType == "1") {
                    timerJob?.cancel()
                    timerJob = null
                    faceUnityUtil.stopRecorder()
                }
            }
        })


        // This callback hides the render progress, applies the sticker and starts the countdown,
        // which begins the recording chain.
        faceUnityUtil.setRecordStopListener {
            binding.llRenderProgress.isVisible = false
            applySticker()



            onReady()
            showCountDown()

        }


        faceUnityUtil.initRenderer(binding.surfaceView, false, false)




        // 设置返回键监听
        setBackPressedAction {
            // Setting the flag lets the timer loop exit on its next check. These exits finish the
            // screen directly, while the stop button waits for onVideoReady.
            isRecordStopped = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        binding.ivBack.setSafeClickListener {
            isRecordStopped = true
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        // Only stops recording. Leaving the screen happens later through onVideoReady and
        // exerciseFinish.
        binding.ivStopRecord.setSafeClickListener {
            timerJob?.cancel()
            timerJob = null
            faceUnityUtil.stopRecorder()
        }

        // 设置视频录制监听器
        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            // The path is stored only when the file exists. A toast shows when it is missing, and
            // the finish screen opens in both cases.
            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                if (videoFile.exists()) {
                    DanceController.currentPlayer.homeworkDetail?.materialVideoRecordLocalPath = videoFile.absolutePath
                } else {
                    showDefaultToast("视频记录丢失啦")
                }
                exerciseFinish()
            }

            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            override fun onPrepared() {
                // 添加日志
                ILogHelper.info(tag, "record onPrepared")

                // Material audio starts only for fileType "1" with a non-empty local path. The
                // timer below starts either way.
                lifecycleScope.launch {
                    val filePath = if (DanceController.currentPlayer.homeworkDetail?.fileType == "1") {
                        DanceController.currentPlayer.homeworkDetail?.materialLocalPath ?: ""
                    } else {
                        ""
                    }

                    if (filePath.isNotEmpty()) {
                        musicPlayer.playUrl(filePath)
                    }

                }
                startElapsedTimer()
            }

        })
    }


    private fun applySticker() {
        // A null stickerType falls back to "1". Without a sticker, no effect is sent.
        DanceController.sticker?.let {
            // 特效
            faceUnityUtil.onRecordEvent(
                it.stickerUrl,
                it.stickerType ?: "1"
            )
        }
    }

    private fun onReady() {
    }

    override fun isFullScreen() = true

    private fun showCountDown() {
        binding.flCountDown.isVisible = true
        binding.tvCountDown.text = "3"
        // Playing this resource makes countDownPlayer fire onReady, which runs the on-screen
        // count, and later onCompletion, which starts recording.
        countDownPlayer.playRawResource(R.raw.count_down_321)
    }
    /**
     * 完成练习
     */
    private fun exerciseFinish() {
        ILogHelper.info(tag, "exerciseFinish")

        // The next screen is started from the current top activity. If there is none, nothing is
        // started, but this screen still finishes.
        ActivityUtils.getTopActivity()?.let {
            it.startActivity(Intent(it, HomeworkFinishActivity::class.java))
        }

        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer runs in its own CoroutineScope rather than lifecycleScope, so it has to be
        // cancelled here along with releasing both players.
        countDownPlayer.release()
        musicPlayer.release()
        timerJob?.cancel()
    }


    override fun onPause() {
        super.onPause()
        // Forwards the pause to the renderer as onStop.
        faceUnityUtil.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (!isResumed) {
            onReady()
            isResumed = false
        }
    }


    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())


    /**
     * Rounds milliseconds to the nearest second and writes hours unpadded: 3,661,500 ms gives
     * (3661500 + 500) / 1000 = 3662 s, shown as 1:01:02, and negative input gets a leading "-".
     * The shared formatBuilder is cleared before each call, and the text is copied out by
     * toString.
     */
    fun Long.formatTime(): String {
        val paddedValue = if (this < 0L) "-" else ""
        val millisLen = 1000L
        val secondLen = 60L
        val minuteLen = 60L
        val hourLen = 3600L

        // 四舍五入处理
        val roundedValue = (abs(this) + millisLen / 2) / millisLen

        val seconds = roundedValue % secondLen
        val minutes = roundedValue / secondLen % minuteLen
        val hours = roundedValue / hourLen

        // 使用 StringBuilder 进行格式化
        formatBuilder.setLength(0)  // 清空之前的内容
        return formatter.format("%s%d:%02d:%02d", paddedValue, hours, minutes, seconds).toString()
    }

    /**
     * 开始计时
     */
    @SuppressLint("SetTextI18n")
    fun startElapsedTimer() {
        // Resets the stop flag and the count so a new recording starts from zero.
        isRecordStopped = false
        elapsedTime = 0

        runOnMainThread {
            binding.groupRecordBtn.isVisible = true
            binding.tvRecordTime.text = "00:00:00"
        }

        // The handler logs any throwable from the loop. Text updates switch to Dispatchers.Main
        // because views must be touched on the main thread.
        timerJob =
            CoroutineScope(Dispatchers.IO + createExceptionHandler { throwable ->
                // 异常发生时的处理
                throwable.logError("计算录制时间出错啦")
            }).launch {

                // The first tick comes after one second. Each tick adds 1000 ms, so 3,725,000 ms
                // shows as 01:02:05.
                delay(1000)
                while (true) {
                    elapsedTime += 1000

                    withContext(Dispatchers.Main) {

                        val time01 = elapsedTime.toDuration(DurationUnit.MILLISECONDS)
                        val hours = String.format("%02d", time01.inWholeHours)
                        val minutes =
                            String.format("%02d", time01.inWholeMinutes % 60)
                        val seconds =
                            String.format("%02d", time01.inWholeSeconds % 60)
                        val timeFormat = "$hours:$minutes:$seconds"

                        binding.tvRecordTime.text = timeFormat
                        ILogHelper.info(tag, elapsedTime.toString())
                    }

                    // The flag is checked after each display update, so the loop ends within about
                    // one tick of being stopped. Cancelling timerJob also ends it at the next
                    // delay.
                    if (isRecordStopped) {
                        break
                    }

                    delay(1000) // 每隔 1000 毫秒输出一次
                }

            }
    }
}
