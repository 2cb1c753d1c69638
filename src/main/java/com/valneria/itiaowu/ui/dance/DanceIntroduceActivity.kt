/*
 * Shows an introduction screen for one dance part that arrives in the launching intent: its cover,
 * title, description and duration, plus the user's practice count and current sticker. initView
 * wires the click handlers, initListener subscribes to the view model's record and stage LiveData
 * and to LiveEventBus events for finished practice and for sticker selection or purchase, and
 * initData starts the first loads. The mirror flag, the chosen sticker and the last record sit in
 * activity fields that these handlers share, and the mirror flag is passed on to playback and to
 * the theater screen. Most handlers also send an EventTracker click event tagged with the dance's
 * ids and type.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import app.user.UserSession

import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getStartBooleanExtra
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setOnSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity
import com.valneria.itiaowu.databinding.ActivityDanceIntroduceBinding
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.MyDanceRecord
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.dialog.MyDanceRecordDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.DanceIntroduceViewModel
import com.valneria.itiaowu.utils.PermissionXUtil

import kotlin.LazyThreadSafetyMode

/**
 * 舞曲介绍页面
 */
class DanceIntroduceActivity : BaseActivity<ActivityDanceIntroduceBinding>() {

    override fun isFullScreen(): Boolean = true

    override fun createBinding() = binding

    /**
     * Inflated once, on first access, under synchronized lazy init; createBinding returns this
     * same instance, so the base class and this activity work on one view tree.
     */
    private val binding: ActivityDanceIntroduceBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceIntroduceBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes; its
     * LiveData is observed in initListener.
     */
    private val viewModel: DanceIntroduceViewModel by viewModels()

    /**
     * Read from the intent bundle on first use. When it is null, the sticker, preview and start
     * handlers only send tracking events, and the header fields are left unfilled.
     */
    private val danceInfo: DanceInfo? by lazy { getDanceInfoFromIntent() }

    /**
     * Holds the last value from recordLiveData; null makes the record button show a toast instead
     * of the dialog.
     */
    private var myDanceRecord: MyDanceRecord? = null

    /**
     * Sticker handed to DanceController when practice starts; it is set from stage info or from
     * the select and buy events.
     */
    private var stickerInfo: StickerInfo? = null

    /** 镜像开关状态 */
    private var mirrorEnabled: Boolean = false

    /**
     * Read once from the start intent, defaulting to false; it picks the start button label and is
     * passed to playback.
     */
    private val isOperationActivity: Boolean by lazy {
        getStartBooleanExtra("is_operation_activity", false)
    }

    /**
     * "-1" stands for no sticker; the stage observer and both sticker events keep it in step with
     * stickerInfo.
     */
    private var stickerId: String = "-1"


    @SuppressLint("SetTextI18n")
    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // Logs the exit click before closing the page.
        binding.ivBack.setOnSafeClickListener {
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_exit_click",
                danceType = danceInfo?.danceType,

                )
            finish()
        }

        // Only the string "1" turns mirroring on; a null danceInfo or any other value starts with
        // it off.
        val isMirror = danceInfo?.isMirror == "1"
        mirrorEnabled = isMirror
        if (isMirror) {
            mirrorEnabled = true
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
            binding.tvSwitchOn.visibility = View.VISIBLE
            binding.tvSwitchOff.visibility = View.GONE
        } else {
            mirrorEnabled = false
            binding.ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
            binding.tvSwitchOn.visibility = View.GONE
            binding.tvSwitchOff.visibility = View.VISIBLE
        }
        // Each tap flips mirrorEnabled and swaps the icon and the on/off labels together, so the
        // UI matches the flag that the preview, start and sticker handlers read later.
        binding.flMirror.setOnSafeClickListener {
            if (mirrorEnabled) {
                mirrorEnabled = false
                binding.ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
                binding.tvSwitchOn.visibility = View.GONE
                binding.tvSwitchOff.visibility = View.VISIBLE
            } else {
                mirrorEnabled = true
                binding.ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
                binding.tvSwitchOn.visibility = View.VISIBLE
                binding.tvSwitchOff.visibility = View.GONE
            }
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_mirror_click",
                danceType = danceInfo?.danceType,

                )
        }

        // The label is chosen once at setup from the operation flag and is not updated afterwards.
        binding.tvStartExercise.text = if (isOperation()) "开始比赛" else "开始练习"

        // Tapping the sticker icon hides the new-sticker dot and the first-use notice and clears
        // the guide flag in UserSession, even when danceInfo is null.
        binding.ivSticker.setOnSafeClickListener {//选择滤镜道具
            binding.ivHasNewSticker.visibility = View.GONE
            UserSession.show_sticker_guide = false
            binding.flFirstUseStickerNotice.visibility = View.GONE
            danceInfo?.let {
                // The explanation text is shown before the camera request. Only on grant is the
                // theater opened, with the dance and the current mirror state in a bundle under
                // "bundle_key_start_activity", the same key getDanceInfoFromIntent reads. The
                // intent is started from ActivityUtils' top activity, so nothing opens if there is
                // none.
                PermissionXUtil.requestExplainBefore(
                    this@DanceIntroduceActivity,
                    arrayOf(Manifest.permission.CAMERA),
                    "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，是否授权？",
                    "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，请到设置界面-权限管理进行授权。",
                    grantedBlock = {
                        val stickerParam = TheaterParam(
                            danceInfo = it,
                            videoMirror = mirrorEnabled,
                        )
                        val page = TheaterPageParam(2)
                        val bundle = Bundle()
                        bundle.putParcelable("key_theater_sticker_param", stickerParam)
                        bundle.putParcelable("key_from_theater", page)
                        val topActivity: Activity? = ActivityUtils.getTopActivity()
                        if (topActivity != null) {
                            val intent =
                                Intent(topActivity, StarTheaterActivity::class.java)
                            intent.putExtra("bundle_key_start_activity", bundle)
                            topActivity.startActivity(intent)
                        }
                    }
                )
            }
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_mask_click",
                danceType = danceInfo?.danceType,

                )

        }

        // Opens the casting help page with its title bar shown.
        binding.llCastScreen.setOnSafeClickListener {//投屏帮助
            openWebPage(H5Constants.SCREEN_PROJECTION, "投屏帮助", showTitleBar = true)
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_casting_click",
                danceType = danceInfo?.danceType,

                )
        }

        // The last loaded record is passed to the dialog as a Parcelable argument.
        binding.llMyRecord.setOnSafeClickListener {//我的记录
            if (myDanceRecord == null) {
                showDefaultToast("暂无记录")
            } else {
                val dialog = MyDanceRecordDialog()
                val bundle = Bundle()
                bundle.putParcelable("key_my_dance_record_info", myDanceRecord)
                dialog.arguments = bundle
                showDialogOnTopActivity(dialog)
            }
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_record_click",
                danceType = danceInfo?.danceType,

                )
        }

        // Preview playback gets isFromIntroduce = true and the current mirror state; unlike the
        // start button, it asks for no camera permission here.
        binding.clVideo.setOnSafeClickListener {//预览视频
            danceInfo?.let {
                DanceController.checkStorageAndPlay(it, isFromIntroduce = true, isMirror = mirrorEnabled)
            }
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_preview_video_click",
                danceType = danceInfo?.danceType,

                )
        }

        // The sticker is pushed to DanceController before the permission prompt. Once the camera
        // is granted, playback starts with isFromIntroduce false, the operation flag and the
        // mirror state, and this page finishes; if permission is not granted, the page stays open.
        binding.tvStartExercise.setOnSafeClickListener {//开始练习
            stickerInfo?.let {
                DanceController.setStickerInfo(it)
            }
            danceInfo?.let { info ->
                PermissionXUtil.requestCameraPermission(
                    this@DanceIntroduceActivity,
                    onGranted = {
                        DanceController.checkStorageAndPlay(info, false, isOperation(), mirrorEnabled)
                        finish()
                    },
                )
            }
            EventTracker.track(
                videoId = danceInfo?.danceId,
                groupId = danceInfo?.id,
                trackLabel = "grade_part_content",
                click = "grade_part_content_todo_click",
                danceType = danceInfo?.danceType,

                )
        }

        // Fills the header from danceInfo; a missing duration shows as 0 seconds, while a duration
        // of 95 shows as 95 seconds.
        danceInfo?.let {
            binding.ivVideoCover.loadImage(
                any = it.cover,
                placeholderId = R.drawable.ic_image_placeholder,
                errorId = R.drawable.ic_image_placeholder
            )
            binding.tvVideoTime.text = "时长：${it.duration ?: "0"}秒"
            binding.tvTitle.text = it.pasName
            binding.tvIntroduce.text = it.danceDesc
        }


    }

    /**
     * Every observer here uses this activity as its lifecycle owner. A finished-practice event
     * reloads the record so the count refreshes, and empty strings are sent when danceInfo is
     * null.
     */
    override fun initListener() {
        // 监听练习完成事件刷新练习次数
        LiveEventBus.get("event_dance_level_exercise_finish", Boolean::class.java)
            .observe(this, Observer<Boolean> { isFinish ->
                viewModel.loadDanceRecord(
                    pasId = danceInfo?.id ?: "",
                    danceId = danceInfo?.danceId ?: ""
                )
            })

        // A null record shows a count of 0 and also clears myDanceRecord, so the record button
        // falls back to the toast.
        viewModel.recordLiveData.observe(this, Observer {
            binding.tvSubmitCount.text = "已练习${it?.submitCount ?: "0"}次"
            myDanceRecord = it
        })

        // The new-sticker dot shows only when isNew is "1". A sticker that is present is stored,
        // handed to DanceController and loaded into the icon; when it is absent, the id resets to
        // "-1" and the placeholder icon is shown. Stage info is passed on in either case,
        // including null.
        viewModel.stageLiveData.observe(this, Observer {
            val stageStickerInfo = it?.stickerInfo
            binding.ivHasNewSticker.visibility =
                if (stageStickerInfo?.isNew == "1") View.VISIBLE else View.GONE
            stageStickerInfo?.let { stickerInfo ->
                this.stickerInfo = stickerInfo
                DanceController.setStickerInfo(stickerInfo)
                stickerId = stickerInfo.id ?: "-1"
                binding.ivSticker.loadImage(
                    any = stickerInfo.pictureUrl,
                    placeholderId = R.drawable.ic_exercise_no_sticker,
                    errorId = R.drawable.ic_exercise_no_sticker
                )
            } ?: run {
                stickerId = "-1"
                binding.ivSticker.setImageResource(R.drawable.ic_exercise_no_sticker)
            }
            DanceController.setTheaterStageInfo(it?.stageInfo)
        })

        // 监听选择回来的道具
        LiveEventBus.get("event_select_sticker", StickerInfo::class.java)
            .observe(this, Observer<StickerInfo> { result ->
                stickerInfo = result
                // A selected sticker replaces the current one in the same way the stage observer
                // applies one, and it also logs a select event.
                DanceController.setStickerInfo(result)
                stickerId = result.id ?: "-1"
                binding.ivSticker.loadImage(
                    any = result.pictureUrl,
                    placeholderId = R.drawable.ic_exercise_no_sticker,
                    errorId = R.drawable.ic_exercise_no_sticker
                )
                EventTracker.track(
                    videoId = danceInfo?.danceId,
                    groupId = danceInfo?.id,
                    trackLabel = "grade_part_content",
                    click = "grade_part_content_mask_select",
                    danceType = danceInfo?.danceType,

                    )
            })
        // A bought sticker gets the same update as a selected one, but without a tracking event.
        LiveEventBus.get("event_buy_sticker_success", StickerInfo::class.java)
            .observe(this, Observer<StickerInfo> { result ->
                stickerInfo = result
                DanceController.setStickerInfo(result)
                stickerId = result.id ?: "-1"
                binding.ivSticker.loadImage(
                    any = result.pictureUrl,
                    placeholderId = R.drawable.ic_exercise_no_sticker,
                    errorId = R.drawable.ic_exercise_no_sticker
                )
            })

    }

    /**
     * Starts both loads; their results come back through the LiveData observers set up in
     * initListener.
     */
    override fun initData() {
        viewModel.loadDanceRecord(
            pasId = danceInfo?.id ?: "",
            danceId = danceInfo?.danceId ?: ""
        )
        viewModel.loadStageInfo()
    }

    /**
     * Logs a page-show event on every resume, so coming back from the theater, the dialog or the
     * help page logs it again.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.track(
            videoId = danceInfo?.danceId,
            groupId = danceInfo?.id,
            trackLabel = "grade_part_content",
            click = "grade_part_content_page_show",
            danceType = danceInfo?.danceType,
            fromProduct = "1"
        )
    }

    /**
     * 从 Intent 中获取舞曲信息
     */
    @Suppress("DEPRECATION")
    private fun getDanceInfoFromIntent(): DanceInfo? {
        // From API 33 the typed getParcelable is used; older versions use the untyped overload,
        // which is why deprecation is suppressed. Both paths yield null when the bundle or the key
        // is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_dance_part_info", DanceInfo::class.java)
        } else {
            intent?.getBundleExtra("bundle_key_start_activity")
                ?.getParcelable("key_dance_part_info")
        }
    }

    /**
     * Returns the lazily read intent flag, so every caller sees the same value.
     */
    private fun isOperation(): Boolean {
        return isOperationActivity
    }
}
