/*
 * Shows the portrait end-of-practice screen for a dance session. It uploads the current player's
 * record through DrainageViewModel and moves between an upload panel (progress or failure) and a
 * result panel according to submitResult. The record comes from DanceController's current player,
 * read once at construction and again in onNewIntent after the players are swapped, and each of
 * these two points starts a new submit. Preview, cover, share and save-to-album all use the
 * transcoded copy path when it is non-empty, otherwise the raw recording path. On destroy it
 * resets DanceController and clears the recording cache on an IO coroutine.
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
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMShareAPI
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.hideLoadingDialog as hideLoading
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.logError as logErrorWithTag
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClick
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityOrgExerciseFinishPortraitBinding
import com.valneria.itiaowu.entity.DrainageRecord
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

/**
 * 练习完成，竖屏，运动结束页
 */
class DrainageExerciseFinishPortraitActivity : BaseActivity<ActivityOrgExerciseFinishPortraitBinding>() {

    /**
     * A synchronized lazy makes every createBinding call return the same inflated binding, so each
     * view update in this class acts on one view tree.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrgExerciseFinishPortraitBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DrainageViewModel>()

    /**
     * This is initialised during construction, so it holds the record of whichever player is
     * current when the activity is created. Only onNewIntent replaces it.
     */
    private var currentRecord: DrainageRecord? = DanceController.getCurrentPlayer().getRecord()

    /**
     * Read when the activity is constructed and again in onNewIntent after the players are
     * swapped, so it keeps the record of the player that was current at that moment.
     */
    val drainageRecord: DrainageRecord? get() = currentRecord

    override fun initData() {
        super.initData()
        // The preview falls back from the transcoded copy to the recording path when the copy is
        // null or empty. If both are missing, the single-entry list holds null. Nothing is
        // launched when ActivityUtils reports no top activity.
        createBinding().clVideo.setOnSafeClick {
            var videoUrl = drainageRecord?.localVideoFFmpegCopyPath
            val bundle = Bundle()
            if (videoUrl.isNullOrEmpty()) {
                videoUrl = drainageRecord?.localVideoRecordPath
            }
            val videoUrlList = arrayListOf(videoUrl)

            bundle.putStringArrayList("key_video_url_list", videoUrlList)
            bundle.putBoolean("key_is_play_local_video", true)
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, VideoPlayActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
            EventTracker.track(
                eventId = "happydance_end_preview_video_click",
                pageId = "happy_dance_end",
                drainageVideoId = drainageRecord?.id
            )
        }
        // This is the first upload, and its outcome arrives through the submitResult observer
        // registered in initListener.
        viewModel.submitRecord()
    }

    override fun initView() {
        super.initView()
        setFullScreen()
        // 保持屏幕常亮，15秒后取消
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // After 15000 ms (15 s) the keep-awake flag is cleared, whether or not the upload has
        // finished.
        runOnMainThreadDelayed(15000L) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The starting state shows the upload panel with its progress group and hides the result
        // panel and the failure group. onNewIntent restores these same four visibilities.
        createBinding().clResult.isVisible = false
        createBinding().clUploadVideo.isVisible = true
        createBinding().groupUploadFailed.isVisible = false
        createBinding().groupProcess.isVisible = true
        createBinding().spaceStatusBar.layoutParams.height = getStatusBarHeight().toInt()
        createBinding().ivBack.setOnSafeClick {
            EventTracker.track(
                eventId = "happydance_end_exit_click",
                pageId = "happy_dance_end",
                drainageVideoId = drainageRecord?.id
            )
            finish()
        }
        createBinding().tvBack.paint.isUnderlineText = true
        createBinding().tvBack.setOnSafeClick {
            EventTracker.track(
                eventId = "happydance_end_exit_click",
                pageId = "happy_dance_end",
                drainageVideoId = drainageRecord?.id
            )
            finish()
        }
        createBinding().lottieView.playAnimation()
        createBinding().btnExerciseAgain.setOnSafeClick {
            // Only the controller and the tracker are called here. The panels are reset in
            // onNewIntent when this activity receives a new intent.
            DanceController.resumePending()
            EventTracker.track(
                eventId = "happydance_end_next_click",
                pageId = "happy_dance_end",
                drainageVideoId = drainageRecord?.id
            )
        }
        createBinding().tvUploadAgain.setOnSafeClick {
            // Retry brings back the progress state that the failure branch hid and then submits
            // again.
            createBinding().groupProcess.isVisible = true
            createBinding().groupUploadFailed.isVisible = false
            createBinding().lottieView.playAnimation()
            viewModel.submitRecord()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        // A null value is treated as a failed upload and shows the retry group. Any other value
        // switches to the result panel. Each non-null emission registers new share and download
        // listeners, and these replace the earlier ones and capture the video path read at that
        // moment.
        viewModel.submitResult.observe(this) {
            if (it == null) {
                createBinding().groupUploadFailed.isVisible = true
                createBinding().groupProcess.isVisible = false
                createBinding().lottieView.cancelAnimation()
            } else {
                createBinding().lottieView.cancelAnimation()
                createBinding().clUploadVideo.isVisible = false
                createBinding().clResult.isVisible = true
                // For example, beans = 20 is shown as "+20".
                createBinding().tvBeanCount.text = "+${it.beans}"
                val videoUrl = drainageRecord?.localVideoFFmpegCopyPath
                // 没有转码后的视频时用原始录制视频作封面
                val coverUrl = if (!videoUrl.isNullOrEmpty()) videoUrl else drainageRecord?.localVideoRecordPath
                createBinding().ivVideoCover.loadImage(coverUrl)
                // The mask dialog is non-cancelable and is shown only when pictureUrl is
                // non-empty.
                if (!it.pictureUrl.isNullOrEmpty()) {
                    showDialogFragment(DrainageMaskDialog().apply {
                        arguments = Bundle().apply {
                            putString("mask_url", it.pictureUrl)
                        }
                    }, cancelable = false)
                }
                createBinding().llShareDownload.setOnSafeClick {
                    // videoUrl may be null or empty here. downloadVideo and shareVideo then fall
                    // back to the recording path themselves.
                    downloadVideo(videoUrl)
                }
                createBinding().llShare.setOnSafeClick {
                    shareVideo(videoUrl)
                }
                // The vote dialog is shown only when isShowVote is exactly the string "1", and it
                // receives the submission id.
                if (it.isShowVote == "1") {
                    showDialogFragment(DrainageVoteDialog().apply {
                        arguments = Bundle().apply {
                            putString("submitId", it.id)
                        }
                    }, cancelable = false)
                }
            }
        }
    }

    override fun createBinding(): ActivityOrgExerciseFinishPortraitBinding = bindingLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding to UMShareAPI lets the share SDK receive the results of activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    private fun shareVideo(videoUrl: String?) {
        // When both paths are missing this builds File(""). The FileProvider call below then fails
        // inside runCatching, and the user sees the failure toast.
        val file = if (!videoUrl.isNullOrEmpty()) File(videoUrl) else File(drainageRecord?.localVideoRecordPath ?: "")
        runCatching {
            // The authority must match a provider declared in the manifest. getUriForFile throws
            // when the file is outside that provider's configured paths.
            val videoUri: Uri = FileProvider.getUriForFile(AppContext.instance, "com.valneria.itiaowu.fileprovider", file)
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            intent.type = "video/*"
            intent.putExtra(android.content.Intent.EXTRA_STREAM, videoUri)
            startActivity(android.content.Intent.createChooser(intent, "分享视频"))
        }.onFailure {
            it.logError()
            showDefaultToast("启动分享失败")
        }
    }

    private fun downloadVideo(videoUrl: String?) {
        // This uses the same fallback as shareVideo. The download event is tracked right after the
        // save coroutine is launched, not after the save finishes.
        val file = if (!videoUrl.isNullOrEmpty()) File(videoUrl) else File(drainageRecord?.localVideoRecordPath ?: "")
        saveVideoToAlbum(file)
        EventTracker.track(
            eventId = "happydance_end_download_video_click",
            pageId = "happy_dance_end",
            drainageVideoId = drainageRecord?.id
        )
    }

    /**
     * 调用[SaveVideoUtil.writeInputStreamToAlbum]将视频文件写入相册
     */
    private fun saveVideoToAlbum(file: File) {
        // The scope is not tied to the activity's lifecycle, so the copy keeps running after the
        // activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                hideLoading()
            }
            runCatching {
                // The file is opened through the content resolver with a file URI. When the stream
                // is null, the album write is skipped.
                val inputStream = AppContext.instance
                    .contentResolver
                    .openInputStream(Uri.fromFile(file))
                inputStream?.apply {
                    SaveVideoUtil.writeInputStreamToAlbum(
                        AppContext.instance, this, file.name, "video/mp4"
                    )
                }
                withContext(Dispatchers.Main) {
                    // The loading dialog is hidden before the toast on both success and failure.
                    hideLoadingDialog()
                    showDefaultToast("下载成功")
                }
            }.onFailure {
                // Any exception from opening or writing ends up here, and the loading dialog is
                // hidden before the failure toast.
                withContext(Dispatchers.Main) {
                    hideLoadingDialog()
                    showDefaultToast("下载失败")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including the first one, and always sends the refresh flag
        // "1".
        EventTracker.track(
            eventId = "happydance_end_page_show",
            pageId = "happy_dance_end",
            drainageVideoId = drainageRecord?.id,
            isPageRefresh = "1"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is reset here because this page ends the session.
        DanceController.reset()
        runCatching {
            // Cache clearing runs in its own IO scope, so it can outlive the activity.
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        }.onFailure {
            it.logErrorWithTag(tag, "清理录制视频缓存失败")
        }
    }

    override fun onNewIntent(intent: Intent) {
        // The order of steps matters: the panels go back to the uploading state, then the players
        // are swapped, then the record is re-read from the new current player, and only then is it
        // submitted. If the record were read before the swap, the previous player's record would
        // be submitted.
        super.onNewIntent(intent)
        ILogHelper.info(tag, "舞目练习再次练习结束回调")
        createBinding().clResult.isVisible = false
        createBinding().clUploadVideo.isVisible = true
        createBinding().groupUploadFailed.isVisible = false
        createBinding().groupProcess.isVisible = true
        createBinding().lottieView.playAnimation()
        DanceController.swapPlayers()
        currentRecord = DanceController.getCurrentPlayer().getRecord()
        viewModel.submitRecord()
    }

}
