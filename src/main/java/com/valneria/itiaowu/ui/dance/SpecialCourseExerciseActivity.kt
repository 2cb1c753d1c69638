/*
 * Plays a special course's exercise video full screen and shows elapsed time on a disabled slider,
 * which a linear ValueAnimator drives instead of the player's position. The course item arrives as
 * a Parcelable inside a bundle extra. initData starts playback, and the listener set in initView
 * starts the animator on play start, toggles the spinner while loading, and on completion forwards
 * the item to the finish screen. onPause and onResume pause and resume the player and the animator
 * together, skipping the first resume, and onDestroy cancels the animator and releases the player.
 */
package com.valneria.itiaowu.ui.dance

import com.gyf.immersionbar.ktx.statusBarHeight
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivitySpecialCourseExerciseBinding
import com.valneria.itiaowu.entity.SpecialCourseItem
import com.valneria.itiaowu.media.VideoPlayer
import com.valneria.itiaowu.media.VideoPlayerListener

class SpecialCourseExerciseActivity : BaseActivity<ActivitySpecialCourseExerciseBinding>() {

    private var animator: ValueAnimator? = null

    /**
     * Inflated once, so every createBinding() call, from this class or the listeners, returns the
     * same binding instance.
     */
    private val activityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySpecialCourseExerciseBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access, so the player view comes from the same binding that initView
     * configures.
     */
    private val videoPlayer by lazy {
        VideoPlayer(createBinding().playerView, true)
    }

    /**
     * API 33 and above use the typed getParcelable, and older versions use the untyped one. The
     * result is null when the intent has no bundle or no "courseItem" entry.
     */
    private val courseItem: SpecialCourseItem? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("courseItem", SpecialCourseItem::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")?.getParcelable<SpecialCourseItem>("courseItem")
        }
    }

    override fun createBinding(): ActivitySpecialCourseExerciseBinding {
        return activityBinding
    }

    override fun isFullScreen() = true

    // Playback is only resumed when coming back to the screen, not on the first start
    private var isFirstResume = true

    override fun initData() {
        videoPlayer.playUrl(courseItem?.specialPath ?: "")
    }

    override fun initView() {
        setFullScreen()

        createBinding().apply {
            statusBarSpace.layoutParams.width = statusBarHeight
            backIcon.setSafeClickListener { finish() }

            // With the controller hidden and the slider disabled, the user cannot seek; the slider
            // only displays the animator's progress.
            playerView.useController = false
            slider.isEnabled = false
            slider.valueFrom = 0f
        }

        videoPlayer.setListener(object : VideoPlayerListener {
            override fun onPlayStart() {
                super.onPlayStart()
                // Runs on every play start, including after a pause; the null check in
                // startProgressAnimation stops a second animator from being made.
                startProgressAnimation()
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                createBinding().progressBar.isVisible = isLoading
            }

            override fun onPlayCompleted() {
                // Uses the same bundle key and item key that this activity reads, so the finish
                // screen can parse the item the same way.
                val bundle = Bundle()
                bundle.putParcelable("courseItem", courseItem)
                // If ActivityUtils reports no top activity, nothing is launched, but this screen
                // still finishes.
                ActivityUtils.getTopActivity()?.let {
                    it.startActivity(
                        Intent(it, SpecialCourseFinishActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", bundle)
                        }
                    )
                }
                finish()
            }

            // Any playback error shows a toast and closes the screen, so the user is not left on a
            // stalled video.
            override fun onError(errorMsg: String) {
                showDefaultToast("视频播放失败")
                finish()
            }
        })

    }

    private fun startProgressAnimation() {
        // A play after a pause keeps the animator already made; onResume resumes it.
        if (animator != null) return
        // durationMs is in milliseconds. For example, 90000 gives a slider range of 0..90000 and
        // an animator that runs for 90 seconds.
        val duration = courseItem?.durationMs?.toFloat() ?: 0f
        // A missing, zero or negative duration hides the slider and leaves animator null. The
        // pause, resume and cancel calls then do nothing, and each later play start repeats this
        // check.
        if (duration <= 0f) {
            createBinding().slider.isVisible = false
            return
        }
        createBinding().slider.apply {
            valueFrom = 0f
            valueTo = duration
        }
        // Each frame's value equals the milliseconds elapsed since start. The slider therefore
        // moves at a steady rate, whatever the player's loading state.
        animator = ValueAnimator.ofFloat(0f, duration).apply {
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                createBinding().slider.value = value
            }
        }
        animator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops the update listener from writing into the binding after the screen is
        // destroyed.
        animator?.cancel()
        videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()

        videoPlayer.pauseIfPlaying()
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()

        // On the first resume, playback was started by initData, so only returns to the screen
        // resume the player and the animator.
        if (!isFirstResume) {
            videoPlayer.playIfNotPlaying()
            animator?.resume()
        }
        isFirstResume = false
    }

}
