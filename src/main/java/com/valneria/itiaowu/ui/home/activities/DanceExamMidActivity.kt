/*
 * Shows the screen between two dances of an exam. It plays the user's recorded clips from the
 * previous dance's first segment, downloads resources for the current dance, and then counts down
 * into human detection. initData queues the recordings and starts the download, and initView
 * builds the progress strip and title from DanceController. initListener sends a view-model
 * message to the error exit and the boolean result to onVideoReady, which waits 500 ms before a
 * 3-to-0 countdown. Both back paths cancel the download before finishing.
 */
package com.valneria.itiaowu.ui.home.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.OptIn
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setOnBackClick
import com.valneria.itiaowu.databinding.ActivityDanceExamMidBinding
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DancePasNormPosition
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.ui.dance.HumanDetectionActivity
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DanceExamMidActivity : BaseActivity<ActivityDanceExamMidBinding>() {
    /**
     * Shared by createBinding and the player, so the layout that is shown is the one the player
     * draws into.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceExamMidBinding.inflate(layoutInflater)
    }
    /**
     * Built on first use around binding.playerView, which forces the binding to inflate first.
     */
    private val videoPlayer by lazy { createVideoPlayer() }
    /**
     * Keeps the running countdown so a restart or onDestroy can cancel it.
     */
    private var countdownJob: Job? = null
    private val downloadResViewModel by viewModels<DownloadResViewModel>()

    // 倒计时开始（用于延迟执行）
    private fun startCountdownDelayed() = startCountdown()

    // 获取当前舞曲的第一个段落位置
    private fun getCurrentPosition(): DancePasNormPosition? {
        // A missing dance or position list gives an empty list, and so a null result.
        val dancePasNormPositionVOList = DanceController.currentPlayer.currentDanceInfo()?.dancePasNormPositionVOList ?: arrayListOf()
        return if (dancePasNormPositionVOList.isNotEmpty()) dancePasNormPositionVOList[0] else null
    }
    // 获取第一个段落位置
    private fun getFirstPosition(danceInfo: DanceInfo?): DancePasNormPosition? {
        return danceInfo?.dancePasNormPositionVOList?.firstOrNull()
    }
    // 获取用户录制视频路径
    private fun getUserRecordVideoPaths(dancePasNormPosition: DancePasNormPosition?): ArrayList<String> {
        val userRecordVideoPaths = arrayListOf<String>()
        dancePasNormPosition?.dancePasNormVOList?.forEach {
            // A missing path becomes an empty string, so the list has one entry per item in
            // dancePasNormVOList.
            userRecordVideoPaths.add(it.userRecordVideoPath ?: "")
        }
        return userRecordVideoPaths
    }
    private fun createVideoPlayer(): VideoPlayer {
        return VideoPlayer(binding.playerView, false)
    }

    override fun isFullScreen(): Boolean = true
    override fun initData() {
        loadRecordedVideos()
        // Completion or failure of this download comes back through the LiveData observed in
        // initListener.
        downloadResViewModel.downloadDancePasNorms(DanceController.currentPlayer.downloadList())

        binding.tvProgress.startFirstAnimation()
    }
    @SuppressLint("SetTextI18n")
    @OptIn(markerClass = [UnstableApi::class])
    override fun initView() {
        setFullScreen()
        downloadResViewModel.launchTask()

        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setOnBackClick { exitExam() }
        binding.ivBackMid.setDebouncedClick { onBackIconClick() }

        binding.playerView.useController = false
        videoPlayer.setRepeatMode(2)



        // The spacer's width is set to the status bar height.
        binding.spaceStatusBarMid.layoutParams.width = getStatusBarHeight()

        //少于4个舞曲时每段225，否则每段150，最大450
        val danceNumbers = DanceController.totalDances
        val danceIndex = DanceController.getDanceIndex()
        val danceNumber = DanceController.getDanceNumber()
        // Each finished dance adds 225 when there are fewer than 4 dances, otherwise 150; e.g. 3
        // dances at index 2 give 450, and 5 dances at index 4 give 600, which is capped below.
        val progress = (if (danceNumbers < 4) 225 else 150) * danceIndex

        binding.apply {
            progressBar.progress = if(progress > 450) 450 else progress

            // 是否显示四个的进度条
            iv4.visibility = if(danceNumbers < 4) View.GONE else View.VISIBLE
            iv44.visibility = if(danceNumbers < 4) View.GONE else View.VISIBLE

             //设置进度条图标状态
            iv11.setImageResource(if(danceIndex >= 1) R.drawable.ic_exam_progress_finish else R.drawable.ic_exam_progress_going)
            // Each icon shows as finished once danceIndex reaches its slot number, otherwise as in
            // progress.
            iv22.setImageResource(if(danceIndex >= 2) R.drawable.ic_exam_progress_finish else R.drawable.ic_exam_progress_going)
            iv33.setImageResource(if(danceIndex >= 3) R.drawable.ic_exam_progress_finish else R.drawable.ic_exam_progress_going)
            iv44.setImageResource(if(danceIndex >= 4) R.drawable.ic_exam_progress_finish else R.drawable.ic_exam_progress_going)

            // 按任务序号隐藏图标
            iv22.visibility = if(danceNumber < 2) View.INVISIBLE else View.VISIBLE
            iv33.visibility = if(danceNumber < 3) View.INVISIBLE else View.VISIBLE
            // With fewer than 4 dances iv44 is left GONE from above.
            if(danceNumbers >= 4) iv44.visibility = if(danceNumber < 4) View.INVISIBLE else View.VISIBLE

            // 文字
            tvTitle.text = "即将开始 任务${danceNumber}：" + getCurrentPosition()?.normName
        }
    }
    override fun initListener() {
        // A message from the view model is treated as fatal for this screen.
        downloadResViewModel.messageLiveData.observe(this) {
            onExamError(it)
        }
        downloadResViewModel.boolLiveData.observe(this) {
            onVideoReady(it)
        }

    }
    override fun createBinding(): ActivityDanceExamMidBinding = binding

    override fun onDestroy() {
        // Cancelled first so the countdown cannot write to tvProgress or start the next screen
        // while the activity is torn down.
        countdownJob?.cancel()

        binding.tvProgress.stopAnimators()
        super.onDestroy()
        // The player is released after super.onDestroy().
        videoPlayer.release()
    }
    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayback()
    }
    override fun onResume() {
        super.onResume()
        videoPlayer.playIfNotPlaying()
    }
    // 退出考试
    private fun exitExam() {
        downloadResViewModel.cancelDownload()
        finish()
    }
    private fun onBackIconClick() {
        downloadResViewModel.cancelDownload()
        finish()
    }
    private fun onExamError(it: String) {
        // The toast is skipped when the download was cancelled on purpose, but the screen still
        // closes.
        if (!downloadResViewModel.isCancelled) showDefaultToast(it)
        binding.tvProgress.stopAnimators()
        finish()

    }
    private fun onVideoReady(it: Boolean?) {
        binding.tvProgress.finish()
        // 延迟执行倒计时
        lifecycleScope.launch {
            // The countdown starts 500 ms after tvProgress.finish(), and the launch is tied to the
            // lifecycle, so it is dropped if the activity is destroyed first.
            delay(500)
            startCountdownDelayed()
        }
    }
    private fun loadRecordedVideos() {
        val dancePasNormPositionVOList = getFirstPosition(DanceController.getPreviousDance())
        val videoPathList = getUserRecordVideoPaths(dancePasNormPositionVOList)
        videoPlayer.appendUriPlaylist(videoPathList)
    }
    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // Cancelling first means a repeated ready signal restarts the count rather than running
        // two counts at once.
        countdownJob?.cancel()

        // Emits 3, 2, 1, 0 with a one-second delay after each value, so 0 appears about 3 seconds
        // after collection starts.
        val countdownFlow = flow {
            // 创建一个3秒倒计时
            for (i in 3 downTo 0) {
                emit(i)
                delay(1000) // 延迟一秒钟
            }
        }

        countdownJob = lifecycleScope.launch {
            countdownFlow.collect { countdown ->
                // 更新UI，显示倒计时
               binding.tvProgress.text = "${countdown}s"

                // 倒计时结束时执行其他操作
                if (countdown == 0) {
                    // 倒计时结束后的操作
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        topActivity.startActivity(
                            Intent(topActivity, HumanDetectionActivity::class.java)
                        )
                    }
                    // Finishing here means returning from HumanDetectionActivity does not come
                    // back to this screen.
                    finish()
                }
            }
        }
    }
}
