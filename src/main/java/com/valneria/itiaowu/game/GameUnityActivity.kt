/*
 * Hosts the Unity game screen and bridges Unity to the native app. The companion entry points ask
 * for camera permission and run a storage check, then pack a UnityParam into a bundle and start
 * this activity from the current top activity. onCreate reads that parameter back, keeps the
 * screen on, starts pose landmark collection unless the course type is "6", and shows push notices
 * only while the page is resumed. Unity calls unityCallAndroid with a JSON command whose type
 * selects a branch. A branch drives poseUtil's frame streams through the job fields, opens native
 * screens, saves, uploads or shares files, or posts cross-process LiveEventBus events, and then
 * returns a JSON UnityResult; results that arrive later go back through
 * UnityMethodUtil.sendUnityData.
 */
package com.valneria.itiaowu.game

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ProcessUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.unity3d.player.UnityPlayerActivity
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.logError as reportError
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.common.functions.hideNavigationBar as setNavigationBarMode
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.download.OkDownloadManager
import app.download.DownloadListener
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.game.entity.UnityResult
import com.valneria.itiaowu.game.util.UnityMethodUtil
import com.valneria.itiaowu.ui.common.PhotoPreviewDialog
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.home.MyCertificateActivity
import com.valneria.itiaowu.ui.home.exercise.ExerciseActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.OSSUtil
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.utils.ShareUtil
import com.valneria.itiaowu.utils.StorageSizeUtil
import com.valneria.itiaowu.widget.WinterNotifyView
import app.cache.CacheManager
import app.cache.AppEnvironment
import app.user.UserSession
import app.helpers.buildOssResizeUrl
import app.helpers.showDefaultToast
import app.dance.scoring.DanceScorer
import unity.pose.UnityPoseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 游戏unity操作页面
 */
@Keep
class GameUnityActivity : UnityPlayerActivity() {

    /**
     * Static entry points. Both methods put the parameter under "key_unity_param_data" inside a
     * bundle stored as the "bundle_key_start_activity" extra, which is the nesting onCreate and
     * onNewIntent read back.
     */
    companion object {

        /**
         * 打开游戏页面
         * @param activity Activity
         * @param gameId String
         * @param typeCourse String 课程类型
         */
        fun start(
            activity: FragmentActivity,
            gameId: String,
            courseId: String? = null,
            typeCourse: String = "2",
            roomId: String? = null,
            roomCode: String? = null,
            multipleGameEnterRoomType: String? = null,
            planId: String? = null,
            houseDecorationGuid: String? = "0",
            firstToHome: String? = null,
            then: (() -> Unit)? = null
        ) {
            // The parameter is built only inside the permission callback. The activity is started
            // from ActivityUtils.getTopActivity() rather than the given activity, so if there is
            // no top activity nothing is launched.
            PermissionXUtil.requestCameraPermission(activity, {
                // The parameter is filled from the session (token, student, organization) and from
                // AppEnvironment's API base URL, so those values must be set before a game is
                // opened.
                val unityParam = UnityParam()
                unityParam.apply {
                    statusBarHeight = ImmersionBar.getStatusBarHeight(activity).toString()
                    gameID = arrayListOf(gameId)
                    this.courseId = courseId
                    token = UserSession.userToken
                    cdn = AppEnvironment.getApiBaseUrl()
                    studentId = UserSession.accountStudentId
                    studentName = UserSession.username
                    organizationId = UserSession.organizationId
                    this.multipleGameEnterRoomType = multipleGameEnterRoomType
                    this.roomCode = roomCode
                    courseType = typeCourse
                    this.roomId = roomId
                    this.planId = planId
                    this.houseDecorationGuid = houseDecorationGuid
                    this.firstToHome = firstToHome
                }

                // 启动前，检测一下内存
                StorageSizeUtil.checkAndShowDialog {
                    val bundle = Bundle()
                    bundle.putParcelable("key_unity_param_data", unityParam)
                    ActivityUtils.getTopActivity()?.let {
                        val intent = Intent(it, GameUnityActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        it.startActivity(intent)
                    }

                    // The then callback runs inside the storage-check callback right after the
                    // launch attempt, including when no top activity was found.
                    then?.invoke()
                }
            })
        }

        /**
         * 打开游戏页面
         * @param activity Activity
         * @param unityParam UnityParam 游戏参数
         */
        fun launch(
            activity: FragmentActivity,
            unityParam: UnityParam
        ) {
            // The status bar height is written into the caller's own UnityParam object before the
            // permission request, so the caller's instance is changed even if permission is
            // refused.
            unityParam.statusBarHeight = ImmersionBar.getStatusBarHeight(activity).toString()
            PermissionXUtil.requestCameraPermission(activity, {
                // 启动前，检测一下内存
                StorageSizeUtil.checkAndShowDialog {
                    val bundle = Bundle()
                    bundle.putParcelable("key_unity_param_data", unityParam)
                    ActivityUtils.getTopActivity()?.let {
                        val intent = Intent(it, GameUnityActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        it.startActivity(intent)
                    }
                }
            })
        }
    }

    /**
     * Log tag for every ILogHelper call in this class.
     */
    val tag: String = GameUnityActivity::class.java.simpleName
    /**
     * Launch parameter read in onCreate and onNewIntent. GetCourseData returns it to Unity, and
     * sharePoster reads its poster and share text from it.
     */
    private var unityParam: UnityParam? = null
    /**
     * True only between onResume and onPause; it controls whether push messages are shown on
     * screen.
     */
    private var isResume: Boolean = false

    /**
     * Lower-case suffixes including the dot. download compares them with getFileSuffix output,
     * which is lower-cased, to decide between the video and image save paths.
     */
    private val videoSuffixList: ArrayList<String> =
        arrayListOf(".mp4", ".m4v", ".avi", ".3gp", ".mov", ".flv", ".mkv")

    /**
     * Created on first access. onDestroy calls release on it, so it is created at that point if
     * nothing used it earlier.
     */
    val poseUtil: UnityPoseUtil by lazy {
        UnityPoseUtil(this)
    }

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Reads the launch parameter, prepares the window and subscribes to push messages that arrive
     * for the game process.
     */
    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        // Starts false; onResume sets it true once the page is in front.
        isResume = false

        val bundleData = intent?.getBundleExtra("bundle_key_start_activity")
        // On API 33 and later the typed getParcelable overload is used; older versions use the
        // untyped call. Both give null when the bundle or key is missing.
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundleData?.getParcelable(
                "key_unity_param_data",
                UnityParam::class.java
            )
        } else {
            bundleData?.getParcelable<UnityParam>("key_unity_param_data")
        }
        unityParam = param

        // Applies the app's full-screen helper. Screen-on is added next, and initSystemBars
        // reapplies the UI flags on each resume.
        setFullScreen()

        // 不锁屏
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Course type "6" skips both the pose reset and landmark collection. For every other
        // value, including a null parameter, both run.
        if (unityParam?.courseType != "6") {
            // resetPoseTask runs on the Default dispatcher in its own coroutine, so
            // startPoseDetect below does not wait for it to finish.
            lifecycleScope.launch(Dispatchers.Default) { resetPoseTask() }
            // 启动LandmarkFlow收集
            startPoseDetect()
        }

        // Local handler for push messages. It always logs, but shows a WinterNotifyView only when
        // isResume is true, so messages that arrive while paused are dropped from the screen.
        fun postPushEvent(info: CustomPushInfo) {
            ILogHelper.info("PushUtil", "游戏进程收到消息: resume: ${isResume}, ${" processName: ${ProcessUtils.getCurrentProcessName()}"}")
            if (isResume) {
                WinterNotifyView.show(info, this)
            }
        }

        // observe(this) ties the subscription to this activity's lifecycle, so it ends when the
        // activity is destroyed.
        LiveEventBus
            .get(
                "event_push_custom_msg_game_process",
                CustomPushInfo::class.java
            )
            .observe(this) { info -> postPushEvent(info) }
    }

    /**
     * 启动LandmarkFlow收集
     */
    private fun startPoseDetect() {
        // Cancelling the previous job first keeps only one collector on rawFrames when this runs
        // again from onNewIntent.
        poseJob?.cancel()
        poseJob = lifecycleScope.launch(Dispatchers.Default) {
            // The collector receives the coroutine scope and this activity, so it can act in the
            // scope that is cancelled with poseJob.
            poseUtil.rawFrames.collect(LandmarkFlowCollector(this, this@GameUnityActivity))
        }
    }

    /**
     * Camera and pose resources are released before the Unity teardown in super, and DanceScorer
     * after it.
     */
    override fun onDestroy() {
        // 释放姿态检测资源
        poseUtil.release()
        super.onDestroy()
        DanceScorer.release()
    }

    /**
     * Called when the existing instance is brought back with a new launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Unity is sent "AgentOpenUnity" with "1" before the parameter is re-read.
        UnityMethodUtil.sendUnityData(unityMethodName = "AgentOpenUnity", result = "1")

        val bundleData = this.intent?.getBundleExtra("bundle_key_start_activity")
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundleData?.getParcelable(
                "key_unity_param_data",
                UnityParam::class.java
            )
        } else {
            bundleData?.getParcelable<UnityParam>("key_unity_param_data")
        }
        // Replaces the stored parameter, so later GetCourseData and sharePoster calls see the new
        // value.
        unityParam = param

        // Same course-type rule as onCreate, but with resetPoseTaskAlt, and startPoseDetect
        // cancels the old landmark job before it starts a new one.
        if (unityParam?.courseType != "6") {
            lifecycleScope.launch(Dispatchers.Default) { resetPoseTaskAlt() }
            // 启动LandmarkFlow收集
            startPoseDetect()
        }
    }

    /**
     * Clearing the flag stops push messages from being shown while another screen is on top.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
    }

    /**
     * Marks the page as in front and reapplies the immersive system UI flags on every resume.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        initSystemBars()
    }

    /**
     * Sets the flags on the Unity player view (mUnityPlayer) and not on the window's decor view.
     */
    private fun initSystemBars() {
        val decorView = mUnityPlayer
        decorView.systemUiVisibility = (
                // 保持全屏模式不变，即使系统UI变化也不会重新调整布局
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // 布局延伸到导航栏下面
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // 将视图扩展到状态栏下面
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // 隐藏虚拟导航键
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // 隐藏状态栏
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        // 沉浸式全屏，用户滑动屏幕时会短暂显示系统UI
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }

    /**
     * 按给定尺寸归一化坐标，坐标为负时返回-1
     */
    fun normal(value: Int, size: Float): Float {
        // A size of 0 returns the raw value unchanged, which avoids dividing by zero. For example,
        // value 12 with size 0 gives 12, and value -3 with size 0 gives -3, because the negative
        // check comes after this.
        if (size == 0f) {
            return value.toFloat()
        }
        // Example: value 320 with size 640 gives 0.5. Value -5 with any non-zero size gives -1.
        return if (value < 0) -1f else value / size
    }

    /**
     * unity调用
     * @param json Unity传值回来
     */
    fun unityCallAndroid(json: String): String {
        // type and param stay null if parsing fails. In that case no branch matches and the method
        // returns the empty default response at the end.
        var type: String? = null
        var param: UnityParam? = null
        try {
            // The JSON is expected to carry a type string and a nested UnityParam whose fields
            // depend on the command.
            val result = gson.fromJson(json, UnityResult::class.java)
            type = result.type
            param = result.param
        } catch (e: Throwable) {
            ILogHelper.error(tag, "json解析失败")
        }
        ILogHelper.info(tag, "unityCallAndroid: $type")
        // Each command is checked with a separate if. A branch that returns ends the call, and
        // branches that do not return fall through to the empty response at the end.
        if (type == "GetCourseData") {
            // Returns the whole launch parameter, or null inside the result if none was read.
            return gson.toJson(UnityResult("GetCourseData", unityParam)).also {
                ILogHelper.info(tag, "return data: $it")
            }
        }

        // 开启姿态识别
        if (type == "openPoseLandmark") {
            // 打开相机
            poseUtil.startCamera(true)
            // 订阅数据
            poseUtil.setRawStream(true)
            // openPoseLandmark passes true to startCamera and turns the raw stream on in the same
            // call, while openCamera and startPoseDetection do these two steps separately.
            return gson.toJson(UnityResult("openPoseLandmark", UnityParam(result = "1")))
        }

        // closePoseLandmark and closeCamera both call release, so either one stops the camera and
        // the raw stream.
        if (type == "closePoseLandmark") {
            // 释放资源
            poseUtil.release()
            return gson.toJson(UnityResult("closePoseLandmark", UnityParam(result = "1")))
        }

        // 打开相机
        if (type == "openCamera") {
            ILogHelper.info(tag, "打开相机：openCamera调用了")
            // 启动摄像头
            poseUtil.startCamera()
            return gson.toJson(UnityResult("openCamera", UnityParam(result = "1")))
        }
        // 关闭相机
        if (type == "closeCamera") {
            ILogHelper.info(tag, "关闭相机：closeCamera调用了")
            // 释放相机
            poseUtil.release()
            // The response always reports "1"; release gives no result that is checked here.
            return gson.toJson(UnityResult("closeCamera", UnityParam(result = "1")))
        }

        // 开始姿态识别
        if (type == "startPoseDetection") {
            // Only subscribes to the raw stream. The camera must already be running through
            // openCamera, and stopPoseDetection unsubscribes without closing it.
            ILogHelper.info(tag, "开始姿态识别：startPoseDetection调用了")
            // 订阅数据
            poseUtil.setRawStream(true)
            return gson.toJson(UnityResult("startPoseDetection", UnityParam(result = "1")))
        }
        // 关闭姿态识别
        if (type == "stopPoseDetection") {
            ILogHelper.info(tag, "关闭姿态识别：stopPoseDetection")
            // 取消订阅
            poseUtil.setRawStream(false)
            return gson.toJson(UnityResult("stopPoseDetection", UnityParam(result = "1")))
        }

        // 获取资源服务器类型
        if (type == "resourceServerType") {
            // "1" for the production environment, "0" for any other.
            val resourceServer = if (AppEnvironment.isProduction()) "1" else "0"
            return gson.toJson(
                UnityResult(
                    "resourceServerType",
                    UnityParam(result = resourceServer)
                )
            )
        }

        // 通知后台上传游戏录屏
        if (type == "uploadVideoRecordingFile") {
            // The whole param is sent to other processes; this branch does no upload itself and
            // answers "1" at once.
            LiveEventBus.get<Any>("event_unity_video_upload").postAcrossProcess(param)
            ILogHelper.info(tag, "上传游戏录屏文件：${param?.videoPath}")
            return gson.toJson(
                UnityResult("uploadVideoRecordingFile", UnityParam(result = "1"))
            )
        }

        // 上传视频到源服务器
        if (type == "UploadVideo") {
            ILogHelper.info(tag, "上传视频：${param?.filePath}")
            // A missing path becomes "", and File("") does not exist, so it takes the not-found
            // branch.
            val filePath = param?.filePath ?: ""
            val fi = File(filePath)
            // If the file is missing, Unity gets a failure at once through FileUploadResult, even
            // though this call still returns "1".
            if (!fi.exists()) {
                showDefaultToast("视频文件不存在")
                UnityMethodUtil.sendUnityData(
                    unityMethodName = "FileUploadResult",
                    result = "0"
                )
            } else {
                // The upload runs asynchronously. Success needs state 1 and a non-empty URL; any
                // other outcome sends result "0" with no URL.
                OSSUtil.instance.uploadResumableAsync(fi, FileUploadProgressListener()) { state, url ->
                    if (state == 1 && url.isNotEmpty()) {
                        // 上传成功
                        UnityMethodUtil.sendUnityData(
                            unityMethodName = "FileUploadResult",
                            result = "1",
                            url = url
                        )
                    } else {
                        // 上传失败
                        UnityMethodUtil.sendUnityData(
                            unityMethodName = "FileUploadResult",
                            result = "0"
                        )
                    }
                }
            }
            // This "1" only acknowledges the command. The real upload outcome reaches Unity later
            // through FileUploadResult.
            return gson.toJson(UnityResult("UploadVideo", UnityParam(result = "1")))
        }

        // 下载视频到相册
        if (type == "DownloadFile") {
            ILogHelper.info(tag, "保存视频到相册：${param?.filePath}")
            val filePath = param?.filePath ?: ""
            val fi = File(filePath)
            // The result is only shown as a toast; Unity gets "1" in every case.
            if (!fi.exists()) {
                showDefaultToast("视频文件不存在")
            } else {
                // Saves without the loading flag. The callback runs on the main dispatcher, so the
                // toasts are shown from the main thread.
                saveVideoToAlbum(fi, showLoading = false) {
                    if (it) {
                        showDefaultToast("下载成功")
                    } else {
                        showDefaultToast("下载失败")
                    }
                }
            }
            return gson.toJson(UnityResult("DownloadFile", UnityParam(result = "1")))
        }

        // 分享
        if (type == "HappyDanceShare") {
            ILogHelper.info(tag, "分享视频：${param?.filePath}")
            val filePath = param?.filePath ?: ""
            val fi = File(filePath)
            if (!fi.exists()) {
                showDefaultToast("分享的文件不存在")
            } else {
                // Any failure in building the URI or starting the chooser is logged and shown as a
                // toast, and Unity still gets "1".
                try {
                    // 获取文件URI
                    val uri = FileProvider.getUriForFile(
                        AppContext.instance,
                        "com.valneria.itiaowu.fileprovider",  // 必须与manifest中的authority一致
                        fi
                    )

                    // 创建分享Intent
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        // The generic video MIME type lets any app that takes video appear in the
                        // chooser.
                        this.type = "video/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                    }

                    startActivity(Intent.createChooser(intent, "分享视频"))
                } catch (e: Throwable) {
                    e.reportError("分享失败")
                    showDefaultToast("启动分享失败")
                }
            }
            return gson.toJson(UnityResult("HappyDanceShare", UnityParam(result = "1")))
        }

        // 打开图片相似度对比
        if (type == "DaKaiGuDingZiShiPanDing") {
            ILogHelper.info(tag, "打开图片相似度对比: ${param?.filePath}")
            val filePath = param?.filePath
            // "0" is returned for a null or empty path and for a file that does not exist. "1" is
            // returned only after scoring has started.
            return if (filePath.isNullOrEmpty()) {
                ILogHelper.info(tag, "打开图片相似度对比: 文件为空")
                gson.toJson(UnityResult("DaKaiGuDingZiShiPanDing", UnityParam(result = "0")))
            } else {
                val fi = File(filePath)
                if (fi.exists()) {
                    // Starts the static pose scoring against this reference file on the gray frame
                    // stream.
                    ataScore(fi)

                    gson.toJson(UnityResult("DaKaiGuDingZiShiPanDing", UnityParam(result = "1")))
                } else {
                    ILogHelper.info(tag, "对比图片不存在")
                    gson.toJson(UnityResult("DaKaiGuDingZiShiPanDing", UnityParam(result = "0")))
                }
            }
        }

        // 关闭固定姿势识别
        if (type == "GuanBiGuDingZiShiPanDing") {
            ILogHelper.info(tag, "关闭图片相似度对比")
            // Stopping is done in two steps: the gray stream is turned off, then the scoring job
            // is cancelled and cleared so a later start begins from a clean state.
            poseUtil.disableGrayStream()
            scoreJob?.cancel()
            scoreJob = null

            return gson.toJson(
                UnityResult(
                    "GuanBiGuDingZiShiPanDing",
                    UnityParam(result = "1")
                )
            )
        }

        // 打开节奏相似度对比
        if (type == "DaKaiJieZouPingFen") {
            // Same rules as the static pose command: "0" for a missing path or file, "1" after
            // rhythmScore has started on the color stream.
            ILogHelper.info(tag, "打开节奏相似度对比: ${param?.filePath}")
            val filePath = param?.filePath
            return if (filePath.isNullOrEmpty()) {
                ILogHelper.info(tag, "打开节奏相似度对比: 文件为空")
                gson.toJson(UnityResult("DaKaiJieZouPingFen", UnityParam(result = "0")))
            } else {
                val fi = File(filePath)
                if (fi.exists()) {
                    rhythmScore(fi)

                    gson.toJson(UnityResult("DaKaiJieZouPingFen", UnityParam(result = "1")))
                } else {
                    ILogHelper.info(tag, "对比图片不存在")
                    gson.toJson(UnityResult("DaKaiJieZouPingFen", UnityParam(result = "0")))
                }
            }
        }

        // 关闭节奏相似度对比
        if (type == "GuanBiJieZouPingFen") {
            // Stops the rhythm scoring: the color stream is turned off and rhythmScoreJob is
            // cancelled and cleared.
            ILogHelper.info(tag, "关闭节奏相似度对比")
            poseUtil.disableColorStream()
            rhythmScoreJob?.cancel()
            rhythmScoreJob = null

            return gson.toJson(
                UnityResult(
                    "GuanBiJieZouPingFen",
                    UnityParam(result = "1")
                )
            )
        }

        // 判断指定动作
        if (type == "openInteractiveAction") {
            ILogHelper.info(tag, "判断指定动作")
            // Starts action detection on the small frame stream. The response uses the type
            // "interactiveAction" and not the command name.
            detectAction()

            return gson.toJson(
                UnityResult(
                    "interactiveAction", UnityParam(result = "1")
                )
            )
        }

        // 关闭指定动作
        if (type == "closeInteractiveAction") {
            // The close command answers with the same "interactiveAction" type as the open
            // command, so Unity cannot tell the two responses apart by type.
            ILogHelper.info(tag, "判断指定动作")
            poseUtil.disableSmallStream()
            actionJob?.cancel()
            actionJob = null

            return gson.toJson(
                UnityResult(
                    "interactiveAction", UnityParam(result = "1")
                )
            )
        }

        // 查询识别状态
        if (type == "getPoseDetectionState") {
            // 判断SDK是否初始化完成
            val success = DanceScorer.isInitializedFast()
            // "1" only when DanceScorer reports that it is already initialized; nothing is
            // initialized here.
            return gson.toJson(
                UnityResult(
                    "getPoseDetectionState",
                    UnityParam(result = if (success) "1" else "0")
                )
            )
        }

        // 调用原生页面 1证书 2勋章 3课件
        if (type == "openNativeUI") {
            val nativeUIName = param?.nativeUIName

            // "4" opens the exercise page, which the comment above does not list. Any other value
            // opens nothing, and the response is still "1".
            when (nativeUIName) {
                "1" -> ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, MyCertificateActivity::class.java)
                    it.startActivity(intent)
                }

                "2" -> ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, MyMedalActivity::class.java)
                    it.startActivity(intent)
                }

                "3" -> ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, ClassShowActivity::class.java)
                    it.startActivity(intent)
                }

                "4" -> ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, ExerciseActivity::class.java)
                    it.startActivity(intent)
                }
            }

            return gson.toJson(
                UnityResult(
                    "openNativeUI",
                    UnityParam(result = "1")
                )
            )
        }

        // 调用原生页面-单张图片全屏预览
        if (type == "openNativePictureFullView") {
            // The path may be null; it is passed to the preview dialog as it is.
            val photoPath = param?.filePath
            val dialog = PhotoPreviewDialog()
            val bundle = Bundle().apply {
                putString("key_photo_path", photoPath)
            }
            dialog.arguments = bundle
            // showDialogFragment is an app helper used here to show the preview dialog on this
            // activity.
            showDialogFragment(dialog)

            return gson.toJson(
                UnityResult(
                    "openNativePictureFullView",
                    UnityParam(result = "1")
                )
            )
        }

        // 调用原生页面-视频播放全屏预览
        if (type == "openNativeVideoFullView") {
            // The player gets a list with one entry, which is "" when Unity sent no path.
            val filePath = param?.filePath ?: ""
            val bundle = Bundle().apply {
                putStringArrayList(
                    "key_video_url_list",
                    arrayListOf(filePath)
                )
            }
            ActivityUtils.getTopActivity()?.let {
                val intent = Intent(it, VideoPlayActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                it.startActivity(intent)
            }
            return gson.toJson(
                UnityResult(
                    "openNativeVideoFullView",
                    UnityParam(result = "1")
                )
            )
        }

        // 打开特定课程录屏
        if (type == "OpenSpecificCourseVideoRecode") {
            val specialItemId = param?.specialItemId ?: ""
            // An empty string is posted when Unity sent no item id.
            LiveEventBus.get<Any>("event_unity_open_special_record")
                .postAcrossProcess(specialItemId)
            return gson.toJson(
                UnityResult(
                    "OpenSpecificCourseVideoRecode",
                    UnityParam(result = "1")
                )
            )
        }

        // 打开舞蹈能力报告
        if (type == "CheckAppraisalCourseReport") {
            val reportDetailId = param?.reportDetailId ?: ""
            ILogHelper.info(tag, "打开舞蹈能力测评报告：$reportDetailId")
            LiveEventBus.get<Any>("event_unity_open_dance_report")
                .postAcrossProcess(reportDetailId)

            // The finish call is deferred by 100 ms on lifecycleScope, so this method returns its
            // response first. If the activity is destroyed before then, the coroutine is cancelled
            // with it.
            lifecycleScope.launch {
                delay(100)
                finish()
            }

            return gson.toJson(
                UnityResult(
                    "CheckAppraisalCourseReport",
                    UnityParam(result = "1")
                )
            )
        }

        // Unity 发起微信分享：0 微信好友 1 微信朋友圈
        if (type == "sharePoster") {
            // The poster path and share text come from the launch parameter, not from this call.
            // Unity is told the outcome through "SharePosterResult".
            ILogHelper.info(tag, "启动微信分享：${param?.shareType}")
            // 支持微信好友分享和微信朋友圈分享
            // shareType: 0 微信好友 1 微信朋友圈
            if (param?.shareType == "0") {
                // 微信好友分享
                val filePath = unityParam?.posterUrl ?: ""
                val title = unityParam?.shareTitle ?: ""
                val content = unityParam?.shareContent ?: ""
                shareImage(filePath, "0", title, content, "SharePosterResult")
            }
            // A shareType other than "0" or "1" shares nothing. The branch has no return, so Unity
            // gets the empty default response.
            if (param?.shareType == "1") {
                // 微信朋友圈分享
                val filePath = unityParam?.posterUrl ?: ""
                val title = unityParam?.shareTitle ?: ""
                val content = unityParam?.shareContent ?: ""
                shareImage(filePath, "1", title, content, "SharePosterResult")
            }
        }

        // Unity发起微信分享:0 微信好友 1 微信朋友圈
        if (type == "openNativeShare") {
            // Unlike sharePoster, this command reads the path and text from the call's own param
            // and passes no Unity method name, so no share result is sent back.
            ILogHelper.info(tag, "启动微信分享：${param?.shareType}")
            // 支持微信好友分享和微信朋友圈分享
            // shareType: 0 微信好友 1 微信朋友圈
            if (param?.shareType == "0") {
                // 微信好友分享
                val filePath = param?.filePath ?: ""
                val title = param?.shareTitle ?: ""
                val content = param?.shareContent ?: ""
                shareImage(filePath, "0", title, content)
            }
            if (param?.shareType == "1") {
                // 微信朋友圈分享
                val filePath = param?.filePath ?: ""
                val title = param?.shareTitle ?: ""
                val content = param?.shareContent ?: ""
                shareImage(filePath, "1", title, content)
            }
        }

        // Unity原生页面-下载文件
        if (type == "openNativeDownloadFile") {
            // 支持图片、视频下载
            val filePath: String? = param?.filePath ?: ""
            // No return here; Unity gets the empty default response while the download continues
            // in the background.
            download(filePath ?: "")
        }

        // Forwards the text in the result field to other processes, which show it as a toast; ""
        // is sent if it is missing.
        if(type == "ShowToast"){
            val result = param?.result ?: ""
            LiveEventBus.get<Any>("event_show_children_toast").postAcrossProcess(result)
        }

        // 游戏数据埋点收集
        if (type == "gameDataCollectionPoint") {
            // Forwards the full param as a tracking event to other processes; the response is the
            // empty default.
            LiveEventBus.get<Any>("event_game_track_event")
                .postAcrossProcess(param)
        }

        // Default response with an empty type and result, for unknown types, failed parsing and
        // the branches above that do not return.
        return gson.toJson(UnityResult("", UnityParam(result = "")))
    }

    /**
     * Job of the running rhythm scoring collector. rhythmScore replaces it, and
     * GuanBiJieZouPingFen cancels it and sets it to null.
     */
    var rhythmScoreJob: Job? = null

    /**
     * The color stream is turned on before collection so that colorFrames has frames to deliver.
     */
    private fun rhythmScore(file: File) {
        // 开启彩色流
        poseUtil.enableColorStream()
        // Cancelling first means a repeated open command restarts scoring instead of running two
        // collectors.
        rhythmScoreJob?.cancel()
        rhythmScoreJob = lifecycleScope.launch (Dispatchers.Default) {
            // A new BooleanRef is created for each run, so state held in it does not carry over
            // between runs.
            poseUtil.colorFrames.collect(
                RhythmScoreCollector(
                    Ref.BooleanRef(), this@launch,
                    file,
                    this@GameUnityActivity
                )
            )
        }
    }

    /**
     * Job of the static pose scoring collector, set by ataScore and cleared by
     * GuanBiGuDingZiShiPanDing.
     */
    var scoreJob: Job? = null

    /**
     * Same pattern as rhythmScore, but on the gray stream with PoseScoreCollector and this
     * reference file.
     */
    private fun ataScore(file: File) {
        // 开启灰度流
        poseUtil.enableGrayStream()
        scoreJob?.cancel()
        scoreJob = lifecycleScope.launch (Dispatchers.Default) {
            poseUtil.grayFrames.collect(
                PoseScoreCollector(Ref.BooleanRef(), this@launch , file , this@GameUnityActivity)
            )
        }
    }
    /**
     * Job of the action detector, set by detectAction and cleared by closeInteractiveAction.
     */
    var actionJob: Job? = null

    /**
     * Turns on the small stream, cancels any earlier detector, and starts a new ActionDetector
     * with a fresh flag and two fresh counters.
     */
    private fun detectAction() {
        // 开启小流
        poseUtil.enableSmallStream()
        actionJob?.cancel()
        actionJob = lifecycleScope.launch (Dispatchers.Default) {
            poseUtil.smallFrames.collect(
                ActionDetector(Ref.BooleanRef(), Ref.IntRef(), Ref.IntRef(), this@GameUnityActivity)
            )
        }
    }

    /**
     * 下载文件
     * @param desFilePath String 下载地址
     */
    private fun download(desFilePath: String) {
        // An empty URL only shows a toast, and nothing is downloaded.
        if (desFilePath.isEmpty()) {
            showDefaultToast("地址错误，无法加载")
        } else {
            // Hides the navigation bar through the app's alias before the download starts.
            setNavigationBarMode()
            // 文件类型
            val suffix = getFileSuffix(desFilePath)
            // A suffix outside videoSuffixList, including "" when there is no extension, is saved
            // as an image.
            val isVideo = videoSuffixList.contains(suffix)
            // 文件名称
            val fileName = "itiaowu_${System.currentTimeMillis()}${suffix}"
            // The file name is "itiaowu_" plus the current milliseconds plus the suffix, for
            // example "itiaowu_<millis>.mp4", placed in the cache's temp directory.
            OkDownloadManager.getInstance().downloadAsyncSilently(
                url = desFilePath,
                dirPath = CacheManager.tempFileDir,
                fileName = fileName,
                listener = object : DownloadListener {
                    override fun onError(e: Exception?, msg: String) {
                        // The error callback may come off the main thread, so the toast is posted
                        // to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            // 更新UI（如显示Toast）
                            showDefaultToast("下载失败")
                        }
                    }

                    override fun onProgress(progress: Float, cur: Long, total: String?) {
                    }

                    // Videos go into MediaStore's video collection, and everything else is decoded
                    // as a bitmap and saved as a JPEG.
                    override fun onComplete(file: File) {
                        // 文件下载成功
                        if (file != null) {
                            if (isVideo) {
                                // 视频保存到相册
                                saveVideoToAlbum(file) { success ->
                                    if (success) {
                                        showDefaultToast("下载成功")
                                    } else {
                                        showDefaultToast("下载失败")
                                    }
                                }
                            } else {
                                // 将文件保存到相册
                                savePhoneToAlbum(file)
                            }
                        } else {
                            showDefaultToast("下载失败")
                        }
                    }
                }
            )
        }
    }

    /**
     * 保存图片到相册
     */
    fun savePhoneToAlbum(file: File) {
        // Uses a new main-thread scope that is not tied to the activity's lifecycle, so the save
        // continues after the page closes.
        CoroutineScope(Dispatchers.Main).launch {
            val saved = withContext(Dispatchers.IO) {
                // Decoding the bitmap and saving run on the IO dispatcher. Success means
                // save2Album returned a non-null result.
                ImageUtils.save2Album(ImageUtils.getBitmap(file), Bitmap.CompressFormat.JPEG) != null
            }
            showDefaultToast(if (saved) "下载成功" else "下载失败")
        }
    }

    /**
     * 保存视频到相册
     * @param callback 保存结果回调
     */
    fun saveVideoToAlbum(
        file: File,
        showLoading: Boolean = true,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Also uses a scope that is not tied to the lifecycle; the copy runs on IO, and the
        // callback runs back on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            val success = withContext(Dispatchers.IO) {
                // Any exception from the insert, the open or the copy becomes false through
                // getOrDefault.
                runCatching {
                    val values = ContentValues().apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                        put(MediaStore.Video.Media.MIME_TYPE, "video/*")
                    }
                    // A new row is added to the external video collection under the file's own
                    // name. A null URI ends the block with false.
                    val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                        ?: return@runCatching false
                    // The result is true only when an output stream was opened and the copy
                    // finished; a null stream gives false.
                    contentResolver.openOutputStream(uri)?.use { output ->
                        file.inputStream().use { it.copyTo(output) }
                    } != null
                }.getOrDefault(false)
            }
            callback?.invoke(success)
        }
    }

    /**
     * 获取文件后缀名
     * @param path String 地址
     * @return String
     */
    private fun getFileSuffix(path: String): String {
        // A URL that contains "?x-bce-process=" is always treated as ".jpg" without looking at the
        // path.
        var result = ""
        try {
            if (path.contains("?x-bce-process=")) {
                // 直接取后缀图片
                return ".jpg"
            } else {
                val pathNoQuery = path.substringBefore("?")
                val pointIndex: Int = pathNoQuery.lastIndexOf(".")
                // The substring starts at the dot, so the dot stays in the suffix, for example
                // "b.MP4" gives ".MP4".
                val pointLeft = pathNoQuery.substring(pointIndex)
                result = pointLeft
            }
        } catch (e: Throwable) {
            // A path with no dot gives lastIndexOf -1, and substring(-1) throws. The exception is
            // caught here and the suffix is "", so the file is handled as an image. A query after
            // the extension is dropped first: "a/b.mp4?t=1" gives ".mp4".
            e.logError("OssUtil", "后缀获取异常")
        }
        // Lower-casing lets ".MP4" match the ".mp4" entry in videoSuffixList.
        return result.lowercase(Locale.ROOT)
    }

    /**
     * 分享图片到微信
     * @param filePath String 图片路径
     * @param shareType String  分享类型：0 微信好友 1 微信朋友圈
     * @param shareTitle String   分享标题
     * @param shareContent String 分享内容
     * @param sharedUnityMethodName String 返回给Unity的方法，为空将不返回
     */
    private fun shareImage(
        filePath: String,
        shareType: String,
        shareTitle: String,
        shareContent: String,
        sharedUnityMethodName: String? = null
    ) {
        // Logs the share request, then shares through ShareUtil with an 80x80 PNG thumbnail URL
        // built from the same path.
        ILogHelper.info(
            tag,
            "启动微信分享：shareType: $shareType, shareTitle: $shareTitle, shareContent: $shareContent"
        )

        // shareType: 0 微信好友 1 微信朋友圈
        if (shareType == "0") {
            // 微信好友分享
            ShareUtil.shareImg(
                this,
                filePath,
                buildOssResizeUrl(
                    url = filePath,
                    widthParam = 80,
                    heightParam = 80,
                    formatParam = "png"
                ),
                shareTitle,
                shareContent,
                ShareUtil.SHARE_TYPE_FRIEND
            ) {

            }
        }

        // Same call as the friend share except for the target type. A shareType other than "0" or
        // "1" shares nothing.
        if (shareType == "1") {
            // 微信朋友圈分享
            ShareUtil.shareImg(
                this,
                filePath,
                buildOssResizeUrl(
                    url = filePath,
                    widthParam = 80,
                    heightParam = 80,
                    formatParam = "png"
                ),
                shareTitle,
                shareContent,
                ShareUtil.SHARE_TYPE_CIRCLE
            ) {

            }
        }

        // Unity gets "1" right after the share is started, whatever the outcome. It is not sent
        // when no method name is given.
        if (!sharedUnityMethodName.isNullOrEmpty()) {
            UnityMethodUtil.sendUnityData(
                unityMethodName = sharedUnityMethodName,
                result = "1"
            )
        }
    }

    /**
     * Job of the landmark collector started by startPoseDetect; it is cancelled and replaced on
     * each restart.
     */
    private var poseJob: Job? = null
}
