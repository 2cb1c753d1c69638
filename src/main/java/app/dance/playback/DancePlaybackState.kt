/*
 * Holds one shared set of playback state, and turns a chosen piece of content into the next screen
 * to open. Each start method first calls reset(), then fills in its own data and mode code, and
 * then calls navigate(). navigate() branches on mode, fileType and its flags, and opens the right
 * activity from whichever activity is on top. Before some download pages open, loadNorms() or
 * loadHomeworkNodes() fills timeNodes, durations and timeIndexMap, and the other screens read
 * those through the many alias members at the end. Because every start method rewrites the same
 * fields, callers must use start methods only, and must not set mode by hand.
 */
package app.dance.playback

import android.content.Intent
import android.os.Bundle
import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.entity.DanceInfo
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.DancePasNormPosition
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.ui.dance.ChoosePositionActivity
import com.valneria.itiaowu.ui.dance.DanceFullScreenActivity
import com.valneria.itiaowu.ui.dance.DetectionVideoLandscapeActivity
import com.valneria.itiaowu.ui.dance.DetectionVideoPortraitActivity
import com.valneria.itiaowu.ui.dance.DownloadResActivity
import com.valneria.itiaowu.ui.dance.HumanDetectionActivity
import com.valneria.itiaowu.ui.home.activities.DanceExamMidActivity
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewActivity
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewLandActivity
import com.valneria.itiaowu.utils.ILogHelper

/**
 * 舞蹈播放管理器 - 统一管理播放相关状态和页面跳转
 */
class DancePlaybackState {

    // ========== 常量定义 ==========
    val modeDance = "6666"
    /**
     * These codes share the mode field with the plain codes "1" to "8" taken from
     * HomeworkDetail.type. navigate() compares them as exact strings, so a type of "6" never
     * counts as modeDance.
     */
    val modeMusic = "8888"
    val modeDrainage = "9999"
    val modeOrgExercise = "7777"
    val modeExamPositions = "2345"

    // ========== 基础状态 ==========
    var ready: Boolean = false
    /**
     * Only reset() with clearSource true clears this. startHomework() calls reset(false), so the
     * value survives that call.
     */
    var playbackSource: String? = null
    /**
     * After reset() the mode is "0", which matches no branch in navigate(). Calling navigate() or
     * refresh() before a start method therefore opens nothing.
     */
    var mode: String = "0"
    var mirrored: Boolean = false
    var showControls: Boolean = true
    /**
     * reset() sets this back to true. startHomework() (type "6"), startDrainage() and
     * startOrgExercise() then set it again, and navigate() reads it to pick the landscape or
     * portrait activity.
     */
    var landscape: Boolean = true

    // ========== 数据源引用 ==========
    @JvmField var homeworkDetail: HomeworkDetail? = null
    var orgExercise: OrgExercise? = null
    @JvmField var drainageRecord: DrainageRecord? = null
    /**
     * This holds the list object from DanceInfo or HomeworkDetail itself, not a copy, so changes
     * made through either one show in the other.
     */
    var positions: ArrayList<DancePasNormPosition>? = null
    @JvmField var musicInfo: TheaterMusicInfo? = null
    @JvmField var danceInfo: DanceInfo? = null

    // ========== 列表索引 ==========
    var positionCursor: Int = 0
    var stepIndex: Int = 0
    var playedCount: Int = 0
    var currentNodeIndex: Int = 0
    var displayIndex: Int = 0
    var segmentIndex: Int = 0

    // ========== 辅助数据 ==========
    val timeIndexMap: HashMap<Long, Int> = HashMap()
    val indexMap: HashMap<Int, Int> = HashMap()
    /**
     * loadNorms() stores one duration per clip, in clip order, with null stored as 0.
     * loadHomeworkNodes() stores a single entry holding materialMs.
     */
    var durations: ArrayList<Long> = arrayListOf()
    /**
     * Holds the nodes of every clip in play order. Each node carries dancePointTime, delayTime and
     * curNodeVideoIndex, all set while the list is built.
     */
    @JvmField var timeNodes: ArrayList<TimeNode> = arrayListOf()
    var norms: ArrayList<DancePasNorm>? = null

    // ========== 时长信息 ==========
    var totalDuration: Long = 0
    var totalNodeCount: Int = 0
    var lastUpdateTime: Long = 0

    // ========== 其他状态 ==========
    var altTag: String? = null
    var autoStart: Boolean? = null
    var flipped: Boolean = false
    var extraTag: String? = null
    var sideIndex: Int = 0
    var fileType: String = ""

    /**
     * If there is no top activity, nothing is started and nothing is reported.
     */
    fun openDownloadPage() {
        val topActivity = ActivityUtils.getTopActivity()
        topActivity?.startActivity(Intent(topActivity, DownloadResActivity::class.java))
    }

    /** 启动视频播放 */
    fun launchVideo(mirrorSwitch: Boolean = false, videoIsMirror: Boolean = false, playDirectly: Boolean = false) {
        // With playDirectly, the static VideoPlayActivity.start is used and the two mirror flags
        // are not passed on. Otherwise the flags travel inside a nested Bundle, which is sent only
        // when a top activity exists.
        if (playDirectly) {
            // 直接播放（使用VideoPlayActivity）
            VideoPlayActivity.start(videoUrls(), false, false, 0, homeworkDetail)
        } else {
            // 通过Bundle传参跳转
            val bundle = Bundle().apply {
                // The list comes from videoUrls(), so it depends on the current mode and, for
                // dance modes, on positionCursor.
                putStringArrayList("key_video_url_list", videoUrls())
                putBoolean("key_mirror_switch", mirrorSwitch)
                putBoolean("key_video_is_mirror", videoIsMirror)
                putBoolean("key_video_use_cache", true)
            }
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, VideoPlayActivity::class.java).apply {
                    putExtra("bundle_key_start_activity", bundle)
                }
                topActivity.startActivity(intent)
            }
        }
    }

    /** 启动舞蹈模式 */
    fun startDance(danceInfo: DanceInfo, fromPlayback: Boolean = false, flipped: Boolean = false, mirrored: Boolean = false) {
        // reset() runs first because it clears mirrored and danceInfo. Setting the fields the
        // other way round would lose the caller's values.
        reset()
        this.mirrored = mirrored
        this.flipped = flipped
        this.danceInfo = danceInfo
        mode = modeDance
        positions = danceInfo.dancePasNormPositionVOList

        ILogHelper.info("HaHaTest", "mirror111: ${this@DancePlaybackState.mirrored}")

        navigate(fromPlayback)
    }

    /** 启动作业模式 */
    fun startHomework(detail: HomeworkDetail, fromPlayback: Boolean = false, playDirectly: Boolean = false) {
        // Passing false keeps playbackSource. Everything else, including positions and the data
        // references, is cleared before the homework's own values are applied.
        reset(false)
        homeworkDetail = detail
        mirrored = detail.isMirror == "1"
        // The homework type becomes the mode directly, and null becomes "0". A null type therefore
        // opens nothing in navigate().
        mode = detail.type ?: "0"
        fileType = detail.fileType ?: ""
        positions = detail.dancePasNormPositionVOList

        // For type "6", the homework's video fields are copied into a new OrgExercise on the
        // detail itself, and videoType "1" selects landscape.
        if (mode == "6") {
            landscape = detail.videoType == "1" // 1为横屏
            homeworkDetail?.orgExercise = OrgExercise(
                videoType = detail.videoType,
                isMirror = detail.isMirror,
                exampleVideo = detail.exampleVideo,
                materialPath = detail.materialPath,
                materialName = detail.materialName
            )
        }

        // detectionMode is always false on this path, so the detection screens for type "6" are
        // not reached from here.
        navigate(fromPlayback, false, playDirectly)
    }

    /** 启动引流模式 */
    fun startDrainage(record: DrainageRecord, showControls: Boolean = true, mirrored: Boolean = false) {
        reset()
        this.mirrored = mirrored
        this.showControls = showControls
        drainageRecord = record
        // Only direction "2" gives portrait. Any other value, null included, keeps landscape.
        landscape = (record.direction != "2")
        mode = modeDrainage

        navigate(false)
    }

    /** 启动机构特训模式 */
    fun startOrgExercise(exercise: OrgExercise, detectionMode: Boolean = false, showControls: Boolean = true, mirrored: Boolean = false, landscape: Boolean = true) {
        reset()
        this.mirrored = mirrored
        this.showControls = showControls
        this.landscape = landscape
        orgExercise = exercise
        mode = modeOrgExercise

        // detectionMode decides between the detection screens and the download page in the
        // modeOrgExercise branch.
        navigate(false, detectionMode)
    }

    /** 启动音乐模式 */
    fun startMusic(musicInfo: TheaterMusicInfo) {
        reset()
        this.musicInfo = musicInfo
        mode = modeMusic

        navigate(false)
    }

    /** 启动考核模式 */
    fun startExam(danceInfo: DanceInfo, autoStart: Boolean) {
        reset()
        this.danceInfo = danceInfo
        this.autoStart = autoStart
        mode = modeExamPositions
        // navigate() loads the norms of the first position from this list before it leaves the
        // screen.
        positions = danceInfo.dancePasNormPositionVOList

        navigate(false)
    }

    /** 导航逻辑 - 根据模式跳转到目标页面 */
    fun navigate(fromPlayback: Boolean, detectionMode: Boolean = false, playDirectly: Boolean = false) {
        // Branches in this order: music, drainage, exam, dance ("1" or modeDance), then homework
        // types "2"/"3"/"7", "4", "5", "6", "8", and finally modeOrgExercise. Any other mode opens
        // nothing.
        if (mode == modeMusic) {
            openDownloadPage()
        } else if (mode == modeDrainage) {
            // 引流直接进入下载页
            if (landscape) DownloadResNewLandActivity.start("2") else DownloadResNewActivity.start("2")
        } else if (mode == modeExamPositions) {
            // 考核模式
            if ((positions ?: arrayListOf()).isNotEmpty()) {
                // The timeline is built from position 0, whatever positionCursor holds.
                loadNorms(positions!![0].dancePasNormVOList)
            }
            // A null autoStart is treated like false and leads to the download page.
            if (autoStart == true) {
                // 考核中场休息
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.startActivity(Intent(topActivity, DanceExamMidActivity::class.java))
            } else {
                openDownloadPage()
            }
        } else if (mode == "1" || mode == modeDance) {
            // Coming back from the player: with several positions the chooser opens in its video
            // mode, and with one position the video plays again at once.
            if (fromPlayback) {
                // 从播放器来，需要切换位置或视频
                val hasMs = hasMultiplePositions()
                // This call also resets positionCursor to 0 when there are not several positions.
                if (hasMs) {
                    val position = Bundle().apply {
                        putBoolean("key_choose_pos_video", true)
                        putBoolean("key_video_is_mirror", true)
                    }
                    val topActivity = ActivityUtils.getTopActivity()
                    topActivity?.startActivity(Intent(topActivity, ChoosePositionActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", position)
                    })
                } else {
                    launchVideo(mirrored, true, true)
                }
            } else if (playDirectly) {
                // 直接播放视频
                launchVideo(playDirectly = true)
            } else {
                // 判断含有多个位置就需要选择位置，否则直接进入下载页
                val hasMs = hasMultiplePositions()
                if (hasMs) {
                    val position = Bundle().apply {
                        putBoolean("key_choose_pos_video", false)
                    }
                    val topActivity = ActivityUtils.getTopActivity()
                    topActivity?.startActivity(Intent(topActivity, ChoosePositionActivity::class.java).apply {
                        putExtra("bundle_key_start_activity", position)
                    })
                } else {
                    // With one position, its norms are loaded before the download page opens. With
                    // no positions, the download page opens with whatever timeline was there
                    // before.
                    if (!(positions ?: arrayListOf()).isEmpty()) {
                        loadNorms(positions!![0].dancePasNormVOList)
                    }
                    openDownloadPage()
                }
            }
        } else if (mode == "2" || mode == "3" || mode == "7") {
            // A fileType other than "0", "1" or "2" (reset() does not clear it, and
            // startHomework() turns null into "") leads to no navigation.
            when (fileType) {
                "0" -> {
                    // 跳转到人体检测或全屏舞蹈界面
                    if (!fromPlayback) {
                        val topActivity = ActivityUtils.getTopActivity()
                        // A UserSession flag chooses between the human-detection screen and the
                        // full-screen dance screen. Mode "4" uses the same choice below.
                        if (UserSession.instance.env_show_human_detection) {
                            topActivity?.startActivity(Intent(topActivity, HumanDetectionActivity::class.java))
                        } else {
                            topActivity?.startActivity(Intent(topActivity, DanceFullScreenActivity::class.java))
                        }
                    }
                }

                "1" -> {
                    if (!fromPlayback) {
                        // 直接跳转到下载页
                        openDownloadPage()
                    }
                }

                "2" -> {
                    if (fromPlayback) {
                        launchVideo(homeworkDetail?.isMirror == "1")
                    } else if (playDirectly) {
                        // 直接播放视频
                        launchVideo(playDirectly = true)
                    } else {
                        // The node timeline is built only when materialMs is above 0. A null or
                        // zero value skips it, and the download page still opens.
                        if ((homeworkDetail?.materialMs ?: 0L) > 0) {
                            loadHomeworkNodes(homeworkDetail!!)
                        }
                        openDownloadPage()
                    }
                }
            }
        } else if (mode == "4") {
            // 人体检测
            val topActivity = ActivityUtils.getTopActivity()
            if (UserSession.instance.env_show_human_detection) {
                topActivity?.startActivity(Intent(topActivity, HumanDetectionActivity::class.java))
            } else {
                topActivity?.startActivity(Intent(topActivity, DanceFullScreenActivity::class.java))
            }
        } else if (mode == "5") {
            if (fromPlayback) {
                launchVideo(homeworkDetail?.isMirror == "1")
            } else if (playDirectly) {
                // 直接播放视频
                launchVideo(playDirectly = true)
            } else {
                openDownloadPage()
            }
        } else if (mode == "6") {
            // Detection uses the landscape field set by startHomework(), which comes from
            // videoType "1".
            if (detectionMode) {
                // 人体检测
                val topActivity = ActivityUtils.getTopActivity()
                if (landscape) {
                    // 如果是横屏
                    topActivity?.startActivity(Intent(topActivity, DetectionVideoLandscapeActivity::class.java))
                } else {
                    // 如果是竖屏
                    topActivity?.startActivity(Intent(topActivity, DetectionVideoPortraitActivity::class.java))
                }
            } else if (fromPlayback) {
                launchVideo(homeworkDetail?.isMirror == "1", videoIsMirror = homeworkDetail?.isMirror == "1")
            } else if (playDirectly) {
                // 直接播放视频
                launchVideo(playDirectly = true)
            } else {
                openDownloadPage()
            }
        } else if (mode == "8") {
            // Coming back from the player in mode "8" does nothing.
            if (!fromPlayback) {
                openDownloadPage()
            }
        } else if (mode == modeOrgExercise) {
            // 机构特训模式
            if (detectionMode) {
                // 人体检测
                val topActivity = ActivityUtils.getTopActivity()
                if (landscape) {
                    // 如果是横屏
                    topActivity?.startActivity(Intent(topActivity, DetectionVideoLandscapeActivity::class.java))
                } else {
                    // 如果是竖屏
                    topActivity?.startActivity(Intent(topActivity, DetectionVideoPortraitActivity::class.java))
                }
            } else {
                openDownloadPage()
            }
        }
    }

    /** 获取当前位置对象 */
    fun currentPosition(): DancePasNormPosition? {
        // Returns null for a null or empty list. Otherwise returns the entry at positionCursor,
        // after moving an out-of-range cursor back to 0.
        val positionList = positions ?: return null
        if (positionList.isEmpty()) {
            return null
        } else {
            // 索引越界时回到第一个位置
            if (positionCursor >= positionList.size) {
                positionCursor = 0
            }
            return positionList[positionCursor]
        }
    }

    /** 获取当前位置的动作列表 */
    fun currentNorms(): ArrayList<DancePasNorm> {
        val pos = currentPosition()
        // Never returns null: no position, or a position without norms, gives a new empty list.
        return pos?.dancePasNormVOList ?: arrayListOf()
    }

    /** 获取位置总数 */
    fun positionCount(): Int = positions?.size ?: 0

    /** 是否有多个位置 */
    fun hasMultiplePositions(): Boolean {
        // With a null list it returns false and leaves the cursor alone. With a size of 0 or 1 it
        // also sets positionCursor to 0.
        val pos = positions ?: return false
        return if (pos.size > 1) {
            true
        } else {
            positionCursor = 0
            false
        }
    }


    /** 加载动作片段 */
    fun loadNorms(list: ArrayList<DancePasNorm>?) {
        // A null or empty list returns at once, so norms and the previous timeline stay as they
        // were.
        if (list.isNullOrEmpty()) return
        norms = list
        // Every counter and map is cleared before rebuilding, so the indexes stored in
        // timeIndexMap start from 0 and match the positions in timeNodes.
        timeNodes.clear()
        totalNodeCount = 0
        totalDuration = 0
        playedCount = 0
        currentNodeIndex = 0
        displayIndex = 0
        segmentIndex = 0
        timeIndexMap.clear()
        indexMap.clear()
        durations.clear()
        var totalNodeTime = 0
        var durationAccumulated = 0L
        // durationAccumulated is the start of clip i on the whole timeline, and totalNodeTime
        // counts the nodes of earlier clips. Example: clips of 5000 ms and 3000 ms give the second
        // clip a start of 5000.
        for (i in list.indices) {
            durations.add(list[i].durationMs ?: 0)
            totalDuration += list[i].durationMs ?: 0L
            val tNodeList = list[i].dancePasNormNodeList ?: ArrayList()
            for (j in tNodeList.indices) {
                val node = tNodeList[j]
                // Reset for each node, so a missing or non-numeric time counts as 0 ms and does
                // not carry over from the previous node.
                var lastNodeTime = 0
                val time = node.time
                if (time != null) {
                    time.toIntOrNull()?.let { t ->
                        lastNodeTime = t
                    }
                }
                totalNodeCount++
                node.dancePointTime = lastNodeTime + durationAccumulated
                node.curNodeVideoIndex = i
                // Example with a clip starting at 0. Node 0 with time "500" gets key 0, delayTime
                // 500 and dancePointTime 500. Node 1 with time "3000" gets start 3000 - 2000 =
                // 1000, key 1000 and delayTime 1950. Early nodes are keyed by 100 ms per node
                // index, not by their time.
                if (lastNodeTime < 2000) {
                    (100 * j + durationAccumulated).let { startTime ->
                        node.delayTime = lastNodeTime.toLong()
                        // Keys are floored to a 100 ms grid. The value is the node's index across
                        // all clips, so it matches its position in timeNodes. A taken key moves
                        // the later node to the next free 100 ms slot.
                        putNodeTime(startTime, totalNodeTime + j)
                    }
                } else {
                    (lastNodeTime + durationAccumulated).let { startTime ->
                        node.delayTime = 1950L
                        // Keys a late node 2000 ms before its point, so the entry appears before
                        // the move. Example: time 3000 in a clip starting at 5000 gives 6000, and
                        // the key is 6000.
                        putNodeTime(startTime - 2000, totalNodeTime + j)
                    }
                }
                timeNodes.add(node)
            }
            // Null durations add 0, so later clips would start where this clip started.
            durationAccumulated += list[i].durationMs ?: 0L
            totalNodeTime += tNodeList.size
        }
        val map = timeIndexMap.toString()
        ILogHelper.info("DanceManager", map)
        val dur = totalDuration
        ILogHelper.info("DanceManager", "totalDuration: $dur, totalNodeCount: $totalNodeCount")
    }

    /**
     * In dance modes there is one URL per norm of the current position, with a null fileUrl
     * becoming "" so the list length stays equal to the norm count. Every other mode returns a
     * one-element list holding materialPath, or "".
     */
    fun videoUrls(): ArrayList<String> {
        if (mode == "1" || mode == modeDance) {
            val currentPosition = currentPosition() ?: return arrayListOf()
            val normList = currentPosition.dancePasNormVOList
            val urls = arrayListOf<String>()
            if (!normList.isNullOrEmpty()) {
                for (p in normList) {
                    // Keeps the URL indexes in line with curNodeVideoIndex, which counts norms.
                    urls.add(p.fileUrl ?: "")
                }
            }
            return urls
        }
        return arrayListOf(homeworkDetail?.materialPath ?: "")
    }

    /** 加载作业节点 */
    fun loadHomeworkNodes(detail: HomeworkDetail) {
        // Same steps as loadNorms(), but for one video: node times are not offset, each
        // curNodeVideoIndex is 0, and the node's list index is its timeIndexMap value.
        timeNodes.clear()
        totalNodeCount = 0
        // materialMs alone sets the total length. Node times are not added up here.
        totalDuration = detail.materialMs ?: 0
        playedCount = 0
        currentNodeIndex = 0
        displayIndex = 0
        segmentIndex = 0
        timeIndexMap.clear()
        indexMap.clear()
        durations.clear()
        durations.add(detail.materialMs ?: 0)

        val nodeList = detail.dancePasNormNodeList ?: arrayListOf()
        for (i in nodeList.indices) {
            val j = nodeList[i]
            var lastNodeTime = 0
            val time = j.time
            if (time != null) {
                time.toIntOrNull()?.let { t ->
                    lastNodeTime = t
                }
            }
            totalNodeCount++
            j.dancePointTime = lastNodeTime.toLong()
            j.curNodeVideoIndex = 0
            // Example: node 2 with time "1200" gets key 200 and delayTime 1200. A node with time
            // "4500" gets key 2500 and delayTime 1950.
            if (lastNodeTime < 2000) {
                (100 * i).let { startTime ->
                    j.delayTime = lastNodeTime.toLong()
                    putNodeTime(startTime.toLong(), i)
                }
            } else {
                (lastNodeTime).let { startTime ->
                    j.delayTime = 1950L
                    putNodeTime((startTime - 2000).toLong(), i)
                }
            }
            timeNodes.add(j)
        }
        val map = timeIndexMap.toString()
        ILogHelper.info("DanceManager", map)
        val dur = totalDuration
        ILogHelper.info("DanceManager", "totalDuration: $dur, totalNodeCount: $totalNodeCount")
    }

    private fun putNodeTime(time: Long, index: Int) {
        // Rounds down to a multiple of 100 and then moves up by 100 until a key is free. Example:
        // 1250 becomes 1200, or 1300 if 1200 is taken. Integer division rounds negative values
        // toward zero.
        var key = time / 100 * 100
        while (timeIndexMap.containsKey(key)) key += 100
        timeIndexMap[key] = index
    }

    /** 重置状态 */
    fun reset(clearSource: Boolean = true) {
        // Fields not listed here keep their values across reset(). These include fileType,
        // flipped, autoStart, extraTag, sideIndex, norms, playedCount, the node and segment
        // indexes, and the scores.
        if (clearSource) {
            playbackSource = null
        }
        mode = "0"
        mirrored = false
        showControls = true
        landscape = true
        homeworkDetail = null
        orgExercise = null
        drainageRecord = null
        positions = null
        musicInfo = null
        danceInfo = null
        positionCursor = 0
        altTag = null
        totalNodeCount = 0
        totalDuration = 0
        // The timeline collections are cleared in place, never replaced, so callers keep holding
        // the same objects.
        timeNodes.clear()
        timeIndexMap.clear()
        indexMap.clear()
        durations.clear()
    }

    /** 刷新当前状态 */
    fun refresh() {
        // Runs navigate() again with the current mode and no flags, and opens nothing when the
        // mode is "0".
        navigate(false)
    }

    // ========== 得分 ==========
    var actionTotalScore: Int = 0
    /**
     * reset() does not clear the three score fields.
     */
    var rhythmTotalScore: Int = 0
    var beanTotalCount: Int = 0

    // ========== 调用方使用的其他名称 ==========
    val currentType get() = mode
    /**
     * The members from here on only forward to fields and methods above. Those declared with "by
     * ::" are delegated properties, so writing them writes the field itself.
     */
    val danceType get() = mode
    val contentType get() = mode
    val homeworkType get() = mode
    val activityFlag get() = mode
    fun getPlayType() = mode
    val materialType get() = fileType
    val playMode get() = fileType
    val musicType get() = modeMusic
    val drainageType get() = modeDrainage
    val orgExerciseType get() = modeOrgExercise
    val danceCourseType get() = modeDance
    val exerciseType get() = modeDance
    fun getSingleDanceType() = modeDance
    val danceLessonType get() = modeExamPositions
    val practiceType get() = modeExamPositions
    fun getExamType() = modeExamPositions
    fun isOperationDance() = flipped
    val isMirrored get() = mirrored
    val isMirror get() = mirrored
    val frontCamera get() = mirrored
    val danceIndex get() = mirrored
    fun isVideoMirror() = mirrored
    fun useTransparentImage() = mirrored
    var isPreviewFull by ::showControls
    var isPlayerFullSize by ::showControls
    var isPreviewWindowMode by ::showControls
    fun isPlayerLarge() = showControls
    fun setPlayerLarge(large: Boolean) { showControls = large }
    var stage by ::positionCursor
    val homework get() = homeworkDetail
    fun getHomeworkDetail() = homeworkDetail
    /**
     * The JvmName annotations rename these property getters so they do not clash on the JVM with
     * the functions of the same getter name, such as getExercise().
     */
    val exercise @JvmName("exerciseValue") get() = orgExercise
    fun getExercise() = orgExercise
    fun getRecord() = drainageRecord
    fun getDrainageRecord() = drainageRecord
    val selectedRecord get() = drainageRecord
    fun getMusicInfo() = musicInfo
    fun currentMusic() = musicInfo
    fun getDanceInfo() = danceInfo
    fun currentDanceInfo() = danceInfo
    fun getTimeNodes() = timeNodes
    val nodeCount @JvmName("nodeCountValue") get() = totalNodeCount
    fun getNodeCount() = totalNodeCount
    val currentIndex get() = totalDuration
    fun getDanceConfig() = totalDuration
    fun getNodeTimeMap() = timeIndexMap
    val timePointScores get() = timeIndexMap
    fun getPlayedNodeMap() = indexMap
    val playedMap get() = indexMap
    val normPosition get() = currentPosition()
    val dancePasNormPosition get() = currentPosition()
    /**
     * Reading returns norms, and writing runs loadNorms(). Assigning this property therefore
     * rebuilds the whole timeline, and assigning null or an empty list changes nothing.
     */
    var dancePasNormVOList: ArrayList<DancePasNorm>?
        get() = norms
        set(value) = loadNorms(value)
    val pasNorms @JvmName("pasNormsValue") get() = norms ?: arrayListOf()
    val danceNormList get() = pasNorms
    val dancePasNorms get() = pasNorms
    fun getPasNorms() = pasNorms
    fun getPasNormList() = pasNorms
    fun downloadList() = pasNorms
    val totalActionScore get() = actionTotalScore
    val totalRhythmScore get() = rhythmTotalScore
    fun getActionScore() = actionTotalScore
    fun getRhythmScore() = rhythmTotalScore
    /**
     * totalScore and getTotalScore() read and write beanTotalCount, not the action or rhythm
     * totals.
     */
    @get:JvmName("totalScoreValue")
    var totalScore by ::beanTotalCount
    val countdown get() = beanTotalCount
    fun getTotalScore() = beanTotalCount

    /** 选择位置后：预览视频，或进入下载页 */
    fun playDance(danceIndex: Boolean, isDanceTypeVideo: Boolean) = launchVideo(danceIndex, isDanceTypeVideo)
    /**
     * Only opens the download page. State, mode and timeline stay as they are.
     */
    fun stopPlayback() = openDownloadPage()
}
