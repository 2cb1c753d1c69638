/*
 * Lets the user choose the back or front camera for a body test, then starts the camera-adjust
 * screen. The cameraType field holds the choice. Each card click sets it and calls
 * refreshCameraSelection to repaint both cards. The start button writes cameraType into the AI
 * test manager's testType and opens BodyTestCameraAdjustActivity from the top activity. It then
 * closes this screen.
 */
package com.valneria.itiaowu.ui.home

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setStatusBarStyle
import com.valneria.itiaowu.databinding.ActivityBodyTestSelectCameraBinding
import app.dance.playback.DanceController

/**
 * 人体测试-选择摄像头
 */
class BodyTestSelectCameraActivity : BaseActivity<ActivityBodyTestSelectCameraBinding>() {
    private val binding by lazy { ActivityBodyTestSelectCameraBinding.inflate(layoutInflater) }
    override fun createBinding() = binding
    override fun initView() {
        setStatusBarStyle(darkFont = true)
        binding.spaceStatusBar.layoutParams.height = getStatusBarHeight()
        binding.ivBack.setDebouncedClick { finish() }
        // The first paint uses the initial cameraType of 1, so the back card is drawn as selected
        // when the screen opens.
        refreshCameraSelection()
        binding.clBackCamera.setDebouncedClick {
            cameraType = 1
            refreshCameraSelection()
        }
        binding.clFrontCamera.setDebouncedClick {
            cameraType = 2
            refreshCameraSelection()
        }
        binding.btnStart.setDebouncedClick {
            // The safe call skips this assignment when aiTestManager is null, and the navigation
            // below still runs.
            DanceController.aiTestManager?.testType = cameraType
            // The next screen is started from whatever activity is on top. If getTopActivity
            // returns null, nothing is started, yet finish() below still closes this screen.
            ActivityUtils.getTopActivity()?.let { topActivity ->
                topActivity.startActivity(
                    Intent(
                        topActivity,
                        BodyTestCameraAdjustActivity::class.java
                    )
                )
            }
            finish()
        }
    }
    //1-后置 2-前置
    private var cameraType = 1
    /**
     * Repaints the two cards as a pair, so that exactly one of them shows the selected background
     * and white text.
     */
    private fun refreshCameraSelection() {
        val colorBg = Color.parseColor("#8B4EE5")
        // Only 1 and 2 are ever assigned. Any value other than 1 falls into the else branch and
        // shows the front camera as selected.
        if (cameraType == 1) {
            binding.clBackCamera.setBackgroundResource(R.drawable.ic_camera_select_bg)
            binding.tvBack.setTextColor(Color.WHITE)
            binding.tvBackDes.setTextColor(Color.WHITE)
            binding.clFrontCamera.setBackgroundResource(R.drawable.bg_camera_unselect)
            binding.tvFront.setTextColor(colorBg)
            binding.tvFrontDes.setTextColor(colorBg)
        } else {
            binding.clBackCamera.setBackgroundResource(R.drawable.bg_camera_unselect)
            binding.tvBack.setTextColor(colorBg)
            binding.tvBackDes.setTextColor(colorBg)
            binding.clFrontCamera.setBackgroundResource(R.drawable.ic_camera_select_bg)
            binding.tvFront.setTextColor(Color.WHITE)
            binding.tvFrontDes.setTextColor(Color.WHITE)
        }
    }
}
