/*
 * Runs a guided dance session over the camera in this order: a countdown, a practice playback, a
 * second countdown, and then a recorded run whose file opens a finish screen. The integer `stage`
 * drives each step: it is 1 for the practice pass and 2 for the recorded run. The countdown
 * player, the alpha video view and the FaceUnity recorder each choose their next step from it.
 * During the recorded run, the dance view's progress callback maps playback time to promotion
 * nodes. Each node is scheduled once, scored by two cooperating coroutines over camera frames, and
 * followed by its Lottie animation. Scores and counters are written into the shared
 * DanceController.danceManager.
 */
package com.valneria.itiaowu.ui.dance

import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.elberio.danceeva.FramePointInfo
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.*
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setThrottleClick
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setBackAction
import com.valneria.itiaowu.databinding.ActivityDrainageClassBinding
import com.valneria.itiaowu.entity.PromotionNode
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.net.createExceptionHandler as errorHandler
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.QRCodeUtil
import kotlin.LazyThreadSafetyMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import com.ss.ugc.android.alpha_player.model.SurfaceType
import app.helpers.showDefaultToast
import app.user.UserSession
import android.graphics.Bitmap
import com.elberio.danceeva.FrameCompareInfo
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import app.dance.playback.DanceController
import app.dance.scoring.DanceScorer

class DrainageClassActivity : BaseDualTestActivity() {

    /**
     * Returns the lazily inflated binding; the nested score jobs also call this to reach
     * danceView.
     */
    override fun createBinding() = binding


    private val binding: ActivityDrainageClassBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDrainageClassBinding.inflate(layoutInflater)
    }

    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }

    private val gson by lazy { Gson() }

    /**
     * Picks between starting and resuming dance view playback in onPlayStart: 0 starts from the
     * beginning, any other value resumes.
     */
    var curIndex = 0

    /**
     * Video segment whose nodes may currently be scheduled; a node with a different
     * curNodeVideoIndex pauses the dance view instead. It is advanced by one after each node's
     * delay, up to nodeCount - 1.
     */
    private var curRecordIndex = 0

    var currentNode: PromotionNode? = null

    private val musicPlayer by lazy { MusicPlayer() }

    /**
     * 1 while the practice video plays, 2 during the recorded run; the countdown and video
     * callbacks branch on it.
     */
    private var stage = 1

    /**
     * Kept so that a new node's animation cancels the one still running.
     */
    private var animJob: Job? = null

    /**
     * Set in onPause so that onResume re-applies the segmentation background exactly once.
     */
    private var needsBackgroundRefresh = false

    // 已经播放过的节点
    private val playedNodes by lazy { DanceController.danceManager!!.nodeToIndex }

    // 节点时间对应的节点索引
    private val timeToNodeIndex by lazy { DanceController.danceManager!!.timeToNode }

    /**
     * Empty string when the manager or its course is missing.
     */
    private val transparentVideoPath: String
        get() = DanceController.danceManager?.course?.localTransparentVideoPath ?: ""

    val practiceVideoPath: String
        get() = DanceController.danceManager?.course?.localPracticeVideoPath ?: ""

    override fun initData() {
        curIndex = 0
        curRecordIndex = 0
    }

    override fun initView() {
        setFullScreen()
        // Later steps dereference the manager with !!, so without one the screen shows an error
        // toast and closes before any view or listener is set up.
        if (DanceController.danceManager == null) {
            showDefaultToast("数据错误")
            finish()
            return
        }
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()
        binding.statusBarSpaceTwo.layoutParams.width = getStatusBarHeight()

        binding.clCameraInit.visibility = View.VISIBLE
        binding.ivCameraInitBack.setThrottleClick {
            finish()
        }
        binding.orgNameText.text = UserSession.org_name
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setBackAction {
            faceUnityUtil.stopRecorder(true)
            finish()
        }
        binding.ivBack.setThrottleClick {
            faceUnityUtil.stopRecorder(true)
            finish()
        }
        initCountDownListener()
        // 调整视频宽度保持比例
        binding.cameraPreviewContainer.post {
            // Posted so it runs after layout, when the alpha view's height has been measured;
            // before layout the height would be 0, and so would the width.
            adjustVideoWidth()
        }
        binding.danceView
            .setNodes(DanceController.danceManager!!.nodes, DanceController.danceManager!!.totalDuration)
        lifecycle.addObserver(faceUnityUtil)
        binding.alphaVideoView.init(this, SurfaceType.GL_TEXTURE_VIEW)
        val surface = GLSurfaceView(this)
        // Index 0 places the camera surface beneath the container's other children.
        binding.cameraPreviewContainer.addView(surface, 0)
        faceUnityUtil.setRecordStopListener {
            // 相机准备好后应用贴纸和背景并开始倒计时
            binding.clCameraInit.visibility = View.GONE
            applySticker()
            applySegBackground()
            stage = 1
            startCountDown()
        }
        faceUnityUtil.initRenderer(surface, true)
        binding.alphaVideoView.setVideoPlayListener(object : VideoPlayerListener {
            override fun onPlayStart() {
                // The practice pass plays without a recording session, node tracking or frame
                // observation; only stage 2 continues.
                if (stage == 1) return
                // With no nodes the run still plays and frames are still observed, but no
                // recording session or dance view playback starts.
                if (DanceController.danceManager!!.nodes.isNotEmpty()) {
                    faceUnityUtil.startRecordingSession()
                    if (curIndex == 0) {
                        binding.danceView.startPlayback()
                    } else {
                        binding.danceView.resumePlayback()
                    }
                }

                // Frame observation is started on each stage-2 play start; observeFaceUnityState
                // launches its own IO coroutine from here.
                lifecycleScope.launch(Dispatchers.Default) {
                    observeFaceUnityState()
                }
            }

            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("当前设备不支持播放该视频")
                // Recording only starts in stage 2, so only then is stopRecorder(true) called
                // before closing.
                if (stage == 2) {
                    faceUnityUtil.stopRecorder(true)
                }
                finish()
            }

            override fun onPlayCompleted() {
                // The end of the practice video starts the second countdown, and the recorded run
                // follows it. The end of the recorded run stops the recorder, whose file opens the
                // result.
                if (stage == 1) {
                    stage = 2
                    startCountDown()
                } else {
                    faceUnityUtil.stopRecorder()
                }
            }
        })

        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            // The recorded run's video starts only after the recorder reports it is prepared; that
            // playback's onPlayStart then sees stage 2.
            override fun onPrepared() {
                ILogHelper.info(
                    tag,
                    "record onPrepared, videoUrl: $transparentVideoPath"
                )
                lifecycleScope.launch {
                    binding.alphaVideoView.setDataSource(transparentVideoPath)
                }
            }

            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(
                    tag,
                    "curIndex: $curIndex,onRecordSuccess: ${videoFile.absolutePath}"
                )
                // The recorded file's path is stored on the course before the finish page opens.
                lifecycleScope.launch {
                    setUserRecordPath(videoFile)
                    openFinishPage()
                }
            }

            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                finish()
            }
        })
        binding.danceView.setProgressCallback { _, timeMillis, _ ->
            // 按100毫秒取整后查找对应节点
            val timeKey = (timeMillis / 100).toInt() * 100L
            val nodeIndex = timeToNodeIndex[timeKey] ?: 0
            // A node is handled only when its time key exists and the node has not been scheduled
            // yet.
            if (timeToNodeIndex.containsKey(timeKey) && !playedNodes.containsKey(nodeIndex)) {
                val node = DanceController.danceManager!!.nodes[nodeIndex]
                ILogHelper.info(
                    "DanceTest",
                    "时间$timeKey,节点：${node.dancePointTime}, videoIndex: ${node.curNodeVideoIndex}, curRecordIndex: $curRecordIndex"
                )
                // A node from another video segment pauses the dance view and is left unmarked, so
                // it is checked again on later callbacks with the same key.
                if (node.curNodeVideoIndex != curRecordIndex) {
                    binding.danceView.pause()
                    return@setProgressCallback
                }
                // Marking before scheduling keeps repeated callbacks within the same 100 ms step
                // from scheduling the node twice.
                playedNodes[nodeIndex] = 0
                scheduleNodePlayback(timeKey, timeToNodeIndex[timeKey]!!)
            }
        }
        // 生成二维码
        lifecycleScope.launch(Dispatchers.Default) {
            // The code is generated off the main thread at 105 dp square; an empty URL hides the
            // QR panel instead.
            val qrCodeUrl = DanceController.danceManager?.qrCode ?: ""
            if (qrCodeUrl.isEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.llQrCode.visibility = View.GONE
                }
                return@launch
            }
            val bitmap = QRCodeUtil
                .generateQRCode(
                    qrCodeUrl,
                    convertDpToPxInt(105),
                    convertDpToPxInt(105)
                )
            withContext(Dispatchers.Main) {
                binding.qrCodeImage.setImageBitmap(bitmap)
            }
        }
        binding.lottieAnim.setFailureListener {
            it.logError(msg = "动画加载失败")
        }
    }

    override fun initListener() {
        // Visibility follows UserSession.show_processed_qr_code each time the event arrives; the
        // event's Boolean payload is not read.
        observeEvent<Boolean>("event_refresh_qr_code_show_hide") {
            binding.llQrCode.visibility = if (UserSession.show_processed_qr_code) View.VISIBLE else View.GONE
        }
        observeEvent<Boolean>("event_has_new_drainage_test_in") {
            faceUnityUtil.stopRecorder(true)
            finish()
        }
    }

    private fun adjustVideoWidth() {
        // Width is 1.61 times the measured height; for example, a view 600 px tall gets 966 px.
        val w = binding.alphaVideoView.height * 1.61
        binding.alphaVideoView.layoutParams.width = w.toInt()
    }

    private fun initCountDownListener() {
        // 设置监听
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "倒计时播放错误")
                binding.flCountDown.visibility = View.GONE
                // Stage 1 plays the practice video. Stage 2 starts recording instead, and the
                // recorder's onPrepared then plays the transparent video.
                if (stage == 1) {
                    lifecycleScope.launch {
                        binding.alphaVideoView.setDataSource(practiceVideoPath)
                    }
                } else {
                    faceUnityUtil.startRecord(transparentVideoPath)
                }
            }

            override fun onCompletion() {
                ILogHelper.info(tag, "倒计时播放完成")
                binding.flCountDown.visibility = View.GONE
                if (stage == 1) {
                    lifecycleScope.launch {
                        binding.alphaVideoView.setDataSource(practiceVideoPath)
                    }
                } else {
                    faceUnityUtil.startRecord(transparentVideoPath)
                }
            }

            override fun onReady() {
                lifecycleScope.launch {
                    // Counts down 3, 2, 1 at one-second steps. The loop does not wait for the
                    // sound, so it ends independently of the sound's length.
                    for (count in 3 downTo 1) {
                        binding.countDownText.text = count.toString()
                        delay(1000)
                    }
                }
            }
        })
    }
    fun openFinishPage() {
        // The finish screen is started from whichever activity is on top, and then this one
        // closes.
        ActivityUtils.getTopActivity()?.let {
            it.startActivity(
                Intent(
                    it,
                    DrainageClassFinishActivity::class.java
                )
            )
        }
        finish()
    }

    /**
     * 设置用户录制视频路径
     */
    fun setUserRecordPath(videoFile: File) {
        DanceController.danceManager?.course?.userRecordVideoPath = videoFile.absolutePath
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            // Shows the overlay and sets the label to 3 before the sound starts; the musicPlayer
            // listener then drives the rest of the countdown.
            binding.flCountDown.visibility = View.VISIBLE

            binding.countDownText.text = "3"
            musicPlayer.playRawResource(R.raw.exercise_count_down)
        }
    }

    /**
     * 节点延迟结束后切换录制节点并播放宣传动画
     */
    private fun scheduleNodePlayback(nodeTime: Long, nodeIndex: Int) {
        // nodeCount is also the divisor in StandardScoreJob, so a non-positive count returns
        // before any job starts.
        val nodeSize = DanceController.danceManager!!.nodeCount
        if (nodeSize <= 0) return
        var startIndex = 0
        var finished = 0
        var nextIndex = 0
        val node = DanceController.danceManager!!.nodes[nodeIndex]
        val delayTime = node.delayTime
        // The node's score: the best match of the frames during delayTime, then the action of the
        // next frame.
        val bestScore = Ref.IntRef()
        val bestTime = Ref.IntRef()
        // The handle is kept so that StandardScoreJob can cancel BestScoreJob when delayTime ends.
        val scoreJob = lifecycleScope.launch(Dispatchers.Default) {
            BestScoreJob(delayTime, this@DrainageClassActivity, node, bestScore, bestTime)(this)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // bestScore and bestTime become StandardScoreJob's hitCount and missCount. A fresh
            // IntRef receives the rhythm score, and nodeSize is its divisor.
            StandardScoreJob(delayTime, scoreJob, bestScore, bestTime, Ref.IntRef(), nodeSize, node, this@DrainageClassActivity)(this)
        }
        // 记录开始时的录制索引并等待节点延迟
        val waitJob = lifecycleScope.launch(Dispatchers.Default) {
            // startIndex is read when the wait begins, and curRecordIndex is compared against it
            // again after the delay.
            startIndex = curRecordIndex
            delay(delayTime)
            finished = 1
        }

        lifecycleScope.launch(Dispatchers.Default + errorHandler {
            it.logError(msg = "报错啦")
        }) {
            waitJob.join()
            // finished stays 0 if the wait was cancelled rather than completed. If curRecordIndex
            // changed during the wait, this node neither advances the index nor plays its
            // animation.
            if (finished == 0 || startIndex != curRecordIndex) {
                return@launch
            }
            nextIndex = startIndex + 1
            withContext(Dispatchers.Main) {
                // On the last segment the index stays put but the animation still plays; for
                // example, nodeSize 3 and startIndex 2 give nextIndex 3, which is not below 3.
                if (nextIndex < nodeSize) {
                    curRecordIndex = nextIndex
                }
                playPromotionAnim(node)
            }
        }
    }

    /**
     * 播放宣传节点动画
     */
    fun playPromotionAnim(d: PromotionNode) {
        // Without an animation path or file, nothing happens and currentNode keeps its previous
        // value.
        if (!d.localAnimPath.isNullOrEmpty()) {
            if (File(d.localAnimPath ?: "").exists()) {
                // Setting currentNode lets processFramePoint handle frame points for this node.
                this@DrainageClassActivity.currentNode = d
                // 取消之前的动画Job（避免并发）
                animJob?.cancel()
                // Runs on IO and switches to Main only for the Lottie calls. onAnimStart and
                // onAnimEnd bracket the display time.
                animJob = lifecycleScope.launch(Dispatchers.IO +
                        errorHandler {
                            it.logError(msg = "加载动画")
                        }) {
                    ILogHelper.info("NodeTest","开始动画")
                    faceUnityUtil.onAnimStart()
                    // A load failure is logged; the coroutine still waits and still calls
                    // onAnimEnd.
                    runCatching {
                        withContext(Dispatchers.Main) {
                            val animPath = d.localAnimPath ?: ""
                            binding.lottieAnim.setAnimation(File(animPath).inputStream(), animPath)
                            binding.lottieAnim.playAnimation()
                        }
                    }.exceptionOrNull()?.let {
                        it.logError(tag, "加载动画报错")
                    }
                    // 等待动画显示时长
                    delay(d.animationDuration ?: 0L)

                    faceUnityUtil.onAnimEnd()
                    ILogHelper.info("NodeTest","结束动画")
                    // 停止动画（主线程）
                    withContext(Dispatchers.Main) {
                        binding.lottieAnim.cancelAnimation()
                    }
                }
            }
        }
    }

    /**
     * 在主线程处理人体点位信息
     */
    suspend fun processFramePoint(info: FramePointInfo, refWidth: Float, refHeight: Float) {
        // Callers on IO or Default suspend here until the log and the margin update have run on
        // Main.
        withContext(Dispatchers.Main) {
            // Frame points are logged and followed by the animation only while a promotion node is current.
            val node = currentNode ?: return@withContext
            ILogHelper.info("NodeTest", "${node.dancePointTime}: ${gson.toJson(info)}, $refWidth/$refHeight")
            // The frame info and reference size go, with this activity, to LottieMarginUpdater.
            LottieMarginUpdater(info, this@DrainageClassActivity, refWidth, refHeight).update()
        }
    }

    /**
     * 收集人体点坐标流
     */
    fun observeFaceUnityState() {
        // Each call launches one more collector of bitmapFlowLazy on IO, feeding
        // PoseFrameCollector; failures are logged by the handler.
        lifecycleScope.launch(Dispatchers.IO + errorHandler {
            it.logError(msg = "处理点位异常")
        }) {
            faceUnityUtil.bitmapFlowLazy.collect(PoseFrameCollector(this, this@DrainageClassActivity))
        }
    }

    private fun applySegBackground() {
        val segBg = DanceController.danceManager?.course?.localBackgroundVideoPath
        ILogHelper.info("MyTest","segBg: $segBg")
        // A null or empty path leaves the current background untouched.
        if (segBg != null && segBg != "") {
            faceUnityUtil.setSegmentBackground(segBg)
        }
    }

    private fun applySticker() {
        val sticker = DanceController.sticker
        if (sticker != null) {
            // stickerType falls back to "1" when null.
            faceUnityUtil.onRecordEvent(sticker.stickerUrl, sticker.stickerType?:"1")
        }
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        // The alpha view is released before super.onDestroy(); the dance view and music player are
        // released after it.
        binding.alphaVideoView.release()
        super.onDestroy()
        binding.danceView.release()
        musicPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        faceUnityUtil.onStop()
        needsBackgroundRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (needsBackgroundRefresh) {
            applySegBackground()
            needsBackgroundRefresh = false
        }
    }

    
    /**
     * Records, in two shared IntRefs, the best frame match for a node and the time left in its
     * window when that match was seen. It collects camera bitmaps until its coroutine is
     * cancelled. The window end only sets the remaining-time value and does not stop collection.
     */
    class BestScoreJob(
        private val duration: Long,
        private val activity: DrainageClassActivity,
        private val node: PromotionNode,
        private val bestScore: Ref.IntRef,
        private val bestTime: Ref.IntRef
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Remaining time is measured against this end point, and it is clamped at 0 once the
            // window has passed.
            val endTime = System.currentTimeMillis() + duration
            
            activity.faceUnityUtil.bitmapFlow.collect(object : FlowCollector<Bitmap> {
                override suspend fun emit(value: Bitmap) {
                    val curTime = System.currentTimeMillis()
                    var score = 0
                    // Without a reference picture path the frame scores 0, which never beats
                    // bestScore's starting value of 0.
                    if (!node.localPicPath.isNullOrEmpty()) {
                        val start = System.currentTimeMillis()
                        var averageScore = 0f
                        // Any exception here is logged and leaves averageScore at 0, which the
                        // floor below turns into the minimum score.
                        runCatching {
                            // A precomputed JSON description of the reference is preferred;
                            // otherwise the frame is compared with the reference image itself.
                            if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                                val compareInfo = activity.gson.fromJson(
                                    FileIOUtils.readFile2String(node.localPicJsonPath),
                                    FrameCompareInfo::class.java
                                )
                                averageScore = DanceScorer.compareWithInfo(value, compareInfo!!)
                            } else {
                                ILogHelper.info(
                                    "DanceTest",
                                    "json文件不存在，使用calculateSimilarity方法"
                                )
                                val scoreBitmap = ImageUtils.getBitmap(node.localPicPath)
                                if (scoreBitmap != null) {
                                    // The reference is copied as ARGB_8888 before it is compared
                                    // with the frame.
                                    val bigmap = scoreBitmap.copy(Bitmap.Config.ARGB_8888, false)
                                    scoreBitmap?.recycle()
                                    averageScore = DanceScorer.compareImages(value, bigmap!!)
                                } else {
                                    // A reference image that cannot be loaded scores 0.01.
                                    averageScore = 0.01f
                                }
                            }
                        }.onFailure {
                            it.logError(msg = "打分异常")
                        }
                        val end = System.currentTimeMillis()
                        // The 0.01 floor gives a minimum score of 1; for example, 0.734 becomes
                        // 73.
                        if (averageScore <= 0) averageScore = 0.01f
                        score = (averageScore * 100).toInt()
                    } else {
                        ILogHelper.info("DanceTest", "测评点标准图片不存在1")
                    }
                    
                    var remainingTime = endTime - curTime
                    if (remainingTime < 0) remainingTime = 0
                    
                    // Strict greater-than keeps the earliest frame among equal scores. Example: a
                    // best match 1.8 s into a 3,000 ms window stores bestTime 1200.
                    if (bestScore.element < score) {
                        bestScore.element = score
                        bestTime.element = remainingTime.toInt()
                    }
                }
            })
        }
    }
    
    /**
     * After a node's window ends, turns the best match into a rhythm score and adds it to the
     * manager's capped total. It then scores the next camera frame as the action score and the
     * energy beans. hitCount and missCount are the bestScore and bestTime refs filled by
     * BestScoreJob.
     */
    class StandardScoreJob(
        private val duration: Long,
        private val job: Job,
        private val hitCount: Ref.IntRef,
        private val missCount: Ref.IntRef,
        private val rhythmScore: Ref.IntRef,
        private val divisor: Int,
        private val node: PromotionNode,
        private val activity: DrainageClassActivity
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            delay(duration)
            // Waits the full duration, then cancels the given job and waits for it to end before
            // reading hitCount and missCount.
            job.cancelAndJoin()
            ILogHelper.info("DanceViewTest", "开始计算标准点")
            
            // Base of 60, plus up to 40 scaled by missCount relative to the duration
            var averageScore = 0f
            // Below 40, the rhythm part stays 0 and ends at the minimum of 1. Example: duration
            // 3000, hitCount 80 and missCount 1200 give (3000 - 1200) * 40 / 3000 + 60 = 84.
            if (hitCount.element >= 40) {
                averageScore = (duration - missCount.element).toFloat() * 40 / duration + 60
                if (averageScore <= 0) averageScore = 0f
            }
            // Divided across all nodes so that the totals stay near 100; with divisor 5, 84 gives
            // ceil(16.8) = 17.
            rhythmScore.element = ceil(averageScore / divisor).toInt()
            if (rhythmScore.element <= 0) rhythmScore.element = 1
            
            node.curRhythmScore = rhythmScore.element
            withContext(Dispatchers.Main) {
                val dm = DanceController.danceManager!!
                // currentTimeNode accumulates the rhythm scores, capped at 100, and is shown as
                // the rhythm total.
                dm.currentTimeNode += rhythmScore.element
                if (DanceController.danceManager!!.currentTimeNode > 100) {
                    DanceController.danceManager!!.currentTimeNode = 100
                }
                activity.createBinding().danceView.setRhythmTotalScore(DanceController.danceManager!!.currentTimeNode)
            }
            
            // Applies the same reference comparison as BestScoreJob, but only to frames arriving
            // after the window.
            activity.faceUnityUtil.bitmapFlow.collect(object : FlowCollector<Bitmap> {
                override suspend fun emit(value: Bitmap) {
                    var score = 0f
                    if (!node.localPicPath.isNullOrEmpty()) {
                        val start = System.currentTimeMillis()
                        var averageScore = 0f
                        runCatching {
                            if (!node.localPicJsonPath.isNullOrEmpty() && FileUtils.isFileExists(node.localPicJsonPath)) {
                                val compareInfo = activity.gson.fromJson(
                                    FileIOUtils.readFile2String(node.localPicJsonPath),
                                    FrameCompareInfo::class.java
                                )
                                averageScore = DanceScorer.compareWithInfo(value, compareInfo!!)
                            } else {
                                val scoreBitmap = ImageUtils.getBitmap(node.localPicPath)
                                if (scoreBitmap != null) {
                                    val bigmap = scoreBitmap.copy(Bitmap.Config.ARGB_8888, false)
                                    scoreBitmap?.recycle()
                                    averageScore = DanceScorer.compareImages(value, bigmap!!)
                                } else {
                                    averageScore = 0.01f
                                }
                            }
                        }.onFailure {
                            it.logError(msg = "打分异常")
                        }
                        val end = System.currentTimeMillis()
                        // Same 0.01 floor as BestScoreJob, but the score stays fractional here.
                        if (averageScore <= 0) averageScore = 0.01f
                        score = averageScore * 100
                    } else {
                        ILogHelper.info("DanceTest", "测评点标准图片不存在2")
                    }
                    // Example: averageScore 0.7 gives score 70 and, with divisor 5, fitScore 14;
                    // finalScore is (17 + 14) / 2 / 10 = 1.55, which gives 2 beans.
                    val fitScore = score / divisor
                    // Energy beans: average of rhythm and action score, counted in tens
                    val finalScore = (rhythmScore.element + fitScore) / 2 / 10f
                    val beanCount = ceil(finalScore).toInt()
                    
                    withContext(Dispatchers.Main) {
                        DanceController.danceManager!!.segmentIndex += beanCount
                        activity.createBinding().danceView.resetScore()
                        var timeScore =
                            ceil((averageScore + score) / 2).toInt()
                        activity.createBinding().danceView.showScore(timeScore)
                        val danceScore = ceil(fitScore).toInt()
                        node.curActionScore = danceScore
                        node.beanCount = beanCount
                        // seekIndex accumulates the action scores, capped at 100, while
                        // segmentIndex adds beans without a cap.
                        DanceController.danceManager!!.seekIndex += danceScore
                        if (DanceController.danceManager!!.seekIndex > 100) {
                            DanceController.danceManager!!.seekIndex = 100
                        }
                        activity.createBinding().danceView.setActionTotalScore(DanceController.danceManager!!.seekIndex)
                        val nodeTime = node.dancePointTime
                        ILogHelper.info("DanceTest", "测评点 $nodeTime： 拟合动作：$fitScore, 拟合节奏：${rhythmScore.element}, 能量豆：$beanCount")
                    }
                    // Cancelling the scope ends collect with a CancellationException, so only one
                    // frame is scored for this node.
                    scope.cancel()
                }
            })
        }
    }
    
}
