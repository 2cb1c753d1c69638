/*
 * Shows the finish screen after a dance exercise: it uploads the exercise, shows a progress
 * animation, and then shows either a retry panel or the result panel. The exercise and its video
 * paths come from DanceController.currentPlayer.exercise. Every view that plays, saves or shares
 * the video uses the transcoded copy when its path is non-empty, and the original recording
 * otherwise. Uploads start from initData, from the retry button and from onNewIntent, and each
 * outcome arrives through the submitResult observer set up in initListener. onDestroy resets
 * DanceController and clears the recording cache in the background.
 */
package com.valneria.itiaowu.ui.dance

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.cache.CacheManager
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showLoadingDialog as showProgressDialog
import com.valneria.itiaowu.databinding.ActivityOrgExerciseFinishLandBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.viewmodel.OrgExerciseViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.SaveVideoUtil
import app.helpers.loadImage
import app.helpers.showDefaultToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dance.playback.DanceController

/**
 * 练习结束页：上传录制的视频，展示结果，并支持保存到相册和系统分享。
 */
class OrgExerciseFinishLandActivity : BaseActivity<ActivityOrgExerciseFinishLandBinding>() {

    /**
     * The binding is created lazily and is the same instance that createBinding returns, so the
     * base class and this class's own view code work on the same inflated views.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrgExerciseFinishLandBinding.inflate(layoutInflater)
    }
    private val viewModel: OrgExerciseViewModel by viewModels()

    /**
     * 当前展示的[OrgExercise]
     */
    val currentExercise: OrgExercise?
        get() = DanceController.currentPlayer.exercise

    /**
     * 把视频文件写入系统相册。
     */
    private fun saveVideoToGallery(file: File) {
        // The copy runs on the IO dispatcher, and every dialog or toast call switches to Main, so
        // the loading dialog is up before reading starts.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) { showProgressDialog() }
            runCatching {
                val uri = Uri.fromFile(file)
                // When the resolver returns no stream, the album write is skipped and the code
                // goes on to the success branch.
                AppContext.instance.contentResolver.openInputStream(uri)?.let { inputStream ->
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance,
                        inputStream,
                        file.name,
                        "video/mp4"
                    )
                }
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                }
            }.onFailure {
                // Any exception thrown inside runCatching lands here, including one from the album
                // write, and it closes the dialog before the failure toast.
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Tapping the video area plays the local file in VideoPlayActivity. For example, if the
        // copy path is "", the recording path is the one that gets played.
        binding.clVideo.setSafeClickListener {
            // 优先播放转码后的副本，没有则播放原始录制文件
            val path = currentExercise?.localVideoFFmpegCopyPath?.takeIf { it.isNotEmpty() }
                ?: currentExercise?.localVideoRecordPath
            val bundle = Bundle().apply {
                putStringArrayList("key_video_url_list", arrayListOf(path))
                putBoolean("key_is_play_local_video", true)
            }
            // The player is started from whatever activity is on top, and nothing is launched when
            // there is none.
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.let {
                val intent = Intent(it, VideoPlayActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
        }

        // Only starts the upload; the result is handled by the observer registered in
        // initListener.
        viewModel.submitExercise()
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        // 屏幕常亮 15 秒
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clears the keep-screen-on flag 15000 ms after it was added, so the screen stays awake
        // only through that first stretch of the upload.
        runOnMainThreadDelayed(15000L) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Starting state: the upload panel with its progress group is visible, and the result and
        // failure views are hidden. onNewIntent and the retry button restore the same state.
        binding.clResult.isVisible = false
        binding.clUploadVideo.isVisible = true
        binding.groupUploadFailed.isVisible = false
        binding.groupProcess.isVisible = true
        with(binding) {
            // Both status-bar spacers use the status bar height as their width.
            spaceStatusBar.layoutParams.width = getStatusBarHeight()
            spaceStatusBar1.layoutParams.width = getStatusBarHeight()
            ivClose.setSafeClickListener { finish() }
            ivCloseUpload.setSafeClickListener { finish() }
            tvBack.paint.isUnderlineText = true
            tvBack.setSafeClickListener { finish() }
            lottieView.playAnimation()

            // 再次练习
            btnExerciseAgain.setSafeClickListener {
                DanceController.resumePending()
            }
            // 上传重试
            tvUploadAgain.setSafeClickListener {
                // Restores the progress view before submitting again, so a second failure flips it
                // back through the null branch of the observer.
                binding.groupProcess.isVisible = true
                binding.groupUploadFailed.isVisible = false
                binding.lottieView.playAnimation()
                viewModel.submitExercise()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // The observer runs for every upload attempt, and a null result means the upload failed.
        viewModel.submitResult.observe(this@OrgExerciseFinishLandActivity) { beanTaskSubmit ->
            if (beanTaskSubmit == null) { // 上传失败
                binding.ivCloseUpload.isVisible = true
                binding.groupUploadFailed.isVisible = true
                binding.groupProcess.isVisible = false
                binding.lottieView.cancelAnimation()
            } else {
                // Posts true on this event key so that its subscribers can refresh their exercise
                // data.
                LiveEventBus.get<Boolean>("event_refresh_org_exercise").post(true)
                binding.lottieView.cancelAnimation()
                binding.clUploadVideo.isVisible = false
                binding.clResult.isVisible = true
                // Shows the reward count with a plus sign, so 5 beans shows as "+5".
                binding.tvBeanCount.text = "+" + beanTaskSubmit.beans.toString()
                // The copy path is read once, when this result arrives. The click handlers below
                // still read the recording path from currentExercise at the time of the click.
                val localVideoFFmpegCopyPath = currentExercise?.localVideoFFmpegCopyPath
                // 视频封面图
                binding.ivVideoCover.loadImage(
                    localVideoFFmpegCopyPath?.takeIf { it.isNotEmpty() }
                        ?: currentExercise?.localVideoRecordPath
                )

                // 保存到相册
                binding.llShareDownload.setSafeClickListener {
                    // If both paths are missing, this builds File(""), and the failure then shows
                    // up in saveVideoToGallery.
                    val downloadFile = if (localVideoFFmpegCopyPath.isNullOrEmpty()) {
                        File(currentExercise?.localVideoRecordPath ?: "")
                    } else {
                        File(localVideoFFmpegCopyPath)
                    }
                    saveVideoToGallery(downloadFile)
                }
                // 系统分享
                binding.llShare.setSafeClickListener {
                    val shareFile = if (localVideoFFmpegCopyPath.isNullOrEmpty()) {
                        File(currentExercise?.localVideoRecordPath ?: "")
                    } else {
                        File(localVideoFFmpegCopyPath)
                    }
                    try {
                        // The authority string has to match a FileProvider declared for the app.
                        // getUriForFile throws for files outside its configured paths, and the
                        // catch below handles that.
                        val uri = FileProvider.getUriForFile(
                            AppContext.instance,
                            "com.valneria.itiaowu.fileprovider",
                            shareFile
                        )
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "video/*"
                            putExtra(Intent.EXTRA_STREAM, uri)
                        }
                        // Wraps the send intent in a chooser so the user picks the target app.
                        startActivity(Intent.createChooser(intent, "分享视频"))
                    } catch (t: Throwable) {
                        logError(t, tag, "启动系统分享失败")
                        showDefaultToast("启动分享失败")
                    }
                }
            }
        }
    }

    /**
     * Tells the base activity this screen runs full screen, in addition to the setFullScreen call
     * in initView.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createBinding(): ActivityOrgExerciseFinishLandBinding {
        return binding
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so the share SDK can finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the controller when the page is destroyed, then clears cached recordings on IO.
        // The try only covers launching the coroutine.
        DanceController.reset()
        try {
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        } catch (t: Throwable) {
            logError(t, tag, "清理录制视频缓存失败")
        }
    }

    /**
     * Handles this activity being reused when another round of the exercise finishes: the screen
     * goes back to the upload state without a new instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        ILogHelper.info(tag, "舞目练习再次练习结束回调")
        // 切换到上传视图
        binding.clResult.isVisible = false
        binding.clUploadVideo.isVisible = true
        binding.groupUploadFailed.isVisible = false
        binding.groupProcess.isVisible = true
        binding.lottieView.playAnimation()

        // The players are swapped before the upload is submitted, so the new submission runs after
        // the swap.
        DanceController.swapPlayers()

        // 上传视频
        viewModel.submitExercise()
    }
}
