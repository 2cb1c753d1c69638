/*
 * Shows a full-screen loading page while DownloadResViewModel fetches the resources for the
 * current exercise, then opens the next screen. initView picks which download to start from the
 * intent extras and the shared DanceController state. It then observes the view model's LiveData:
 * status and progress update the page, messageLiveData closes it, and boolLiveData triggers
 * navigation. startNextPage routes on the same DanceController state, falling back to
 * startDanceActivity when UserSession.env_show_human_detection is off. Back and the back image run
 * the same teardown: cancel delayJob and the download, clear DanceController's pending state,
 * finish.
 */
package com.valneria.itiaowu.ui.dance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.getStartBooleanExtra as getIntentBooleanExtra
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.addBackPressedCallback as registerBackAction
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.hideBars as setSystemBarsHidden
import com.valneria.itiaowu.databinding.ActivityDownloadResBinding
import com.valneria.itiaowu.ui.home.activities.ArmyVideoRecordActivity
import com.valneria.itiaowu.ui.home.activities.NewYearVideoRecordActivity
import com.valneria.itiaowu.ui.home.exercise.MyExerciseMidActivity
import com.valneria.itiaowu.ui.homework.HomeworkBasicExerciseActivity
import com.valneria.itiaowu.ui.homework.HomeworkVideoExerciseActivity
import com.valneria.itiaowu.ui.viewmodel.DownloadResViewModel
import practice.ExerciseType
import app.helpers.showDefaultToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dance.playback.DanceController
import app.user.UserSession
import kotlin.LazyThreadSafetyMode

class DownloadResActivity : BaseActivity<ActivityDownloadResBinding>() {

    /**
     * Wall-clock time when loading started, set in initView; boolLiveData subtracts it to work out
     * how long the page has been visible.
     */
    private var lastStartTime: Long = 0
    /**
     * Pending delayed navigation, if any; back cancels it so a page that is already finishing does
     * not still open the next screen.
     */
    private var delayJob: Job? = null

    /**
     * Inflated once and handed to the base class through createBinding, so both sides work on the
     * same view instance.
     */
    private val binding: ActivityDownloadResBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDownloadResBinding.inflate(layoutInflater)
    }

    val viewModel: DownloadResViewModel by viewModels()
    private var minShowMillis: Int = 1500 // 最短展示时间
    override fun isFullScreen(): Boolean = true

    override fun createBinding(): ActivityDownloadResBinding {
        return binding
    }

    /**
     * Defaults to true when the extra is absent; only when it is true does initView call
     * launchTask.
     */
    val isNeedInit: Boolean by lazy {
        getIntentBooleanExtra("key_need_init_ata", true)
    }

    /**
     * When true, this takes priority over all other routing, both for the download choice and in
     * startDanceActivity and startNextPage.
     */
    private val isMyExercise: Boolean by lazy {
        getStartBooleanExtra("key_my_exercise")
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Keeps the display awake during downloads that may run longer than the screen timeout.
        window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSystemBarsHidden()
        // Cancelling delayJob first stops a pending delayed startNextPage from firing after the
        // page has finished.
        registerBackAction {
            delayJob?.cancel()
            viewModel.cancelDownload()
            DanceController.clearPending()
            finish()
        }

        if (isNeedInit) viewModel.launchTask()
        binding.indicator.setNeedAnimClose(false)
        // Starts the minimum-display window; the observers below measure from this moment.
        lastStartTime = System.currentTimeMillis()
        binding.statusBarSpace.layoutParams.width = getStatusBarHeight()
        binding.backImage.setDebouncedClickListener {
            delayJob?.cancel()
            viewModel.cancelDownload()
            DanceController.clearPending()
            finish()
        }

        viewModel.statusLiveData.observe(this) {
            binding.progressTipText.text = it
        }
        // -1 blanks the text; any other value is shown as a percentage, for example 42 becomes
        // "42%".
        viewModel.progressLiveData.observe(this) {
            if (it == -1) {
                binding.progressText.text = ""
            } else {
                binding.progressText.text = "$it%"
            }
        }
        // Any message closes the page. The toast appears only while viewModel.isCancelled is
        // false, so once it is set the page still closes but shows no toast.
        viewModel.messageLiveData.observe(this) {
            if (!viewModel.isCancelled) {
                showDefaultToast(it)
            }
            DanceController.clearPending()
            finish()
        }
        // If this fires 400 ms after lastStartTime, navigation waits 1100 ms more; if it fires at
        // 2000 ms, navigation happens at once.
        viewModel.boolLiveData.observe(this) {
            binding.progressText.isVisible = false
            binding.indicator.stopLoading()
            val currentTime = System.currentTimeMillis()
            val timeMillis = currentTime - lastStartTime
            // Keep this page visible for at least minShowMillis before moving on
            if (timeMillis < minShowMillis) {
                // Launched in lifecycleScope, so the delay also ends if the activity is destroyed;
                // storing the Job lets back cancel it explicitly.
                delayJob = lifecycleScope.launch {
                    delay(minShowMillis - timeMillis)
                    startNextPage()
                    finish()
                }
            } else {
                startNextPage()
                finish()
            }
        }

        binding.indicator.startLoading()

        // The first three cases return early in this order: my exercise, new year, army. The type
        // checks after them are independent ifs rather than else-if, so every branch whose value
        // matches currentType starts its download.
        if (isMyExercise) {
            viewModel.downloadPlans(ExerciseType.plans)
            return
        }

        if (DanceController.newYearManager != null) {
            // compoundInfo is read through ?. and passed on even if it is null.
            viewModel.downloadActivityVideo(DanceController.newYearManager?.compoundInfo)
            return
        }

        if (DanceController.armyInfo != null) {
            viewModel.downloadActivityVideo(DanceController.armyInfo)
            return
        }

        val danceType = DanceController.currentPlayer.currentType
        if (danceType == DanceController.currentPlayer.musicType) {
            viewModel.downloadMusicFile(DanceController.currentPlayer.musicInfo)
        }
        if (danceType == DanceController.currentPlayer.drainageType) {
            viewModel.downloadDrainageRecord(DanceController.currentPlayer.drainageRecord)
        }
        if (danceType == DanceController.currentPlayer.orgExerciseType) {
            viewModel.downloadOrgExercise(DanceController.currentPlayer.orgExercise)
        }
        // For type "6" the org exercise comes from homeworkDetail, not from
        // currentPlayer.orgExercise.
        if (danceType == "6") {
            viewModel.downloadOrgExercise(DanceController.currentPlayer.homeworkDetail?.orgExercise)
        }
        if (
            danceType == "1" ||
            danceType == DanceController.currentPlayer.danceCourseType ||
            danceType == DanceController.currentPlayer.danceLessonType
        ) {
            viewModel.downloadDancePasNorms(DanceController.currentPlayer.pasNorms)
        }
        // For these types materialType picks the download: "1" fetches the material only, and "2"
        // fetches the material plus covers. Any other materialType starts no download here.
        if (danceType == "2" || danceType == "3" || danceType == "7") {
            val type = DanceController.currentPlayer.materialType
            if (type == "1") {
                viewModel.downloadMaterialFile(DanceController.currentPlayer.homeworkDetail)
            }
            if (type == "2") {
                viewModel.downloadMaterialAndCovers(DanceController.currentPlayer.homeworkDetail)
            }
        }
        if (danceType == "5") {
            viewModel.downloadHomeworkResources(DanceController.currentPlayer.homeworkDetail)
        }
        if (danceType == "8") {
            viewModel.downloadMaterialFile(DanceController.currentPlayer.homeworkDetail)
        }
    }

    /**
     * Every launch uses ActivityUtils.getTopActivity as the context; if that returns null nothing
     * opens, but callers still call finish. The routing order matches initView: new year, then
     * army, then the human-detection flag.
     */
    fun startNextPage() {
        if (DanceController.newYearManager != null) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, NewYearVideoRecordActivity::class.java))
            }
            return
        }

        if (DanceController.armyInfo != null) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, ArmyVideoRecordActivity::class.java))
            }
            return
        }

        if (UserSession.env_show_human_detection) {
            val danceType = DanceController.currentPlayer.currentType
            // The my-exercise flag is forwarded inside a Bundle under "bundle_key_start_activity"
            // rather than as a plain extra.
            if (isMyExercise) {
                val bundle = Bundle()
                bundle.putBoolean("key_my_exercise", true)
                ActivityUtils.getTopActivity()?.apply {
                    val intent = Intent(this, DetectionVideoLandscapeActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    startActivity(intent)
                }
                return
            }
            if (danceType == "5" || danceType == DanceController.currentPlayer.drainageType) {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, DetectionVideoLandscapeActivity::class.java))
                }
            } else if (danceType == "6" || danceType == DanceController.currentPlayer.orgExerciseType) {
                // A videoType of "1" leads to DetectionVideoLandscapeActivity. Any other value, or
                // a null detail or exercise, leads to ChangeToPortraitScreenActivity.
                val isVerticalScreen = if (danceType == "6") {
                    DanceController.currentPlayer.homeworkDetail?.videoType == "1"
                } else {
                    DanceController.currentPlayer.orgExercise?.videoType == "1"
                }
                if (isVerticalScreen) {
                    ActivityUtils.getTopActivity()?.apply {
                        startActivity(Intent(this, DetectionVideoLandscapeActivity::class.java))
                    }
                } else {
                    ActivityUtils.getTopActivity()?.apply {
                        startActivity(Intent(this, ChangeToPortraitScreenActivity::class.java))
                    }
                }
            } else {
                // Any other type, including musicType and the dance types, goes through
                // HumanDetectionActivity.
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, HumanDetectionActivity::class.java))
                }
            }
        } else {
            startDanceActivity()
        }
    }

    /**
     * An else-if chain, so the first matching branch wins. A currentType that matches none of them
     * opens nothing, yet the caller still finishes this page.
     */
    fun startDanceActivity() {
        if (isMyExercise) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, MyExerciseMidActivity::class.java))
            }
            return
        }
        val type = DanceController.currentPlayer.materialType
        val danceType = DanceController.currentPlayer.currentType
        if (danceType == DanceController.currentPlayer.musicType) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, DanceMusicActivity::class.java))
            }
        } else if (danceType == DanceController.currentPlayer.drainageType) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, DrainageExerciseActivity::class.java))
            }
        } else if (
            danceType == "1" ||
            danceType == DanceController.currentPlayer.danceCourseType ||
            danceType == DanceController.currentPlayer.danceLessonType
        ) {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, DanceExerciseActivity::class.java))
            }
        } else if (danceType == "2" || danceType == "3" || danceType == "7") {
            // materialType "2" opens HomeworkVideoExerciseActivity; "1", null or anything else
            // opens DanceFullScreenActivity.
            if (type == "2") {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, HomeworkVideoExerciseActivity::class.java))
                }
            } else {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, DanceFullScreenActivity::class.java))
                }
            }
        } else if (danceType == "4" || danceType == "8") {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, DanceFullScreenActivity::class.java))
            }
        } else if (danceType == "5") {
            ActivityUtils.getTopActivity()?.apply {
                startActivity(Intent(this, HomeworkBasicExerciseActivity::class.java))
            }
        } else if (
            danceType == "6" ||
            danceType == DanceController.currentPlayer.orgExerciseType
        ) {
            // Reads currentType again; this is the same value as danceType, so the choice matches
            // the one in startNextPage.
            val isVerticalScreen = if (DanceController.currentPlayer.currentType == "6") {
                DanceController.currentPlayer.homeworkDetail?.videoType == "1"
            } else {
                DanceController.currentPlayer.orgExercise?.videoType == "1"
            }
            if (isVerticalScreen) {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, DetectionVideoLandscapeActivity::class.java))
                }
            } else {
                ActivityUtils.getTopActivity()?.apply {
                    startActivity(Intent(this, ChangeToPortraitScreenActivity::class.java))
                }
            }
        }
    }
}
