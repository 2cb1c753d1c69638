/*
 * Runs one recorded dance-homework exercise. It shows a camera preview through FaceUnityUtil,
 * plays a countdown sound and the reference video, and scores each dance node against a standard
 * pose. Control passes through listeners in this order: the record-stop listener hides the camera
 * init layer, loads the video and starts the countdown. Countdown completion starts recording,
 * onPrepared plays the video, and onPlayStart starts the session. From then on the danceView
 * progress callback calls startNodeScoring once per node. Scores and totals are written into the
 * shared DanceController.currentPlayer. Once a video file is ready, it is saved into
 * homeworkDetail and the finish screen opens.
 */
package com.valneria.itiaowu.ui.homework

import android.content.Intent
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.elberio.danceeva.FrameCompareInfo
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityHomeworkVideoExerciseBinding
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import app.dance.playback.DanceController.currentPlayer
import app.helpers.showDefaultToast
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import app.dance.scoring.DanceScorer
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeworkVideoExerciseActivity : BaseActivity<ActivityHomeworkVideoExerciseBinding>() {

    /**
     * A single inflated binding that createBinding returns every time, so every view lookup in
     * this class hits the same layout instance.
     */
    private val binding: ActivityHomeworkVideoExerciseBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeworkVideoExerciseBinding.inflate(layoutInflater)
    }

    private val faceUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val gson by lazy { Gson() }
    /**
     * Read once when the activity is constructed; saveVideoPath later writes the recorded file
     * path into this same object.
     */
    private var homeworkDetail = currentPlayer.homeworkDetail
    private val musicPlayer by lazy { MusicPlayer() }
    /**
     * Bound to the layout's playerView; created lazily on first use, which is the listener setup
     * in initView.
     */
    private val videoPlayer by lazy {
        VideoPlayer(createBinding().playerView)
    }
    /**
     * Node indices that have already been scored; only the keys matter, so the progress callback
     * stores 0 as the value.
     */
    private val playedMap by lazy { currentPlayer.playedMap }
    /**
     * Maps a time rounded down to 100 ms onto the index of the node to score at that time.
     */
    private val scoreMap by lazy { currentPlayer.timePointScores }

    /**
     * Does nothing when there is no homework detail, so a recorded file is then not remembered
     * anywhere.
     */
    private fun saveVideoPath(videoFile: File) {
        homeworkDetail?.materialVideoRecordLocalPath = videoFile.absolutePath
    }

    /**
     * Does nothing without a sticker; a null sticker type falls back to "1".
     */
    private fun applyStickerEffect() {
        val sticker = DanceController.sticker
        if (sticker != null) {
            faceUtil.onRecordEvent(sticker.stickerUrl, sticker.stickerType ?: "1")
        }
    }

    /**
     * Only shows the layer with "3" and starts the sound; the per-second digit changes happen in
     * the music listener's onReady.
     */
    private fun showCountDown(){
        // 显示倒计时图层
        createBinding().countDownLayout.visibility = View.VISIBLE
        createBinding().tvCountDown.text = "3"
        musicPlayer.playRawResource(R.raw.exercise_count_down)
    }

    /**
     * Runs two coroutines for one node. The first compares every camera frame for delayTime ms and
     * keeps the best action score and when it occurred. The second waits delayTime, stops the
     * first, derives a rhythm score, then scores one more frame and combines the two.
     */
    private fun startNodeScoring(time: Long, nodeIndex: Int) {
        val nodeCount = currentPlayer.nodeCount
        // Returning here also keeps the divisions by nodeCount below from dividing by zero.
        if (nodeCount <= 0) return
        var bestActionScore = 0
        var bestCompareTime = 0
        val node = currentPlayer.timeNodes[nodeIndex]
        val delayTime = node.delayTime
        // The frame flow does not end by itself here; this collector runs until the second
        // coroutine cancels it.
        val scoreJob = lifecycleScope.launch(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            val endTime = startTime + delayTime
            faceUtil.bitmapFlow.collect { bitmap ->
                val curTime = System.currentTimeMillis()

                var actionScore = 0
                // Without a standard image the frame scores 0, so this node can earn no rhythm
                // credit.
                if (node.localPicPath.isNullOrEmpty()) {
                    ILogHelper.info("DanceTest", "测评点标准图片不存在1")
                } else {
                    val start = System.currentTimeMillis()
                    // 拟合动作
                    val bodyCompare = kotlin.runCatching {
                        if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                            val jsonString = FileIOUtils.readFile2String(node.localPicJsonPath)
                            val compareInfo = gson.fromJson(jsonString, FrameCompareInfo::class.java)!!
                            DanceScorer.compareWithInfo(bitmap, compareInfo)
                        } else {
                            ILogHelper.info("DanceTest", "json文件不存在，使用calculateSimilarity方法")
                            val originalBitmap = ImageUtils.getBitmap(node.localPicPath)
                            val mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false) // false 表示不可变 Bitmap
                            originalBitmap.recycle()
                            DanceScorer.compareImages(
                                bitmap,
                                mutableBitmap!!
                            )
                        }
                    }.getOrElse { 0f }

                    val end = System.currentTimeMillis()
                    // A negative similarity is clamped to 0.01, so it still earns 1 point; for
                    // example, 0.734 gives 73.
                    actionScore = ((if (bodyCompare < 0) 0.01f else bodyCompare) * 100).toInt()
                }
                // Milliseconds left in the window when the frame arrived, never below 0; it cannot
                // exceed delayTime because curTime is never earlier than startTime.
                var remainingDelayTime = endTime - curTime
                if (remainingDelayTime < 0) remainingDelayTime = 0
                // The comparison is strict, so on a tie the earlier frame, which has more time
                // remaining, is kept.
                if (bestActionScore < actionScore) {
                    bestActionScore = actionScore
                    bestCompareTime = remainingDelayTime.toInt()
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            delay(delayTime)
            // 比对停止，取消动作比对
            scoreJob.cancelAndJoin()

            ILogHelper.info("DanceViewTest", "开始计算标准点")
            var rhythmScore = 0
            var curRhythmScore = 0f
            // Rhythm credit needs a best action score of at least 40. The formula then gives 60 to
            // 100: for delayTime 2000 and bestCompareTime 1500, (500*40/2000)+60 = 70.
            if (bestActionScore >= 40) {
                // 拟合节奏得分
                curRhythmScore = ((delayTime - bestCompareTime) * 40f / delayTime + 60)
                if (curRhythmScore < 0) curRhythmScore = 0f
            }

            // The rhythm score is split across nodes and rounded up, for example 70 over 5 nodes
            // gives 14. A node with no credit still adds 1.
            val rhythmScale = (nodeCount).toFloat()
            rhythmScore = ceil(curRhythmScore / rhythmScale).toInt()
            if (rhythmScore <= 0) {
                rhythmScore = 1
            }
            node.curRhythmScore = rhythmScore

            // Shared totals and the view are updated on the main thread; the running rhythm total
            // is capped at 100.
            withContext(Dispatchers.Main) {
                currentPlayer.rhythmTotalScore += rhythmScore
                if (currentPlayer.rhythmTotalScore > 100) {
                    currentPlayer.rhythmTotalScore = 100
                }
                createBinding().danceView.setRhythmTotalScore(currentPlayer.rhythmTotalScore)
            }

            // Scores a single further frame for the final result; the cancel at the end of the
            // block stops collecting after the first one.
            faceUtil.bitmapFlow.collect { bitmap ->
                var actionScore = 0f
                if (node.localPicPath.isNullOrEmpty()) {
                    ILogHelper.info("DanceTest", "测评点标准图片不存在2")
                } else {
                    val start = System.currentTimeMillis()
                    val bodyCompare = kotlin.runCatching {
                        if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                            val jsonString = FileIOUtils.readFile2String(node.localPicJsonPath)
                            val compareInfo = gson.fromJson(jsonString, FrameCompareInfo::class.java)!!
                            DanceScorer.compareWithInfo(bitmap, compareInfo)
                        } else {
                            val originalBitmap = ImageUtils.getBitmap(node.localPicPath)
                            val mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false) // false 表示不可变 Bitmap
                            originalBitmap.recycle()
                            DanceScorer.compareImages(
                                bitmap,
                                mutableBitmap!!
                            )
                        }
                    }.getOrElse { 0f }

                    val end = System.currentTimeMillis()
                    actionScore = ((if (bodyCompare < 0) 0.01f else bodyCompare) * 100)
                }
                // Example: actionScore 80 with 5 nodes gives 16; with rhythmScore 14 the average
                // is 15, so ceil(1.5) = 2 beans.
                val nodeActionScore = actionScore / nodeCount
                val avgScore = (nodeActionScore + rhythmScore) / 2
                val dances = ceil(avgScore / 10f).toInt() // 能量豆，总分能量的十分之一便是能量豆
                withContext(Dispatchers.Main) {
                    currentPlayer.totalScore += dances
                    val danceView = createBinding().danceView
                    danceView.reset()
                    // 出结果后显示能量豆
                    if (dances > 0) danceView.showBeanAnimation(dances)

                    // 节奏得分
                    val curRhythm = ceil((curRhythmScore + actionScore) / 2).toInt()
                    danceView.setRhythmScore(curRhythm)

                    // Rounded up before being stored on the node and added to the action total,
                    // which is capped at 100.
                    val curActionScore = ceil(nodeActionScore).toInt()
                    node.curActionScore = curActionScore
                    node.beanCount = dances

                    currentPlayer.actionTotalScore += curActionScore
                    if (currentPlayer.actionTotalScore > 100) {
                        currentPlayer.actionTotalScore = 100
                    }
                    // 动作总得分
                    danceView.setActionTotalScore(currentPlayer.actionTotalScore)
                    val dancePointTime = node.dancePointTime
                    ILogHelper.info("DanceTest", "测评点 $dancePointTime： 拟合动作：${nodeActionScore}, 拟合节奏：${rhythmScore}, 能量豆：${dances}")
                }

                // Cancelling this coroutine ends the collect after its first frame, so each node
                // records its result once.
                this.cancel()
            }
        }
    }

    /**
     * Opens the finish screen from whatever activity is on top, if there is one, and closes this
     * one either way.
     */
    private fun finishExercise() {
        ILogHelper.info(tag, "exerciseFinish")
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, HomeworkFinishActivity::class.java)
            topActivity.startActivity(intent)
        }
        finish()
    }

    /**
     * Gives an empty string when there is no detail or path; the same value is used to load the
     * video and to start recording.
     */
    private fun videoUrl(): String {
        return homeworkDetail?.materialLocalPath ?: ""
    }

    /**
     * On ready, waits 200 ms and then shows 3, 2, 1 one second apart before hiding the layer.
     * Recording starts on completion or on error, so a failed countdown sound does not block the
     * exercise.
     */
    private fun setupMusicListener() {
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onReady() {
                lifecycleScope.launch {
                    // 先等待200毫秒
                    delay(200)
                    for (i in 0 until 3) {
                        createBinding().tvCountDown.text = (3 - i).toString()
                        delay(1000)
                    }
                    // 隐藏倒计时图层
                    createBinding().countDownLayout.visibility = View.GONE
                }
            }

            override fun onCompletion() {
                ILogHelper.info(tag, "倒计时播放完成")
                //开始录制视频
                faceUtil.startRecord(videoUrl())
            }

            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "倒计时播放错误")
                // 隐藏倒计时图层
                createBinding().countDownLayout.visibility = View.GONE
                faceUtil.startRecord(videoUrl())
            }
        })
    }

    override fun initData() {

    }

    override fun initView() {
        // 开启全屏模式
        setFullScreen()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()
        createBinding().spaceStatusBar1.layoutParams.width = getStatusBarHeight()

        createBinding().cameraInitLayout.visibility = View.VISIBLE
        // Leaving from the camera init layer clears the pending state but does not call
        // stopRecorder, unlike the other exit paths.
        createBinding().ivCameraInitBack.setDebouncedClick {
            DanceController.clearPending()
            finish()
        }

        // 设置常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 监听返回键
        addBackPressedCallback {
            faceUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        // 监听返回按钮
        createBinding().ivBack.setDebouncedClick {
            faceUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }

        createBinding().playerView.useController = false
        createBinding().ivClosePreview.setDebouncedClick {
            createBinding().videoPreviewLayout.visibility = View.INVISIBLE
        }

        setupMusicListener()
        createBinding().danceView.setDanceData(currentPlayer.timeNodes, currentPlayer.currentIndex, true)

        // 绑定视频录制工具类
        lifecycle.addObserver(faceUtil)
        // 绑定视频预览
        val cameraView = GLSurfaceView(this)
        createBinding().cameraPreviewLayout.addView(cameraView, 0)
        // Registered before initRenderer is called. When it fires, the camera layer is hidden, the
        // sticker is applied, the video is loaded and the countdown starts.
        faceUtil.setRecordStopListener {
            // 隐藏相机初始化图层
            createBinding().cameraInitLayout.visibility = View.GONE
            // 应用贴纸特效
            applyStickerEffect()
            videoPlayer.loadFile(videoUrl())
            // 显示开始倒计时
            showCountDown()
        }
        faceUtil.initRenderer(cameraView)

        videoPlayer.setListener(object : VideoPlayerListener {
            // A failed reference video ends the whole exercise with the same exit steps as
            // pressing back.
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("标准视频播放失败：${errorMsg}")
                faceUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }

            override fun onPlayCompleted() {
                // Ends at video completion only when no durations are set; otherwise the timer
                // started in onPlayStart does it, so the end steps run through one of the two
                // paths.
                if (currentPlayer.durations.isEmpty()) {
                    ILogHelper.info(tag, "onPlayCompleted")
                    // 展示结果
                    createBinding().danceView.showResult()
                    //停止录制视频
                    faceUtil.stopRecordingSession()
                    faceUtil.stopRecorder()
                    //关闭F渲染器
                    faceUtil.pauseRenderer()
                }
            }

            override fun onPlayStart() {
                // The recording session and the node animation start only when there are nodes to
                // score.
                if (currentPlayer.timeNodes.isNotEmpty()) {
                    faceUtil.startRecordingSession()
                    createBinding().danceView.startAnimation()
                }
                if (currentPlayer.durations.isNotEmpty()) {
                    // The end is driven by durations[0] ms after playback starts, not by the video
                    // length; the steps after it match onPlayCompleted.
                    lifecycleScope.launch(Dispatchers.Default) {
                        val waitTime = currentPlayer.durations[0]
                        // 等待第一段时长
                        kotlinx.coroutines.delay(waitTime)
                        // 等待结束后，在主线程执行完成逻辑
                        withContext(Dispatchers.Main) {
                            ILogHelper.info(tag, "onPlayCompleted")
                            // 展示结果
                            createBinding().danceView.showResult()
                            //停止录制视频
                            faceUtil.stopRecordingSession()
                            faceUtil.stopRecorder()
                            //关闭F渲染器
                            faceUtil.pauseRenderer()
                        }
                    }
                }
            }
        })

        faceUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener{
            // The exercise finishes even when the file is missing; only the path save is skipped
            // and a toast is shown.
            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                lifecycleScope.launch {
                    if (videoFile.exists()) {
                        saveVideoPath(videoFile)
                    } else {
                        showDefaultToast("视频记录丢失啦")
                    }
                    finishExercise()
                }
            }

            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            // Plays the reference video only once the recorder reports it is prepared, which keeps
            // the recording and the video in step.
            override fun onPrepared() {
                ILogHelper.info(tag, "record onPrepared, videoUrl: ${videoUrl()}")
                lifecycleScope.launch {
                    videoPlayer.playIfNotPlaying()
                }
            }
        })

        // The current time is rounded down to 100 ms, for example 12345 becomes 12300. A node is
        // scored only if that key is in scoreMap and the node is not yet in playedMap. Marking the
        // node before starting means repeated callbacks in the same 100 ms bucket do not score it
        // twice.
        createBinding().danceView.setProgressCallback { totalDuration, curTime, drawedTime ->
            val key = (curTime / 100).toInt()
            val compareTime = key * 100L
            val nodeIndex = scoreMap[compareTime] ?: 0
            if (scoreMap.contains(compareTime) && !playedMap.contains(nodeIndex)) {
                val node = currentPlayer.timeNodes[nodeIndex]
                val dancePointTime = node.dancePointTime
                val videoIndex = node.curNodeVideoIndex
                ILogHelper.info("DanceTest", "时间${compareTime},节点：${dancePointTime}, videoIndex: $videoIndex")
                playedMap[nodeIndex] = 0
                startNodeScoring(compareTime, scoreMap.getValue(compareTime))
            }
        }
    }

    /**
     * Overrides the base hook to hand back the one lazy binding instead of inflating a new one.
     */
    override fun createBinding(): ActivityHomeworkVideoExerciseBinding {
        return binding
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * The players and danceView are released here. faceUtil is not released here; it was added as
     * a lifecycle observer in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        createBinding().danceView.release()
        musicPlayer.release()
        videoPlayer.release()
    }

}
