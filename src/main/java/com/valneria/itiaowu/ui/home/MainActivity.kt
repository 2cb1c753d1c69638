/*
 * Runs the home screen. It wires click handlers on the bound layout, mirrors MainViewModel
 * LiveData into the views, and routes launch intents, push payloads, clipboard text and named bus
 * events to destination screens. Data arrives from four places: launch and new intents
 * (handleIntentPush, dispatchIntentRoute), events subscribed in initObserver, view-model LiveData,
 * and clipboard text read after start and on each return to foreground. Most jumps go through
 * checkLoginAndRun and start from ActivityUtils.getTopActivity(). Methods share the tip-minimized
 * and guide-inflated flags, the lazily created AppUpdateDownload and MusicPlayer, and the view
 * model's pageIndex and refreshFlag, which together decide when the display-dance request runs.
 */
package com.valneria.itiaowu.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.checkLoginAndRun
import com.valneria.itiaowu.common.functions.getCurrentResources
import com.valneria.itiaowu.common.functions.getStartParcelableExtra
import com.valneria.itiaowu.common.functions.getStringFromIntent as getIntentStringExtra
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.observeEvent
import com.valneria.itiaowu.common.functions.openH5Page
import com.valneria.itiaowu.common.functions.checkLoginAndRun as requireLogin
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.addBackPressedCallback as setOnBackPressedHandler
import com.valneria.itiaowu.common.functions.setStatusBarStyle as setStatusBarLayout
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.common.functions.startGameProcessService
import com.valneria.itiaowu.databinding.ActivityMainNewBinding
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.ActivityDetailInfo
import com.valneria.itiaowu.entity.AdMessage
import com.valneria.itiaowu.entity.FunExerciseInfo
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.UpdateInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.page.DancePageParam
import com.valneria.itiaowu.entity.page.TheaterPageParam
import com.valneria.itiaowu.entity.param.ChildExamParam
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.game.FunGameActivity
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.game.widget.InviteView
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.net.apiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.startup.StartupUtil
import com.valneria.itiaowu.ui.account.PersonalCenterActivity
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dialog.AuthSelectChildDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgDialog
import com.valneria.itiaowu.ui.dialog.JoinOrgTipDialog
import com.valneria.itiaowu.ui.dialog.MainGuideDialog
import com.valneria.itiaowu.ui.dialog.SelectChildDialog
import com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity
import com.valneria.itiaowu.ui.exam.ExamListActivity
import com.valneria.itiaowu.ui.exam.ExamRegisterActivity
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity
import com.valneria.itiaowu.ui.home.activities.ActivityCenterActivity
import com.valneria.itiaowu.ui.home.course.CourseCenterNewActivity
import com.valneria.itiaowu.ui.home.theater.StarTheaterActivity
import com.valneria.itiaowu.ui.homework.ClassShowActivity
import com.valneria.itiaowu.ui.homework.HomeworkDetailActivity
import com.valneria.itiaowu.ui.viewmodel.MainViewModel
import com.valneria.itiaowu.umeng.PushCustomMsg
import com.valneria.itiaowu.umeng.PushUtil
import com.valneria.itiaowu.upgrade.AppUpdateDownload
import com.valneria.itiaowu.utils.HomePopupQueue
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PermissionXUtil
import com.valneria.itiaowu.widget.MainGuideLayout
import com.valneria.itiaowu.widget.WinterNotifyView
import app.dance.scoring.DanceScorer
import app.helpers.loadImage
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cache.BackgroundMusicManager
import app.cache.AppEnvironment
import managers.PreloadManager
import router.ActivityDetailRouter
import app.tracker.AppTracker
import app.tracker.EventTracker
import app.user.UserSession

class MainActivity : BaseActivity<ActivityMainNewBinding>() {

    /**
     * Returns the lazy property below, so the first call inflates the layout and every later
     * binding access in this class reads that same instance.
     */
    override fun createBinding() = binding


    /**
     * Inflated on first access from layoutInflater. Every view reference in this class, including
     * the ones in coroutines and click lambdas, goes through this single instance.
     */
    private val binding: ActivityMainNewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainNewBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the view model to this activity, so its LiveData, pageIndex and
     * refreshFlag outlive configuration changes but not the activity itself.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Time of the last back press that only showed the exit toast. The handler in onCreate
     * compares each new press against it with a 2000 ms window.
     */
    private var lastBackPressTime = 0L

    /**
     * Created on the first update event in handleAppUpdate and reused by later ones. onDestroy
     * cancels its notification when a download is still running.
     */
    private var appUpdateDownload: AppUpdateDownload? = null

    /**
     * Set to true when the user closes the big fun-exercise tip or taps it. After that,
     * showFunExerciseTip shows the small tip instead of the big one. Nothing in this class sets it
     * back to false.
     */
    private var isGameTipMinimized = false

    /**
     * Set inside the ViewStub inflate listener. inflateMainGuide checks it so the guide stub is
     * inflated at most once per activity instance.
     */
    private var isGuideInflated = false

    /**
     * Plays the guide voice clips. It is created when the guide stub inflates, and released when
     * the guide reports step -1 or in onDestroy.
     */
    private var musicPlayer: MusicPlayer? = null

    /**
     * Stays true until the first onResume. That call reports a cold start ("1") and triggers a
     * manual tracker upload; onDestroy sets it back to true.
     */
    private var isFirstShow = true

    /**
     * Lazy, so onCreate registers and onDestroy unregisters the same listener instance. Each time
     * the app returns to the foreground, the clipboard is checked again for an exam link.
     */
    private val appUpdateObserver by lazy {
        object : com.blankj.utilcode.util.Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                checkClipboardDeepLink()
            }

            override fun onBackground(activity: Activity?) {
            }
        }
    }

    override fun initView() {
        BackgroundMusicManager.setupListeners()
        setStatusBarLayout()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()

        // This area and viewBean below open the same energy-bean screen, so a tap on either one
        // has the same effect.
        binding.tvBean.setDebouncedClickListener {
            checkLoginAndRun(true) {
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, EnergyBeanDetailActivity::class.java)) }
            }
        }
        binding.viewBean.setDebouncedClickListener {
            checkLoginAndRun(true) {
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, EnergyBeanDetailActivity::class.java)) }
            }
        }
        // The help page opens without a login check. The tracking event is sent on every tap.
        binding.llHelp.setDebouncedClickListener {
            openH5Page(H5Constants.SCREEN_PROJECTION, "使用帮助", enableZoom = true)
            EventTracker.track(eventId = "home_help_click", eventPid = "home")
        }
        // The tracking call sits outside the login block, so it is sent even when the login check
        // stops the navigation.
        binding.llAlbum.setDebouncedClickListener {
            checkLoginAndRun(true) {
                openClassShow()
            }
            EventTracker.track(eventId = "home_photo_click", eventPid = "home")
        }
        binding.ivSetting.setDebouncedClickListener {
            openPersonalCenter()
        }
        // Returning false marks the long press as not handled. On release, Android then still runs
        // the click listener, so the personal center opens as well.
        binding.ivSetting.setOnLongClickListener {
            AppEnvironment.redirectTester()
            false
        }
        // Starts hidden. Its click runs the same reloadHomeContent path as the dance exam icon.
        binding.ivExam.visibility = View.GONE
        binding.ivExam.setImageResource(R.drawable.ic_main_exam_select)
        binding.ivExam.setDebouncedClickListener {
            reloadHomeContent()
        }
        binding.llCertificate.setDebouncedClickListener {
            onCertificateClick()
        }
        binding.ivMsg.setDebouncedClickListener {
            onMessageClick()
        }
        binding.ivActivityCenter.setDebouncedClickListener {
            onActivityCenterClick()
        }
        binding.ivTheater.setDebouncedClickListener {
            onTheaterClick()
        }
        binding.ivCourseCenter.setDebouncedClickListener {
            onCourseCenterClick()
        }
        binding.ivMyHouse.setDebouncedClickListener {
            onMyHouseClick()
        }
        binding.viewClose.setDebouncedClickListener {
            onCloseTipClick()
        }
        binding.ivDanceExam.setDebouncedClickListener {
            onDanceExamClick()
        }
        binding.ivBodyTest.setDebouncedClickListener {
            onBodyTestClick()
        }
        // The icon starts from the stored music preference. onMusicSwitchClick later flips the
        // icon and the preference together.
        val isMusicOpen = UserSession.is_open_music
        binding.ivMusicSwitch.setImageResource(if (isMusicOpen) R.drawable.ic_start_music else R.drawable.ic_stop_music)
        binding.ivMusicSwitch.setDebouncedClickListener {
            onMusicSwitchClick()
        }
        binding.ivAvatarBg2.setDebouncedClickListener {
            onAvatarClick()
        }
    }

    override fun initData() {
        // Called with no argument, so routeIntent hands a null intent to H5PageTransfer.
        // onNewIntent passes the actual new intent instead.
        dispatchIntentRoute()
        // An exam-invite deep link handed on from the splash screen opens its exam as a clipboard link does.
        getStartParcelableExtra<DeepLinkParam>("key_deep_link_param")?.let { viewModel.loadExamDetail(it.examId.orEmpty()) { onClipboardDeepLink(it) } }
        // Home messages are requested only while the new-main-guide flag is off.
        if (!UserSession.should_show_new_main_guide) {
            viewModel.loadHomeMessage(this)
        }
        // onNewIntent also restarts this job, so a reused activity resumes syncing too.
        viewModel.restartSyncJob()
        viewModel.loadRedDot()
        // Starts the config, cache and resource preloads, plus a background remote sync.
        prefetchResources()
    }

    /**
     * Handlers registered here stay active for the activity's lifetime. LiveData observers bound
     * to this owner receive values only while the activity is at least started.
     */
    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // A payment success and an org-join update both just reload user info through
        // refreshHomeData.
        observeEvent<Boolean>("event_h5_pay_success") {
            refreshHomeData()
        }
        // This bus event and redDotLiveData below drive the same red point, so whichever arrives
        // last decides its visibility.
        observeEvent<Boolean>("event_activity_center_has_red_dot") {
            binding.ivActivityRedPoint.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.redDotLiveData.observe(this) {
            onActivityRedDotEvent(it)
        }
        viewModel.childExamLiveData.observe(this) {
            onChildExamRequest(it)
        }
        observeEvent<DeepLinkParam>("event_clipboard_deep_link_param") {
            onClipboardDeepLink(it)
        }
        viewModel.dictStateLiveData.observe(this) {
            onCameraPermissionResult(it)
        }
        // Every emission opens the exam entry flow. The emitted value itself is not read.
        viewModel.loadingLiveData.observe(this) {
            onExamEntryClick()
        }
        viewModel.adMessagesLiveData.observe(this) {
            updateAdBanners(it)
        }
        viewModel.messageCountLiveData.observe(this) {
            updateMsgCount(it)
        }
        observeEvent<Boolean>("event_join_org_update_user_info") {
            refreshHomeData()
        }
        // Each loadUserInfo result, from onResume or refreshHomeData, redraws the header and
        // stores fields in UserSession.
        viewModel.userInfoLiveData.observe(this) {
            updateUserInfo(it)
        }
        observeEvent<ChildExamParam>("event_change_baby_and_go_exam") {
            onChangeBabyAndGoExam(it)
        }
        viewModel.organizationsLiveData.observe(this) {
            showJoinOrgDialog(it)
        }
        observeEvent<UpdateInfo>("event_update_app_download") {
            handleAppUpdate(it)
        }
        viewModel.pictureBookLiveData.observe(this) {
            playPictureBook(it)
        }
        observeEvent<Boolean>("event_change_baby_success") {
            onChangeBabySuccess()
        }
        viewModel.funExerciseLiveData.observe(this) {
            showFunExerciseTip(it)
        }
        observeEvent<UnityParam>("event_unity_video_upload") {
            onUnityVideoUpload(it)
        }
        observeEvent<CustomPushInfo>("event_push_custom_msg") {
            onCustomPush(it)
        }
        observeEvent<Boolean>("key_unity_game_finish") {
        }
        observeEvent<UnityParam>("event_game_track_event") {
            onGameTrackEvent(it)
        }
        // Guide dialogs are requested by event rather than directly, so any screen can trigger
        // them through the bus.
        observeEvent<Boolean>("event_show_main_guide") {
            ILogHelper.info(tag, "show main guide")
            showGuideIfNeeded()
        }
        observeEvent<Boolean>("event_dance_exam_register_success") {
            onDanceExamRegistered()
        }
        // true counts a guide dialog as shown and false as dismissed. The running total lives in
        // viewModel.pageIndex.
        observeEvent<Boolean>("event_main_guide_dialog_count") {
            onGuideDialogCountChanged(it)
        }
        // The display-dance result decides whether guide type 3 is shown, and the refresh flag is
        // cleared in either case.
        viewModel.displayDanceLiveData.observe(this) {
            onGuideTriggered(it)
        }
        observeEvent<Boolean>("event_guide_join_org") {
            onGuideJoinOrg()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Called on every onResume before fresh user info arrives. When logged out it resets the
     * header: a progress of 10 matches the minimum that updateUserInfo also enforces. When logged
     * in it only hides the org lock, and updateUserInfo fills in the rest.
     */
    fun updateUserUi() {
        if (!UserSession.is_login) {
            binding.tvBean.text = "0"
            binding.tvUsername.text = "未登录"
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default)
            binding.tvLevel.text = ""
            binding.levelProgressBar.progress = 10
            binding.ivOrgLock.visibility = View.VISIBLE
            binding.ivOrgLock.playAnimation()
            // requireLogin is the aliased checkLoginAndRun, called here with no block to run after
            // login.
            binding.ivOrg.setDebouncedClickListener {
                requireLogin(true)
            }
        } else {
            binding.ivOrgLock.visibility = View.GONE
            binding.ivOrgLock.cancelAnimation()
        }
    }

    /**
     * Writes to the views and to UserSession together: display name, avatar URL, gender and age
     * are stored for other screens. Null numeric fields count as 0 and null strings as "".
     */
    fun updateUserInfo(info: UserInfo) {
        // A non-empty avatar URL wins. Otherwise the gender code picks a drawable: "0" gives the
        // boy image, "1" the girl image, and anything else, including null, the default.
        val avatar: Any? = if (!info.avatar.isNullOrEmpty()) {
            info.avatar
        } else {
            when (info.gender) {
                "0" -> R.drawable.ic_avatar_boy
                "1" -> R.drawable.ic_avatar_girl
                else -> R.drawable.ic_avatar_default
            }
        }
        binding.ivAvatar.loadImage(
            avatar,
            placeholderId = R.drawable.ic_avatar_default,
            errorId = R.drawable.ic_avatar_default
        )
        binding.tvLevel.text = "LV.${info.level ?: 0}"
        val studentName = info.studentName ?: ""
        // A null or blank student name becomes the same fixed fallback label, both on screen and
        // in UserSession.username.
        binding.tvUsername.text = if (studentName.isBlank()) "AI舞宝贝" else studentName
        binding.tvBean.text = if (info.energyBeans != null) info.energyBeans.toString() else "0"
        UserSession.username = if (studentName.isBlank()) "AI舞宝贝" else studentName
        UserSession.avatar = info.avatar ?: ""
        UserSession.gender = info.gender ?: ""
        UserSession.age = info.age ?: ""
        // Example: 30 experience and 120 upgrade points give 25. 5 of 120 gives about 4.2, which
        // is raised to 10. With 0 upgrade points the progress is 0 and is also raised to 10, so
        // the bar never shows less than 10.
        val experience = (info.experiencePoints ?: 0).toFloat()
        val upgradePoints = (info.upgradePoints ?: 0).toFloat()
        val progress = if (upgradePoints > 0f) experience / upgradePoints * 100 else 0f
        binding.levelProgressBar.progress = (if (progress < 10f) 10f else progress).toInt()
        // An organization id of "1" is handled like no organization: the lock shows and a tap goes
        // to the join-org flow.
        if (!info.organizationId.isNullOrEmpty() && info.organizationId != "1") {
            val nameLength = info.organizationName?.length ?: 0
            binding.tvOrgName.text = info.organizationName ?: ""
            // Names longer than 7 characters drop to 9 instead of 12. For example, an 8-character
            // name gets 9 and a 7-character name keeps 12.
            binding.tvOrgName.textSize = if (nameLength > 7) 9f else 12f
            binding.ivOrgLock.visibility = View.GONE
            binding.ivOrgLock.cancelAnimation()
            // The org click handler is replaced on every update, so it always matches the latest
            // organization state.
            binding.ivOrg.setDebouncedClickListener {
                onOrgClick()
            }
        } else {
            binding.tvOrgName.text = "暂无机构"
            binding.tvOrgName.textSize = 12f
            binding.ivOrgLock.visibility = View.VISIBLE
            binding.ivOrgLock.playAnimation()
            binding.ivOrg.setDebouncedClickListener {
                onGuideJoinOrg()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so push setup happens before BaseActivity's creation work.
        PushUtil.onAppStart()
        super.onCreate(savedInstanceState)
        AppUtils.registerAppStatusChangedListener(appUpdateObserver)
        // Back twice within 2000 ms exits. Example: a press at t shows the toast, a press at
        // t+1500 finishes, while a press at t+2500 shows the toast again and restarts the window.
        setOnBackPressedHandler {
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                lastBackPressTime = System.currentTimeMillis()
                showDefaultToast("再按一次退出App")
            } else {
                finish()
            }
        }
        StartupUtil.lazyInit(this)
        // Handles a push payload carried by the launch intent. Payloads delivered to an already
        // running activity arrive through onNewIntent.
        handleIntentPush(intent)
        // The first clipboard check after creation. Later checks come from the foreground
        // listener.
        checkClipboardDeepLink()
    }

    /**
     * Reached when the activity is reused, for example by a notification tap. The new intent gets
     * the same push handling and H5 routing as a fresh launch, and the sync job restarts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentPush(intent)
        dispatchIntentRoute(intent)
        viewModel.restartSyncJob()
    }

    /**
     * Runs in lifecycleScope, so routing that is still pending is cancelled if the activity is
     * destroyed first.
     */
    fun dispatchIntentRoute(intent: Intent? = null) {
        lifecycleScope.launch {
            routeIntent(intent)
        }
    }

    /**
     * Tries the guide inflation first, which has its own login and flag checks. It stops when
     * there is no cached user or when either AccountStateChecker check returns true. Pending H5
     * parameters are read only for users with has_id_no.
     */
    private suspend fun routeIntent(intent: Intent?) {
        inflateMainGuide()
        val userInfo = UserSession.user ?: return
        if (AccountStateChecker.checkIdentityState(userInfo)
            || AccountStateChecker.checkUserStatus(userInfo)
        ) return
        if (UserSession.has_id_no) {
            val params = H5PageTransfer.getPendingParams(intent)
            if (params != null) {
                openBusinessPage(params.businessId)
                // clearParams is called only when logged in. For a logged-out user, the pending
                // parameters are left in place after the login-gated open is attempted.
                if (UserSession.is_login) {
                    H5PageTransfer.clearParams(intent)
                }
            }
        }
    }

    /**
     * 通知栏点击
     */
    fun handleIntentPush(intent: Intent) {
        // Everything is wrapped in runCatching, so bad JSON or a failure inside startPage is
        // logged under this tag instead of crashing.
        runCatching {
            PushUtil.clearBadge()
            val jsonStr = intent.getIntentStringExtra("key_push_message")
            ILogHelper.info(tag, "intent data: $jsonStr")
            // The extra comes back as a non-null string. An empty value means the intent carries
            // no push message.
            if (jsonStr.isNotEmpty()) {
                Gson().fromJson(jsonStr, PushCustomMsg::class.java).startPage {
                    // A null business id from the push is passed on as "".
                    openBusinessPage(it ?: "")
                }
            }
        }.onFailure {
            logError(it, tag, "推送消息解析失败")
        }
    }

    /**
     * Runs on every return to the screen. It refreshes user info and the message count, reapplies
     * the status bar style after 200 ms, resumes the home popup queue on the main thread, and
     * starts the game process service after 1500 ms. All delayed work is tied to lifecycleScope.
     */
    override fun onResume() {
        super.onResume()
        PushUtil.clearBadge()
        // The cold-start flag is "1" only on the first resume after creation or after onDestroy
        // reset it.
        EventTracker.track(isCold = if (isFirstShow) "1" else "0", eventId = "home_page_show", eventPid = "home")
        if (isFirstShow) {
            AppTracker.uploadManually()
        }
        isFirstShow = false
        // Shows the login-dependent state from UserSession immediately, then the loadUserInfo
        // result refines it through userInfoLiveData.
        updateUserUi()
        viewModel.loadUserInfo()
        viewModel.loadMessageCount()
        lifecycleScope.launch {
            delay(200)
            setStatusBarLayout()
        }
        playLottieAnimations()
        lifecycleScope.launch(Dispatchers.Main) {
            HomePopupQueue.resume()
        }
        lifecycleScope.launch {
            delay(1500)
            this@MainActivity.startGameProcessService()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with playLottieAnimations in onResume, so the icons do not animate while the
        // screen is paused.
        pauseLottieAnimations()
    }

    /**
     * Cleanup order: flush logs, cancel an update download that is still running along with its
     * notification, unregister the same lazy listener, stop the animations and release the scorer.
     * The state reset and player release happen after super.onDestroy.
     */
    override fun onDestroy() {
        ILog.flush(false)
        if (AppUpdateDownload.isDownloading) {
            OkDownloadManager.getInstance().cancel()
            appUpdateDownload?.cancelNotification()
        }
        AppUtils.unregisterAppStatusChangedListener(appUpdateObserver)
        BackgroundMusicManager.removeListeners()
        stopLottieAnimations()
        DanceScorer.release()
        super.onDestroy()
        // Resetting the flag means the next creation counts as a cold show again in tracking.
        isFirstShow = true
        HomePopupQueue.reset()
        musicPlayer?.release()
        musicPlayer = null
    }

    /**
     * Cancels the animations on the same seven views that pause and play handle. Unlike those two,
     * the calls are not wrapped in runCatching.
     */
    fun stopLottieAnimations() {
        binding.ivActivityCenter.cancelAnimation()
        binding.ivMyHouse.cancelAnimation()
        binding.ivTheater.cancelAnimation()
        binding.ivCourseCenter.cancelAnimation()
        binding.ivDanceExam.cancelAnimation()
        binding.ivOrg.cancelAnimation()
        binding.ivOrgLock.cancelAnimation()
    }

    /**
     * Any exception from a view is swallowed by runCatching, and the views after it are then
     * skipped.
     */
    fun pauseLottieAnimations() {
        runCatching {
            binding.ivActivityCenter.pauseAnimation()
            binding.ivMyHouse.pauseAnimation()
            binding.ivTheater.pauseAnimation()
            binding.ivCourseCenter.pauseAnimation()
            binding.ivDanceExam.pauseAnimation()
            binding.ivOrg.pauseAnimation()
            binding.ivOrgLock.pauseAnimation()
        }
    }

    /**
     * Also starts the org lock animation, whatever visibility updateUserUi gave it.
     */
    fun playLottieAnimations() {
        runCatching {
            binding.ivActivityCenter.playAnimation()
            binding.ivMyHouse.playAnimation()
            binding.ivTheater.playAnimation()
            binding.ivCourseCenter.playAnimation()
            binding.ivDanceExam.playAnimation()
            binding.ivOrg.playAnimation()
            binding.ivOrgLock.playAnimation()
        }
    }

    /**
     * The three PreloadManager loads run on the calling thread. syncRemote runs on a new IO scope
     * that is not tied to the activity lifecycle, so it keeps running after the activity is
     * destroyed.
     */
    fun prefetchResources() {
        PreloadManager.loadConfig()
        PreloadManager.loadCache()
        PreloadManager.loadResources()
        CoroutineScope(Dispatchers.IO).launch {
            PreloadManager.syncRemote()
        }
    }

    /**
     * Shared by the exam icon and the dance exam icon. viewModel.loadListState runs through the
     * login check.
     */
    fun reloadHomeContent() {
        checkLoginAndRun(true) {
            viewModel.loadListState()
        }
    }

    private fun onCertificateClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, MyCertificateActivity::class.java)) }
        }
        // Tracking happens outside the login block, so the click is recorded even when navigation
        // is stopped.
        EventTracker.track(eventId = "home_certificate_click", eventPid = "home")
    }

    private fun onMessageClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, MessageCenterActivity::class.java)) }
        }
        EventTracker.track(eventId = "home_message_center_click", eventPid = "home")
    }

    private fun onActivityCenterClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, ActivityCenterActivity::class.java)) }
        }
        EventTracker.track(eventId = "home_activity_center_click", eventPid = "home")
    }

    /**
     * The theater icon opens FunGameActivity, not StarTheaterActivity. StarTheaterActivity is
     * reached through the camera permission path.
     */
    private fun onTheaterClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, FunGameActivity::class.java)) }
        }
        EventTracker.track(eventId = "home_theater_click", eventPid = "home")
    }

    private fun onCourseCenterClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, CourseCenterNewActivity::class.java)) }
        }
        EventTracker.track(eventId = "home_course_center_click", eventPid = "home")
    }

    private fun onMyHouseClick() {
        checkLoginAndRun(true) {
            // firstToHome is "1" only while the daily first-visit flag is still true. The flag is
            // then cleared, so later taps pass "0".
            GameUnityActivity.start(
                activity = this,
                gameId = "",
                typeCourse = "6",
                firstToHome = if (UserSession.is_first_go_unity_house_today) "1" else "0"
            )
            UserSession.is_first_go_unity_house_today = false
        }
        EventTracker.track(eventId = "home_room_click", eventPid = "home")
    }

    /**
     * Collapses the big tip into the small one and records this, so later funExercise emissions
     * keep it collapsed.
     */
    private fun onCloseTipClick() {
        isGameTipMinimized = true
        binding.clGameBigTip.visibility = View.GONE
        binding.ivGameSmallTip.visibility = View.VISIBLE
    }

    private fun onDanceExamClick() {
        reloadHomeContent()
        EventTracker.track(eventId = "home_tv_click", eventPid = "home")
    }

    private fun onBodyTestClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, BodyTestActivity::class.java)) }
        }
    }

    /**
     * The icon, the stored preference and the background music change together. Turning music off
     * fades it out, and turning it on resumes it.
     */
    private fun onMusicSwitchClick() {
        if (UserSession.is_open_music) {
            binding.ivMusicSwitch.setImageResource(R.drawable.ic_stop_music)
            UserSession.is_open_music = false
            BackgroundMusicManager.fadeOut()
        } else {
            binding.ivMusicSwitch.setImageResource(R.drawable.ic_start_music)
            UserSession.is_open_music = true
            BackgroundMusicManager.resumeBackgroundMusic()
        }
    }

    /**
     * The child picker dialog is shown on the top activity, not necessarily on this one.
     */
    private fun onAvatarClick() {
        checkLoginAndRun(true) {
            showDialog(SelectChildDialog())
        }
    }

    /**
     * Shows at most one guide dialog per call, chosen by priority. Org guide (type 2) comes first
     * when the user has no organization. Next is the homework guide (type 1) when the first
     * exercise is homework, and otherwise the game guide (type 4). Each flag is cleared before its
     * dialog shows, so each guide appears once. Example: a user with an organization whose first
     * exercise has isHomework "0" and whose game flag is set gets type 4.
     */
    fun showGuideIfNeeded() {
        if (!UserSession.is_login) return
        lifecycleScope.launch {
            // Both deferred results are awaited before the isLoaded check, so the coroutine waits
            // for the fun-exercise state even when user info failed to load.
            val isLoaded = viewModel.userInfoLoaded.await()
            val firstFunExercise = viewModel.funExerciseState.await()
            val showHomework = firstFunExercise != null && firstFunExercise.isHomework == "1"
            if (!isLoaded) return@launch
            if (!UserSession.has_organization && UserSession.should_show_new_main_org_guide) {
                UserSession.should_show_new_main_org_guide = false
                this@MainActivity.showDialogFragment(
                    MainGuideDialog(), bundle = Bundle().apply { putInt("guideType", 2) }
                )
            } else if (showHomework && UserSession.should_show_new_main_home_guide) {
                UserSession.should_show_new_main_home_guide = false
                this@MainActivity.showDialogFragment(
                    MainGuideDialog(), bundle = Bundle().apply { putInt("guideType", 1) }
                )
            } else if (!showHomework && UserSession.should_show_new_main_game_guide) {
                UserSession.should_show_new_main_game_guide = false
                this@MainActivity.showDialogFragment(
                    MainGuideDialog(), bundle = Bundle().apply { putInt("guideType", 4) }
                )
            }
        }
    }

    /**
     * Runs only when the guide flag is set, the user is logged in, and the stub has not been
     * inflated yet. It remembers the music preference, then switches music off and fades it out
     * for the guide. Step -1 restores the preference.
     */
    private fun inflateMainGuide() {
        if (UserSession.should_show_new_main_guide && UserSession.is_login && !isGuideInflated) {
            runCatching {
                val isMusicOpen = UserSession.is_open_music
                UserSession.is_open_music = false
                BackgroundMusicManager.fadeOut()
                // The listener is attached before inflate() so it fires for this inflation. The
                // guide layout can only be found by id once inflated.
                binding.newGuideStub.setOnInflateListener { _, _ ->
                    isGuideInflated = true
                    if (musicPlayer == null) {
                        musicPlayer = MusicPlayer()
                    }
                    val guideLayout = findViewById<MainGuideLayout>(R.id.main_guide_layout)
                    // Steps 1 to 6 each highlight one home icon with a radius converted from dp,
                    // and play that icon's voice clip. Step -1 ends the guide: it frees the player
                    // and restores music. Any other value does nothing here.
                    guideLayout.setStepListener { step ->
                        when (step) {
                            -1 -> {
                                musicPlayer?.release()
                                musicPlayer = null
                                UserSession.is_open_music = isMusicOpen
                                BackgroundMusicManager.resumeBackgroundMusic()
                            }

                            1 -> {
                                // Converts dp to pixels with a +0.5 rounding offset but keeps the
                                // float. For example, 80 dp at density 3 gives 240.5.
                                val dp = getCurrentResources().displayMetrics.density
                                guideLayout.highlightView(binding.ivCourseCenter, (80 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_course_center)
                            }

                            2 -> {
                                val dp = getCurrentResources().displayMetrics.density
                                guideLayout.highlightView(binding.ivTheater, (80 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_fun_game)
                            }

                            3 -> {
                                val dp = getCurrentResources().displayMetrics.density
                                guideLayout.highlightView(binding.ivActivityCenter, (80 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_activity_center)
                            }

                            4 -> {
                                val dp = getCurrentResources().displayMetrics.density
                                // The dance exam icon uses 90 dp instead of the 80 dp used for
                                // most steps. At density 2 that is 180.5 px.
                                guideLayout.highlightView(binding.ivDanceExam, (90 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_dance_exam)
                            }

                            5 -> {
                                val dp = getCurrentResources().displayMetrics.density
                                guideLayout.highlightView(binding.ivOrg, (80 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_org)
                            }

                            6 -> {
                                val dp = getCurrentResources().displayMetrics.density
                                guideLayout.highlightView(binding.ivMyHouse, (85 * dp + 0.5f))
                                musicPlayer?.playRawResource(R.raw.guide_my_house)
                            }
                        }
                    }
                    lifecycleScope.launch {
                        // Resumes from the stored step. Values 2 to 7 jump straight to that step,
                        // and any other value starts at step 1.
                        when (UserSession.getMainGuideStep()) {
                            2 -> guideLayout.setStep2()
                            3 -> guideLayout.setStep3()
                            4 -> guideLayout.setStep4()
                            5 -> guideLayout.setStep5()
                            6 -> guideLayout.setStep6()
                            7 -> guideLayout.setStep7()
                            else -> guideLayout.setStep1()
                        }
                    }
                }
                // A ViewStub can be inflated only once. isGuideInflated and runCatching keep a
                // second attempt from crashing.
                binding.newGuideStub.inflate()
            }
        }
    }

    private fun openClassShow() {
        ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, ClassShowActivity::class.java)) }
    }

    private fun openPersonalCenter() {
        ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, PersonalCenterActivity::class.java)) }
        EventTracker.track(eventId = "home_config_click", eventPid = "home")
    }

    /**
     * Called after notification permission is granted. An isForce value of "2" becomes the boolean
     * third argument.
     */
    private fun startAppUpdateDownload(
        url: String,
        fileUrl: String,
        info: UpdateInfo
    ) {
        appUpdateDownload?.downloadApk(url, fileUrl, info.isForce == "2")
    }

    /**
     * Called from the cancel path of the permission request. The download starts the same way, so
     * refusing notifications does not block the update.
     */
    private fun startAppUpdateAfterDenied(
        url: String,
        fileUrl: String,
        info: UpdateInfo
    ) {
        appUpdateDownload?.downloadApk(url, fileUrl, info.isForce == "2")
    }

    private fun onUnityVideoUpload(params: UnityParam) {
        viewModel.uploadUnityVideo(params)
    }

    /**
     * Refreshing home data here means reloading user info, which then flows back through
     * userInfoLiveData.
     */
    private fun refreshHomeData() {
        viewModel.loadUserInfo()
    }

    /**
     * Copies the tracking fields sent by the Unity side into EventTracker unchanged.
     */
    private fun onGameTrackEvent(it: UnityParam) {
        EventTracker.track(
            businessId = it.businessId,
            isRobType = it.isRobType,
            eventId = it.eventId,
            eventPid = it.eventPid
        )
    }

    /**
     * Hides both tips and reloads the red dot. isGameTipMinimized is left alone, so the next
     * funExercise emission follows whatever state it already had.
     */
    private fun onChangeBabySuccess() {
        binding.clGameBigTip.visibility = View.GONE
        binding.ivGameSmallTip.visibility = View.GONE
        viewModel.loadRedDot()
    }

    /**
     * First redraws the header with the newly chosen child, if one is given. It then routes the
     * exam: users with an ID number go to exam registration, others to real-name auth. Both get
     * examId and the deep-link param in the start bundle. With no deep-link param, only the header
     * changes.
     */
    private fun onChangeBabyAndGoExam(params: ChildExamParam) {
        params.userInfo?.let { updateUserInfo(it) }
        val examParams = params.deepLinkParam
        if (examParams != null) {
            if (UserSession.has_id_no) {
                val bundle = Bundle().apply {
                    putString("examId", examParams.examId)
                    putParcelable("key_deep_link_param", examParams)
                }
                ActivityUtils.getTopActivity()?.let {
                    it.startActivity(
                        Intent(it, ExamRegisterActivity::class.java).putExtra("bundle_key_start_activity", bundle)
                    )
                }
            } else {
                val bundle = Bundle().apply {
                    putString("examId", examParams.examId)
                    putParcelable("key_deep_link_param", examParams)
                }
                ActivityUtils.getTopActivity()?.let {
                    it.startActivity(
                        Intent(it, RealNameAuthActivity::class.java).putExtra("bundle_key_start_activity", bundle)
                    )
                }
            }
        }
    }

    /**
     * ###### 处理推送消息 ######
     */
    private fun onCustomPush(msgInfo: CustomPushInfo) {
        // Dispatches on msgInfo.type. "1" handles a game invite, "2" a notify view, "3" QR code
        // switches, and "4" a test broadcast. Any other type is ignored.
        when (msgInfo.type) {
            "1" -> {
                // 游戏邀请推送
                startGameProcessService()
                // The invite window is shown only while this activity is resumed. The game service
                // is started in every case.
                if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    runCatching {
                        val inviteView = InviteView(this, msgInfo = msgInfo, windowTag = "main_game_invite")
                        // Offset from the vertical center. Example: a root 2000 px tall at density
                        // 3 gives -1000 + 390 = -610. Before layout the height is 0, so the offset
                        // is just the margin.
                        val topY = -binding.clRoot.height / 2
                        val margin = (130 * getCurrentResources().displayMetrics.density + 0.5f).toInt()
                        EasyWindow.with(this)
                            .setContentView(inviteView)
                            .setGravity(Gravity.END)
                            .setAnimStyle(R.style.RightInRightOutAnim)
                            .setYOffset(topY + margin)
                            .setTag("main_game_invite")
                            .show()
                    }.onFailure {
                        logError(it, "PushUtil", "json解析错误")
                    }
                }
            }

            "2" -> {
                WinterNotifyView.show(msgInfo)
            }

            "3" -> {
                // 是否开启视频码、是否开启评测码
                UserSession.show_processed_qr_code = msgInfo.isOpenQrPublicize == "1"
                UserSession.show_processing_qr_code = msgInfo.isOpenQrAssess == "1"
                LiveEventBus.get<Boolean>("event_refresh_qr_code_show_hide").post(true)
            }

            "4" -> {
                // 引流课测试
                LiveEventBus.get<CustomPushInfo>("event_start_drainage_course_test").post(msgInfo)
            }
        }
    }

    /**
     * ###### 触发主页引导页数量变化 ######
     */
    private fun onGuideDialogCountChanged(show: Boolean) {
        // Counts open guide dialogs in viewModel.pageIndex. A negative count is raised to 0 before
        // the change. Example: 0 followed by a dismiss gives -1, and a later show clamps that to 0
        // and then counts 1. The display-dance request runs only when the count lands on exactly 0
        // while refreshFlag is set.
        if (viewModel.pageIndex < 0) viewModel.pageIndex = 0
        if (show) {
            viewModel.pageIndex++
        } else {
            viewModel.pageIndex--
        }
        ILogHelper.info(tag, "dialog: ${if (show) "show" else "dismiss"}, guide count: ${viewModel.pageIndex}")
        if (viewModel.pageIndex == 0 && viewModel.refreshFlag) {
            viewModel.loadDisplayDance()
        }
    }

    /**
     * Waits 1500 ms, then reads the clipboard. Text with an id between two '%' marks goes to
     * viewModel.decodeDeepLink. Runs after creation and on every return to foreground, so the same
     * clipboard text can be decoded more than once.
     */
    private fun checkClipboardDeepLink() {
        lifecycleScope.launch {
            delay(1500)
            val text = ClipboardUtils.getText()
            ILogHelper.info(tag, "剪切板：$text")
            if (text.isNullOrEmpty()) return@launch
            val examId = parseBusinessId(text.toString()) ?: return@launch
            viewModel.decodeDeepLink(examId)
        }
    }

    // 取出首对 '%' 之间的内容
    private fun parseBusinessId(msg: String): String? {
        // Example: "abc%X12%def" yields "X12", while text with a single '%' or none yields null.
        val start = msg.indexOf('%')
        if (start == -1) return null
        val end = msg.indexOf('%', startIndex = start + 1)
        if (end == -1) return null
        return msg.substring(start + 1, end)
    }

    /**
     * Shows guide type 3 only for true. refreshFlag is cleared either way, so the next load waits
     * for another registration event.
     */
    private fun onGuideTriggered(show: Boolean) {
        if (show) {
            showDialog(MainGuideDialog(), bundle = Bundle().apply { putInt("guideType", 3) })
        }
        viewModel.refreshFlag = false
    }

    /**
     * Requests the organization list. The result comes back through organizationsLiveData to
     * showJoinOrgDialog. The same tracking event as onOrgClick is sent.
     */
    private fun onGuideJoinOrg() {
        checkLoginAndRun(true) {
            viewModel.loadOrganizationList()
        }
        EventTracker.track(eventId = "home_school_click", eventPid = "home")
    }

    private fun onOrgClick() {
        checkLoginAndRun(true) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, OrgBuildingActivity::class.java)) }
        }
        EventTracker.track(eventId = "home_school_click", eventPid = "home")
    }

    /**
     * Marks that a refresh is needed. The display-dance request runs now if no guide dialog is
     * counted as open. Otherwise onGuideDialogCountChanged runs it when the count returns to 0.
     */
    private fun onDanceExamRegistered() {
        viewModel.refreshFlag = true
        if (viewModel.pageIndex == 0) {
            lifecycleScope.launch {
                viewModel.loadDisplayDance()
            }
        }
    }

    /**
     * Only a status of 1 proceeds; null or any other value shows the theater-unavailable toast. On
     * 1, camera permission is requested with an explanation first, and the theater opens only
     * after permission is granted.
     */
    private fun onCameraPermissionResult(status: Int?) {
        if (status == null || status != 1) {
            showDefaultToast("剧场装修中...")
        } else {
            PermissionXUtil.requestExplainBefore(
                this,
                arrayOf("android.permission.CAMERA"),
                "该功能需要使用相机权限，用来进行舞台，面具等道具实时预览，是否授权？",
                "该功能需要使用相机权限，用来进行舞台，面具道具实时预览，请到设置界面-权限管理进行授权。",
                grantedBlock = {
                    val params = Bundle().apply {
                        // TheaterPageParam(1) is passed under key_from_theater in the start
                        // bundle.
                        putParcelable("key_from_theater", TheaterPageParam(1))
                    }
                    ActivityUtils.getTopActivity()?.let {
                        it.startActivity(
                            Intent(it, StarTheaterActivity::class.java).putExtra("bundle_key_start_activity", params)
                        )
                    }
                }
            )
        }
    }

    /**
     * Shared by clipboard links, splash deep links and the bus event. A null or empty exam id
     * stops here with a toast. Otherwise the child list is loaded, and the result arrives in
     * onChildExamRequest.
     */
    private fun onClipboardDeepLink(params: DeepLinkParam) {
        if (params.examId.isNullOrEmpty()) {
            showDefaultToast("考试Id为空")
            return
        }
        viewModel.loadChildList(params)
    }

    /**
     * With more than one child, a non-cancelable picker opens, holding the list, the selected
     * child id and the exam param. With one child or none, the user goes straight to registration
     * or real-name auth, depending on has_id_no. A null deep-link param ends the flow.
     */
    private fun onChildExamRequest(params: ChildExamParam) {
        val childList = params.childList ?: arrayListOf()
        val examParams = params.deepLinkParam ?: return
        if (childList.size > 1) {
            val bundle = Bundle().apply {
                putParcelableArrayList("childList", childList)
                putString("selectId", viewModel.selectedChildId)
                putParcelable("key_deep_link_param", examParams)
            }
            showDialog(AuthSelectChildDialog(), cancelable = false, bundle = bundle)
        } else if (UserSession.has_id_no) {
            val bundle = Bundle().apply {
                putString("examId", examParams.examId)
                putParcelable("key_deep_link_param", examParams)
            }
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(it, ExamRegisterActivity::class.java).putExtra("bundle_key_start_activity", bundle)
                )
            }
        } else {
            val bundle = Bundle().apply {
                putString("examId", examParams.examId)
                putParcelable("key_deep_link_param", examParams)
            }
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(it, RealNameAuthActivity::class.java).putExtra("bundle_key_start_activity", bundle)
                )
            }
        }
    }

    /**
     * Users with an ID number see the exam list. Others go to real-name auth with from_type 2.
     */
    private fun onExamEntryClick() {
        if (UserSession.has_id_no) {
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, ExamListActivity::class.java)) }
        } else {
            val bundle = Bundle().apply {
                putInt("from_type", 2)
            }
            ActivityUtils.getTopActivity()?.let {
                it.startActivity(
                    Intent(it, RealNameAuthActivity::class.java).putExtra("bundle_key_start_activity", bundle)
                )
            }
        }
    }

    /**
     * Fills up to three banner slots from the front of the list; entries past the third are
     * ignored. Unused slots become INVISIBLE, so they keep their layout space. Example: two
     * entries show slots 1 and 2 and hide slot 3.
     */
    private fun updateAdBanners(list: ArrayList<AdMessage>) {
        if (list.size >= 3) {
            binding.ivActivity1.visibility = View.VISIBLE
            binding.ivActivity2.visibility = View.VISIBLE
            binding.ivActivity3.visibility = View.VISIBLE
            binding.ivActivity1.loadImage(list[0].advertUrl)
            binding.ivActivity2.loadImage(list[1].advertUrl)
            binding.ivActivity3.loadImage(list[2].advertUrl)
        } else if (list.size == 2) {
            binding.ivActivity1.visibility = View.VISIBLE
            binding.ivActivity2.visibility = View.VISIBLE
            binding.ivActivity3.visibility = View.INVISIBLE
            binding.ivActivity1.loadImage(list[0].advertUrl)
            binding.ivActivity2.loadImage(list[1].advertUrl)
        } else if (list.size == 1) {
            binding.ivActivity1.visibility = View.VISIBLE
            binding.ivActivity2.visibility = View.INVISIBLE
            binding.ivActivity3.visibility = View.INVISIBLE
            binding.ivActivity1.loadImage(list[0].advertUrl)
        } else {
            binding.ivActivity1.visibility = View.INVISIBLE
            binding.ivActivity2.visibility = View.INVISIBLE
            binding.ivActivity3.visibility = View.INVISIBLE
        }
        // Each listener captures this list and checks its size, so taps on empty slots do nothing.
        // A null businessId is passed as "".
        binding.ivActivity1.setDebouncedClickListener {
            if (list.size < 1) return@setDebouncedClickListener
            openBusinessPage(list[0].businessId ?: "")
        }
        binding.ivActivity2.setDebouncedClickListener {
            if (list.size < 2) return@setDebouncedClickListener
            openBusinessPage(list[1].businessId ?: "")
        }
        binding.ivActivity3.setDebouncedClickListener {
            if (list.size < 3) return@setDebouncedClickListener
            openBusinessPage(list[2].businessId ?: "")
        }
    }

    /**
     * Shared entry for pushes, pending H5 parameters and banners. After the login check, the
     * activity detail is fetched and then opened.
     */
    private fun openBusinessPage(businessId: String) {
        checkLoginAndRun(true) {
            showActivityDetail(businessId)
        }
    }

    /**
     * Errors go to showToastOrDefault, which falls back to a fixed message when the error text is
     * null.
     */
    private fun showActivityDetail(businessId: String) {
        launchRequest(
            true,
            request = {
                apiService.getActivityDetail(CommonParam(activity = businessId))
            },
            onSuccess = {
                openActivityDetail(it)
            },
            onError = {
                showToastOrDefault(it)
            }
        )
    }

    /**
     * A null result or an activityState of "3" shows a toast. Any other state is opened through
     * ActivityDetailRouter.
     */
    private fun openActivityDetail(data: ActivityDetailInfo?) {
        if (data == null) {
            showDefaultToast("获取活动信息失败")
            return
        }
        if (data.activityState == "3") {
            showDefaultToast("本次活动结束啦，下次再来参加吧")
            return
        }
        ActivityDetailRouter.open(data)
    }

    /**
     * A non-empty list opens the tip dialog with the list under "org_list". A null or empty list
     * opens JoinOrgDialog. Neither dialog can be cancelled.
     */
    private fun showJoinOrgDialog(list: ArrayList<out Parcelable>?) {
        if (!list.isNullOrEmpty()) {
            val dialog = JoinOrgTipDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("org_list", list)
                }
            }
            showDialogFragment(dialog, cancelable = false)
        } else {
            showDialogFragment(JoinOrgDialog(), cancelable = false)
        }
    }

    private fun showToastOrDefault(it: String?) {
        showDefaultToast(it ?: "获取活动信息失败")
    }

    private fun onActivityRedDotEvent(state: Boolean) {
        binding.ivActivityRedPoint.visibility = if (state) View.VISIBLE else View.GONE
    }

    /**
     * Builds the local file name from the MD5 of the URL and the version with its dots removed.
     * Example: version "2.3.1" becomes aitiaowu_<md5>_231.apk, so the same URL and version always
     * map to the same file. Nothing happens unless the top activity is a FragmentActivity.
     */
    private fun handleAppUpdate(it: UpdateInfo) {
        val url = it.url
        if (url.isNullOrEmpty()) {
            showDefaultToast("App更新地址为空")
            return
        }
        val fileMd5 = EncryptUtils.encryptMD5ToString(url)
        val version = it.version?.replace(".", "") ?: ""
        val md5Url = "aitiaowu_${fileMd5}_$version.apk"
        if (appUpdateDownload == null) {
            appUpdateDownload = AppUpdateDownload()
        }
        (ActivityUtils.getTopActivity() as? FragmentActivity)?.run {
            // POST_NOTIFICATIONS is a runtime permission from API 33 on, so it is requested there
            // first. Both the granted and the cancelled path start the download. Older versions
            // download directly.
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionXUtil.requestExplainBefore(
                    this, arrayOf("android.permission.POST_NOTIFICATIONS"),
                    "在通知栏显示下载进度需要通知权限，是否授权通知权限？无论是否允许都不影响下载更新。",
                    "",
                    "通知权限申请",
                    grantedBlock = {
                        startAppUpdateDownload(url, md5Url, it)
                    },
                    cancelBlock = {
                        startAppUpdateAfterDenied(url, md5Url, it)
                    })
            } else
                appUpdateDownload?.downloadApk(url, md5Url, it.isForce == "2")
        }
    }

    /**
     * A non-empty musicUrl wins and sets fileType to "1". Otherwise fileUrl is used, with "" for
     * null, and fileType "2". Example: a book with musicUrl "a.mp3" passes "a.mp3" and "1".
     */
    private fun playPictureBook(pictureBook: PictureBookInfo) {
        val fileUrl = when {
            !pictureBook.musicUrl.isNullOrEmpty() -> pictureBook.musicUrl ?: ""
            else -> pictureBook.fileUrl ?: ""
        }
        val storyName = pictureBook.storyName ?: ""
        val fileType = when {
            !pictureBook.musicUrl.isNullOrEmpty() -> "1"
            else -> "2"
        }
        val danceId = pictureBook.danceId ?: ""
        val bookId = pictureBook.id ?: ""
        openH5Page(H5Constants.getPictureBookUrl(fileUrl, storyName, fileType, danceId, bookId, "1"),
            enableZoom = true)
    }

    /**
     * Zero or negative counts hide the badge and leave the old text in place. Positive counts show
     * the badge with the number.
     */
    private fun updateMsgCount(count: Int) {
        binding.flMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        if (count > 0) {
            binding.tvMsgCount.text = count.toString()
        }
    }

    /**
     * A null info hides both tips. If the user already minimized the tip, only the small one
     * shows. Otherwise the big tip is filled in, and the homework tag shows only when isHomework
     * is "1".
     */
    private fun showFunExerciseTip(info: FunExerciseInfo?) {
        if (info == null) {
            binding.clGameBigTip.visibility = View.GONE
            binding.ivGameSmallTip.visibility = View.GONE
        } else if (isGameTipMinimized) {
            binding.clGameBigTip.visibility = View.GONE
            binding.ivGameSmallTip.visibility = View.VISIBLE
        } else {
            binding.clGameBigTip.visibility = View.VISIBLE
            binding.ivGameSmallTip.visibility = View.GONE
            binding.viewTagBg.visibility = if (info.isHomework == "1") View.VISIBLE else View.GONE
            binding.tvTipTag.visibility = if (info.isHomework == "1") View.VISIBLE else View.GONE
            binding.tvTipTitle.text = info.typeName
            binding.tvTipName.text = info.content
            binding.ivTipCover.loadImage(info.cover)
            // Routes by info.type. "1" opens homework detail or the dance page, depending on
            // isHomework. "2" starts the Unity game, "3" posts the wareId on the bus, and "4"
            // opens homework detail. Any other type just collapses the tip.
            binding.flTipContent.setDebouncedClickListener {
                when (info.type) {
                    "1" -> {
                        if (info.isHomework == "1") {
                            val bundle = Bundle().apply {
                                putString("key_homework_id", info.homeworkId)
                                putString("key_homework_sub_id", info.id)
                                putString("key_preset_id", info.presetId)
                                putString("key_enter_type", "6")
                            }
                            ActivityUtils.getTopActivity()?.let {
                                it.startActivity(
                                    Intent(it, HomeworkDetailActivity::class.java)
                                        .putExtra("bundle_key_start_activity", bundle)
                                )
                            }
                        } else {
                            val bundle = Bundle().apply {
                                putParcelable("key_dance_info", DancePageParam(info.danceId ?: "", false))
                                putString("key_enter_type", "6")
                            }
                            ActivityUtils.getTopActivity()?.let {
                                it.startActivity(
                                    Intent(it, DancePartActivity::class.java)
                                        .putExtra("bundle_key_start_activity", bundle)
                                )
                            }
                        }
                    }

                    "2" -> {
                        GameUnityActivity.start(this, info.gameId ?: "")
                    }

                    "3" -> {
                        LiveEventBus.get<String>("event_fun_exercise_ability").post(info.wareId)
                    }

                    "4" -> {
                        val bundle = Bundle().apply {
                            putString("key_homework_id", info.homeworkId)
                            putString("key_homework_sub_id", info.id)
                            putString("key_preset_id", info.presetId)
                            putString("key_enter_type", "6")
                        }
                        ActivityUtils.getTopActivity()?.let {
                            it.startActivity(
                                Intent(it, HomeworkDetailActivity::class.java)
                                    .putExtra("bundle_key_start_activity", bundle)
                            )
                        }
                    }
                }
                // After any tap the big tip collapses to the small one and the minimized flag is
                // set, so later emissions keep it small.
                binding.clGameBigTip.visibility = View.GONE
                binding.ivGameSmallTip.visibility = View.VISIBLE
                isGameTipMinimized = true
            }
        }
    }
}
