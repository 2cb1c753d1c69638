/*
 * Shows the result screen after a dance recording. It starts an upload-and-submit through the view
 * model and plays a progress animation, then switches to a retry panel or a result panel when the
 * view model's result LiveData emits. A null result means failure and offers a retry link that
 * repeats the same upload call. A non-null result posts a finish event, shows the bean count and
 * wires two share buttons. The cover image and local playback both take the recording path from
 * the current player's music info, and a new intent resets the panels, swaps players and uploads
 * again.
 */
package com.valneria.itiaowu.ui.dance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setImmersiveStatusBar
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityDanceMusicFinishBinding
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.viewmodel.DanceMusicFinishViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.ShareUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DanceMusicFinishActivity : BaseActivity<ActivityDanceMusicFinishBinding>() {

    /**
     * Created lazily so that createBinding hands this same instance to the base class, and every
     * view access in this activity goes through it.
     */
    private val binding: ActivityDanceMusicFinishBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceMusicFinishBinding.inflate(layoutInflater)
    }
    private val viewModel: DanceMusicFinishViewModel by viewModels()

    override fun initData() {
        super.initData()
        binding.clVideo.setSafeClickListener {
            openLocalVideo()
        }
        // The outcome arrives through viewModel.result, which is handled in initListener, where a
        // null value means the upload failed.
        viewModel.uploadAndSubmit()
    }

    override fun initView() {
        super.initView()
        setImmersiveStatusBar()
        // Keep the screen on only for the first 15 seconds
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        runOnMainThreadDelayed(15000) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Starting state: the result panel is hidden and the upload panel shows progress.
        // onNewIntent repeats these four assignments, so keep the two in step.
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.width = getStatusBarHeight()
        binding.ivClose.setSafeClickListener {
            finish()
        }
        binding.ivCloseUpload.setSafeClickListener {
            finish()
        }
        binding.lottieView.playAnimation()
        binding.btnExerciseAgain.setSafeClickListener {
            DanceController.resumePending()
        }
        binding.tvUploadAgain.setSafeClickListener {
            // Retry restores the progress state before calling the same upload again, so a second
            // null result shows the failure group again.
            binding.groupProcess.visibility = View.VISIBLE
            binding.groupUploadFailed.visibility = View.GONE
            binding.lottieView.playAnimation()
            viewModel.uploadAndSubmit()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.result.observe(this) {
            if (it == null) {
                // The upload close button is only made visible on failure, so the user can leave
                // while the failure group offers a retry.
                binding.ivCloseUpload.visibility = View.VISIBLE
                binding.groupUploadFailed.visibility = View.VISIBLE
                binding.groupProcess.visibility = View.GONE
                binding.lottieView.pauseAnimation()
            } else {
                // Other listeners are told about the finished exercise through the bus with true
                // before this screen updates its own views.
                LiveEventBus.get<Boolean>("event_dance_level_exercise_finish").post(true)
                binding.lottieView.pauseAnimation()
                binding.clUploadVideo.visibility = View.GONE
                binding.clResult.visibility = View.VISIBLE
                binding.tvBeanCount.text = "+" + it.beans
                val currentPlayer = DanceController.getCurrentPlayer().getMusicInfo()
                // takeIf yields null when the copied path is null or empty, so the elvis falls
                // back to the recorded file path. For example, a copied path of "" means the
                // recorded path is used, and if both are null then loadImage receives null.
                val videoPath = currentPlayer?.localFFmpegCopyVideoPath.takeIf { !it.isNullOrEmpty() }
                    ?: currentPlayer?.localRecordVideoFilePath
                binding.ivVideoCover.loadImage(videoPath)

                // These listeners are set again on each non-null emission, so they use the latest
                // result. A missing URL or image becomes an empty string, and a missing title or
                // content uses the fixed default text.
                binding.llShareWechat.setSafeClickListener {
                    ShareUtil.shareVideo(this@DanceMusicFinishActivity, it.submitVideoUrl ?: "", it.shareTitle ?: "我的舞蹈练习", it.shareImg ?: "", it.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~", ShareUtil.SHARE_TYPE_FRIEND)
                }

                binding.llShareWechatCircle.setSafeClickListener {
                    ShareUtil.shareVideo(
                        this@DanceMusicFinishActivity, it.submitVideoUrl ?: "", it.shareTitle ?: "我的舞蹈练习", it.shareImg ?: "", it.shareContent ?: "我用AI眺舞完成了一次舞蹈练习，快来看看吧~", ShareUtil.SHARE_TYPE_CIRCLE
                    )
                }
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun createBinding(): ActivityDanceMusicFinishBinding {
        return binding
    }

    private fun openLocalVideo() {
        val p = DanceController.getCurrentPlayer().getMusicInfo()
        // Uses the same path rule as the cover image. The list can hold a null entry when both
        // paths are null.
        val path = p?.localFFmpegCopyVideoPath.takeIf { !it.isNullOrEmpty() } ?: p?.localRecordVideoFilePath
        val bundle = android.os.Bundle().apply {
            putStringArrayList("key_video_url_list", arrayListOf(path))
            putBoolean("key_is_play_local_video", true)
        }
        // Starts playback from whichever activity is on top rather than from this one, and nothing
        // is started if there is no top activity.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the share SDK, which needs them to finish share flows
        // started from the buttons above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        DanceController.reset()
        try {
            // The cache is cleared on the IO dispatcher in a new scope that is not tied to this
            // activity, so the work can keep running after destruction.
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        } catch (e: Throwable) {
            logError(e, tag, "清理录制视频缓存失败")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ILogHelper.info(tag, "舞目练习再次练习结束回调")
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        // Players are swapped before uploadAndSubmit runs, so anything that call reads from
        // DanceController sees the swapped state.
        DanceController.swapPlayers()
        viewModel.uploadAndSubmit()
    }
}
