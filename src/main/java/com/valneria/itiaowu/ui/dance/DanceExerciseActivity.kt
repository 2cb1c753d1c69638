/*
 * Runs one dance exercise session on a full-screen camera preview. The entries of pasNorms are
 * worked through in order, indexed by currentIndex, each with a prompt image and voice, an
 * optional transition voice, a standard video played beside a camera recording, and node scoring
 * on the dance view. Player and recorder callbacks drive the session rather than a loop: the
 * recorder's prepared callback starts a countdown, and the countdown's onReady starts the first
 * prompt or video. Each prompt completion starts a recording, and each saved recording advances to
 * the next entry or to finishExercise. Dance-view playback progress is matched against node times
 * in 100 ms steps to start per-node scoring coroutines.
 */
package com.valneria.itiaowu.ui.dance

import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.cache.CacheManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.BaseActivity
import com.valneria.itiaowu.common.functions.addBackPressedCallback
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.common.functions.setFullScreen
import com.valneria.itiaowu.databinding.ActivityDanceExerciseBinding
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.faceunity.util.FaceUnityUtil
import com.valneria.itiaowu.media.MusicPlayer
import com.valneria.itiaowu.net.launchRequestInScope
import com.valneria.itiaowu.ui.home.activities.DanceExamFinishActivity
import com.valneria.itiaowu.ui.home.operation.OperationDanceFinishActivity
import com.valneria.itiaowu.ui.homework.HomeworkFinishActivity
import com.valneria.itiaowu.utils.ILogHelper
import app.dance.playback.DanceController
import app.helpers.loadImage
import app.helpers.showDefaultToast
import com.valneria.itiaowu.media.MusicPlayerListener
import com.valneria.itiaowu.media.VideoPlayerListener
import java.io.File
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Session state lives in mutable fields that the callbacks read and write. currentIndex advances
 * on each saved recording and also once in countDownFinished for an AAC prompt. recordIndex
 * advances on every saveRecordedVideo call, saved or not, and onPlaybackProgress compares node
 * video indexes against it.
 */
class DanceExerciseActivity : BaseActivity<ActivityDanceExerciseBinding>() {

    override fun createBinding() = binding


    /**
     * Inflated once on first access, and createBinding returns this same property, so the base
     * class and this class use one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDanceExerciseBinding.inflate(layoutInflater)
    }

    /**
     * Built with the activity's lifecycleScope and registered as a lifecycle observer in initView,
     * so it also receives this activity's lifecycle events.
     */
    val faceUnityUtil by lazy { FaceUnityUtil(lifecycleScope) }

    val gson by lazy {
        Gson()
    }

    /**
     * Index into pasNorms of the entry being practised; every per-entry getter below returns an
     * empty, null or false value once it reaches totalCount.
     */
    var currentIndex = 0

    /**
     * Set by prepareAiScoreFile to the score file path of the current entry, or to empty when the
     * entry needs no AI score or the index is past the end.
     */
    var aiScorePath = ""
    var totalCount = 0
    /**
     * Read when the activity object is created, so the entries are those of the player that is
     * current at that moment; saveUserRecordPath and prepareAiScoreFile write fields back into
     * these entries.
     */
    var pasNorms = DanceController.getCurrentPlayer().getPasNorms()

    private val countDownPlayer by lazy { MusicPlayer() }
    private val promptPlayer by lazy { MusicPlayer() }
    /**
     * Counts calls to saveRecordedVideo; onPlaybackProgress schedules a node only if its
     * curNodeVideoIndex equals this value.
     */
    var recordIndex = 0
    var musicType = 1 //1 提示音频， 2 标准练习音频
    var pendingResume = true
    /**
     * True from showCountDown until the countdown is handled, so the countdown error handler can
     * tell whether countDownFinished has already run from onReady.
     */
    var countDownActive = true

    /**
     * Node indexes already handled by onPlaybackProgress, stored with a dummy value 0; a node is
     * scheduled at most once while it stays in this map.
     */
    private val playedNodes: HashMap<Int, Int> by lazy {
        DanceController.getCurrentPlayer().getPlayedNodeMap()
    }

    /**
     * Maps a node time to the node's index in getTimeNodes(); lookups use playback time rounded
     * down to a multiple of 100 ms, so only such keys can match.
     */
    private val nodeTimeMap: HashMap<Long, Int> by lazy {
        DanceController.getCurrentPlayer().getNodeTimeMap()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * With no entries the activity finishes at once. The method goes on after finish(), and every
     * per-entry getter then returns its empty value because totalCount is 0.
     */
    override fun initData() {
        currentIndex = 0
        recordIndex = 0
        totalCount = this.pasNorms.size
        if (totalCount == 0) {
            showDefaultToast("数据错误")
            DanceController.clearPending()
            finish()
        }
    }

    override fun onDestroy() {
        binding.alphaVideoView.release()
        super.onDestroy()
        binding.danceView.destroy()
        countDownPlayer.release()
        promptPlayer.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!this.pendingResume) {
            reset()
            this.pendingResume = false
        }
    }

    fun reset() {
    }

    override fun initView() {
        setFullScreen()
        binding.spaceStatusBar.layoutParams.width = getStatusBarHeight()
        binding.spaceStatusBar1.layoutParams.width = getStatusBarHeight()
        // The camera-init overlay stays up until the recorder's stop listener hides it.
        binding.clCameraInit.visibility = View.VISIBLE
        // Leaving before the camera is ready clears pending dance state and finishes without
        // calling stopRecorder, unlike the back press and back icon below, which pass true to it.
        binding.ivCameraInitBack.setDebouncedClickListener {
            DanceController.clearPending()
            finish()
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        addBackPressedCallback {
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        binding.ivBack.setDebouncedClickListener {
            faceUnityUtil.stopRecorder(true)
            DanceController.clearPending()
            finish()
        }
        setupPlayerListeners()
        // Posted so the video view has been laid out and its height is known when the width is
        // derived from it.
        binding.flCameraPreview.post {
            adjustVideoWidth()
        }
        binding.danceView.setNodes(DanceController.getCurrentPlayer().getTimeNodes(), DanceController.getCurrentPlayer().getDanceConfig())

        lifecycle.addObserver(faceUnityUtil)

        binding.alphaVideoView.init(this)
        // The GL surface goes in at child index 0, beneath the preview frame's other children, and
        // is then handed to the renderer.
        val v = GLSurfaceView(this)
        binding.flCameraPreview.addView(v, 0)
        // Each time the recorder stops, the init overlay goes away, the sticker is applied again
        // and the current entry's prompt starts, which begins the next prompt-record cycle.
        this.faceUnityUtil.setRecordStopListener {
            binding.clCameraInit.visibility = View.GONE
            updateSticker()
            reset()
            showPromptTip()
        }
        this.faceUnityUtil.initRenderer(v, false)
        binding.alphaVideoView.setVideoPlayListener(object : VideoPlayerListener {
            // A failed standard video ends the whole session: the recorder is stopped with true,
            // pending state is cleared and the activity finishes.
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "onPlayerError: $errorMsg")
                showDefaultToast("标准视频播放失败：$errorMsg")
                faceUnityUtil.stopRecorder(true)
                DanceController.clearPending()
                finish()
            }

            // Calls stopRecorder with no argument, unlike the error and back paths, which pass
            // true.
            override fun onPlayCompleted() {
                faceUnityUtil.stopRecorder()
            }

            // Recording and the node animation start together with the standard video only for
            // dances that have time nodes. Index 0 starts the dance view from the beginning, and
            // later entries resume it.
            override fun onPlayStart() {
                if (DanceController.getCurrentPlayer().getTimeNodes().isNotEmpty()) {
                    faceUnityUtil.startRecordingSession()
                    if (currentIndex == 0) {
                        binding.danceView.startDance()
                    } else {
                        binding.danceView.resumeDance()
                    }
                }
            }

        })

        this.faceUnityUtil.setOnVideoRecordListener(object : FaceUnityUtil.VideoRecordListener {
            // A missing recording file ends the session rather than moving to another entry.
            override fun onFileNotExist() {
                ILogHelper.info(tag, "onFileNotExist")
                showDefaultToast("录制的视频文件找不到啦，请重新录制")
                DanceController.clearPending()
                finish()
            }

            override fun onVideoReady(videoFile: File) {
                ILogHelper.info(
                    tag,
                    "curIndex: $currentIndex,onRecordSuccess: " + videoFile.absolutePath
                )
                // Run in a coroutine because saveRecordedVideo is a suspend function.
                lifecycleScope.launch {
                    saveRecordedVideo(videoFile)
                }
            }

            // Waits one second and then starts the countdown. For a dance without time nodes, the
            // recording session starts here instead of in onPlayStart.
            override fun onPrepared() {
                ILogHelper.info(tag, "record onPrepared, videoUrl: $standardVideoUrl")
                lifecycleScope.launch {
                    delay(1000)
                    if (DanceController.getCurrentPlayer().getTimeNodes().isEmpty()) {
                        faceUnityUtil.startRecordingSession()
                    }
                    showCountDown()
                }
            }
        }
        )

        binding.danceView.setProgressCallback {
                progress: Float, currentTimeMs: Long, durationMs: Long ->
            onPlaybackProgress(progress, currentTimeMs, durationMs)
        }
    }

    /**
     * Shows 3 and plays the countdown sound; countDownActive marks the countdown as pending for
     * the countdown player's error handler.
     */
    private fun showCountDown() {
        binding.flCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = "3"
        countDownActive = true
        countDownPlayer.playRawResource(R.raw.exercise_count_down)
    }

    /**
     * Does nothing when no sticker is set; a null sticker type is passed as "1".
     */
    private fun updateSticker() {
        DanceController.getSticker()?.let {
            faceUnityUtil.onRecordEvent(it.stickerUrl, it.stickerType ?: "1")
        }
    }

    /**
     * Entered from the countdown player's onReady or onError. For an AAC-prompt entry the index
     * moves on by one and that entry's prompt is shown, and showPromptTip then resets musicType to
     * 1. Otherwise the current entry's standard video starts, and its onPlayStart begins the
     * dance.
     */
    private suspend fun countDownFinished() {
        binding.flCountDown.isVisible = false
        hideTipView()
        faceUnityUtil.startRecordingSession()
        musicType = 2// 播放练习音频
        countDownActive = false
        if (this.isPromptAac()) {
            currentIndex++
            showPromptTip()
        } else {
            binding.alphaVideoView.setDataSource(standardVideoUrl)
        }

    }

    /**
     * The width is 1.61 times the current height; for example, a 400 px tall view becomes 644 px
     * wide. Assigning layoutParams back makes the view lay out again with the new width.
     */
    private fun adjustVideoWidth() {
        val targetWidth =
            (binding.alphaVideoView.height * 1.61).toInt()

        // 更新布局参数
        val layoutParams = binding.alphaVideoView.layoutParams
        layoutParams.width = targetWidth
        binding.alphaVideoView.layoutParams = layoutParams

    }

    /**
     * Only the end of a prompt (musicType 1) starts a recording of the current entry against its
     * standard video; practice audio ends with no action. When the entry needs an AI score, the
     * tip image is swapped for the progress bar the first time through.
     */
    private suspend fun promptPlayCompleted() {

        when (this.musicType) {

            1 -> {
                if (needAiScore() && !binding.progressBar.isVisible) {
                    hideTipView()
                    binding.progressBar.isVisible = true
                }
                ILogHelper.info(tag, "promptPlayCompleted, curIndex: $currentIndex")
                faceUnityUtil.startRecord(standardVideoUrl, needAiScore())
            }

            else -> {

            }

        }

    }

    private fun hideTipView() {
        binding.flImageTip.isVisible = false
    }

    /**
     * Sets musicType to 1 before playing, so the shared player's completion leads to
     * promptPlayCompleted. With an index past the end, both the image URL and the voice path are
     * empty.
     */
    private fun showPromptTip() {

        binding.flImageTip.isVisible = true
        binding.ivImgTip.loadImage(this.coverPicUrl)
        ILogHelper.info(tag, "提示音频：$voicePath，curIndex: $currentIndex")
        this.musicType = 1
        this.promptPlayer.playFile(this.voicePath)

    }

    /**
     * For an entry that needs an AI score, a failed prompt leaves the screen as it is; otherwise
     * the tip image is hidden. This method starts no recording on either path.
     */
    private suspend fun promptPlayFailed() {
        if (needAiScore()) {

        } else {
            hideTipView()
        }
    }

    /**
     * Each getter below guards currentIndex against totalCount and turns a null field into an
     * empty string.
     */
    private fun getPromptPath(): String {
        return if (this.currentIndex >= this.totalCount) ""
        else {
            pasNorms[this.currentIndex].localPromptPath?:""
        }
    }

    private fun getStandardVideoPath(): String {
        return if (this.currentIndex >= this.totalCount) ""
        else {
            pasNorms[this.currentIndex].localStandardVideoPath?:""
        }
    }

    /**
     * videoType "0" takes corePictureUrl, and any other value takes pasPictureUrl.
     */
    @JvmName("getCoverPicUrlFn")
    private fun getCoverPicUrl(): String {
        return if (this.currentIndex >= this.totalCount) ""
        else {
            val actionNorm = pasNorms[this.currentIndex]
            (if (actionNorm.videoType == "0") actionNorm.corePictureUrl else actionNorm.pasPictureUrl)?:""
        }
    }

    @JvmName("getVoicePathFn")
    private fun getVoicePath(): String {
        return if (this.currentIndex >= this.totalCount) ""
        else {
            pasNorms[this.currentIndex].localVoicePath?:""
        }
    }

    /**
     * Returns null for an index past the end or for a videoType other than "0", and an empty
     * string for a type-"0" entry with no local transition path; goOnDance treats both as no
     * transition.
     */
    @JvmName("getLocalTransitionPathFn")
    private fun getLocalTransitionPath(): String? {
        return if (this.currentIndex >= this.totalCount) null
        else {
            val actionNorm = pasNorms[this.currentIndex]
            if (actionNorm.videoType == "0") actionNorm.localTransitionPath?:"" else null
        }
    }


    private fun isPromptAac(): Boolean {
        return if (this.currentIndex >= this.totalCount) false
        else {
            pasNorms[this.currentIndex].isPromptAacType
        }
    }

    private fun needAiScore(): Boolean {
        return if (this.currentIndex >= this.totalCount) false else {
            pasNorms[this.currentIndex].needAiScore()
        }
    }

    /**
     * Stores the recording's absolute path on the current entry; past the end, nothing is stored.
     */
    private fun saveUserRecordPath(videoFile: File) {
        if (currentIndex >= totalCount) {
            return
        } else {
            pasNorms[this.currentIndex].userRecordVideoPath = videoFile.absolutePath
        }
    }

    /**
     * The file name is the entry id plus .txt, or the MD5 hex of ataText plus .txt when the id is
     * null or empty. The directory is created if it is missing, and the path is also stored on the
     * entry; the file itself is not created here.
     */
    private fun prepareAiScoreFile() {
        if (currentIndex >= totalCount) {
            aiScorePath = ""
        } else {
            val actionNorm = pasNorms[this.currentIndex]
            if (actionNorm.needAiScore()) {
                val fileName = if (actionNorm.id.isNullOrEmpty()) {
                    // Equal ataText values give the same file name, so such entries share one
                    // score path.
                    EncryptUtils.encryptMD5ToString(actionNorm.ataText) + ".txt"
                } else {
                    actionNorm.id + ".txt"
                }
                aiScorePath = CacheManager.aiScoreLocalDir + fileName
                val cacheDir = File(CacheManager.aiScoreLocalDir)
                if (!cacheDir.exists()) cacheDir.mkdirs()
                actionNorm.aiScoreLocalPath = aiScorePath
            } else {
                aiScorePath = ""
            }
        }
    }

    /**
     * Each play-type check is a separate if: getPlayType() is compared in turn with "1", the
     * single-dance type and the exam type, and a matching check opens its result page. The
     * activity finishes in every case.
     */
    private fun finishExercise() {
        ILogHelper.info(tag, "exerciseFinish")
        if(DanceController.getCurrentPlayer().getPlayType() == "1"){//作业跳转结果页
            ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, HomeworkFinishActivity::class.java)) }
        }
        if(DanceController.getCurrentPlayer().getPlayType() == DanceController.getCurrentPlayer().getSingleDanceType()){
            if(DanceController.getCurrentPlayer().isOperationDance()){
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, OperationDanceFinishActivity::class.java)) }
            }else{
                //非运营
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, DanceExerciseFinishActivity::class.java)) }
            }
        }
        if(DanceController.getCurrentPlayer().getPlayType() == DanceController.getCurrentPlayer().getExamType()){
            //考核
            if(DanceController.hasNextDance){
                // Only an error message is shown from this request; advanceToNextDance is called
                // on the line after launchRequestInScope returns.
                launchRequestInScope(
                    request = {
                        emptyRequest()
                    },
                    onSuccess = { },
                    onError = { msg -> showDefaultToast(msg) },
                )
                DanceController.advanceToNextDance()
            }else{
                // After the last exam dance, the exam result page opens instead.
                ActivityUtils.getTopActivity()?.let { it.startActivity(Intent(it, DanceExamFinishActivity::class.java)) }
            }
        }
        finish()
    }

    /** The exam path's request between two dances: it carries nothing and always succeeds. */
    private fun emptyRequest() = com.valneria.itiaowu.net.HttpResult<Any>("200", null, null)

    /**
     * The countdown moves on from onReady rather than onCompletion, so the rest of the session
     * starts while the countdown sound is still playing.
     */
    private fun setupPlayerListeners() {
        countDownPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                ILogHelper.info(tag, "倒计时播放错误")
                // The overlay is hidden here because countDownFinished may not run on this path;
                // on the normal path countDownFinished hides it.
                binding.flCountDown.visibility = View.GONE
                // Goes on as onReady does, unless onReady already has, so a broken countdown sound
                // does not block the exercise.
                if (countDownActive) lifecycleScope.launch { countDownFinished() }
                countDownActive = false
            }

            // Only clears the flag; the session has already moved on in onReady.
            override fun onCompletion() {
                ILogHelper.info(tag, "倒计时播放完成")
                countDownActive = false
            }

            override fun onReady() {
                lifecycleScope.launch { countDownFinished() }
            }

        })
        // musicType chooses the branch in these callbacks, so it must still hold the type of the
        // audio that just played.
        promptPlayer.setListener(object : MusicPlayerListener {
            override fun onError(errorMsg: String) {
                // musicType 1 is the prompt, 2 is the practice audio, and 3 is the transition
                // voice. The transition goes on to the prompt of the current index whether it
                // completes or fails.
                when (musicType) {

                    1 -> {
                        ILogHelper.info(tag, "提示音频播放失败: $errorMsg，curIndex: $currentIndex")
                        lifecycleScope.launch { promptPlayFailed() }
                    }

                    2 -> {
                        ILogHelper.info(tag, "练习音频播放失败：$errorMsg，curIndex: $currentIndex")
                    }

                    3 -> {
                        ILogHelper.info(tag, "过渡音频播放失败，curIndex: $currentIndex")
                        playNext()
                    }

                }
            }

            override fun onCompletion() {
                when(musicType){

                    1 -> {
                        ILogHelper.info(tag, "提示音频播放完成，curIndex: $currentIndex")
                        lifecycleScope.launch { promptPlayCompleted() }
                    }

                    2 -> {
                        ILogHelper.info(tag, "练习音频播放完成，curIndex: $currentIndex")
                    }

                    3 -> {
                        ILogHelper.info(tag, "过渡音频播放完成，curIndex: $currentIndex")
                        playNext()
                    }

                }
            }

            override fun onReady() {
                ILogHelper.info(
                    tag,
                    "开始播放音频，curMusicType: $musicType, curIndex: $currentIndex"
                )
            }

        })
    }

    private suspend fun videoCompleted(){
        saveRecordedVideo(null)
    }

    /**
     * A non-null file means a successful recording: the recorder stops with false, the path is
     * saved, currentIndex advances, and the next entry or the finish page follows. For example,
     * with totalCount 2, the second saved file moves currentIndex to 2 and calls finishExercise.
     * Null marks the current node failed and stops the recorder with true. recordIndex advances in
     * both cases.
     */
    private suspend fun saveRecordedVideo(videoFile: File?) {
        val isRecordingSucceed = videoFile != null
        faceUnityUtil.stopRecorder(!isRecordingSucceed)
        if (videoFile != null) {
            saveUserRecordPath(videoFile)
            currentIndex++
            if (currentIndex >= totalCount) {
                finishExercise()
            } else {
                goOnDance()
            }
        } else {
            binding.danceView.markNodeFailed()
            faceUnityUtil.stopRecorder(true)
        }
        recordIndex++
    }

    /**
     * There are two ways to the next prompt: an AAC prompt, or no transition audio. Otherwise the
     * transition voice plays first, and its completion listener then shows the prompt.
     */
    private fun goOnDance() {
        // Both early paths call prepareAiScoreFile, and playNext calls it again. It only derives a
        // path and creates the directory, so the second call sets the same values.
        if (isPromptAac()) {
            prepareAiScoreFile()
            playNext()
            return
        }
        val localTransitionPath = this.localTransitionPath
        if (localTransitionPath.isNullOrEmpty()) {
            prepareAiScoreFile()
            playNext()
            return
        }

        // With musicType 3, the prompt player's completion or error calls playNext, which prepares
        // the score file and shows the prompt.
        musicType = 3 //播放过渡语音

        promptPlayer.playFile(localTransitionPath)

    }

    /**
     * Past the last entry no prompt is shown, while prepareAiScoreFile still clears aiScorePath.
     */
    private fun playNext(){
        prepareAiScoreFile()
        if(currentIndex<totalCount) {
            showPromptTip()
        }
    }

    /**
     * Rounds playback time down to a multiple of 100 ms, so 12,345 ms becomes 12,300, and looks it
     * up in nodeTimeMap. A node that is found and not yet in playedNodes is scored only when it
     * belongs to the recording in progress, meaning curNodeVideoIndex equals recordIndex. It is
     * then added to playedNodes, so later reports in the same 100 ms step do not schedule it
     * again. A node from another recording is marked failed instead.
     */
    private fun onPlaybackProgress(progress: Float, currentTimeMs: Long, durationMs: Long){
        val reduceTimeMax = (currentTimeMs / 100).toInt() * 100L
        val curNodeIndex = nodeTimeMap[reduceTimeMax]
        if (nodeTimeMap.containsKey(reduceTimeMax) && !playedNodes.containsKey(curNodeIndex?:0)) {
            val nodeIndex = nodeTimeMap[reduceTimeMax]
            val timeNode =
                DanceController.getCurrentPlayer().getTimeNodes()[(nodeIndex?:0)]
            val dancePointTime = timeNode.dancePointTime
            val curNodeVideoIndex = timeNode.curNodeVideoIndex
            val curRecordIndex = recordIndex
            ILogHelper.info(
                "DanceTest",
                "时间$reduceTimeMax,节点：$dancePointTime, videoIndex: $curNodeVideoIndex, curRecordIndex: $curRecordIndex"
            )
            if (timeNode.curNodeVideoIndex == recordIndex) {
                playedNodes[nodeIndex ?: 0] = 0
                // The key was checked above, so this passes the node index stored under
                // reduceTimeMax.
                scheduleNodeTimers(reduceTimeMax, (if(nodeTimeMap.containsKey(reduceTimeMax)){
                    nodeTimeMap[reduceTimeMax]?:0
                }else{
                    0
                }))
            } else {
                binding.danceView.markNodeFailed()
            }
        }
    }

    /**
     * Starts two coroutines that share the Ref holders. BestMatchTask keeps the best match of the
     * captured frames; after delayTime RhythmScoreTask cancels it, gives the rhythm score from that
     * match and scores the action of the next frame.
     */
    private fun scheduleNodeTimers(currentTimeMs: Long, timeIndex:Int) {
        // Nothing is scheduled when the player reports no nodes. Otherwise the node at timeIndex
        // supplies the delay that both tasks share.
        val nodeCount = DanceController.getCurrentPlayer().getNodeCount()
        if (nodeCount <= 0) return
        val bestScore = Ref.IntRef()
        val rhythmScore = Ref.IntRef()
        val bestTime = Ref.IntRef()
        val node =
            DanceController.getCurrentPlayer().getTimeNodes()[timeIndex]
        val delayTime = node.delayTime
        val bestMatch = lifecycleScope.launch(Dispatchers.Main) {
            BestMatchTask(delayTime, this@DanceExerciseActivity, node, bestScore, bestTime).run()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Its own scope, so the task's scope.cancel() after the scored frame ends only this
            // coroutine.
            RhythmScoreTask(delayTime, bestMatch, bestScore, bestTime, rhythmScore, nodeCount, node, this@DanceExerciseActivity).run(this)
        }
    }

    /**
     * Each call waits delayTime and then advances stage by one step. Stage 0 becomes 1 with the
     * start display and pinchAlreadyRaised 1, and stage 1 becomes 2 with the hold display and
     * pinchAlreadyRaised 2. Any other stage is left unchanged.
     */
    private suspend fun nodeTimerStart(
        delayTime: Long,
        node: TimeNode,
        stage: Ref.IntRef,
        pinchAlreadyRaised: Ref.IntRef
    ) {
        delay(delayTime)
        ILogHelper.info("DanceTest", "提示:${node.dancePointTime}")
        when (stage.element) {
            0 -> {
                stage.element = 1
                binding.danceView.showNodeStart(DanceController.getCurrentPlayer().getNodeCount())
                pinchAlreadyRaised.element = 1
            }

            1 -> {
                stage.element = 2
                binding.danceView.showNodeHold(DanceController.getCurrentPlayer().getNodeCount())
                pinchAlreadyRaised.element = 2
            }
        }
    }

    /**
     * Waits miniDuration plus delayTime, for example 800 + 300 = 1,100 ms, then cancels the stage
     * job so stage stops changing, and grades the node. Stage 0 or 1 fails and sets
     * hasAlreadyRaised to 0. Stage 2 passes when pinchAlreadyRaised is 1 and is perfect when it is
     * 2, and stage 3 is perfect; both set hasAlreadyRaised to 1. Any other stage changes nothing.
     */
    private suspend fun nodeTimerWatch(
        delayTime: Long, stageTimerJob: Job, stage: Ref.IntRef,
        pinchAlreadyRaised: Ref.IntRef, hasAlreadyRaised: Ref.IntRef, nodeCount: Int,
        node: TimeNode
    ) {
        delay(node.miniDuration + delayTime)
        stageTimerJob.cancel()
        if (stage.element == 0 || stage.element == 1) {
            hasAlreadyRaised.element = 0
            binding.danceView.markNodeFailed()
        } else if (stage.element == 2) {
            hasAlreadyRaised.element = 1
            if (pinchAlreadyRaised.element == 1) {
                binding.danceView.showNodePass(nodeCount)
            } else if (pinchAlreadyRaised.element == 2) {
                binding.danceView.showNodePerfect(nodeCount)
            }
        } else if (stage.element == 3) {
            hasAlreadyRaised.element = 1
            binding.danceView.showNodePerfect(nodeCount)
        }

    }

    /**
     * These properties are computed from currentIndex on every read, so they follow the index as
     * it advances.
     */
    private val standardVideoUrl get() = this.getStandardVideoPath()
    private val coverPicUrl get() = this.getCoverPicUrl()
    private val voicePath get() = this.getVoicePath()
    private val localTransitionPath get() = this.getLocalTransitionPath()

}
