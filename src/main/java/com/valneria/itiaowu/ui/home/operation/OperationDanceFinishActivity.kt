/*
 * Shows the result of a dance session. While the view model uploads the recorded videos, a Lottie
 * animation plays. A failure reveals a retry group, and a non-null score swaps in a score layout
 * that rolls random numbers before settling on both sides' scores. After 2.5 seconds the score
 * view is hidden and either the victory or the failed layout is inflated from its stub. The back
 * icon stays hidden until an upload outcome arrives. Leaving the screen resets the shared dance
 * controller and clears the recorded video cache in the background.
 */
package com.valneria.itiaowu.ui.home.operation

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.user.UserSession
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.databinding.ActivityOperationDanceFinishBinding
import com.valneria.itiaowu.databinding.LayoutOperationScoreBinding
import com.valneria.itiaowu.databinding.LayoutOperationVictoryBinding
import com.valneria.itiaowu.entity.DanceScoreInfo
import com.valneria.itiaowu.ui.viewmodel.OperationDanceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OperationDanceFinishActivity : BaseActivity<ActivityOperationDanceFinishBinding>() {
    override fun createBinding() = binding

    /**
     * Lazily inflated so that createBinding hands the base class this same instance; the
     * synchronized lazy inflates it at most once.
     */
    private val binding: ActivityOperationDanceFinishBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOperationDanceFinishBinding.inflate(layoutInflater)
    }

    private val viewModel: OperationDanceViewModel by viewModels()

    override fun isFullScreen() = true

    override fun initData() {
        super.initData()
        binding.backIcon.isVisible = false
        // Starts the first upload; its outcome arrives through scoreLiveData, observed in
        // initListener.
        viewModel.uploadVideos()
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        binding.uploadVideoLayout.isVisible = true
        binding.uploadFailedGroup.isGone = true
        binding.processGroup.isVisible = true
        // Sets the spacer's width, not its height, from the status bar height.
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()

        binding.backIcon.setOnSafeClick {
            finish()
        }
        binding.lottieAnimation.playAnimation()
        // Retry restores the in-progress state and reruns the same upload, whose outcome again
        // reaches the score observer.
        binding.uploadAgainText.setOnSafeClick {
            binding.processGroup.isVisible = true
            binding.uploadFailedGroup.isGone = true
            binding.lottieAnimation.playAnimation()
            viewModel.uploadVideos()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.scoreLiveData.observe(this) { scoreInfo ->
            if (scoreInfo == null) {
                binding.backIcon.isVisible = true
                binding.uploadFailedGroup.isVisible = true
                binding.processGroup.isGone = true
                binding.lottieAnimation.cancelAnimation()
            } else {
                // Launched in lifecycleScope, so the 2500 ms wait is cancelled if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    val scoreView = binding.scoreStub.inflate()
                    val scoreBinding = LayoutOperationScoreBinding.bind(scoreView)
                    binding.lottieAnimation.cancelAnimation()

                    binding.uploadVideoLayout.isGone = true
                    bindScore(scoreBinding, scoreInfo)
                    delay(2500)
                    // Only "1" inflates the victory layout, showing the activity score and candy
                    // count prefixed with "+"; any other value, null included, inflates the failed
                    // layout instead.
                    if (scoreInfo.mateStatus == "1") {
                        val victoryView = binding.victoryStub.inflate()
                        val victoryBinding = LayoutOperationVictoryBinding.bind(victoryView)
                        victoryBinding.tvScore.text = "+${scoreInfo.activityScore}"
                        victoryBinding.tvCandyCount.text = "+${scoreInfo.activityCandyCount}"
                    } else {
                        binding.failedStub.inflate()
                    }
                    binding.backIcon.isVisible = true
                    scoreView.isGone = true
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindScore(binding: LayoutOperationScoreBinding, scoreInfo: DanceScoreInfo) {
        binding.tvLeftName.text = UserSession.username
        binding.ivLeftAvatar.loadImage(UserSession.avatar, errorId = R.drawable.ic_avatar_default, placeholderId = R.drawable.ic_avatar_default)

        binding.tvRightName.text = DanceController.matchingInfo?.studentName
        binding.ivRightAvatar.loadImage(DanceController.matchingInfo?.avatar, errorId = R.drawable.ic_avatar_default, placeholderId = R.drawable.ic_avatar_default)

        // Works on Default and switches to Main for every text write, since views may only be
        // changed on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            val leftScore = scoreInfo.activityScore ?: 0
            val rightScore = DanceController.matchingInfo?.score ?: 0

            // Roll random numbers for a short while before showing the real scores
            repeat(18) {
                withContext(Dispatchers.Main) {
                    binding.tvLeftScore.text = String.format("%03d", (0..100).random())
                    binding.tvRightScore.text = String.format("%03d", (0..100).random())
                }
                delay(50)
            }

            withContext(Dispatchers.Main) {
                // %03d pads to three digits: a score of 7 shows as 007, and a null activity score
                // shows as 000.
                binding.tvLeftScore.text = String.format("%03d", leftScore)
                binding.tvRightScore.text = String.format("%03d", rightScore)
            }
        }
    }

    override fun onDestroy() {
        binding.lottieAnimation.cancelAnimation()
        // Clears the shared controller whose matchingInfo filled the right-hand name, avatar and
        // score.
        DanceController.reset()
        super.onDestroy()
        try {
            // Uses a new IO scope that is not tied to this activity, so the cache clearing can
            // continue after the activity is gone.
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        } catch (tr: Throwable) {
            logError(tr, tag, "清理录制视频缓存失败")
        }
    }
}
