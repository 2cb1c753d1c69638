/*
 * Shows the current test step's background picture and plays its guide audio. Once the audio
 * completes or fails, or the confirm button is tapped, it starts NewDetectionActivity with "1" and
 * closes. The back key and the back icon both stop the audio and ask before leaving, and
 * cancelling reloads the picture and plays the audio again. Pausing stops playback, and a flag
 * makes the next resume play it again.
 */
package com.valneria.itiaowu.ui.home.exercise

import android.view.WindowManager
import com.valneria.itiaowu.media.MusicPlayerListener
import com.gyf.immersionbar.ImmersionBar
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setStatusBarStyle as initImmersionBar
import com.valneria.itiaowu.common.functions.addBackPressedCallback as interceptBackPressed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSingleClickListener
import com.valneria.itiaowu.databinding.ActivityFlexiblePreviewBinding
import com.valneria.itiaowu.media.MusicPlayer
import app.dance.playback.DanceController
import app.dialog.ConfirmDialog
import app.helpers.buildOssImageUrl
import app.helpers.loadImage

class FlexiblePreviewActivity : BaseActivity<ActivityFlexiblePreviewBinding>() {
    override fun createBinding() = binding

    private val binding: ActivityFlexiblePreviewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFlexiblePreviewBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first use in initView and released in onDestroy before the superclass
     * teardown runs.
     */
    private val player by lazy { MusicPlayer() }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun initView() {
        initImmersionBar(darkFont = true)
        // Keeps the display awake while this screen is shown.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.setTitleBar(this, binding.clTitle)

        interceptBackPressed {
            // 处理返回键的逻辑
            showExitDialog()
        }

        binding.ivBackBlack.setOnSingleClickListener {
            showExitDialog()
        }

        // 监听确定按钮
        binding.btnConfirm.setOnSingleClickListener {
            NewDetectionActivity.start("1")
            // 关闭当前界面
            finish()
        }

        // Completion and error take the same path, so a playback error still moves on to
        // detection.
        player.setListener(object : MusicPlayerListener {
            override fun onCompletion() {
                NewDetectionActivity.start("1")
                // 关闭当前界面
                finish()
            }

            override fun onError(errorMsg: String) {
                NewDetectionActivity.start("1")
                // 关闭当前界面
                finish()
            }
        })

        val step = DanceController.aiTestManager?.getCurrentStep()
        binding.ivFlexiblePreview.loadImage(
            any = step?.backgroundPic.buildOssImageUrl(90)
        )
        player.playUrl(step?.guideAudio ?: "")
    }

    private fun showExitDialog() {
        // Playback stops while the dialog is open. Cancel reads the current step again and calls
        // playUrl, while confirm only finishes and does not start detection.
        player.stop()
        ConfirmDialog.Builder(this).hideTitle()
            .setContent("测试正在进行中，确定要退出吗？退出后当前内容不会保存哦！")
            .setCancelButton("取消") {
                val step = DanceController.aiTestManager?.getCurrentStep()
                binding.ivFlexiblePreview.loadImage(
                    any = step?.backgroundPic.buildOssImageUrl(90)
                )
                player.playUrl(step?.guideAudio ?: "")
            }.setConfirmButton("仍要退出") {
                finish()
            }.build().show()
    }


    /**
     * Set only by onPause, so the first onResume after creation does not start a second playback
     * on top of the one begun in initView.
     */
    private var stoppedOnPause = false

    override fun onResume() {
        super.onResume()
        if (stoppedOnPause) {
            stoppedOnPause = false
            val step = DanceController.aiTestManager?.getCurrentStep()
            player.playUrl(step?.guideAudio ?: "")
        }
    }

    override fun onPause() {
        super.onPause()
        player.stop()
        stoppedOnPause = true
    }
}
