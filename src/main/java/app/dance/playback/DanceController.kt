/*
 * Keeps one shared playback session for the app. Each play or start method clears earlier state
 * with reset, remembers its content in a pending field tagged by pendingType, and hands a deep
 * copy to the current DancePlaybackState. getCurrentPlayer chooses between a primary and an
 * alternate player and creates either on first use. resumePending switches to the alternate player
 * and replays the remembered content there; afterwards swapPlayers promotes that player or
 * clearPending drops it. Each checkStorage variant passes its matching start method to
 * StorageSizeUtil.checkAndShowDialog as the callback. Exams walk a copied dance list by index, and
 * course playback is built by a fresh DanceManager.
 */
package app.dance.playback

import app.dance.scoring.DanceScorer
import android.app.Activity
import app.helpers.showDefaultToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CloneUtils
import com.valneria.itiaowu.entity.ActivityConfigOrg
import com.valneria.itiaowu.entity.ArmyInfo
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.MatchingInfo
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.StickerInfo
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TheaterStageInfo
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.ui.dance.DrainageVideoPlayActivity
import com.valneria.itiaowu.utils.AiTestManager
import com.valneria.itiaowu.utils.NewYearManager
import com.valneria.itiaowu.utils.StorageSizeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object DanceController {
    @JvmField var newYearManager: NewYearManager? = null
    @JvmField var aiTestManager: AiTestManager? = null

    private var pendingDance: DanceInfo? = null
    /**
     * Tags which pending field resumePending replays: 0 is homework, 1 a dance, 3 music, 4 a
     * drainage record and 6 an exercise. reset sets it back to 0.
     */
    private var pendingType: Int = 0
    private var primaryPlayer: DancePlaybackState? = null
    private var altPlayer: DancePlaybackState? = null
    /**
     * Only true selects altPlayer in getCurrentPlayer; both null and false mean the primary
     * player. resumePending sets it, and swapPlayers, clearPending and reset clear it.
     */
    private var altPlayerActive: Boolean? = null
    /**
     * resumePending reads this again. It passes it as the mirrored flag when replaying a dance,
     * and as the auto-play flag when replaying drainage and exercise.
     */
    var autoPlay: Boolean = false

    private var homework: HomeworkDetail? = null
    private var danceList: ArrayList<DanceInfo>? = null
    var examConfig: ActivityConfigOrg? = null
        private set
    var totalDances: Int = 0
        private set

    var danceManager: DanceManager? = null
        private set

    @JvmField var sticker: StickerInfo? = null
    @JvmField var stage: TheaterStageInfo? = null
    @JvmField var matchingInfo: MatchingInfo? = null
    private var pendingMusic: TheaterMusicInfo? = null
    /**
     * Saved by playDrainage and playExercise so that resumePending restarts that content with the
     * same animation choice.
     */
    private var withAnimation: Boolean = true

    private var pendingRecord: DrainageRecord? = null
    /**
     * Position in danceList of the exam dance now playing. startExam sets it to 0 and
     * advanceToNextDance raises it.
     */
    private var danceIndex: Int = 0
    @JvmField var armyInfo: ArmyInfo? = null
    var pendingExercise: OrgExercise? = null
        private set
    var looping: Boolean = true

    /**
     * True only when another entry follows danceIndex. In a list of 3, index 1 gives true and
     * index 2 gives false. It is false when there is no list.
     */
    val hasNextDance: Boolean
        get() {
            danceList?.let {
                return it.isNotEmpty() && danceIndex + 1 < it.size
            }
            return false
        }

    fun checkStorageAndPlay(
        dance: DanceInfo,
        isFromIntroduce: Boolean = false,
        keepMatching: Boolean = false,
        isMirror: Boolean = false
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playDance(dance, isFromIntroduce, keepMatching, isMirror)
        })
    }

    fun playDance(data: DanceInfo, animate: Boolean, keepMatching: Boolean = false, videoMirror: Boolean = false) {
        // Keeps sticker and stage, clears matching info unless keepMatching is set, and leaves the
        // scorer running.
        reset(false, false, !keepMatching, false)
        pendingType = 1
        pendingDance = data
        autoPlay = videoMirror
        // The player gets a copy while pendingDance keeps the original, so resumePending can clone
        // it again for a replay. If copying fails, a toast is shown and nothing starts.
        val cloned = CloneUtils.deepClone(data, DanceInfo::class.java)
        if (cloned == null) {
            showDefaultToast("深拷贝失败")
            return
        }
        getCurrentPlayer().startDance(cloned, animate, keepMatching, videoMirror)
    }

    fun checkStorageAndPlayCourse(
        detail: DrainageCourseDetail,
        qrCode: String
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playCourse(detail, qrCode)
        })
    }

    fun playCourse(
        detail: DrainageCourseDetail,
        qrCode: String,
    ) {
        // Clears sticker, stage and matching info but keeps the scorer. Through reset, the
        // previous DanceManager is also dropped.
        reset(true, true, true, false)
        // The new DanceManager is stored before playCourse runs on it, so danceManager already
        // refers to the course being loaded.
        DanceManager().also { danceManager = it }.playCourse(detail, qrCode)
    }

    /**
     * A teacher's push starts a trial class test on the promo screen: the pushed record, teacher and
     * student go with the course, and the screen's QR code is shown during the class.
     */
    fun setupDrainageSession(activity: DrainageVideoPlayActivity, detail: DrainageCourseDetail, info: CustomPushInfo) {
        detail.promotionRecordId = info.promotionRecordId
        detail.teacherId = info.teacherId
        detail.offlineStudentId = info.studentId
        // The activity's qrCodeData becomes the DanceManager's qrCode once the callback runs
        // playCourse.
        checkStorageAndPlayCourse(detail, activity.qrCodeData)
    }

    /** A push that arrives while the promo screen is covered closes the screens above it. */
    fun hideControlsTask(activity: Activity, info: CustomPushInfo) {
        // The false argument keeps activity itself open while the activities above it are
        // finished.
        ActivityUtils.finishToActivity(activity, false)
    }

    fun checkStorageAndPlayRecord(
        record: DrainageRecord,
        autoPlayOn: Boolean = false,
        animate: Boolean = true
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playDrainage(record, autoPlayOn, animate)
        })
    }

    fun playDrainage(record: DrainageRecord, autoPlayOn: Boolean = false, animate: Boolean = true) {
        // Keeps sticker, stage and scorer, while matching info is cleared by reset's default.
        reset(clearSticker = false, clearStage = false, releaseScorer = false)
        pendingType = 4
        pendingRecord = record
        autoPlay = autoPlayOn
        withAnimation = animate
        // As with dances, the player gets a copy and pendingRecord keeps the original for
        // resumePending.
        val cloned = CloneUtils.deepClone(record, DrainageRecord::class.java)
        if (cloned == null) {
            showDefaultToast("深拷贝失败")
            return
        }
        getCurrentPlayer().startDrainage(cloned, animate, autoPlayOn)
    }

    fun checkStorageAndStartExam(
        danceList: ArrayList<DanceInfo>,
        examConfig: ActivityConfigOrg,
        total: Int
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            startExam(danceList, examConfig, total)
        })
    }

    fun startExam(list: ArrayList<DanceInfo>, config: ActivityConfigOrg, total: Int) {
        reset(clearSticker = false, clearStage = false, releaseScorer = false)
        // Copied so that the clear in a later reset empties this copy and not the caller's list.
        danceList = ArrayList(list)
        examConfig = config
        danceIndex = 0
        totalDances = total
        // list must hold at least one dance, because list[0] throws on an empty list.
        getCurrentPlayer().startExam(list[0], false)
    }

    fun checkStorageAndPlayHomework(
        detail: HomeworkDetail,
        autoPlayOn: Boolean = false,
        animate: Boolean = false
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playHomework(detail, autoPlayOn, animate)
        })
    }

    /**
     * pendingType 0 makes resumePending replay this homework. Unlike the drainage and exercise
     * starts, it stores neither autoPlay nor withAnimation.
     */
    fun playHomework(data: HomeworkDetail, isCourse: Boolean = false, isTeacherVideo: Boolean = false) {
        reset(clearSticker = false, clearStage = false, releaseScorer = false)
        pendingType = 0
        homework = data
        val cloned = CloneUtils.deepClone(data, HomeworkDetail::class.java)
        if (cloned == null) {
            showDefaultToast("深拷贝失败")
            return
        }
        getCurrentPlayer().startHomework(cloned, isCourse, isTeacherVideo)
    }

    fun checkStorageAndPlayMusic(musicInfo: TheaterMusicInfo) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playTheaterMusic(musicInfo)
        })
    }

    fun playTheaterMusic(info: TheaterMusicInfo) {
        reset(clearSticker = false, clearStage = false, releaseScorer = false)
        pendingType = 3
        pendingMusic = info
        val cloned = CloneUtils.deepClone(info, TheaterMusicInfo::class.java)
        if (cloned == null) {
            showDefaultToast("深拷贝失败")
            return
        }
        getCurrentPlayer().startMusic(cloned)
    }

    /**
     * Moves to the next exam dance and returns true. When the list is used up or absent, it
     * returns false and leaves the index unchanged.
     */
    fun advanceToNextDance(): Boolean {
        if (hasNextDance) {
            danceIndex++
            getCurrentPlayer().startExam(danceList!![danceIndex], true)
            return true
        }
        return false
    }

    fun checkStorageAndPlayExercise(
        info: OrgExercise,
        mirrorSwitch: Boolean = false,
        isHorizontal: Boolean = true,
        isShowXuanfuqiu: Boolean = true
    ) {
        StorageSizeUtil.checkAndShowDialog(callback = {
            playExercise(info, mirrorSwitch, isHorizontal, isShowXuanfuqiu)
        })
    }

    fun playExercise(exercise: OrgExercise, autoPlayOn: Boolean, animate: Boolean, loop: Boolean) {
        // Unlike the other single-item starts, this one also clears the theater stage.
        reset(clearSticker = false, clearStage = true, releaseScorer = false)
        pendingType = 6
        pendingExercise = exercise
        autoPlay = autoPlayOn
        withAnimation = animate
        // looping, autoPlay and withAnimation are kept so that resumePending can pass them back to
        // startOrgExercise.
        looping = loop
        val cloned = CloneUtils.deepClone(exercise, OrgExercise::class.java)
        if (cloned == null) {
            showDefaultToast("深拷贝失败")
            return
        }
        getCurrentPlayer().startOrgExercise(cloned, false, animate, autoPlayOn, loop)
    }

    /**
     * The delegated theaterStageInfo property below already takes the JVM name
     * setTheaterStageInfo, so this function gets another one.
     */
    @JvmName("setTheaterStageInfoFn")
    fun setTheaterStageInfo(stage: TheaterStageInfo?) {
        this.stage = stage
    }

    fun setStickerInfo(sticker: StickerInfo?) {
        this.sticker = sticker
    }

    // The names callers read and write these fields under.
    fun getSticker() = sticker
    val selectedSticker get() = sticker
    fun getStage() = stage
    /**
     * Reads and writes stage through a property reference, so it always shows the same value as
     * stage.
     */
    var theaterStageInfo by ::stage
    fun getMatchingInfo() = matchingInfo
    fun setMatchingInfo(info: MatchingInfo?) { matchingInfo = info }
    val instance get() = this
    fun getNewYearManager() = newYearManager
    fun setNewYearManager(manager: NewYearManager?) { newYearManager = manager }
    fun getAiTestManager() = aiTestManager
    fun setAiTestManager(manager: AiTestManager?) { aiTestManager = manager }
    fun getArmyInfo() = armyInfo
    fun setArmyInfo(info: ArmyInfo?) { armyInfo = info }
    /**
     * Like currentPlayer, reading this may create a player.
     */
    val session get() = getCurrentPlayer()

    /**
     * Always clears the exam, all pending content, both players, both managers, army info and the
     * DanceManager. The flags only decide whether sticker, stage, matching info and the scorer go
     * too. Because both players are dropped, the next getCurrentPlayer returns a new
     * DancePlaybackState.
     */
    fun reset(
        clearSticker: Boolean = true,
        clearStage: Boolean = false,
        clearMatching: Boolean = true,
        releaseScorer: Boolean = true
    ) {
        if (clearSticker) sticker = null
        if (clearStage) stage = null
        if (clearMatching) matchingInfo = null
        danceList?.clear()
        danceList = null
        examConfig = null
        aiTestManager = null
        pendingType = 0
        homework = null
        pendingDance = null
        pendingMusic = null
        pendingRecord = null
        pendingExercise = null
        primaryPlayer = null
        altPlayer = null
        altPlayerActive = null
        newYearManager = null
        armyInfo = null
        danceManager = null

        // The scorer is released on a Default-dispatcher coroutine in a new scope, so reset
        // returns without waiting for it.
        if (releaseScorer) {
            CoroutineScope(Dispatchers.Default).launch {
                DanceScorer.release()
            }
        }
    }

    /**
     * The getter is renamed because the JVM name getCurrentPlayer is already taken by the function
     * below.
     */
    val currentPlayer: DancePlaybackState @JvmName("currentPlayerProperty") get() = getCurrentPlayer()

    /**
     * Creates the chosen player on first request and reuses it until reset, swapPlayers or
     * clearPending drops it.
     */
    fun getCurrentPlayer(): DancePlaybackState {
        return if (altPlayerActive == true) {
            altPlayer ?: DancePlaybackState().also { altPlayer = it }
        } else {
            primaryPlayer ?: DancePlaybackState().also { primaryPlayer = it }
        }
    }

    /**
     * Makes the alternate player the primary and returns the selection to it, dropping the old
     * primary. If there is no alternate, the primary becomes null and is created anew on next use.
     */
    fun swapPlayers() {
        primaryPlayer = altPlayer
        altPlayer = null
        altPlayerActive = null
    }

    /**
     * altPlayerActive is set first, so each getCurrentPlayer call below creates or reuses the
     * alternate player and the primary is left as it was. An unlisted pendingType starts nothing
     * but still leaves the alternate selected.
     */
    fun resumePending() {
        altPlayerActive = true
        when (pendingType) {
            // Types 0 and 5 both replay the stored homework.
            0, 5 -> {
                val cloned = CloneUtils.deepClone(homework, HomeworkDetail::class.java)
                if (cloned == null) {
                    showDefaultToast("深拷贝失败")
                    return
                }
                getCurrentPlayer().startHomework(cloned, false)
            }

            1 -> {
                val cloned = CloneUtils.deepClone(pendingDance, DanceInfo::class.java)
                if (cloned == null) {
                    showDefaultToast("深拷贝失败")
                    return
                }
                // For a dance, autoPlay holds the videoMirror value from playDance, so it goes
                // back as the mirrored flag.
                getCurrentPlayer().startDance(cloned, false, mirrored = autoPlay)
            }

            3 -> {
                val cloned = CloneUtils.deepClone(pendingMusic, TheaterMusicInfo::class.java)
                if (cloned == null) {
                    showDefaultToast("深拷贝失败")
                    return
                }
                getCurrentPlayer().startMusic(cloned)
            }

            4 -> {
                val cloned = CloneUtils.deepClone(pendingRecord, DrainageRecord::class.java)
                if (cloned == null) {
                    showDefaultToast("深拷贝失败")
                    return
                }
                getCurrentPlayer().startDrainage(cloned, withAnimation, autoPlay)
            }

            6 -> {
                val cloned = CloneUtils.deepClone(pendingExercise, OrgExercise::class.java)
                if (cloned == null) {
                    showDefaultToast("深拷贝失败")
                    return
                }
                getCurrentPlayer().startOrgExercise(cloned, true, withAnimation, autoPlay, looping)
            }
        }
    }

    /**
     * Drops the alternate player only while it is selected, which returns selection to the
     * primary; otherwise it does nothing.
     */
    fun clearPending() {
        if (altPlayerActive == true) {
            altPlayerActive = null
            altPlayer = null
        }
    }

    /**
     * Returns totalDances minus the list size plus danceIndex. With totalDances 10, a 4-entry list
     * and danceIndex 1, that is 10 - 4 + 1 = 7. With no list, it is totalDances + danceIndex.
     */
    fun getDanceIndex(): Int {
        return totalDances - danceList.run { this?.size ?: 0 } + danceIndex
    }

    fun getDanceNumber(): Int {
        return getDanceIndex() + 1
    }

    /**
     * Returns the entry before danceIndex. The result is null at index 0, with an empty list, or
     * with no list.
     */
    fun getPreviousDance(): DanceInfo? {
        danceList?.let {
            if (it.isEmpty()) return null
            val prevIndex = danceIndex - 1
            if (prevIndex in it.indices) {
                return it[prevIndex]
            }
        }
        return null
    }

}
