/*
 * Plays looping background music only while the foreground activity's simple class name is on an
 * allow-list. Activity lifecycle callbacks and app foreground/background events call
 * resumeBackgroundMusic or fadeOut. fadeOut lowers the volume to zero and then stops the player.
 * musicPlayer and fadeAnimator are shared state. A non-null fadeAnimator means a fade is still
 * pending, and both paths check it. setupListeners must run before anything can play.
 * removeListeners undoes the registration and releases the player, so a later setupListeners
 * builds a new one.
 */
package app.cache

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import app.user.UserSession
import com.valneria.itiaowu.R
import com.valneria.itiaowu.game.FunGameRecordActivity
import com.valneria.itiaowu.game.GamePkActivity
import com.valneria.itiaowu.game.GameRankActivity
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.ui.account.ContactServiceActivity
import com.valneria.itiaowu.ui.account.EditPersonProfileActivity
import com.valneria.itiaowu.ui.account.PersonalCenterActivity
import com.valneria.itiaowu.ui.account.SearchOrgActivity
import com.valneria.itiaowu.ui.common.ImageCropActivity
import com.valneria.itiaowu.ui.dance.DanceIntroduceActivity
import com.valneria.itiaowu.ui.dance.DancePartActivity
import com.valneria.itiaowu.ui.dance.DrainageListActivity
import com.valneria.itiaowu.ui.encourage.EnergyBeanDetailActivity
import com.valneria.itiaowu.ui.encourage.MyMedalActivity
import com.valneria.itiaowu.ui.env.EnvConfigActivity
import com.valneria.itiaowu.ui.exam.ExamListActivity
import com.valneria.itiaowu.ui.exam.ExamRegisterActivity
import com.valneria.itiaowu.ui.exam.RealNameAuthActivity
import com.valneria.itiaowu.ui.exam.RealNameAuthResultActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.ui.home.MessageCenterActivity
import com.valneria.itiaowu.ui.home.MyCertificateActivity
import com.valneria.itiaowu.ui.home.MyInfoActivity
import com.valneria.itiaowu.ui.home.OrgBuildingActivity
import com.valneria.itiaowu.ui.home.SearchJoinOrgActivity
import com.valneria.itiaowu.ui.home.SeasonRewardsActivity
import com.valneria.itiaowu.ui.home.activities.ActivityCenterActivity
import com.valneria.itiaowu.ui.home.course.CourseCenterNewActivity
import com.valneria.itiaowu.ui.home.course.CourseCenterSubActivity
import com.valneria.itiaowu.ui.home.exercise.ExerciseActivity
import com.valneria.itiaowu.ui.home.exercise.MakePlanActivity
import com.valneria.itiaowu.ui.home.exercise.MonthPlanActivity
import com.valneria.itiaowu.ui.home.exercise.MyExerciseActivity
import com.valneria.itiaowu.ui.homework.MyCourseScheduleActivity
import com.valneria.itiaowu.utils.ILogHelper

object BackgroundMusicManager {
    const val TAG = "BackgroundMusic"
    /**
     * Null before setupListeners and after releasePlayer, so every use goes through ?. and does
     * nothing while it is null.
     */
    private var musicPlayer: MusicPlayer? = null
    /**
     * Set only while a fade is pending. resumeBackgroundMusic clears it to cancel a fade, and
     * onAnimationEnd clears it when the fade completes.
     */
    private var fadeAnimator: ValueAnimator? = null

    // 允许播放背景音乐的页面
    private val musicActivityNames = arrayListOf(
        MainActivity::class.java.simpleName,
        ContactServiceActivity::class.java.simpleName,
        EditPersonProfileActivity::class.java.simpleName,
        PersonalCenterActivity::class.java.simpleName,
        SearchOrgActivity::class.java.simpleName,
        ImageCropActivity::class.java.simpleName,
        DanceIntroduceActivity::class.java.simpleName,
        DancePartActivity::class.java.simpleName,
        EnergyBeanDetailActivity::class.java.simpleName,
        MyMedalActivity::class.java.simpleName,
        EnvConfigActivity::class.java.simpleName,
        ActivityCenterActivity::class.java.simpleName,
        FunGameRecordActivity::class.java.simpleName,
        OrgBuildingActivity::class.java.simpleName,
        SearchJoinOrgActivity::class.java.simpleName,
        SeasonRewardsActivity::class.java.simpleName,
        DrainageListActivity::class.java.simpleName,
        MyCertificateActivity::class.java.simpleName,
        GameRankActivity::class.java.simpleName,

        MessageCenterActivity::class.java.simpleName,
        "LuckyDrawActivity",

        //PK界面
        GamePkActivity::class.java.simpleName,

        //课程中心
        CourseCenterNewActivity::class.java.simpleName,
        CourseCenterSubActivity::class.java.simpleName,
        // 锻炼相关
        ExerciseActivity::class.java.simpleName,
        MonthPlanActivity::class.java.simpleName,
        MyExerciseActivity::class.java.simpleName,
        MakePlanActivity::class.java.simpleName,
        "LuckyDrawClaimActivity",
        // 寒假活动相关
        "WinterVacationActivity",
        "WinterVacationEntranceActivity",
        "WinterRewardActivity",
        "WinterVacationChooseClassActivity",
        // 身份认证相关
        RealNameAuthActivity::class.java.simpleName,
        RealNameAuthResultActivity::class.java.simpleName,
        // 报名相关
        ExamRegisterActivity::class.java.simpleName,
        ExamListActivity::class.java.simpleName,
        // 课程表预览页
        MyCourseScheduleActivity::class.java.simpleName,
        // 体测相关
        BodyTestActivity::class.java.simpleName,
        MyInfoActivity::class.java.simpleName,
        "BodyReportActivity",
    );
    /**
     * Matching uses simpleName, so two activities with the same simple name in different packages
     * are treated alike. The string entries match activities by name alone.
     */
    private val lifecycleCallbacks: Utils.ActivityLifecycleCallbacks by lazy {
        object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity) {
                super.onActivityCreated(activity)
                ILogHelper.info(TAG, "onActivityCreated：" + activity.javaClass.simpleName)
                // A listed activity does nothing on create because onActivityResumed, which
                // follows, starts or restores the music. An unlisted one begins fading at
                // creation, before it is shown.
                if (musicActivityNames.contains(activity.javaClass.simpleName)) {

                } else {
                    fadeOut()
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                ILogHelper.info(TAG, "onActivityDestroyed：" + activity.javaClass.simpleName)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                ILogHelper.info(TAG, "onActivityResumed：" + activity.javaClass.simpleName)
                if (musicActivityNames.contains(activity.javaClass.simpleName)) {
                    resumeBackgroundMusic()
                } else {
                    fadeOut()
                }
            }
        }
    }
    /**
     * Background always fades out. Foreground only resumes for a listed activity, and a null
     * activity leaves the music as it is.
     */
    private val statusListener by lazy {
        object : Utils.OnAppStatusChangedListener {
            override fun onBackground(activity: Activity?) {
                ILogHelper.info(TAG, "onBackground：" + activity?.javaClass?.simpleName)
                //进入后台淡出并停止背景音

                fadeOut()
            }

            override fun onForeground(activity: Activity?) {
                ILogHelper.info(TAG, "onForeground：" + activity?.javaClass?.simpleName)
                //进入前台恢复播放
                if (activity != null) {
                    if (musicActivityNames.contains(activity.javaClass.simpleName)) {
                        resumeBackgroundMusic()
                    }
                }

            }
        }
    }

    /**
     * Creates the player only when none exists, so a second call keeps the current one. It sets
     * the volume to 1, but resumeBackgroundMusic lowers it to 0.5 before any playback starts. Each
     * call registers the listeners again.
     */
    fun setupListeners() {
        ILogHelper.info(TAG, "initListener")
        if (musicPlayer == null) {
            musicPlayer = MusicPlayer()
        }
        musicPlayer?.setRepeatMode(1)
        musicPlayer?.setVolume(1f)

        AppUtils.registerAppStatusChangedListener(statusListener)
        ActivityUtils.addActivityLifecycleCallbacks(lifecycleCallbacks);

        resumeBackgroundMusic()
    }

    /**
     * When a fade is pending, the field is nulled before cancel(). Cancelling a running animator
     * also calls onAnimationEnd, whose identity check then fails, so the player is not stopped.
     * Otherwise the fade would stop the music that is being resumed here. The volume jumps back to
     * 0.5.
     */
    fun resumeBackgroundMusic() {
        if (UserSession.is_open_music && fadeAnimator != null) {
            fadeAnimator?.let { fadeAnimator = null; it.cancel() }
            musicPlayer?.setVolume(0.5f)
        }
        // isPlaying == false is true only for an existing player that is not playing. A null
        // player and a disabled music setting both leave it silent.
        if (musicPlayer?.isPlaying == false) {
            if (UserSession.is_open_music) {
                musicPlayer?.setVolume(0.5f) // 恢复时设置初始音量
                musicPlayer?.playRawResource(R.raw.background_music)
            }

        }
    }

    /**
     * Nulls the reference after release so later calls become no-ops until setupListeners creates
     * a new player.
     */
    fun releasePlayer() {
        musicPlayer?.release()
        musicPlayer = null
    }

    /**
     * Call this only after setupListeners has run. It unregisters the same lazily created listener
     * instances and then releases the player.
     */
    fun removeListeners() {
        ILogHelper.info(TAG, "removeListener")
        AppUtils.unregisterAppStatusChangedListener(statusListener)
        ActivityUtils.removeActivityLifecycleCallbacks(lifecycleCallbacks);

        releasePlayer()
    }


    fun fadeOut() {
        // A call while a fade is already pending leaves that fade running instead of starting
        // another one.
        if (musicPlayer?.isPlaying == true && fadeAnimator == null) {
            // Starts at 0.5, the volume resumeBackgroundMusic sets, and reaches 0 after 600 ms.
            // Each frame pushes the animated value into the player.
            ValueAnimator.ofFloat(0.5f, 0f).apply {
                duration = 600
                addUpdateListener { musicPlayer?.setVolume(it.animatedValue as Float) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Stop runs only when this fade is still pending, once the volume has reached 0.
                        if (fadeAnimator === animator) {
                            fadeAnimator = null
                            musicPlayer?.stop()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}

                })
                // Assigned before start() so that onAnimationEnd's identity check can match this
                // animator and a concurrent fadeOut call sees the fade as pending.
                fadeAnimator = this
                start()
            }
        }
    }

}
