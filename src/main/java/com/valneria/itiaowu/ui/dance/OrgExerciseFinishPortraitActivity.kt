/*
 * Shows the result of a finished exercise in portrait. On start it submits the exercise through
 * the view model and shows an upload animation until `submitResult` reports back: null switches to
 * a retry state, and a value shows the earned beans with preview, share and download actions for
 * the recorded video. The exercise data is always read from the current player of
 * `DanceController`. A new intent puts the screen back into the uploading state, swaps players and
 * submits again, while `onDestroy` resets the controller and clears the recording cache.
 */
package com.valneria.itiaowu.ui.dance

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setImmersiveStatusBar
import com.valneria.itiaowu.common.functions.hideNavigationBar as setNavigationBarVisibility
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.databinding.ActivityOrgExerciseFinishPortraitBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.ui.common.VideoPlayPortraitActivity
import com.valneria.itiaowu.ui.viewmodel.OrgExerciseViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.SaveVideoUtil
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 机构训练结束竖屏页面
 */
class OrgExerciseFinishPortraitActivity : BaseActivity<ActivityOrgExerciseFinishPortraitBinding>() {

    /**
     * Inflated once on first use and also returned by `createBinding`, so every method here works
     * on the same view hierarchy that the base class shows.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityOrgExerciseFinishPortraitBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<OrgExerciseViewModel>()

    /**
     * A getter rather than a stored value, so it is read again on every access; after
     * `swapPlayers` in `onNewIntent` it returns the new current player's exercise.
     */
    private val exercise: OrgExercise?
        get() = DanceController.getCurrentPlayer().getExercise()

    override fun initData() {
        super.initData()
        binding.clVideo.setSafeClickListener {
            openVideoPreview()
        }
        // The answer arrives through `submitResult`, which is observed in `initListener`; nothing
        // else here starts a submission except the retry button and `onNewIntent`.
        viewModel.submitExercise()
    }

    override fun initView() {
        super.initView()
        setImmersiveStatusBar()
        binding.spaceStatusBar.layoutParams.height = getStatusBarHeight()
        // 15秒后关闭屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The keep-screen-on flag added just above is removed after 15000 ms, that is 15 seconds,
        // whether or not the upload has finished.
        runOnMainThreadDelayed(15000) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Starts in the uploading state: result panel hidden, upload panel with progress shown,
        // failure group hidden. `onNewIntent` restores the same four states.
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE

        binding.ivBack.setSafeClickListener { finish() }

        binding.tvBack.paint.isUnderlineText = true
        binding.tvBack.setSafeClickListener { finish() }

        binding.lottieView.playAnimation()

        binding.btnExerciseAgain.setSafeClickListener {
            DanceController.resumePending()
        }

        // Retry puts the upload panel back from the failure state into the progress state and
        // submits again, and the observer then handles the new result.
        binding.tvUploadAgain.setSafeClickListener {
            binding.groupProcess.visibility = View.VISIBLE
            binding.groupUploadFailed.visibility = View.GONE
            binding.lottieView.playAnimation()
            viewModel.submitExercise()
        }
    }

    /**
     * 打开视频预览
     */
    private fun openVideoPreview() {
        val copyPath = exercise?.localVideoFFmpegCopyPath
        val bundle = Bundle()
        // Prefers the copied video path when it is non-empty and otherwise uses the recorded path;
        // the player screen reads this list together with the local-video flag.
        bundle.putStringArrayList("key_video_url_list", arrayListOf(if (copyPath.isNullOrEmpty()) exercise?.localVideoRecordPath else copyPath))
        bundle.putBoolean("key_is_play_local_video", true)
        // The player is started from whichever activity is on top, as reported by `ActivityUtils`,
        // not necessarily from this one.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayPortraitActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.submitResult.observe(this) { submitResult ->
            if (submitResult == null) {
                binding.ivBack.visibility = View.VISIBLE
                binding.groupUploadFailed.visibility = View.VISIBLE
                binding.groupProcess.visibility = View.GONE
                binding.lottieView.cancelAnimation()
            } else {
                // On success other screens are told to refresh through the event bus before this
                // screen switches to the result panel; for example, 12 beans are shown as "+12".
                LiveEventBus.get<Boolean>("event_refresh_org_exercise").post(true)

                binding.ivBack.visibility = View.VISIBLE
                binding.lottieView.cancelAnimation()
                binding.clUploadVideo.visibility = View.GONE
                binding.clResult.visibility = View.VISIBLE
                binding.tvBeanCount.text = "+${submitResult.beans}"
                // Only the copy path is passed to download and share; each of them falls back to
                // the recorded path itself when this is null or empty.
                val videoPath = exercise?.localVideoFFmpegCopyPath
                binding.ivVideoCover.loadImage(if (videoPath.isNullOrEmpty()) exercise?.localVideoRecordPath else videoPath)
                binding.llShareDownload.setSafeClickListener {
                    downloadVideo(videoPath)
                }
                binding.llShare.setSafeClickListener {
                    shareVideo(videoPath)
                }
            }
        }
    }

    /**
     * 分享视频
     */
    private fun shareVideo(videoFilePath: String?) {
        try {
            // With neither path set this becomes `File("")`. `FileProvider.getUriForFile` throws
            // for files outside its configured roots, and such failures end in the toast below.
            val videoFile = if (videoFilePath.isNullOrEmpty()) File(exercise?.localVideoRecordPath ?: "") else File(videoFilePath)
            // The authority string has to match the provider that the app declares, or the lookup
            // fails.
            val videoUri = FileProvider.getUriForFile(AppContext.instance, "com.valneria.itiaowu.fileprovider", videoFile)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, videoUri)
            }
            startActivity(Intent.createChooser(intent, "分享视频"))
        } catch (e: Throwable) {
            logError(e, tag, "启动系统分享失败")
            showDefaultToast("启动分享失败")
        }
    }

    /**
     * 下载视频
     */
    private fun downloadVideo(videoFilePath: String?) {
        // No error handling is needed here, because opening and writing the file both happen
        // inside the coroutine's try block.
        val videoFile = if (videoFilePath.isNullOrEmpty()) File(exercise?.localVideoRecordPath ?: "") else File(videoFilePath)
        saveVideoToAlbum(videoFile)
    }

    /**
     * 将视频保存到系统相册
     */
    private fun saveVideoToAlbum(videoFile: File) {
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the main thread before the IO work. hideLoadingDialog follows on both the
            // success and the failure path.
            withContext(Dispatchers.Main) {
                setNavigationBarVisibility()
            }

            try {
                // 通过URI获取输入流
                AppContext.instance.contentResolver.openInputStream(Uri.fromFile(videoFile))?.let {
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance,
                        it,
                        videoFile.name,
                        "video/mp4"
                    )
                }
                // Reached once the stream has been handed to `SaveVideoUtil`, or skipped when
                // `openInputStream` returned null.
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }
            }
        }
    }

    override fun createBinding(): ActivityOrgExerciseFinishPortraitBinding = binding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the Umeng share SDK so that its callbacks for share flows
        // started from this screen are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is reset first, and then the recording cache is cleared on an IO thread
        // so file deletion does not block the main thread.
        DanceController.reset()
        try {
            CoroutineScope(Dispatchers.IO).launch {
                // 清理录制视频缓存
                CacheManager.clearVideoRecordCache()
            }
        } catch (t: Throwable) {
            logError(t, tag, "清理录制视频缓存失败")
        }
    }

    /**
     * Handles a repeated finish that reaches this existing instance. The screen returns to the
     * uploading state, and players are swapped before resubmitting so that `exercise` then reads
     * from the swapped player.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ILogHelper.info(tag, "舞目练习再次练习结束回调")
        binding.clResult.visibility = View.GONE
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        DanceController.swapPlayers()
        viewModel.submitExercise()
    }
}
