/*
 * Runs a guided exercise sequence over a camera preview. For the current plan in ExerciseType it
 * shows a five-second intro, an action image with its tip sound and a 3-2-1 countdown, then
 * records the camera while a demo video plays. Control passes through callbacks rather than direct
 * calls: the end of the tip sound starts the countdown, the end of the countdown sound starts
 * FaceUnityUtil recording, the recorder's prepared event starts the VideoPlayer, and the end of
 * the video stops the recorder. The ready video file then moves progress to the next plan, to the
 * game activity, or to closing the screen.
 */
package com.valneria.itiaowu.ui.home.exercise

import com.gyf.immersionbar.ktx.statusBarHeight
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.annotation.OptIn
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.getCurrentResources as appResources
import com.valneria.itiaowu.common.functions.checkPermissionAndRun
import com.valneria.itiaowu.common.functions.logError as logThrowable
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityMyExerciseMidBinding
import com.valneria.itiaowu.databinding.ItemMyExerciseLineBinding
import com.valneria.itiaowu.entity.PlanInfo
import com.valneria.itiaowu.entity.param.StickerParam
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.utils.ILogHelper
import practice.ExerciseType
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener

class MyExerciseMidActivity : BaseActivity<ActivityMyExerciseMidBinding>() {
    private val binding by lazy { ActivityMyExerciseMidBinding.inflate(layoutInflater) }
    private val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }
    private val musicPlayer by lazy { MusicPlayer() }

    // 1: the action tip sound is playing, 2: the countdown sound is playing
    private var step = 1
    /**
     * Stays true until the first recorded video is delivered and is never set back. While it is
     * false, showExercise releases the player and prepareVideoList builds a new one, so every
     * exercise after the first gets a new VideoPlayer.
     */
    private var videoActive = true
    private var timerJob: Job? = null
    /**
     * Set when the user leaves through permission denial or the back button.
     */
    private var finished = false

    override fun createBinding(): ActivityMyExerciseMidBinding {
        return binding
    }

    private val adapter by lazy { ExerciseLineAdapter() }
    override fun initData() {
        // The step line shows every plan, and the current index decides which dot is highlighted.
        // The index falls back to 0 when there is no current plan.
        adapter.submitList(ExerciseType.planList())
        adapter.setCurrentIndex(ExerciseType.currentPlan()?.curExerciseIndex ?: 0)
    }

    @OptIn(UnstableApi::class)
    override fun initView() {
        setFullScreen()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The spacer widths are set from the status bar height rather than their heights, so the
        // layout's orientation decides which way they pad.
        binding.spaceStatusBar1.layoutParams.width = statusBarHeight
        binding.ivBack.setSafeClickListener {
            finish();
        }
        binding.ivBackMid.setSafeClickListener {
            finish();
        }
        binding.tvSkip.paint.isUnderlineText = true

        binding.spaceStatusBar.layoutParams.width = statusBarHeight
        binding.spaceStatusBarMid.layoutParams.width = statusBarHeight
        binding.ivCameraInitBack.setSafeClickListener {
            finish()
        }

        binding.rvLine.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvLine.adapter = adapter
        binding.slider.isEnabled = false
        // The camera-init overlay stays up until FaceUnityUtil fires its record-stop callback,
        // which hides it.
        binding.cameraInitLayout.visibility = View.VISIBLE

        binding.playerView.useController = false
        // Creates the player early so that the recorder's onPrepared callback finds a player to
        // start.
        initPlayer()

        lifecycle.addObserver(faceUnityUtil)
        musicPlayer.setListener(object : MusicPlayerListener {
            override fun onReady() {
                ILogHelper.info(tag, "musicPlay: start  type= $step")
                // The countdown sound is handled when it becomes ready, not when it finishes, so
                // the 3, 2, 1 labels line up with the audio. There is a 300 ms lead-in, then each
                // digit shows for one second, so the overlay is hidden about 3.3 s after onReady.
                if (step == 2) {
                    lifecycleScope.launch {
                        delay(300)
                        for (i in 0..<3) {
                            binding.tvCountDown.text = "" + (3 - i)
                            delay(1000L)
                        }
                        binding.countDownLayout.visibility = View.GONE
                    }
                }
            }

            override fun onCompletion() {
                ILogHelper.info(tag, "musicPlay: complete type= $step")
                // Step 1 means the action tip sound has ended. The tip image stays on screen for
                // one more second before the countdown replaces it.
                if (step == 1) {
                    lifecycleScope.launch {
                        delay(1000)
                        binding.imageTipLayout.visibility = View.GONE
                        showCountDown()
                    }
                } else {
                    // The end of the countdown sound triggers startRecord, which later leads
                    // to onPrepared and playback of the demo video.
                    faceUnityUtil.startRecord()
                }
            }

            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "musicPlay: error type= $step")

                // A failed sound is handled the same way as a finished one, so a missing or broken
                // audio file still moves the sequence on rather than stalling it.
                if (step == 1) {
                    lifecycleScope.launch {
                        delay(1000)
                        binding.imageTipLayout.visibility = View.GONE
                        showCountDown()
                    }
                } else {
                    faceUnityUtil.startRecord()
                }
            }
        })
        // Only this callback and handleExerciseFinish call showExercise, so the first exercise
        // intro appears only after FaceUnityUtil reports that recording has stopped. The sticker
        // request is started at the same moment.
        faceUnityUtil.setRecordStopListener {
            binding.cameraInitLayout.visibility = View.GONE
            loadStickerEffect()
            showExercise()
        }
        faceUnityUtil.initRenderer(binding.surfaceView, isMirror = false)

        // Only the denial branch is given here. On denial the recorder is stopped with true and
        // the screen closes.
        checkPermissionAndRun(ifDenied = {
            finished = true
            faceUnityUtil.stopRecorder(true)
            finish()
        })
        // This click handler marks the screen finished and stops the recorder before closing,
        // unlike the plain finish handlers above.
        binding.ivBack.setSafeClickListener {
            finished = true
            faceUnityUtil.stopRecorder(true)
            finish()
        }

        faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                finish()
            }

            // Both branches go on to handleExerciseFinish, so a lost recording still advances
            // progress. Only an existing file with a current plan has its path stored on
            // basicSkillVO.
            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(tag, "onRecordSuccess: ${videoFile.absolutePath}")
                videoActive = false
                val sourceData = ExerciseType.currentPlan()?.basicSkillVO
                if (videoFile.exists() && sourceData != null) {
                    sourceData.materialVideoRecordLocalPath = videoFile.absolutePath
                    lifecycleScope.launch {
                        handleExerciseFinish()
                    }
                } else {
                    showDefaultToast("视频记录丢失啦")
                    lifecycleScope.launch {
                        handleExerciseFinish()
                    }
                }
            }

            override fun onPrepared() {
                ILogHelper.info(tag, "开始播放视频")
                // Starts the player through runOnMainThread instead of calling it directly from
                // the recorder callback. Using playIfNotPlaying means a repeated prepared event
                // does not restart playback.
                runOnMainThread {
                    videoPlayer?.playIfNotPlaying()
                }
            }
        })
        // Skip jumps straight to the action tip. showImageTip cancels the five-second timer, so
        // the automatic jump at zero does not happen a second time.
        binding.tvSkip.setSafeClickListener { showImageTip() }
    }

    /**
     * Builds the playlist from the start clip once, followed by the end clip repeated count times.
     * Any empty path is left out. For example, start "a", end "b" and count 3 give [a, b, b, b].
     * If count is 0, only the start clip is played. If the plan has no count, it is treated as 1.
     */
    private fun prepareVideoList() {
        val plan = ExerciseType.currentPlan()
        val first = plan?.basicSkillVO?.localVideoStartPath
        val second = (plan?.basicSkillVO?.localVideoEndPath ?: "")
        val debugRepeat = plan?.count ?: 1
        val list = ArrayList<String>()
        if (!first.isNullOrEmpty()) {
            list.add(first)
        }
        for (i in 0..<debugRepeat) {
            if (second.isNotEmpty()) {
                list.add(second)
            }
        }
        ILogHelper.info(tag, "prepare video list")
        // showExercise has already released the old player in this state, so a new one must be
        // built before the playlist is loaded.
        if (!videoActive) {
            initPlayer()
        }
        videoPlayer?.loadFilePlaylist(list)
    }

    @SuppressLint("SetTextI18n")
    private fun showExercise() {
        if (!videoActive) {
            videoPlayer?.release()
            videoPlayer = null
            binding.slider.value = 0f
        }
        binding.midLayout.visibility = View.VISIBLE
        val data = ExerciseType.currentPlan()
        val curIndex = data?.curExerciseIndex ?: 0
        val exerciseName = data?.businessName ?: ""
        binding.ivCover.loadImage(data?.cover)
        binding.tvTitle.text = "即将开始 任务${curIndex + 1}：$exerciseName"
        adapter.setCurrentIndex(curIndex)
        timerJob?.cancel()
        val timerFlow = flow {
            for (i: Int in 5 downTo 0) {
                emit(i)
                delay(1000)
            }
        }
        timerJob = lifecycleScope.launch {
            timerFlow.collect {
                binding.tvTime.text = "${it}s"
                if (it == 0) {
                    showImageTip()
                }
            }
        }
    }

    /**
     * Fills the disabled slider in step with the demo video, one unit per millisecond. For
     * example, a durationMs of 12000 gives a 0 to 12000 range that fills linearly over 12 seconds.
     * A missing or non-positive duration hides the slider instead.
     */
    private fun startProgressAnimation() {
        val data = ExerciseType.currentPlan()
        val durationMs = data?.basicSkillVO?.durationMs?.toFloat() ?: 0F
        if (durationMs <= 0F) {
            binding.slider.visibility = View.GONE
            return
        }
        binding.slider.visibility = View.VISIBLE
        binding.slider.valueFrom = 0f
        binding.slider.valueTo = durationMs

        val valueAnimator = ValueAnimator.ofFloat(0f, durationMs)
        valueAnimator.duration = durationMs.toLong()
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            binding.slider.value = it.animatedValue as Float
        }
        valueAnimator.start()
    }

    private fun showCountDown() {
        binding.countDownLayout.visibility = View.VISIBLE
        binding.tvCountDown.text = "3"
        // step has to be switched before playback starts, so that onReady and onCompletion treat
        // this as the countdown sound.
        step = 2
        musicPlayer.playRawResource(R.raw.count_down_321)
    }

    /**
     * Marks the current plan done. If any plan is still open, it advances and shows the next
     * intro. Otherwise it launches the game when one with a non-empty id is still unplayed. The
     * screen closes in every branch except the one that moves to the next exercise.
     */
    private fun handleExerciseFinish() {
        ILogHelper.info(tag, "exerciseFinish")
        ExerciseType.markCurrentDone()

        // This local value is separate from the finished field above, which it leaves unchanged.
        val finished = ExerciseType.isAllDone()
        if (!finished) {
            ILogHelper.info(tag, "开始下一个练习")
            ExerciseType.advance()
            showExercise()
            return
        }
        val gameFinished = ExerciseType.isGameDone()
        if (!gameFinished) {
            ILogHelper.info(tag, "启动游戏")
            val game = ExerciseType.currentGame()
            val gameId = game?.id
            // With no game id there is nothing to launch, so the screen just closes.
            if (gameId.isNullOrEmpty()) {
                finish()
                return
            }
            GameUnityActivity.start(
                this@MyExerciseMidActivity,
                gameId,
                planId = game?.planId
            )
            finish()
            return
        }
        ILogHelper.info(tag, "都完成了")
        finish()
    }

    /**
     * Opens the action-tip stage. It loads the start image, queues the demo videos ahead of
     * recording, and plays the action sound with step set to 1. A missing sound path is passed as
     * an empty string; the music listener's error path treats a failed sound like a finished one.
     */
    private fun showImageTip() {
        timerJob?.cancel()
        binding.midLayout.visibility = View.GONE
        binding.imageTipLayout.visibility = View.VISIBLE
        val sourceData = ExerciseType.currentPlan()?.basicSkillVO
        binding.ivImgTip.loadImage(sourceData?.startAction)
        prepareVideoList()
        step = 1
        val localActionSoundPath = ExerciseType.currentPlan()?.basicSkillVO?.localActionSoundPath ?: ""
        musicPlayer.playUrl(localActionSoundPath)
    }

    private var videoPlayer: VideoPlayer? = null

    /**
     * Requests a sticker without blocking the UI. If the response succeeds and carries a
     * stickerVO, its URL and type go to FaceUnityUtil, with the type defaulting to "1". Failures
     * are caught and logged, and the coroutine handler also logs anything that escapes.
     */
    private fun loadStickerEffect() {
        lifecycleScope.launch(createExceptionHandler {
            it.logThrowable()
        }) {
            try {
                val call = async {
                    getApiService().getNewSticker(StickerParam())
                }
                val resp = call.await()
                if (resp.isSuccess) {
                    val result = resp.data?.stickerVO
                    if (result != null) {
                        faceUnityUtil.onRecordEvent(result.stickerUrl, result.stickerType ?: "1")
                    }
                }
            } catch (t: Throwable) {
                t.logThrowable()
            }
        }
    }

    /**
     * Creates a VideoPlayer only when none exists, but attaches a new listener on every call.
     * Video start drives the progress slider, a playback error stops the recorder with true and
     * closes the screen, and completion stops the recorder normally, which leads to onVideoReady.
     */
    private fun initPlayer() {
        if (videoPlayer == null) {
            val playerView = binding.playerView
            videoPlayer = VideoPlayer(playerView)
        }
        videoPlayer?.setListener(object : VideoPlayerListener {
            override fun onPlayStart() {
                super.onPlayStart()
                ILogHelper.info(tag, "videoStartPlay")
                startProgressAnimation()
            }

            override fun onError(errorMsg: String) {
                super.onError(errorMsg)

                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("视频播放失败：$errorMsg")
                faceUnityUtil.stopRecorder(true)
                finish()
            }

            override fun onPlayCompleted() {
                super.onPlayCompleted()
                ILogHelper.info(tag, "播放视频完成")
                faceUnityUtil.stopRecorder()
            }
        })
    }

    override fun isFullScreen() = true

    override fun onDestroy() {
        // The timer is cancelled first so that no pending emission touches the binding during
        // teardown.
        timerJob?.cancel()
        super.onDestroy()
        videoPlayer?.release()
        musicPlayer.release()
    }

    inner class ExerciseLineAdapter :
        BaseQuickAdapter<PlanInfo, CommonHolder<ItemMyExerciseLineBinding>>() {
        /**
         * Position of the highlighted dot. It is changed only through setCurrentIndex, which
         * redraws every row.
         */
        private var currentIndex = 0
        override fun onBindViewHolder(
            holder: CommonHolder<ItemMyExerciseLineBinding>, position: Int, item: PlanInfo?
        ) {
            if (item == null) return
            ILogHelper.info("AdapterTest", "name: ${item.businessName}, state: ${item.state}")
            val binding = holder.binding
            binding.defaultPoint.setImageResource(R.drawable.ic_mid_point_normal)
            // The leading line is hidden on the first item and the trailing line on the last, so
            // the row reads as one joined track.
            binding.line.visibility = if (position != 0) View.VISIBLE else View.GONE
            binding.lineEnd.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            // The current item wins over state. Items with state 2 are drawn as complete, with
            // both lines thick, and all others are drawn thin. Heights convert dp to pixels with
            // rounding: for example, at density 3.0, 6 dp gives 6 × 3 + 0.5 = 18.5, which becomes
            // 18 px.
            if (position == currentIndex) {
                binding.defaultPoint.setImageResource(R.drawable.ic_mid_point_current)
                binding.line.layoutParams.height = (6 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.line.setBackgroundColor(Color.parseColor("#FF7374"))
                binding.lineEnd.layoutParams.height = (4 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.lineEnd.setBackgroundColor(Color.parseColor("#F09494"))
            } else if (item.state != 2) {
                binding.defaultPoint.setImageResource(R.drawable.ic_mid_point_normal)

                binding.line.layoutParams.height = (4 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.line.setBackgroundColor(Color.parseColor("#F09494"))
                binding.lineEnd.layoutParams.height = (4 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.lineEnd.setBackgroundColor(Color.parseColor("#F09494"))
            } else {
                binding.defaultPoint.setImageResource(R.drawable.ic_mid_point_complete)

                binding.line.layoutParams.height = (6 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.line.setBackgroundColor(Color.parseColor("#FF7374"))
                binding.lineEnd.layoutParams.height = (6 * appResources().displayMetrics.density + 0.5f).toInt()
                binding.lineEnd.setBackgroundColor(Color.parseColor("#FF7374"))

            }
        }

        /**
         * Redraws the whole list, because both the old and the new highlighted rows change.
         */
        fun setCurrentIndex(index: Int) {
            currentIndex = index
            ILogHelper.info("AdapterTest", "当前：$index")
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): CommonHolder<ItemMyExerciseLineBinding> {
            val binding = ItemMyExerciseLineBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonHolder(binding)
        }
    }
}
