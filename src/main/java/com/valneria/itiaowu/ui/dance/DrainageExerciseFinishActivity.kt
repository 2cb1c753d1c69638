/*
 * Shows the end screen of a drainage dance exercise. It submits the practice record through
 * DrainageViewModel, then moves between three view states: uploading, upload failed and result,
 * depending on what the observed submitResult delivers. The record is read from DanceController's
 * current player on every access, so ids and video paths follow whichever player is current,
 * including after onNewIntent swaps players and submits again. The result state connects download,
 * share and preview to the local recorded video and may open a mask dialog or a vote dialog, and
 * onDestroy releases audio, resets the controller and clears the recording cache.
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
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.showLoadingDialog as showProgress
import com.valneria.itiaowu.databinding.ActivityDrainageExerciseFinishBinding
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.DrainageSubmitInfo
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.DrainageMaskDialog
import com.valneria.itiaowu.ui.dialog.DrainageVoteDialog
import com.valneria.itiaowu.ui.viewmodel.DrainageViewModel
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.SaveVideoUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrainageExerciseFinishActivity : BaseActivity<ActivityDrainageExerciseFinishBinding>() {
    /**
     * Lazily inflated once, so createBinding and every view access in this class work on the same
     * instance and therefore on the views actually shown.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDrainageExerciseFinishBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DrainageViewModel>()

    override fun createBinding(): ActivityDrainageExerciseFinishBinding = binding

    // 引流录制记录
    private val drainageRecord: DrainageRecord?
        get() = DanceController.getCurrentPlayer().drainageRecord

    /**
     * Created only on the first successful children-activity result and reused after that; it
     * stays null otherwise, which is why onDestroy releases it through a safe call.
     */
    private var musicPlayer: MusicPlayer? = null

    /**
     * Copies the file into the album on an IO coroutine and shows the loading dialog on Main
     * before starting. Any exception from opening the stream or writing is caught by runCatching
     * and becomes the failure toast. The dialog is hidden in both outcomes.
     */
    private fun saveVideoToAlbum(file: File) {
        // A new scope not bound to the activity lifecycle, so the copy keeps running after the
        // page finishes.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                showProgress()
            }
            runCatching {
                val contentResolver = AppContext.instance.contentResolver
                val uri = Uri.fromFile(file)
                contentResolver.openInputStream(uri)?.let { from ->
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance,
                        from,
                        file.name,
                        "video/mp4"
                    )
                }
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }
            }
        }
    }

    /**
     * Uses the path passed from the result state. When that path is null or empty, it falls back
     * to the record's raw recording path. Tracking is sent as soon as the save is launched, not
     * when it completes.
     */
    private fun downloadVideo(videoUrl: String?) {
        val file = if (!videoUrl.isNullOrEmpty()) {
            File(videoUrl)
        } else {
            File(drainageRecord?.localVideoRecordPath ?: "")
        }
        saveVideoToAlbum(file)
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_download_video_click",
            pageId = "happy_dance_end",
        )
    }

    /**
     * Resolves the same path choice as downloadVideo to a content URI through the app's
     * FileProvider authority. getUriForFile throws when the file is outside the provider's
     * configured paths, and runCatching turns that, or a failed chooser launch, into the failure
     * toast.
     */
    private fun shareVideo(videoUrl: String?) {
        val file = if (!videoUrl.isNullOrEmpty()) {
            File(videoUrl)
        } else {
            File(drainageRecord?.localVideoRecordPath ?: "")
        }
        runCatching {
            val uri = FileProvider.getUriForFile(
                AppContext.instance,
                "com.valneria.itiaowu.fileprovider",
                file
            )
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            startActivity(Intent.createChooser(intent, "分享视频"))
        }.onFailure { showDefaultToast("启动分享失败") }
    }

    /**
     * 用本地可用的录制视频播放并打点上报。
     */
    private fun openLocalVideo() {
        // Prefers the FFmpeg copy when its path is non-empty, otherwise the raw recording path.
        // For example, copy path "" and record path "/r.mp4" gives "/r.mp4". With no record, the
        // result is null.
        val videoUrl =
            (drainageRecord?.localVideoFFmpegCopyPath.takeIf { !it.isNullOrEmpty() }
                ?: drainageRecord?.localVideoRecordPath)
        val playBundle = Bundle().apply {
            // The player expects a list, so the single path is wrapped as a one-item list and
            // flagged as local.
            putStringArrayList("key_video_url_list", arrayListOf(videoUrl))
            putBoolean("key_is_play_local_video", true)
        }
        // Launched from whatever activity is on top. If there is none, nothing opens, but the
        // click is still tracked below.
        ActivityUtils.getTopActivity()?.let { topActivity ->
            topActivity.startActivity(
                Intent(topActivity, VideoPlayActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", playBundle)
                }
            )
        }
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_preview_video_click",
            pageId = "happy_dance_end",
        )
    }

    /**
     * Runs from the delayed task posted in initView, so the screen can sleep again after the
     * timeout.
     */
    private fun clearKeepScreenOn() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The three exit handlers send the same exit event and finish. They differ only in which
     * control calls them: the result close icon, the upload close icon, or the back link.
     */
    private fun onExitClickFromEnd() {
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_exit_click",
            pageId = "happy_dance_end",
        )
        finish()
    }

    private fun onExitClickFromUpload() {
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_exit_click",
            pageId = "happy_dance_end",
        )
        finish()
    }

    private fun onExitClickFromBack() {
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_exit_click",
            pageId = "happy_dance_end",
        )
        finish()
    }

    /**
     * Bound to the main button only for children activities, where it acts as the reward button.
     * It tracks and then leaves the page.
     */
    private fun onNextExerciseClick() {
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_next_click",
            pageId = "happy_dance_end",
        )
        finish()
    }

    /**
     * Resumes the pending session through DanceController and does not finish this page. It reuses
     * the same event id as the next click.
     */
    private fun onExerciseAgainClick() {
        DanceController.resumePending()
        EventTracker.track(
            contentId = drainageRecord?.id,
            showId = "happydance_end_next_click",
            pageId = "happy_dance_end",
        )
    }

    /**
     * Returns to the uploading state before resubmitting, so the observer can then switch to
     * either the failed state or the result state.
     */
    private fun onRetryUploadClick() {
        binding.apply {
            groupProcess.visibility = View.VISIBLE
            groupUploadFailed.visibility = View.GONE
            lottieView.playAnimation()
        }
        viewModel.submitRecord()
    }

    /**
     * A null value is treated as a failed submit: the close icon and retry group appear and the
     * animation stops. A non-null value fills the reward area according to whether the record is a
     * children activity.
     */
    private fun onSubmitResult(data: DrainageSubmitInfo?) {
        if (data == null) {
            binding.apply {
                ivCloseUpload.visibility = View.VISIBLE
                groupUploadFailed.visibility = View.VISIBLE
                groupProcess.visibility = View.GONE
                lottieView.cancelAnimation()
            }
        } else {
            // 是否少儿活动
            val isChildrenActivity = drainageRecord?.isChildrenActivity == true
            if (isChildrenActivity) {
                if (musicPlayer == null) {
                    musicPlayer = MusicPlayer()
                }
                musicPlayer?.playRawResource(R.raw.activity_sign_success)
                // A null ballContent is posted as an empty string, so subscribers to this event
                // always receive a String.
                val content = data.ballContent ?: ""
                LiveEventBus.get<String>("event_show_children_toast").post(content)
                binding.ivTempEnergyBean.loadImage(data.rewardUrl)
                // The server count is shown with a plus sign, for example rewardCount 5 becomes
                // "+5".
                binding.tvBeanCount.text = "+${data.rewardCount}"
            } else {
                binding.ivTempEnergyBean.setImageResource(R.drawable.ic_drainage_bean)
                binding.tvBeanCount.text = "+${data.beans}"
            }

            binding.apply {
                lottieView.cancelAnimation()
                clUploadVideo.visibility = View.GONE
                clResult.visibility = View.VISIBLE
            }

            // Uses the same choice as openLocalVideo. The path serves as the cover image source
            // and is captured by the download and share listeners below.
            val videoUrl =
                drainageRecord?.localVideoFFmpegCopyPath.takeIf { !it.isNullOrEmpty() } ?: drainageRecord?.localVideoRecordPath
            binding.ivVideoCover.loadImage(videoUrl)

            // 有图片链接时展示遮罩弹框
            if (!data.pictureUrl.isNullOrEmpty()) {
                val dialog = DrainageMaskDialog()
                dialog.arguments = Bundle().apply {
                    putString("mask_url", data.pictureUrl)
                }
                showDialogFragment(dialog, cancelable = false)
            }

            // The listeners are reassigned on every successful result, so after a later resubmit
            // they capture the newest path.
            binding.llShareDownload.setDebouncedClick { downloadVideo(videoUrl) }
            binding.llShare.setDebouncedClick { shareVideo(videoUrl) }

            // The vote dialog needs the server flag to equal the string "1" and the record not to
            // be a children activity. It can appear together with the mask dialog in the same
            // result.
            if (data.isShowVote == "1") {
                // 弹出投票对话框
                // 是否少儿活动
                if (drainageRecord?.isChildrenActivity != true) {
                    val dialog = DrainageVoteDialog()
                    dialog.arguments = Bundle().apply {
                        putString("submitId", data.id)
                    }
                    showDialogFragment(dialog, cancelable = false)
                }
            }
        }
    }

    /**
     * Video preview is clickable from the start, and the first submission of the record begins
     * here.
     */
    override fun initData() {
        super.initData()

        binding.clVideo.setDebouncedClick {
            openLocalVideo()
        }

        // 提交练习记录
        viewModel.submitRecord()
    }

    fun isEdgeToEdge(): Boolean = true

    override fun initView() {
        super.initView()
        setFullScreen()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // After 15 * 1000 = 15000 ms, the keep-screen-on flag added just above is cleared.
        runOnMainThreadDelayed(15 * 1000.toLong()) {
            clearKeepScreenOn()
        }
        // Starting state: the result is hidden and the upload progress is shown until submitResult
        // delivers a value.
        binding.clResult.visibility = View.GONE
        // 视频正在上传
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.width = getStatusBarHeight()
        binding.ivClose.setDebouncedClick(listener = ::onExitClickFromEnd)
        binding.ivCloseUpload.setDebouncedClick(listener = ::onExitClickFromUpload)
        binding.tvBack.apply {
            paint.isUnderlineText = true // 为文本设置下划线
            setDebouncedClick(listener = ::onExitClickFromBack)
        }
        binding.lottieView.playAnimation()
        // For children activities, the page uses different copy, hides the back link and makes the
        // main button leave via onNextExerciseClick instead of resuming practice.
        if (drainageRecord?.isChildrenActivity == true) {
            binding.tvDes.text = "完成本次打卡"
            binding.btnExerciseAgain.text = "领取奖励"
            binding.tvBack.visibility = View.GONE
            binding.btnExerciseAgain.setDebouncedClick(listener = ::onNextExerciseClick)
        } else {
            binding.tvDes.text = "完成本次跟练"
            binding.btnExerciseAgain.text = "再练一遍"
            binding.btnExerciseAgain.setDebouncedClick(listener = ::onExerciseAgainClick)
        }
        binding.tvUploadAgain.setDebouncedClick(listener = ::onRetryUploadClick)
    }

    /**
     * Routes every value posted to submitResult, including null for a failure, to onSubmitResult
     * while this activity is at least started.
     */
    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // 监听练习记录提交结果
        viewModel.submitResult.observe(this, ::onSubmitResult)
    }

    /**
     * Forwards activity results to UMShareAPI so that its share flows receive their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The order runs as follows: release audio, reset DanceController, then clear the recording
     * cache on a background coroutine that outlives this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        musicPlayer?.release()
        DanceController.reset()
        // The try only covers launching the coroutine. clearVideoRecordCache runs later on IO,
        // outside this catch.
        try {
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        } catch (e: Throwable) {
            logError(e, tag, "清理录制视频缓存失败")
        }
    }

    /**
     * Handles the activity being brought back with a new intent after another round. It restores
     * the uploading state from initView, but listeners and the keep-screen-on timer stay as they
     * were.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ILogHelper.info(tag, "舞目练习再次练习结束回调")
        binding.clResult.visibility = View.GONE
        // 视频正在上传
        binding.clUploadVideo.visibility = View.VISIBLE
        binding.groupUploadFailed.visibility = View.GONE
        binding.groupProcess.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        // drainageRecord is read from the current player on each use, so after this swap the ids
        // and paths used on this page come from the new record.
        DanceController.swapPlayers()
        viewModel.submitRecord()
    }

    /**
     * The page-show event fires on every resume, including returns from the video player or the
     * share chooser.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.track(
            contentId = drainageRecord?.id,
            isFull = "1",
            showId = "happydance_end_page_show",
            pageId = "happy_dance_end",
        )
    }
}
