/*
 * Runs a matching screen. A star spins while the view model is asked, after two seconds, to load a
 * match, and the observed dance info decides the outcome. A null result stops the star, shows a
 * failure text and closes the page two seconds later. A non-null result fills both avatars and
 * names, flaps the wings for two seconds, swaps to a head-to-head background and slides both sides
 * in, then opens the dance introduction screen with that info and finishes. Layout sizes are
 * scaled from the screen size at startup, and the three animator sets are built lazily and
 * cancelled on destroy.
 */
package com.valneria.itiaowu.ui.home.operation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityOperationMatchingBinding
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import com.valneria.itiaowu.ui.viewmodel.OperationViewModel
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.user.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OperationMatchingActivity : BaseActivity<ActivityOperationMatchingBinding>() {

    /**
     * The binding is created once under a synchronized lazy, so every createBinding() call returns
     * the same instance and the animators and listeners act on the views actually shown.
     */
    private val bindingLazy: Lazy<ActivityOperationMatchingBinding> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOperationMatchingBinding.inflate(layoutInflater)
    }

    private val viewModel: OperationViewModel by viewModels()

    /**
     * Each animator set is built on first use and then reused; the builders read the binding, so
     * they capture the same views that are on screen.
     */
    private val starAnimator: AnimatorSet by lazy { createStarAnimator() }

    private val wingAnimator: AnimatorSet by lazy { createWingAnimator() }

    private val slideAnimator: AnimatorSet by lazy { createSlideAnimator() }

    override fun createBinding(): ActivityOperationMatchingBinding {
        return bindingLazy.value
    }

    override fun initData() {
        starAnimator.start()

        // The match request waits two seconds so the star spin plays first; the coroutine is tied
        // to the activity lifecycle and is dropped if the activity is destroyed before then.
        lifecycleScope.launch {
            delay(2 * 1000)
            viewModel.loadMatching()
        }
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        adjustLayoutSizes()
    }

    override fun initListener() {
        // Only the null check picks the branch; both branches call resetMatchViews first, so the
        // star is stopped and set upright before the result appears.
        viewModel.danceInfoLiveData.observe(this) { info ->
            if (info == null) {
                // 匹配失败，两秒后关闭页面
                resetMatchViews()
                createBinding().tvMatchDes.text = "匹配失败"
                // The page closes two seconds after the failure text appears.
                lifecycleScope.launch {
                    delay(2 * 1000)
                    finish()
                }
            } else {
                resetMatchViews()
                createBinding().tvMatchDes.text = "匹配成功"
                createBinding().ivLeftAvatar.loadImage(
                    UserSession.avatar,
                    placeholderId = R.drawable.ic_avatar_default,
                    errorId = R.drawable.ic_avatar_default,
                )
                createBinding().tvLeftName.text = UserSession.username

                // The right side is filled from DanceController.matchingInfo rather than from
                // info, so a null matchingInfo passes null for both the avatar and the name.
                createBinding().ivRightAvatar.loadImage(
                    DanceController.matchingInfo?.avatar,
                    placeholderId = R.drawable.ic_avatar_default,
                    errorId = R.drawable.ic_avatar_default,
                )
                createBinding().tvRightName.text = DanceController.matchingInfo?.studentName

                // Timeline: the wings start at 0 s; at 2 s the matching group hides and the
                // background swaps; the slide then runs for 800 ms; the launch waits 3.2 s after
                // the slide starts, so the next screen opens at about 5.2 s. The wing loop is
                // infinite and is stopped only in onDestroy.
                lifecycleScope.launch {
                    wingAnimator.start()

                    delay(2 * 1000)
                    createBinding().clMatching.isVisible = false
                    createBinding().viewBg.setBackgroundResource(R.drawable.ic_operation_pk_bg)

                    slideAnimator.start()
                    delay(3200)
                    val bundle = Bundle()
                    bundle.putParcelable("key_dance_part_info", info)
                    bundle.putBoolean("is_operation_activity", true)
                    // The next screen is started from the current top activity; if none is found,
                    // nothing is launched but this page still finishes.
                    ActivityUtils.getTopActivity()?.apply {
                        startActivity(
                            Intent(this, DanceIntroduceActivity::class.java)
                                .putExtra("bundle_key_start_activity", bundle)
                        )
                    }

                    finish()
                }
            }
        }
    }

    /**
     * Every size is a fraction of the screen in pixels, truncated by toInt; on a 1080 px wide
     * screen the left line is 1080 × 0.54679805 ≈ 590.5, so it becomes 590 px.
     */
    private fun adjustLayoutSizes() {
        val screenWidthPx = ScreenUtils.getScreenWidth()
        val screenHeightPx = ScreenUtils.getScreenHeight()
        val leftLineWidthPx = screenWidthPx * 0.54679805f
        val rightLineWidthPx = screenWidthPx * 0.53940886f
        val leftAvatarFrameMarginHorizontalPx = screenWidthPx * 0.12561576f
        val leftAvatarFrameMarginTopPx = screenHeightPx * 0.26133335f
        val rightAvatarFrameMarginBottomPx = screenHeightPx * 0.41333333f
        val sSegmentMarginTopPx = screenHeightPx * 0.392f
        val sSegmentStartPx = screenWidthPx * 0.032019705f
        val vSegmentMarginTopPx = screenHeightPx * 0.34133333f
        val vSegmentEndPx = screenWidthPx * 0.02586207f

        createBinding().apply {
            viewLeft.layoutParams.width = leftLineWidthPx.toInt()
            viewRight.layoutParams.width = rightLineWidthPx.toInt()
            flLeftAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(
                    leftAvatarFrameMarginHorizontalPx.toInt(),
                    leftAvatarFrameMarginTopPx.toInt(),
                    0,
                    0
                )
            }
            flRightAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The right avatar frame reuses the left frame's horizontal margin as its end
                // margin, mirroring it, and is positioned from the bottom instead of the top.
                setMargins(
                    0,
                    0,
                    leftAvatarFrameMarginHorizontalPx.toInt(),
                    rightAvatarFrameMarginBottomPx.toInt()
                )
            }

            viewV.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, vSegmentMarginTopPx.toInt(), vSegmentEndPx.toInt(), 0)
            }

            viewS.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(sSegmentStartPx.toInt(), sSegmentMarginTopPx.toInt(), 0, 0)
            }
        }
    }

    /**
     * Cancelling leaves the star at whatever angle it had reached, so both rotations are reset to
     * zero explicitly.
     */
    private fun resetMatchViews() {
        starAnimator.cancel()
        createBinding().ivStar.rotation = 0F
        createBinding().ivStarBg.rotation = 0F
    }

    /**
     * Both halves start one full screen width off-screen on their own side and move together to
     * their laid-out position, accelerating over 800 ms; they become visible only when the slide
     * starts.
     */
    private fun createSlideAnimator(): AnimatorSet {
        val screenWidth = ScreenUtils.getScreenWidth().toFloat()
        val slideLeft = ObjectAnimator.ofFloat(
            createBinding().clLeft, "translationX", -screenWidth, 0F
        )
        val slideRight = ObjectAnimator.ofFloat(
            createBinding().clRight, "translationX", screenWidth, 0F
        )
        val animator = AnimatorSet()
        animator.play(slideLeft).with(slideRight)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 800L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                createBinding().clLeft.isVisible = true
                createBinding().clRight.isVisible = true
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        return animator
    }

    /**
     * The star and its background turn in opposite directions, one full turn every 1.5 s at a
     * constant rate, and repeat until cancelled.
     */
    private fun createStarAnimator(): AnimatorSet {
        val starBgRotation = ObjectAnimator.ofFloat(
            createBinding().ivStarBg, "rotation", 0F, -360F
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val starRotation = ObjectAnimator.ofFloat(
            createBinding().ivStar, "rotation", 0F, 360F
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
        }
        val animator = AnimatorSet()
        animator.play(starRotation).with(starBgRotation)
        animator.interpolator = LinearInterpolator()
        animator.duration = 1500L
        return animator
    }

    /**
     * Each wing swings through 30 degrees and back (left from 10 to −20, right from −10 to 20),
     * reversing every 900 ms, so the two wings mirror each other.
     */
    private fun createWingAnimator(): AnimatorSet {
        val leftWing = ObjectAnimator.ofFloat(
            createBinding().ivLeftWing, "rotation", 10F, -20F
        ).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        val rightWing = ObjectAnimator.ofFloat(
            createBinding().ivRightWing, "rotation", -10F, 20F
        ).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        val animator = AnimatorSet()
        animator.play(leftWing).with(rightWing)
        animator.interpolator = LinearInterpolator()
        animator.duration = 900L

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                createBinding().ivLeftWing.isVisible = true
                createBinding().ivRightWing.isVisible = true
                // 旋转中心按 dp 换算为像素
                createBinding().ivLeftWing.pivotX = 95 * getCurrentResources().displayMetrics.density + 0.5f
                createBinding().ivLeftWing.pivotY = 52 * getCurrentResources().displayMetrics.density + 0.5f
                createBinding().ivRightWing.pivotX = 0F
                createBinding().ivRightWing.pivotY = 52 * getCurrentResources().displayMetrics.density + 0.5f
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        return animator
    }

    /**
     * Cancelling here stops the infinite star and wing loops, which would otherwise keep running
     * after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        starAnimator.cancel()
        slideAnimator.cancel()
        wingAnimator.cancel()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

}
