/*
 * Shows the exercises of one course one at a time, letting the user step through them, choose a
 * sticker, set the mirror and video-size switches, and then preview, open the theater or start
 * practice. initData asks the view model to load the course. The exerciseList observer in
 * initListener then fills the list, resets currentIndex to 0 and calls bindExercise. bindExercise
 * redraws the screen and rebinds each per-exercise click listener, so the listeners use the
 * current exercise. The previous/next buttons and the list-selection event only change
 * currentIndex and call bindExercise again, while the switches, selected sticker and index are
 * shared state read when a screen is launched.
 */
package com.valneria.itiaowu.ui.dance

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.dance.playback.DanceController
import app.helpers.buildOssResizeUrl
import app.helpers.loadImage
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getStartStringExtra
import com.valneria.itiaowu.common.functions.openH5Page as openWebPage
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialogFromActivity
import com.valneria.itiaowu.databinding.ActivityOrgExerciseDetailBinding
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.page.StickerStageInfo
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.page.TheaterParam
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dialog.OrgExerciseListDialog
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.viewmodel.OrgExerciseViewModel
import com.valneria.itiaowu.utils.PermissionXUtil

/**
 * 机构课程详情页面
 */
class OrgExerciseDetailActivity : BaseActivity<ActivityOrgExerciseDetailBinding>(){


    /**
     * The binding is inflated on first access and cached by the lazy, so every createBinding()
     * call below returns the same view tree.
     */
    private val bindingLazy = lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityOrgExerciseDetailBinding.inflate(layoutInflater).apply { if (false) setContentView(root) }
    }
    override fun createBinding(): ActivityOrgExerciseDetailBinding = bindingLazy.value

    /**
     * Kept as the Lazy itself, so callers read .value, and the view model is created on first
     * access.
     */
    private val viewModelLazy = viewModels<OrgExerciseViewModel>()

    //视频镜像开关
    private var mirrorSwitch: Boolean = false
    /**
     * Reset from exercise.isBigVideo on every bind; passed on as videoBig to the theater and as
     * isHorizontal to practice.
     */
    private var videoSizeSwitch: Boolean = true

    /**
     * 当前选择的面具ID,没有时为-1
     */
    private var stickerId: String = "-1"

    //当前选择的面具信息
    private var selectedSticker: StickerInfo? = null

    //当前动作视频是否本身镜像
    private var videoIsMirror: Boolean = false

    //列表中的课程数据集合
    private var exerciseList: ArrayList<OrgExercise> = arrayListOf()

    //列表中课程数量
    private var exerciseCount: Int = 0

    //当前选择的数据索引
    private var currentIndex: Int = 0
    /**
     * Read from the start extras on first use: courseId in initData, courseName only when the list
     * dialog opens.
     */
    private val courseId: String by lazy { getStartStringExtra("course_id") }
    private val courseName: String by lazy { getStartStringExtra("course_name") }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Only starts loading; the list reaches the screen through the exerciseList observer
     * registered in initListener.
     */
    override fun initData() {
        viewModelLazy.value.loadExercises(courseId)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        //全屏沉浸
        setFullScreen()
        createBinding().viewStatusBar.layoutParams.width=getStatusBarHeight()

        // 返回
        createBinding().ivBack.setSafeClickListener {
            finish()
        }
        // 投屏教程
        createBinding().llCastScreen.setSafeClickListener {
            openWebPage(H5Constants.SCREEN_PROJECTION, "投屏帮助", showTitleBar = true)
        }
        //全部练习
        createBinding().llAllExercise.setSafeClickListener {
            // Passes the full current list and the course name; initListener listens for
            // event_on_org_exercise_select, whose value is an index into this same list.
            showDialogFromActivity(OrgExerciseListDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("exercise_list", exerciseList)
                    putString("course_name", courseName)
                }
            })
        }

        // 上一条
        createBinding().llPre.setSafeClickListener {
            // Moves back only past the first item, so at index 0 the click does nothing;
            // bindExercise also hides this button there.
            if (currentIndex > 0) {
                currentIndex--
                val exercise = exerciseList[currentIndex]
                bindExercise(exercise)
            }
        }

        // 下一条
        createBinding().llNext.setSafeClickListener {
            // With exerciseCount 5 the last index is 4, so a click at 4 is ignored; before any
            // list arrives the count is 0, and 0 < -1 fails, so clicks do nothing.
            if (currentIndex < exerciseCount - 1) {
                currentIndex++
                val exercise = exerciseList[currentIndex]
                bindExercise(exercise)
            }
        }

    }

    /**
     * Resets the mirror and size switches from this exercise's data, dropping any toggle made on
     * the previous one, and replaces the click listeners of the switches, sticker, video and start
     * button. Callers must set currentIndex first, because button visibility and openVideoPlayer
     * read it.
     */
    @SuppressLint("SetTextI18n")
    private fun bindExercise(exercise: OrgExercise) {
        // isImage "1" marks a video that is already mirrored, and the switch starts on for it, so
        // the effective flip sent on (mirrorSwitch != videoIsMirror) starts false in both cases:
        // true != true and false != false.
        videoIsMirror = exercise.isImage == "1"
        mirrorSwitch = exercise.isImage == "1"
        videoSizeSwitch=exercise.isBigVideo

        // 更新按钮显示状态
        createBinding().llPre.visibility = if (currentIndex > 0) View.VISIBLE else View.GONE
        createBinding().llNext.visibility = if (currentIndex < exerciseCount - 1) View.VISIBLE else View.GONE


        //镜像开关
        if (mirrorSwitch) {
            mirrorSwitch = true
            createBinding().ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
            createBinding().tvSwitchOn.visibility = View.VISIBLE
            createBinding().tvSwitchOff.visibility = View.GONE
        } else {
            mirrorSwitch = false
            createBinding().ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
            createBinding().tvSwitchOn.visibility = View.GONE
            createBinding().tvSwitchOff.visibility = View.VISIBLE
        }
        // A toggle only updates the field and the icons; the value is read later, when playback,
        // the theater or the player is launched.
        createBinding().flMirror.setSafeClickListener {
            if (mirrorSwitch) {
                mirrorSwitch = false
                createBinding().ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
                createBinding().tvSwitchOn.visibility = View.GONE
                createBinding().tvSwitchOff.visibility = View.VISIBLE
            } else {
                mirrorSwitch = true
                createBinding().ivMirrorSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
                createBinding().tvSwitchOn.visibility = View.VISIBLE
                createBinding().tvSwitchOff.visibility = View.GONE
            }
        }
        // Same on/off pattern as the mirror switch, reusing the mirror drawables for the size
        // switch.
        if (videoSizeSwitch) {
            videoSizeSwitch = true
            createBinding().ivVideoSizeSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
            createBinding().tvVideoSizeSwitchOn.visibility = View.VISIBLE
            createBinding().tvVideoSizeSwitchOff.visibility = View.GONE
        } else {
            videoSizeSwitch = false
            createBinding().ivVideoSizeSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
            createBinding().tvVideoSizeSwitchOn.visibility = View.GONE
            createBinding().tvVideoSizeSwitchOff.visibility = View.VISIBLE
        }
        createBinding().flVideoSize.setSafeClickListener {
            if (videoSizeSwitch) {
                videoSizeSwitch = false
                createBinding().ivVideoSizeSwitch.setImageResource(R.drawable.ic_mirror_switch_off)
                createBinding().tvVideoSizeSwitchOn.visibility = View.GONE
                createBinding().tvVideoSizeSwitchOff.visibility = View.VISIBLE
            } else {
                videoSizeSwitch = true
                createBinding().ivVideoSizeSwitch.setImageResource(R.drawable.ic_mirror_switch_on)
                createBinding().tvVideoSizeSwitchOn.visibility = View.VISIBLE
                createBinding().tvVideoSizeSwitchOff.visibility = View.GONE
            }
        }

        // 加载封面图片
        createBinding().ivVideoCover.loadImage(exercise.videoCover.buildOssResizeUrl(448, 252), placeholderId = R.drawable.ic_image_placeholder, errorId = R.drawable.ic_image_placeholder)
        createBinding().tvExerciseTitle.text = exercise.exerciseTitle
        // videoType "2" is shown as portrait, and any other value as landscape.
        createBinding().tvExerciseMode.text = "练习方式：${if (exercise.videoType == "2") "竖屏" else "横屏"}"
        // Duration is in milliseconds, with null counted as 0; integer division truncates, so
        // 90500 shows 90 seconds.
        createBinding().tvDuration.text = "时长：${((exercise.duration ?: 0L) / 1000).toInt()}秒"

        // 面具选择
        createBinding().ivSticker.setSafeClickListener {
            // Clears the new-sticker badge and the first-use notice and records that the guide
            // need not show again, all before the camera permission is asked; the theater opens
            // only if permission is granted.
            createBinding().ivHasNewSticker.isVisible = false
            UserSession.show_sticker_guide = false
            createBinding().flFirstUseStickerNotice.isVisible=false
            PermissionXUtil.requestExplainBefore(
                activity = this,
                permissions = arrayOf(Manifest.permission.CAMERA),
                explainMsg = "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，是否授权？",
                goSettingMsg = "该功能需要使用相机权限，用来进行舞台、面具道具实时预览，请到设置界面-权限管理进行授权。",
                grantedBlock = {
                    openTheaterWithExercise(exercise)
                })
        }

        // 播放视频
        createBinding().clVideo.setSafeClickListener {
            // The player reads the exercise at currentIndex, not the one captured by this
            // listener.
            openVideoPlayer()
        }

        // 开始练习
        createBinding().tvStartExercise.setSafeClickListener {
            // 检查相机权限
            val sticker = selectedSticker
            // A sticker already selected is pushed to DanceController again before practice; when
            // none is selected, no call is made.
            if (sticker != null) {
                DanceController.setStickerInfo(sticker)
            }
            PermissionXUtil.requestCameraPermission(this, {
                playExercise(exercise)
            })
        }
    }

    /**
     * 使用 VideoPlayActivity 播放视频
     */
    private fun openVideoPlayer() {
        val bundle = Bundle()
        // A null videoUrl is sent as an empty string inside a one-element list.
        val currentExercise = exerciseList[currentIndex]
        val videoUrlList = arrayListOf<String>()
        videoUrlList.add(currentExercise.videoUrl ?: "")
        bundle.putStringArrayList("key_video_url_list", videoUrlList)
        // Both raw mirror flags are sent, leaving it to the player to combine them, unlike the
        // theater and practice paths, which send their XOR.
        bundle.putBoolean("key_mirror_switch", mirrorSwitch)
        bundle.putBoolean("key_video_is_mirror", videoIsMirror)

        // The activity is started from the top activity found by ActivityUtils; if there is none,
        // nothing opens.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, VideoPlayActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * The badge shows only when isNew is "1". A present sticker becomes the selection, is pushed
     * to DanceController and has its picture shown. A null sticker resets stickerId and the icon
     * but leaves selectedSticker unchanged.
     */
    private fun updateMaskImage(maskInfo: StickerStageInfo?) {
        val sticker = maskInfo?.stickerInfo
        createBinding().ivHasNewSticker.isVisible = sticker?.isNew == "1"
        if (sticker!=null) {
            selectedSticker=sticker
            DanceController.setStickerInfo(sticker)
            stickerId = sticker.id ?: "-1"
            createBinding().ivSticker.loadImage(sticker.pictureUrl, placeholderId = R.drawable.ic_exercise_no_sticker, errorId = R.drawable.ic_exercise_no_sticker)
        } else {
            stickerId = "-1"
            createBinding().ivSticker.setImageResource(R.drawable.ic_exercise_no_sticker)
        }
    }

    /**
     * 跳转到舞台页面
     */
    private fun openTheaterWithExercise(exercise: OrgExercise) {
        val bundle = Bundle()
        // videoMirror is true only when the switch differs from the video's own mirroring; for
        // example, a mirrored video with the switch off gives true.
        bundle.putParcelable(
            "key_theater_sticker_param",
            TheaterParam(
                orgExercise = exercise,
                videoMirror = mirrorSwitch != videoIsMirror,
                videoBig = videoSizeSwitch
            )
        )

        bundle.putParcelable(
            "key_from_theater",
            TheaterPageParam(
                from = 7
            )
        )
        // Launched the same way as the player, through the top activity with the bundle under
        // bundle_key_start_activity.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, StarTheaterActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            it.startActivity(intent)
        }
    }

    /**
     * 播放练习
     */
    private fun playExercise(exercise: OrgExercise) {
        // Uses the same XOR as the theater path. isShowXuanfuqiu is true only for videoType "1".
        DanceController.checkStorageAndPlayExercise(
                info = exercise,
                mirrorSwitch = mirrorSwitch != videoIsMirror,
                isHorizontal = videoSizeSwitch,
                isShowXuanfuqiu = exercise.videoType == "1"
        )
    }

    /**
     * 监听列表选择、数据及面具事件
     */
    override fun initListener() {
        // The index is set before bindExercise, so the previous/next visibility and the later
        // player launch match the chosen item.
        LiveEventBus.get("event_on_org_exercise_select", Int::class.javaObjectType).observe(this) {
            currentIndex = it
            val exercise = exerciseList[currentIndex]
            bindExercise(exercise)
        }
        viewModelLazy.value.exerciseList.observe(this) {
            // A null or empty result is ignored, which leaves the previous list on screen.
            if (it.isNullOrEmpty()) return@observe
            // Otherwise the list is replaced in place, the count is recomputed and the first item
            // is bound.
            currentIndex = 0
            exerciseList.clear()
            exerciseList.addAll(it)
            exerciseCount = exerciseList.size
            val exercise = exerciseList[currentIndex]
            bindExercise(exercise)
        }
        viewModelLazy.value.stickerStageInfo.observe(this) { it ->
            updateMaskImage(it)
        }

        //面具选择
        LiveEventBus.get("event_select_sticker", StickerInfo::class.java).observe(this) {
            // A picked sticker becomes the selection, is sent to DanceController and is shown; a
            // null id is stored as "-1".
            selectedSticker=it
            DanceController.setStickerInfo(it)
            stickerId = it.id?:"-1"
            createBinding().ivSticker.loadImage(it.pictureUrl, placeholderId = R.drawable.ic_exercise_no_sticker, errorId = R.drawable.ic_exercise_no_sticker)
        }

        //面具购买
        LiveEventBus.get("event_buy_sticker_success", StickerInfo::class.java).observe(this) {
            // Handled the same way as a selection, applied after a successful purchase.
            selectedSticker=it
            DanceController.setStickerInfo(it)
            stickerId = it.id?:"-1"
            createBinding().ivSticker.loadImage(it.pictureUrl, placeholderId = R.drawable.ic_exercise_no_sticker, errorId = R.drawable.ic_exercise_no_sticker)
        }
    }
}
