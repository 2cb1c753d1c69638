/*
 * Shows the portrait end-of-homework screen after a dance practice, reading all homework data from
 * DanceController.currentPlayer. initData asks the view model for the bean count, and its arrival
 * drives the text and the video cover binding. Submitting, either from the upload button or from
 * the back-button dialog, reports through submitResult: success marks the page submitted, posts
 * LiveEventBus events and finishes after 250 ms, while failure switches the texts to a retry
 * state. A new intent after another practice restores the finish texts, swaps players and fetches
 * again, and most user actions and lifecycle points send a tracking event.
 */
package com.valneria.itiaowu.ui.homework

import com.gyf.immersionbar.ktx.statusBarHeight
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityHomeworkFinishPortraitBinding
import com.valneria.itiaowu.ui.common.VideoPlayPortraitActivity
import com.valneria.itiaowu.ui.dialog.HomeworkUploadDialog
import com.valneria.itiaowu.ui.viewmodel.HomeworkFinishViewModel
import com.valneria.itiaowu.utils.info as logInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Describe 竖屏作业结束页
 */
class HomeworkFinishPortraitActivity : BaseActivity<ActivityHomeworkFinishPortraitBinding>() {

    /**
     * Last bean count received from beanLiveData, shown as "+" followed by the number.
     */
    private var bonus: Int = 0

    private val viewModel by viewModels<HomeworkFinishViewModel>()
    /**
     * Returns the lazily inflated binding below, so inflation happens on first access from the
     * base class.
     */
    override fun createBinding() = binding

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeworkFinishPortraitBinding.inflate(layoutInflater)
    }

    /**
     * 是否已提交，已提交则用户点击退出不弹框提醒
     */
    private var submitted: Boolean = false

    override fun initData() {
        // A missing homework detail sends an empty id rather than null; the count comes back
        // through beanLiveData, observed in initListener.
        viewModel.fetchBeanCount(DanceController.currentPlayer.homeworkDetail?.homeworkId.orEmpty())
    }


    override fun initView() {
        setFullScreen()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The screen is kept on only for the first 15 seconds after the view is set up, then the
        // flag is cleared.
        runOnMainThreadDelayed(15000L) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Because the page is full screen, this spacer takes the status bar height so content is
        // not drawn under it.
        binding.spaceStatusBar.layoutParams.height = statusBarHeight

        binding.ivBack.setDebouncedClick {
            // Before submission, leaving goes through a non-cancelable dialog so the user must
            // pick leave or submit; its submit path uses the same submitHomework call, so the
            // result lands in the submitResult observer.
            if (!submitted) {
                // 提示框
                showDialogOnTopActivity(
                    HomeworkUploadDialog(cancel = {
                        finish()
                    }, submitCallback = { viewModel.submitHomework(this@HomeworkFinishPortraitActivity) }),
                    cancelable = false
                )
            } else {
                finish()
            }
        }

        // 再次练习
        binding.exerciseAgainButton.setDebouncedClick {
            // The page is not finished here; the tracking event is sent after the call.
            DanceController.resumePending()
            val type =  DanceController.currentPlayer.homeworkDetail?.type
            val homeworkId =  DanceController.currentPlayer.homeworkDetail?.homeworkId
            // 埋点
            EventTracker.track (
                pageName = "homework_end",
                actionName = "homework_end_again_click",
                planId = DanceController.currentPlayer.homeworkDetail?.id,
                type = type,
                homeworkId = homeworkId
            )
        }

        // 上传作业
        binding.uploadHomeworkLayout.setDebouncedClick {
            // The outcome is not returned here; it arrives through viewModel.submitResult.
            viewModel.submitHomework(this)
            val type =  DanceController.currentPlayer.homeworkDetail?.type
            val homeworkId =  DanceController.currentPlayer.homeworkDetail?.homeworkId
            // 埋点
            EventTracker.track (
                pageName = "homework_end",
                actionName = "homework_end_submit_click",
                planId = DanceController.currentPlayer.homeworkDetail?.id,
                type = type,
                homeworkId = homeworkId
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.beanLiveData.observe(this) { integer ->
            bonus = integer!!
            // For example, a count of 5 shows "+5".
            binding.tvBeanCount.text = "+$bonus"

            // The cover and its click listener are bound only once a bean count arrives, so every
            // fetch, including the one after onNewIntent, rebinds them.
            bindVideoCover()
        }

        viewModel.submitResult.observe(this) { info ->
            if (info != null) {
                // Set before finishing so a back press no longer shows the upload dialog.
                submitted = true

                // 发布EventBus
                LiveEventBus.get<String>("event_submit_homework_success").post(info.subsetId.orEmpty())

                // The operation dialog event is posted only when isActivity equals "1".
                if (info.isActivity == "1") {
                    LiveEventBus.get<Boolean>("event_show_operation_homework_dialog").post(true)
                }
                showDefaultToast("提交成功")
                // The success toast has 250 ms before the page closes; the energy bean guide event
                // is posted after finish() and only when bootType is non-empty.
                lifecycleScope.launch {
                    // 延迟250ms
                    delay(250)
                    finish()
                    // 发送能量豆引导事件
                    if (!info.bootType.isNullOrEmpty()) {
                        LiveEventBus.get<String>("event_energy_bean_guide").post(info.bootType)
                    }
                }
            } else {
                // 显示上传失败
                showUploadFailed()
            }
        }

    }

    /**
     * 视频封面和点击事件
     */
    private fun bindVideoCover() {
        // With activityFlag "1" the preview plays every recorded segment as a playlist; otherwise
        // it plays the single recording of the homework detail.
        if (DanceController.currentPlayer.activityFlag == "1") {
            val dancePasNorms = DanceController.currentPlayer.dancePasNorms
            // When the list is empty, neither the cover nor the click listener is set.
            if (dancePasNorms.size>0) {
                val playListUrls = ArrayList<String>()
                for (item in dancePasNorms) {
                    val url = item.userRecordVideoPath.orEmpty()
                    val copyUrl = item.userFFmpegCopyVideoPath
                    // Each entry prefers the FFmpeg copy path when it is non-empty, otherwise the
                    // record path; for example, a null copy path falls back to
                    // userRecordVideoPath.
                    val preViewUrl = if (copyUrl.isNullOrEmpty()) {
                        url
                    } else {
                        copyUrl
                    }
                    playListUrls.add(preViewUrl)
                }
                // The cover image comes from the first segment only, with the same
                // copy-over-record preference.
                val url = dancePasNorms[0].userRecordVideoPath
                val copyUrl = dancePasNorms[0].userFFmpegCopyVideoPath
                binding.ivVideoCover.loadImage(if (copyUrl.isNullOrEmpty()) {
                    url
                } else {
                    copyUrl
                })
                binding.videoLayout.setDebouncedClick {
                    openPreviewPlayer(playListUrls)
                }
            }
        } else {
            // Prefers the orgExercise local recording and falls back to the material recording
            // path when it is null or empty.
            val url = if (DanceController.currentPlayer.homeworkDetail?.orgExercise?.localVideoRecordPath.isNullOrEmpty()) {
                DanceController.currentPlayer.homeworkDetail?.materialVideoRecordLocalPath
            } else {
                DanceController.currentPlayer.homeworkDetail?.orgExercise?.localVideoRecordPath
            }
            val copyUrl = DanceController.currentPlayer.homeworkDetail?.materialFFmpegCopyPath
            binding.ivVideoCover.loadImage(if (copyUrl.isNullOrEmpty()) {
                url
            } else {
                copyUrl
            })
            binding.videoLayout.setDebouncedClick {
                // openLocalVideoPlayer repeats the same copy-over-url choice when it builds its
                // one-item list.
                openLocalVideoPlayer(copyUrl, url)
            }
        }
    }

    /**
     * The arguments are nested as a Bundle under "bundle_key_start_activity" and started from the
     * current top activity; if there is none, nothing opens, but the preview event is still
     * tracked.
     */
    private fun openPreviewPlayer(playListUrls: ArrayList<String>) {
        tag.logInfo("视频播放列表：$playListUrls")
        val args = Bundle()
        args.putStringArrayList("key_video_url_list", playListUrls)
        args.putBoolean("key_is_play_local_video", true)
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayPortraitActivity::class.java)
            intent.putExtra("bundle_key_start_activity", args)
            it.startActivity(intent)
        }
        val type =  DanceController.currentPlayer.homeworkDetail?.type
        val homeworkId =  DanceController.currentPlayer.homeworkDetail?.homeworkId
        // 埋点
        EventTracker.track (
            pageName = "homework_end",
            actionName = "homework_end_preview_video_click",
            planId = DanceController.currentPlayer.homeworkDetail?.id,
            type = type,
            homeworkId = homeworkId
        )
    }

    private fun openLocalVideoPlayer(copyUrl: String?, url: String?) {
        val args = Bundle()
        // The list holds exactly one entry, chosen the same way as the cover image.
        val arrayList = arrayListOf(if (copyUrl.isNullOrEmpty()) {
            url
        } else {
            copyUrl
        })
        args.putStringArrayList("key_video_url_list", arrayList)
        args.putBoolean("key_is_play_local_video", true)
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayPortraitActivity::class.java)
            intent.putExtra("bundle_key_start_activity", args)
            it.startActivity(intent)
        }
    }

    /**
     * Only the texts and icon change; the upload button keeps its listener, so tapping it again
     * retries submitHomework.
     */
    private fun showUploadFailed() {
        binding.ivStatus.setImageResource(R.drawable.ic_homework_upload_failed)
        binding.tvFinish.text = "哎呀！视频上传失败"
        binding.tvUpload.text = "手动再次上传"
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        tag.logInfo("作业再次练习结束回调")

        // 更新ui成作业结束页
        binding.ivStatus.setImageResource(R.drawable.ic_homework_finish)
        // Undoes any texts that showUploadFailed set, returning the page to its not-yet-submitted
        // look.
        binding.tvFinish.text = "练习已完成，可以提交作业啦！"
        binding.tvUpload.text = "提交练习"

        // 数据切换
        DanceController.swapPlayers()

        // The bean count is fetched again, now for the swapped player, and its observer rebinds
        // the cover.
        initData()
    }

    /**
     * The exit event is recorded before super.onDestroy, still reading the current player's
     * homework detail.
     */
    override fun onDestroy() {
        val type =  DanceController.currentPlayer.homeworkDetail?.type
        val homeworkId =  DanceController.currentPlayer.homeworkDetail?.homeworkId
        // 埋点
        EventTracker.track (
            pageName = "homework_end",
            actionName = "homework_end_exit_click",
            planId = DanceController.currentPlayer.homeworkDetail?.id,
            type = type,
            homeworkId = homeworkId
        )
        super.onDestroy()
        runCatching {
            // The cache is cleared on a new IO scope that is not tied to this activity, so the
            // work can continue after it is destroyed.
            CoroutineScope(Dispatchers.IO).launch {
                CacheManager.clearVideoRecordCache()
            }
        }.onFailure {
            it.logError(tag, "清理录制视频缓存失败")
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from the video player, not only on the first
        // display.
        val type =  DanceController.currentPlayer.homeworkDetail?.type
        val homeworkId =  DanceController.currentPlayer.homeworkDetail?.homeworkId
        // 埋点
        EventTracker.track (
            pageName = "homework_end",
            actionName = "homework_end_page_show",
            planId =  DanceController.currentPlayer.homeworkDetail?.id,
            type = type,
            homeworkId = homeworkId,
            preload = "1"
        )
    }
}
