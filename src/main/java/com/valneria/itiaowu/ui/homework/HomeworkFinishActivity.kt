/*
 * Shows the result of a finished homework practice, shows a cover of the recorded video and lets
 * the user preview it, practise again or submit. Homework data is read from DanceController's
 * current player and passed to the view model. Its beanLiveData and submitResult are observed in
 * initListener, which updates the screen, posts LiveEventBus events and closes the screen after a
 * successful submit. The submitted flag, set only by a non-null submit result, decides whether
 * closing asks first. onNewIntent resets the texts, swaps players and fetches the bean count
 * again.
 */
package com.valneria.itiaowu.ui.homework

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as clickWithDebounce
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityHomeworkFinishBinding
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.HomeworkUploadDialog
import com.valneria.itiaowu.ui.viewmodel.HomeworkFinishViewModel
import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import app.tracker.EventTracker
import app.cache.CacheManager
import app.helpers.loadImage
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HomeworkFinishActivity : BaseActivity<ActivityHomeworkFinishBinding>() {

    val viewModel: HomeworkFinishViewModel by viewModels()

    private var bonusScore = 0
    /**
     * Stays false until submitResult delivers a non-null result; while false, the close button
     * opens the upload dialog instead of finishing.
     */
    private var submitted = false

    override fun createBinding() = binding


    /**
     * Built lazily on first access; createBinding hands this same instance to the base class.
     */
    private val binding: ActivityHomeworkFinishBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHomeworkFinishBinding.inflate(layoutInflater)
    }

    fun isEdgeToEdge() = true

    override fun initView() {
        setFullScreen()

        binding.spaceStatusBar.layoutParams.apply {
            width = getStatusBarHeight()
        }

        // Keep the screen on for the first 15 seconds only
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        runOnMainThreadDelayed(15000) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        binding.ivClose.clickWithDebounce {
            // The dialog's first callback closes without submitting and its second submits;
            // cancelable = false means the user has to pick one of them.
            if (!submitted) {
                showDialogOnTopActivity(
                    HomeworkUploadDialog({
                        finish()
                    }, {
                        viewModel.submitHomework(this)
                    }
                    ),
                    cancelable = false
                )
            } else {
                finish()
            }
        }
        binding.exerciseAgainButton.clickWithDebounce {
            DanceController.resumePending()
            val detail = DanceController.getCurrentPlayer().homeworkDetail
            EventTracker.track(
                name = "homework_end_again_click",
                typeCode = "homework_end",
                materialId = detail?.id,
                programId = detail?.homeworkId,
                programType = detail?.type
            )
        }
        binding.uploadHomeworkLayout.clickWithDebounce {
            // Returns before the upload ends; the outcome comes back through the submitResult
            // observer.
            viewModel.submitHomework(this)
            val detail = DanceController.getCurrentPlayer().homeworkDetail
            EventTracker.track(
                name = "homework_end_submit_click",
                typeCode = "homework_end",
                materialId = detail?.id,
                programId = detail?.homeworkId,
                programType = detail?.type
            )
        }
    }

    override fun initData() {
        viewModel.fetchBeanCount(DanceController.getCurrentPlayer().homeworkDetail?.homeworkId.orEmpty())
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewModel.beanLiveData.observe(this) { score ->
            bonusScore = score!!
            binding.tvBeanCount.text = "+$score"

            // The cover and its click listener are set again on every bean update, so the last
            // listener set replaces earlier ones.
            updateVideoCover()
        }
        viewModel.submitResult.observe(this) {
            if (it != null) {
                submitted = true
                LiveEventBus.get<String>("event_submit_homework_success").post(it.subsetId.orEmpty())
                // A value of exactly "1" triggers the extra operation-dialog event; any other
                // value, including null, skips it.
                if (it.isActivity == "1") {
                    LiveEventBus.get<Boolean>("event_show_operation_homework_dialog").post(true)
                }
                showDefaultToast("提交成功")
                // The 250 ms pause leaves the toast on screen before finishing; bootType is posted
                // after finish() only when it is non-null and non-empty.
                lifecycleScope.launch {
                    delay(250)
                    finish()
                    it.bootType?.takeIf { t -> t.isNotEmpty() }?.let { bootType ->
                        LiveEventBus.get<String>("event_energy_bean_guide").post(bootType)
                    }
                }
            } else {
                // A null result switches the screen to the failed state; the upload layout keeps
                // its listener, so a tap submits again.
                showUploadFailed()
            }
        }
    }

    fun updateVideoCover() {
        val player = DanceController.getCurrentPlayer()

        // A flag of "1" uses the player's dancePasNorms list, and any other value uses the
        // homework detail's paths.
        if (player.activityFlag == "1") {
            val passNormList = player.dancePasNorms
            if (passNormList.isNotEmpty()) {
                // The first entry's FFmpeg copy path is used if non-empty, otherwise its record
                // path; for example, a copy path of "" with a record path of "a.mp4" gives
                // "a.mp4".
                val coverPath = passNormList.first().let {
                    it.userFFmpegCopyVideoPath.takeUnless { p -> p.isNullOrEmpty() }
                        ?: it.userRecordVideoPath
                }

                binding.ivVideoCover.loadImage(
                    coverPath
                )

                // Each entry maps the same way but turns a missing record path into an empty
                // string, so the list has one element per entry.
                val videoList = passNormList.mapTo(ArrayList()) {
                    it.userFFmpegCopyVideoPath.takeUnless { p -> p.isNullOrEmpty() }
                        ?: it.userRecordVideoPath.orEmpty()
                }

                binding.videoLayout.clickWithDebounce {
                    ILogHelper.info(tag, "视频播放列表：$videoList")
                    val bundle = Bundle().apply {
                        putStringArrayList(
                            "key_video_url_list",
                            videoList
                        )
                        putBoolean("key_is_play_local_video", true)
                    }
                    // Playback starts from whatever activity is on top; if there is none, nothing
                    // opens, but the click is still tracked below.
                    ActivityUtils.getTopActivity()?.let { context ->
                        val intent = Intent(context, VideoPlayActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", bundle)
                        }
                        context.startActivity(intent)
                    }

                    val detail = DanceController.getCurrentPlayer().homeworkDetail
                    EventTracker.track(
                        name = "homework_end_preview_video_click",
                        typeCode = "homework_end",
                        materialId = detail?.id,
                        programId = detail?.homeworkId,
                        programType = detail?.type
                    )
                }
            }
        } else {
            val detail = player.homeworkDetail
            // The orgExercise local recording wins when it is non-empty; otherwise the material's
            // recorded local path is used.
            val videoPath = detail?.orgExercise?.localVideoRecordPath.takeUnless { it.isNullOrEmpty() }
                ?: detail?.materialVideoRecordLocalPath
            // The cover prefers the material's FFmpeg copy and falls back to videoPath when that
            // copy is null or empty.
            val coverPath = detail?.materialFFmpegCopyPath.takeUnless { it.isNullOrEmpty() }
                ?: videoPath
            binding.ivVideoCover.loadImage(
                coverPath
            )
            binding.videoLayout.clickWithDebounce {
                val bundle = Bundle().apply {
                    putStringArrayList(
                        "key_video_url_list",
                        arrayListOf(coverPath)
                    )
                    putBoolean(
                        "key_is_play_local_video",
                        true
                    )
                }
                ActivityUtils.getTopActivity()?.let { context ->
                    val intent = Intent(context, VideoPlayActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", bundle)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Only the status icon and two texts change; onNewIntent sets them back to the finished state.
     */
    fun showUploadFailed() {
        binding.ivStatus.setImageResource(R.drawable.ic_homework_upload_failed)
        binding.tvFinish.text = "哎呀！视频上传失败"
        binding.tvUpload.text = "手动再次上传"
    }

    override fun onDestroy() {
        // The exit event is tracked before super.onDestroy(), while the current player can still
        // be read.
        val detail = DanceController.getCurrentPlayer().homeworkDetail
        EventTracker.track(
            name = "homework_end_exit_click",
            typeCode = "homework_end",
            materialId = detail?.id,
            programId = detail?.homeworkId,
            programType = detail?.type
        )
        super.onDestroy()
        try {
            // The scope is not tied to the activity's lifecycle, so the cache cleanup keeps
            // running after the screen is gone.
            CoroutineScope(Dispatchers.IO).launch {
                // 清理录制视频缓存
                CacheManager.clearVideoRecordCache()
            }
        } catch (e: Throwable) {
            e.logError(tag, "清理录制视频缓存失败")
        }
    }

    override fun onResume() {
        super.onResume()
        val detail = DanceController.getCurrentPlayer().homeworkDetail
        // Runs on every resume, so coming back from video playback logs another page-show event.
        EventTracker.track(
            name = "homework_end_page_show",
            typeCode = "homework_end",
            materialId = detail?.id,
            programId = detail?.homeworkId,
            programType = detail?.type,
            isSuc = "1"
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ILogHelper.info(tag, "作业再次练习结束回调")

        binding.ivStatus.setImageResource(R.drawable.ic_homework_finish)
        binding.tvFinish.text = "练习已完成，可以提交作业啦！"
        binding.tvUpload.text = "提交练习"

        // Players are swapped before initData() so the bean fetch reads the homeworkId of the
        // player that becomes current.
        DanceController.swapPlayers()
        initData()
    }
}
