/*
 * Shows a phone image rocking back and forth, waits two seconds, then opens the portrait detection
 * screen and closes itself. The rocking animator follows the lifecycle: it starts in onResume,
 * pauses in onPause and is cancelled in onDestroy. The back button clears pending DanceController
 * state and closes the screen early.
 */
package com.valneria.itiaowu.ui.dance

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityChangeToPortraitScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dance.playback.DanceController

/**
 * 切换到竖屏
 */
class ChangeToPortraitScreenActivity :
    BaseActivity<ActivityChangeToPortraitScreenBinding>() {

    // Inflated on first use without being set as the content view.
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val binding = ActivityChangeToPortraitScreenBinding.inflate(layoutInflater)
        binding
    }

    /**
     * Rocks ivPhone between 0 and 75 degrees, 500 ms each way, without end; it is built on first
     * access.
     */
    private val rotationAnimatorLazy = lazy {
        ObjectAnimator.ofFloat(createBinding().ivPhone, "rotation", 0f, 75f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    val rotationAnimator by rotationAnimatorLazy

    override fun initData() {
        // lifecycleScope is cancelled on destroy, so leaving within the 2000 ms skips both the
        // launch and finish.
        lifecycleScope.launch {
            delay(2000)
            // The next screen is started from whichever activity is on top; if there is none, this
            // screen still finishes.
            ActivityUtils.getTopActivity()?.let { topActivity ->
                topActivity.startActivity(Intent(topActivity, DetectionVideoPortraitActivity::class.java))
            }
            finish()
        }
    }

    override fun initView() {
        setFullScreen()
        createBinding().spaceStatusBar.layoutParams.width = getStatusBarHeight()
        createBinding().ivBack.setDebouncedClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        // Only the back path clears pending state; the timed path finishes without clearing it.
        DanceController.clearPending()
        finish()
    }

    /**
     * Every call returns the same inflated binding, so initView and the animator share its views.
     */
    override fun createBinding(): ActivityChangeToPortraitScreenBinding = bindingLazy.value

    override fun onDestroy() {
        super.onDestroy()
        rotationAnimator.cancel()
    }

    override fun onPause() {
        super.onPause()
        rotationAnimator.pause()
    }

    override fun onResume() {
        super.onResume()
        rotationAnimator.start()
    }

    override fun isFullScreen() = true

}
