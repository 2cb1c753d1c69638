/*
 * Lets the user pick one of up to four dance positions on a full-screen landscape screen, then
 * either replays the current dance or stops it, and closes. initView shows as many position
 * buttons as DanceController.currentPlayer reports. Each button cancels the pending prompt job,
 * writes a stage index and the position's list into that shared player, and calls playAndFinish.
 * If nobody chooses, a voice prompt plays after 5 seconds. Once the prompt ends or fails, stage 0
 * is set after another 5 seconds and the same playAndFinish path runs. musicPlayer is paused in
 * onStop, resumed in onRestart and released in onDestroy.
 */
package com.valneria.itiaowu.ui.dance

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as readBooleanExtra
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityChoosePositionBinding
import com.valneria.itiaowu.media.MusicPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dance.playback.DanceController
import com.valneria.itiaowu.media.MusicPlayerListener

class ChoosePositionActivity : BaseActivity<ActivityChoosePositionBinding>() {

    override fun createBinding() = binding


    /**
     * Inflated on first access, and this is the object createBinding returns.
     */
    private val binding: ActivityChoosePositionBinding by lazy { ActivityChoosePositionBinding.inflate(layoutInflater) }

    private var job: Job? = null
    /**
     * Counts prompt endings. Starting at 1, the first onCompletion or onError sees 1 < 2, raises
     * it to 2 and applies the delayed default stage. Any later callback skips straight to
     * playAndFinish.
     */
    private var playCount: Int = 1

    private val musicPlayer by lazy { MusicPlayer() }

    /**
     * Read once from the starting intent and passed as isDanceTypeVideo when chooseVideo replays
     * the dance.
     */
    val danceTypeVideo: Boolean by lazy { readBooleanExtra("key_video_is_mirror") }
    /**
     * Picks the playAndFinish branch: true replays the dance at the player's current danceIndex,
     * false stops playback.
     */
    val chooseVideo: Boolean by lazy { readBooleanExtra("key_choose_pos_video") }

    /**
     * Every caller sets stage and dancePasNormVOList on the shared player first. This screen
     * closes in both branches.
     */
    private fun playAndFinish() {
        if (chooseVideo) {
            DanceController.currentPlayer.playDance(
                danceIndex = DanceController.currentPlayer.danceIndex,
                isDanceTypeVideo = danceTypeVideo
            )
        } else {
            DanceController.currentPlayer.stopPlayback()
        }
        finish()
    }

    override fun initView() {
        setFullScreen()

        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.ivBack.setSafeClickListener { onBackClick() }
        // Hides buttons beyond the player's position count, so only stages 0 up to count minus one
        // can be tapped.
        updatePositionVisibility()
        binding.ivPosition1.setSafeClickListener { onPositionOneClick() }
        binding.ivPosition2.setSafeClickListener { onPositionTwoClick() }
        binding.ivPosition3.setSafeClickListener { onPositionThreeClick() }
        binding.ivPosition4.setSafeClickListener { onPositionFourClick() }

        // The voice prompt starts 5 seconds after the screen opens, or when the screen is back in
        // front. The back button or any position tap cancels this job, so a choice made in those 5
        // seconds stops the prompt from ever playing.
        job = lifecycleScope.launch {
            delay(5000L)
            // Registered only after the delay has passed, so a job cancelled during those 5
            // seconds never attaches a listener.
            musicPlayer.setListener(object : MusicPlayerListener {
                override fun onCompletion() {
                    // Runs in its own coroutine, so the callback returns at once while the
                    // 5-second wait runs.
                    lifecycleScope.launch {
                        if (playCount < 2) {
                            playCount++
                            delay(5000L)
                            DanceController.currentPlayer.apply {
                                stage = 0 // 默认第一个选项"1"
                                dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
                            }
                        }
                        // withResumed suspends until the activity is resumed, so a prompt that
                        // ended while the screen was hidden starts the dance only once the user
                        // returns.
                        withResumed { playAndFinish() }
                    }
                }

                // Handled like completion, so a prompt that fails to play still ends in the
                // default stage 0 and playAndFinish.
                override fun onError(errorMsg: String) {
                    lifecycleScope.launch {
                        if (playCount < 2) {
                            playCount++
                            delay(5000L)
                            DanceController.currentPlayer.apply {
                                stage = 0
                                dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
                            }
                        }
                        withResumed { playAndFinish() }
                    }
                }
            })
            withResumed { musicPlayer.playRawResource(R.raw.choose_position) }
        }

    }

    private fun onBackClick() {
        job?.cancel()
        finish()
    }

    private fun onPositionOneClick() {
        job?.cancel()
        DanceController.currentPlayer.apply {
            // Stage is the zero-based index of the tapped button: position 1 maps to 0 and
            // position 4 to 3.
            stage = 0
            // Copied from dancePasNormPosition, and the safe call sets the list to null when that
            // position is null.
            dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
        }
        playAndFinish()
    }

    private fun onPositionTwoClick() {
        job?.cancel()
        DanceController.currentPlayer.apply {
            stage = 1
            dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
        }
        playAndFinish()
    }

    private fun onPositionThreeClick() {
        job?.cancel()
        DanceController.currentPlayer.apply {
            stage = 2
            dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
        }
        playAndFinish()
    }

    private fun onPositionFourClick() {
        job?.cancel()
        DanceController.currentPlayer.apply {
            stage = 3
            dancePasNormVOList = dancePasNormPosition?.dancePasNormVOList
        }
        playAndFinish()
    }

    fun updatePositionVisibility() {
        // Shows the first N buttons and hides the rest. For example, a count of 3 shows positions
        // 1 to 3 and hides 4. Counts below 0 or above 4 leave the layout's own visibility
        // unchanged.
        when(DanceController.currentPlayer.positionCount()) {
            0 -> {
                binding.ivPosition1.isGone = true
                binding.ivPosition2.isGone = true
                binding.ivPosition3.isGone = true
                binding.ivPosition4.isGone = true
            }
            1 -> {
                binding.ivPosition1.isVisible = true
                binding.ivPosition2.isGone = true
                binding.ivPosition3.isGone = true
                binding.ivPosition4.isGone = true
            }
            2 -> {
                binding.ivPosition1.isVisible = true
                binding.ivPosition2.isVisible = true
                binding.ivPosition3.isGone = true
                binding.ivPosition4.isGone = true
            }
            3 -> {
                binding.ivPosition1.isVisible = true
                binding.ivPosition2.isVisible = true
                binding.ivPosition3.isVisible = true
                binding.ivPosition4.isGone = true
            }
            4 -> {
                binding.ivPosition1.isVisible = true
                binding.ivPosition2.isVisible = true
                binding.ivPosition3.isVisible = true
                binding.ivPosition4.isVisible = true
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // The prompt callbacks' coroutines are cancelled with lifecycleScope, so releasing the
        // player here ends all prompt work.
        musicPlayer.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onRestart below, so the prompt is paused while the screen is hidden and
        // resumes when it comes back.
        musicPlayer.pausePlayback()
    }

    override fun onRestart() {
        super.onRestart()
        musicPlayer.resumePlayback()
    }

    override fun isLandscape(): Boolean {
        return true
    }
}
