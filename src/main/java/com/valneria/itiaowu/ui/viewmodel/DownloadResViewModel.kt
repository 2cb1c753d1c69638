/*
 * Downloads the media a dance-practice screen needs into local cache folders, writes each local
 * path back into the entity it came from, and reports to the UI through four LiveData fields: a
 * percentage (or -1 while only a status text applies), a status text, a failure or cancel message,
 * and a true flag once resources are ready. Most entry points follow the same path: check URLs,
 * download through OkDownloadManager, store the paths, call DanceScorer.isInitialized(), then
 * raise the ready flag. Batch flows share the mutable counters and the isCancelled flag, and check
 * that flag between files. Files are named by the MD5 of their URL, so one URL always maps to one
 * cached name.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.valneria.itiaowu.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.PlanInfo
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer
import java.io.File
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.cache.CacheManager
import app.dance.playback.DanceController
import app.download.DownloadListener
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.logError as logException
import com.valneria.itiaowu.download.OkDownloadManager
import com.valneria.itiaowu.entity.BaseActivityVideoInfo
import com.valneria.itiaowu.entity.CourseExerciseInfo
import com.valneria.itiaowu.entity.DancePasNorm
import com.valneria.itiaowu.entity.DrainageRecord
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.PromotionNode
import com.valneria.itiaowu.entity.TheaterMusicInfo
import com.valneria.itiaowu.entity.TimeNode
import com.valneria.itiaowu.net.createExceptionHandler
import kotlin.math.roundToInt

class DownloadResViewModel : BaseViewModel() {

    /**
     * Used as the log tag by most of the logging calls below.
     */
    val tag = DownloadResViewModel::class.java.simpleName

    /**
     * Holds progress fractions scaled to 0..100; every flow sets -1 when it switches to a
     * status-only phase, such as scorer initialisation.
     */
    val progressLiveData = MutableLiveData<Int?>()
    /**
     * Set to true only once a flow has stored all its paths and, in most flows, after
     * DanceScorer.isInitialized() has returned.
     */
    val boolLiveData = MutableLiveData<Boolean>()
    /**
     * Human-readable phase text, for example which numbered file is downloading and its size from
     * formatSize.
     */
    val statusLiveData = MutableLiveData<String>()
    /**
     * Carries the short failure or cancel text that ends a flow without the ready flag.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * Only cancelDownload sets this; batch loops read it before and after each file and stop when
     * it is true.
     */
    var isCancelled = false

    /**
     * The default name is the MD5 of the URL. When downloadSync returns null, a File for the
     * expected path in danceDir is returned instead, and that file may not exist, so callers must
     * check exists() rather than null.
     */
    fun downloadFileOrDefault(url: String?, position: Int, name: String = EncryptUtils.encryptMD5ToString(url)): File {
        // Only length and progress callbacks are silenced; the rest keep the listener's defaults
        return OkDownloadManager.getInstance().downloadSync(url.orEmpty(), CacheManager.danceDir, name, listener = object : DownloadListener {
            override fun onSize(size: Long) = Unit
            override fun onProgress(progress: Float, cur: Long, total: String?) = Unit
        }) ?: File(CacheManager.danceDir, name)
    }

    /**
     * Wraps downloadFileOrDefault for an exercise's videoTypeText URL.
     */
    class DownloadVideoTypeTask(
        private val model: DownloadResViewModel,
        private val exercise: OrgExercise
    ) {
        suspend fun prepare(): File? {
            // The !! throws NullPointerException when videoTypeText is null, so callers must check
            // it first.
            val url = exercise.videoTypeText!!
            return model.downloadFileOrDefault(url, 1)
        }
    }

    /**
     * Same as DownloadVideoTypeTask but for the exercise's videoUrl.
     */
    class DownloadVideoUrlTask(
        private val model: DownloadResViewModel,
        private val exercise: OrgExercise
    ) {
        suspend fun prepare(): File? {
            // The !! throws NullPointerException when videoUrl is null.
            val url = exercise.videoUrl!!
            return model.downloadFileOrDefault(url, 2)
        }
    }

    /**
     * Final step of the plan download: calls the scorer check, then raises the ready flag.
     */
    class PrepareDownloadTask(private val model: DownloadResViewModel) {

        /**
         * Sets boolLiveData through .value, which LiveData only accepts on the main thread, so
         * set() must run there.
         */
        class LoadedStateUpdater(private val model: DownloadResViewModel) {  
            suspend fun set() {
                model.boolLiveData.value = true
            }
        }

        suspend fun prepare() {
            // Runs on the caller's dispatcher; when launched from DownloadPlanResourcesTask this
            // is Dispatchers.Default, keeping the call off the main thread.
            DanceScorer.isInitialized()

            // Switches to the main thread because LoadedStateUpdater uses setValue.
            withContext(Dispatchers.Main) {
                LoadedStateUpdater(model).set()
            }
        }
    }

    /**
     * Downloads, for each plan in order, its detection video, optional start video, end video and
     * prompt sound, and stores each local path in the plan's basicSkillVO.
     */
    class DownloadPlanResourcesTask(
        private val planList: ArrayList<PlanInfo>,
        private val model: DownloadResViewModel
    ) {
        /**
         * Declared as a CoroutineScope extension so async can be used. Each async is awaited at
         * once, so files download one after another on IO while the checks and the .value writes
         * run in the calling scope, which must be the main thread for those writes.
         */
        suspend fun CoroutineScope.prepare() {
            // Starts at 1 and rises by one for each file stored.
            var current = 1

            for (planInfo in planList) {
                val skillVO = planInfo.basicSkillVO
                val videoUrl = skillVO?.exampleVideo
                val endUrl = skillVO?.filePathEnd
                val soundUrl = skillVO?.actionPromptSound
                // The example video, end video and prompt sound are required; the start video is
                // optional and is checked separately further down.
                val hasAnyEmpty = listOf(videoUrl, endUrl, soundUrl).any { it.isNullOrEmpty() }

                // One plan with a missing skillVO or required URL ends the whole task with a toast
                // and a message; earlier plans keep the paths already written, and the
                // initialisation steps below are skipped.
                if (skillVO == null || hasAnyEmpty) {
                    "资源地址错误，无法加载".showDefaultToast()
                    model.messageLiveData.value = "下载失败"
                    return
                } else {
                    // Breaking here still runs the delay and initialisation steps after the loop;
                    // only the failure returns skip them.
                    if (model.isCancelled) {
                        ILogHelper.info(model.tag, "cancel and break for loop")
                        break
                    }

                    //下载人体检测视频
                    val videoFile = async(Dispatchers.IO) {
                        // The helper never returns null, so the exists() check below is what
                        // detects a failed download.
                        model.downloadFileOrDefault(skillVO.exampleVideo!!, 2)
                    }.await()
                    // Any failed file returns from prepare, so neither the later files nor the
                    // initialisation run.
                    if (videoFile == null || !videoFile.exists()) {
                        "下载失败".showDefaultToast()
                        model.messageLiveData.value = "下载失败"
                        ILogHelper.info(model.tag, "下载人体检测视频失败")
                        return
                    } else {
                        skillVO.localDetectionVideoPath = videoFile.absolutePath
                        current++
                    }

                    //下载基本功开始视频
                    if (!skillVO.filePathStart.isNullOrEmpty()) {
                        val startFile = async(Dispatchers.IO) {
                            model.downloadFileOrDefault(skillVO.filePathStart!!, 2)
                        }.await()
                        if (startFile == null || !startFile.exists()) {
                            "下载失败".showDefaultToast()
                            model.messageLiveData.value = "下载失败"
                            ILogHelper.info(model.tag, "下载基本功视频start失败")
                            return
                        } else {
                            skillVO.localVideoStartPath = startFile.absolutePath
                            current++
                        }
                    }
                    //下载基本功结束视频

                    val endFile = async(Dispatchers.IO) {
                        model.downloadFileOrDefault(skillVO.filePathEnd!!, 2)
                    }.await()
                    if (endFile == null || !endFile.exists()) {
                        "下载失败".showDefaultToast()
                        model.messageLiveData.value = "下载失败"
                        ILogHelper.info(model.tag, "下载基本功视频end失败")
                        return
                    } else {
                        skillVO.localVideoEndPath = endFile.absolutePath
                        current++
                    }

                    //下载动作提示音

                    val soundFile = async(Dispatchers.IO) {
                        model.downloadFileOrDefault(skillVO.actionPromptSound!!, 2)
                    }.await()
                    if (soundFile == null || !soundFile.exists()) {
                        "下载失败".showDefaultToast()
                        model.messageLiveData.value = "下载失败"
                        ILogHelper.info(model.tag, "下载基本功提示音失败")
                        return
                    } else {
                        skillVO.localActionSoundPath = soundFile.absolutePath
                        current++
                    }
                }
            }
            // Waits one second after the loop before the status changes, whether the loop finished
            // or broke on cancel.
            delay(1000)
            model.statusLiveData.value = "初始化测评算法中"
            // -1 switches progress to the status-only phase for scorer initialisation.
            model.progressLiveData.value = -1

            // Launched in viewModelScope rather than the caller's scope, so prepare returns
            // without waiting for initialisation and the work runs on Dispatchers.Default.
            model.viewModelScope.launch(Dispatchers.Default) {
                PrepareDownloadTask(model).prepare()
            }
        }
    }

    // region 下载资源
    fun downloadDrainageRecord(info: DrainageRecord?) {
        // Both the example video and the audio file are required; with either missing no download
        // starts.
        if (info == null || info.exampleVideo.isNullOrEmpty() || info.filePath.isNullOrEmpty()) {
            showDefaultToast("资源地址错误，无法加载")
            messageLiveData.value = "下载失败"
            return
        }
        // The handler block shows the failure toast and message when the coroutine fails with an
        // exception.
        viewModelScope.launch(
            createExceptionHandler {
                showDefaultToast("下载失败")
                messageLiveData.value = "下载失败"
            }
        ) {
            var videoLocalPath = ""
            var voiceLocalPath = ""
            // Both downloads start before either is joined, so they run concurrently on IO. Type 0
            // makes downloadFile post its own failure or cancel message instead of counting
            // failures.
            val videoTask = async(Dispatchers.IO) { downloadFile(info.exampleVideo!!, 0) }
            val voiceTask = async(Dispatchers.IO) { downloadFile(info.filePath!!, 0) }
            videoTask.join()
            voiceTask.join()
            // getCompleted rethrows a failure of the deferred; catching it leaves the path empty,
            // which the check below turns into the failure branch.
            try {
                videoLocalPath = videoTask.getCompleted()?.absolutePath ?: ""
                voiceLocalPath = voiceTask.getCompleted()?.absolutePath ?: ""
            } catch (t: Throwable) {
                t.logError("下载失败", tag)
            }
            // Both files must exist for playback; one missing path is enough to fail.
            if (videoLocalPath.isEmpty() || voiceLocalPath.isEmpty()) {
                showDefaultToast("资源下载失败，无法播放")
                messageLiveData.postValue("下载失败")
                return@launch
            }
            // The paths are written into the caller's record object, which the screen reads after
            // the ready flag.
            info.localVideoPath = videoLocalPath
            info.localMusicPath = voiceLocalPath
            boolLiveData.postValue(true)
        }
    }
    // endregion
    // region 舞谱实训下载相关
    private var totalCount = 0

    /**
     * Raised both by listener error or cancel callbacks and by the null or missing-file check
     * after a download, so one failure can add two; it is only compared with zero.
     */
    var failedCount = 0

    /**
     * One-based index of the file currently downloading, raised before each download so the
     * listener status texts show that file's number; each batch resets it.
     */
    var completedCount = 0

    /**
     * Created on first use by the JSON generators below.
     */
    private val gson by lazy { Gson() }

    /**
     * Downloads, for each norm, its standard video, then its audio files, then its node pictures,
     * one file at a time on Dispatchers.Default, and raises the ready flag only if nothing failed
     * and no cancel happened.
     */
    fun downloadDancePasNorms(dancePasNorms: ArrayList<DancePasNorm>?) {
        if (dancePasNorms.isNullOrEmpty()) {
            messageLiveData.value = "资源地址为空"
            return
        }
        // Counting starts with one standard video per norm. Example: a type "0" norm with voice,
        // prompt and transition URLs and two nodes with purikura, plus another norm with only a
        // pas voice URL and no nodes, gives 2 + 3 + 2 + 1 = 8.
        totalCount = dancePasNorms.size
        dancePasNorms.forEach {
            // 统计需要下载的音频数量
            if (it.videoType == "0") {
                if (!it.coreVoiceUrl.isNullOrEmpty()) {
                    ++totalCount
                }
                if (!it.corePromptUrl.isNullOrEmpty()) {
                    ++totalCount
                }
                if (!it.coreTransitionUrl.isNullOrEmpty()) {
                    ++totalCount
                }
            } else {
                if (!it.pasVoiceUrl.isNullOrEmpty()) {
                    ++totalCount
                }
                if (!it.pasPromptUrl.isNullOrEmpty()) {
                    ++totalCount
                }
            }
            // 统计需要下载的点位图数量
            val danceNodeList = it.dancePasNormNodeList ?: ArrayList()
            for (node in danceNodeList) {
                if (!node.purikura.isNullOrEmpty()) {
                    ++totalCount
                }
            }
        }
        // Failure and progress counters are reset inside the coroutine, just before the loop
        // starts.
        viewModelScope.launch(Dispatchers.Default) {
            failedCount = 0
            completedCount = 0
            for (dance in dancePasNorms) {
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
                //下载标准舞谱视频
                ++completedCount
                // Runs a synchronous download, so this coroutine's thread is held until the
                // standard video finishes or fails.
                downloadStandardVideo(dance)
                ILogHelper.info(tag, "当前下载index: $completedCount")
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
                // 下载核心动作/过度动作声音
                if (dance.videoType == "0") {
                    if (!dance.coreVoiceUrl.isNullOrEmpty()) {
                        ++completedCount
                        // The callback receives the local path and the aac flag; only the prompt
                        // download keeps the flag.
                        downloadAudioFile(dance.coreVoiceUrl) { path, _ ->
                            dance.localVoicePath = path
                        }
                        ILogHelper.info(tag, "当前下载index: $completedCount")
                    }
                    if (isCancelled) {
                        ILogHelper.info(tag, "cancel and break for loop")
                        break
                    }
                    if (!dance.coreTransitionUrl.isNullOrEmpty()) {
                        ++completedCount
                        downloadAudioFile(dance.coreTransitionUrl) { path, _ ->
                            dance.localTransitionPath = path
                        }
                        ILogHelper.info(tag, "当前下载index: $completedCount")
                    }
                } else {
                    if (!dance.pasVoiceUrl.isNullOrEmpty()) {
                        ++completedCount
                        downloadAudioFile(dance.pasVoiceUrl) { path, _ ->
                            dance.localVoicePath = path
                        }
                        ILogHelper.info(tag, "当前下载index: $completedCount")
                    }
                }
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
                // The prompt URL is chosen by the same type rule as the voice files.
                val promptUrl =
                    if (dance.videoType == "0") dance.corePromptUrl else dance.pasPromptUrl
                if (!promptUrl.isNullOrEmpty()) {
                    ++completedCount
                    downloadAudioFile(promptUrl) { path, aac ->
                        dance.localPromptPath = path
                        // Stores whether the prompt URL ends in ".aac", as decided in
                        // downloadAudioFile.
                        dance.isPromptAacType = aac
                    }
                    ILogHelper.info(tag, "当前下载index: $completedCount")
                }
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
                // The status text shows the index reached so far while the node pictures are
                // processed.
                withContext(Dispatchers.Main) {
                    statusLiveData.postValue("正在处理第${completedCount}个资源包")
                    progressLiveData.postValue(-1)
                }
                //  下载点位图
                val danceNodeList = dance.dancePasNormNodeList ?: ArrayList()
                // Only nodes with a cover are downloaded; each also gets its pose JSON generated
                // by downloadCoverImage. Cover failures there are only logged and do not raise
                // failedCount.
                for (node in danceNodeList) {
                    if (isCancelled) {
                        ILogHelper.info(tag, "cancel and break for loop")
                        // These breaks leave only the node loop; the outer loop stops at its own
                        // check at the start of the next norm.
                        break
                    }
                    if (!node.cover.isNullOrEmpty()) {
                        ++completedCount
                        downloadCoverImage(node)
                        if (isCancelled) {
                            ILogHelper.info(tag, "cancel and break for loop")
                            break
                        }
                    }
                }
            }
            // A cancelled batch ends silently: no failure message and no ready flag.
            if (isCancelled) {
                return@launch
            }
            // Any counted failure ends the batch with the failure status and message, before
            // scorer initialisation.
            if (failedCount > 0) {
                withContext(Dispatchers.Main) {
                    statusLiveData.postValue("下载资源失败")
                    progressLiveData.postValue(-1)
                    messageLiveData.postValue("下载失败")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("开始初始化测评算法")
                progressLiveData.postValue(-1)
            }
            // Called on Dispatchers.Default, between the two status updates, before the ready flag
            // is posted.
            DanceScorer.isInitialized()
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("测评算法初始化完成")
                progressLiveData.postValue(-1)
                boolLiveData.postValue(true)
            }
        }
    }

    //下载标准舞谱视频
    private fun downloadStandardVideo(dance: DancePasNorm) {
        // The URL depends on the current player: useTransparentImage() selects
        // transparentImageUrl, otherwise transparentUrl is used.
        val standardUrl = if (DanceController.currentPlayer.useTransparentImage()) {
            dance.transparentImageUrl
        } else {
            dance.transparentUrl
        }
        // A missing URL counts as one failure, so the batch completes its loop and then reports
        // failure.
        if (standardUrl.isNullOrEmpty()) {
            showDefaultToast("标准视频地址错误，无法练习")
            ++failedCount
            return
        }
        // The cache name is the MD5 of whichever URL was chosen, so the two variants never share a
        // file.
        val standardVideoName = EncryptUtils.encryptMD5ToString(standardUrl)
        val standardFile = OkDownloadManager.getInstance().downloadSync(
            standardUrl, CacheManager.danceDir, standardVideoName,
            listener = object : DownloadListener {
                // Errors and cancels raise failedCount here, and the null or missing-file check
                // below raises it again.
                override fun onError(e: Exception?, msg: String) {
                    ++failedCount
                }

                override fun onCancel() {
                    ++failedCount
                }

                override fun onComplete(file: File) {
                    dance.localStandardVideoPath = file.absolutePath
                }

                override fun onSize(size: Long) {
                    // A non-positive size means the length is not known yet, so the text names the
                    // file index without a size.
                    val tipMessage = if (size <= 0) {
                        "正在加载第${completedCount}个资源包"
                    } else {
                        "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    // Progress is a fraction; for example 0.37 becomes 37, and toInt truncates, so
                    // 0.999 becomes 99.
                    progressLiveData.value = (progress * 100).toInt()
                }
            }
        )
        // The returned file is checked too, and the path is set again from it, so the result does
        // not depend on onComplete alone.
        if (standardFile == null || !standardFile.exists()) {
            ++failedCount
        } else {
            dance.localStandardVideoPath = standardFile.absolutePath
        }
    }

    /**
     * Downloads one music file asynchronously into musicDir; the listener callbacks drive the UI
     * and write the path on completion.
     */
    fun downloadMusicFile(info: TheaterMusicInfo?) {
        val musicPath = info?.path
        if (info == null || musicPath.isNullOrEmpty()) {
            showDefaultToast("音频地址错误，无法加载")
            messageLiveData.value = "音频地址错误"
            return
        }
        // Lowercased MD5 of the URL, so upper- and lower-case hex variants map to one cache name.
        val danceName = EncryptUtils.encryptMD5ToString(musicPath).lowercase()
        OkDownloadManager.getInstance().downloadAsync(musicPath,
            CacheManager.musicDir,
            danceName,
            listener = object : DownloadListener {
                // The callbacks set LiveData through .value, which LiveData only accepts on the
                // main thread, so OkDownloadManager must deliver them there.
                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }

                override fun onSize(size: Long) {
                    val tipMessage = if (size <= 0) {
                        "正在加载资源包"
                    } else {
                        "开始下载资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onError(e: Exception?, msg: String) {
                    messageLiveData.value = "下载失败"
                }

                // Completion stores the path, shows the initialisation status, then runs the
                // scorer check on Dispatchers.Default and posts the ready flag.
                override fun onComplete(file: File) {
                    info.localMusicFilePath = file.absolutePath
                    statusLiveData.value = "开始初始化测评算法"
                    progressLiveData.value = -1
                    viewModelScope.launch(Dispatchers.Default) {
                        DanceScorer.isInitialized()
                        boolLiveData.postValue(true)
                    }
                }

                override fun onCancel() {
                    messageLiveData.value = "下载取消"
                }

            })
    }

    /**
     * Downloads one activity video asynchronously into activityVideoDir; unlike the music flow,
     * completion raises the ready flag at once without the scorer step.
     */
    fun downloadActivityVideo(info: BaseActivityVideoInfo?) {
        val fileUrl = info?.fileUrl
        if (info == null || fileUrl.isNullOrEmpty()) {
            showDefaultToast("视频地址为空，无法加载")
            messageLiveData.value = "下载失败"
            return
        }
        val danceName = EncryptUtils.encryptMD5ToString(fileUrl)
        OkDownloadManager.getInstance().downloadAsync(fileUrl,
            CacheManager.activityVideoDir,
            danceName,
            listener = object : DownloadListener {
                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }

                override fun onSize(size: Long) {
                    val tipMessage = if (size <= 0) {
                        "正在加载资源包"
                    } else {
                        "开始下载资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onError(e: Exception?, msg: String) {
                    messageLiveData.value = "下载失败"
                }

                // Writes the path into the caller's info object before raising the ready flag.
                override fun onComplete(file: File) {
                    info.localVideoPath = file.absolutePath
                    boolLiveData.value = true
                }

                override fun onCancel() {
                    messageLiveData.value = "下载取消"
                }

            })
    }

    /**
     * Downloads one scoring-standard picture synchronously into nodeDir, then builds its pose
     * JSON. A failed download is only logged and does not raise failedCount, so the calling batch
     * keeps going.
     */
    private fun downloadScoringStandard(promotionNode: PromotionNode) {
        val scoringStandardImage = promotionNode.scoringStandardImage
        if (scoringStandardImage.isNullOrEmpty()) {
            return
        }
        // The ".jpg" suffix keeps the picture apart from the ".atw" JSON that generateScoringJson
        // writes for the same URL hash.
        val scoringStandardName =
            EncryptUtils.encryptMD5ToString(scoringStandardImage) + ".jpg"
        val file = OkDownloadManager.getInstance().downloadSync(
            scoringStandardImage,
            CacheManager.nodeDir,
            scoringStandardName,
            listener = object : DownloadListener {
                override fun onProgress(progress: Float, cur: Long, total: String?) {

                }

                override fun onSize(size: Long) {

                }

                override fun onError(e: Exception?, msg: String) {

                }

                override fun onComplete(file: File) {

                }

                override fun onCancel() {

                }
            }
        )
        if (file == null || !file.exists()) {
            ILogHelper.info(tag, "下载点位失败")
        } else {
            promotionNode.localPicPath = file.absolutePath
            ILogHelper.info(tag, "识别点位")
            // JSON generation errors are caught and logged, so one bad picture does not end the
            // batch.
            runCatching {
                generateScoringJson(promotionNode)
            }.exceptionOrNull()?.let {
                it.logError("姿态点识别报错")
            }
        }
    }

    /**
     * Same flow as downloadScoringStandard but for a timeline node's cover; failures are logged
     * only.
     */
    private fun downloadCoverImage(node: TimeNode) {
        val cover = node.cover
        if (cover.isNullOrEmpty()) {
            return
        }
        val coverName = EncryptUtils.encryptMD5ToString(cover) + ".jpg"
        val file = OkDownloadManager.getInstance().downloadSync(
            cover,
            CacheManager.nodeDir,
            coverName,
            listener = object : DownloadListener {
                override fun onProgress(progress: Float, cur: Long, total: String?) {

                }

                override fun onSize(size: Long) {

                }

                override fun onError(e: Exception?, msg: String) {

                }

                override fun onComplete(file: File) {

                }

                override fun onCancel() {

                }
            }
        )
        if (file == null || !file.exists()) {
            ILogHelper.info(tag, "下载点位失败")
        } else {
            node.localPicPath = file.absolutePath
            ILogHelper.info(tag, "识别点位")
            runCatching {
                generateCoverJson(node)
            }.exceptionOrNull()?.let {
                it.logError("姿态点识别报错")
            }
        }
    }

    /**
     * Builds pose-comparison data for a node's cover picture once, stores it as JSON in nodeDir
     * under the MD5 of the cover URL with ".atw", and records that file's path on the node.
     */
    fun generateCoverJson(node: TimeNode) {
        val cover = node.cover
        if (cover.isNullOrEmpty()) {
            return
        }
        val coverName = EncryptUtils.encryptMD5ToString(cover) + ".atw"
        // The path is plain string concatenation, so it lands inside nodeDir only if nodeDir ends
        // with a separator.
        val file = File(CacheManager.nodeDir + coverName)
        val bitmap = decodeBitmap(node.localPicPath)
        // Computation happens only when no JSON is cached and the local picture decoded. In every
        // other case, cached JSON present or picture not decodable, the path is recorded as it
        // stands.
        if (!FileUtils.isFileExists(file) && bitmap != null) {
            val config = Bitmap.Config.ARGB_8888
            // The decoded picture is copied to an immutable ARGB_8888 bitmap for the scorer, and
            // the original is recycled right after copying.
            val newBitMap = bitmap.copy(config, false)
            bitmap.recycle()
            val beginTime = System.currentTimeMillis()
            // The scorer call is timed, and the elapsed milliseconds are logged under "DanceTest".
            val compareInfo = DanceScorer.getCompareInfo(newBitMap)
            ILogHelper.info("DanceTest", "标准图结果计算用时：${System.currentTimeMillis() - beginTime}")
            val json = gson.toJson(compareInfo)
            val create = FileIOUtils.writeFileFromString(file, json)
            // The path is recorded only when the write succeeded, so a failed write leaves
            // localPicJsonPath unchanged.
            if (create) {
                node.localPicJsonPath = file.path
            }
        } else {
            node.localPicJsonPath = file.path
        }
    }

    /**
     * Same as generateCoverJson, but for a promotion node's scoring-standard picture.
     */
    fun generateScoringJson(promotionNode: PromotionNode) {
        val scoringStandardImage = promotionNode.scoringStandardImage
        if (scoringStandardImage.isNullOrEmpty()) {
            return
        }
        val scoringStandardName =
            EncryptUtils.encryptMD5ToString(scoringStandardImage) + ".atw"
        val file = File(CacheManager.nodeDir + scoringStandardName)
        val bitmap = decodeBitmap(promotionNode.localPicPath)
        if (!FileUtils.isFileExists(file) && bitmap != null) {
            val config = Bitmap.Config.ARGB_8888
            val newBitMap = bitmap.copy(config, false)
            bitmap.recycle()
            val beginTime = System.currentTimeMillis()
            val compareInfo = DanceScorer.getCompareInfo(newBitMap)
            ILogHelper.info("DanceTest", "标准图结果计算用时：${System.currentTimeMillis() - beginTime}")
            val json = gson.toJson(compareInfo)
            val create = FileIOUtils.writeFileFromString(file, json)
            if (create) {
                promotionNode.localPicJsonPath = file.path
            }
        } else {
            promotionNode.localPicJsonPath = file.path
        }
    }

    /**
     * Downloads the current course's background, practice and transparent videos in that order,
     * then the scoring pictures of its promotion nodes, then runs scorer initialisation and raises
     * the ready flag.
     */
    fun downloadPracticeResources() {
        val course = DanceController.danceManager?.course
        if (course == null) {
            messageLiveData.value = "资源为空"
            return
        }
        // background + pose + transparent =3
        totalCount = 3
        val nodes = course.promotionNormList ?: ArrayList()
        nodes.forEach {
            if (!it.animationFile.isNullOrEmpty()) {
                ++totalCount
            }
            if (!it.scoringStandardImage.isNullOrEmpty()) {
                ++totalCount
            }
        }
        viewModelScope.launch(Dispatchers.Default) {
            completedCount = 0
            val backgroundUrl = course.backgroundFile
            val poseUrl = course.practiceTransparentUrl
            val transparentUrl = course.transparentUrl
            // All three video URLs are required; if any is missing nothing is downloaded and the
            // empty-resource message is shown.
            if (!backgroundUrl.isNullOrEmpty() && !poseUrl.isNullOrEmpty() && !transparentUrl.isNullOrEmpty()) {
                ++completedCount
                val backgroundVideo =
                    async(Dispatchers.IO) { downloadFile(backgroundUrl, 1) }.await()
                // Each video failure ends the flow with its own message; the videos after it are
                // not downloaded.
                if (backgroundVideo == null || !backgroundVideo.exists()) {
                    withContext(Dispatchers.Main) {
                        messageLiveData.value = "舞曲背景加载失败"
                    }
                    return@launch
                }
                course.localBackgroundVideoPath = backgroundVideo.absolutePath
                // A cancel between videos ends the flow without any message or ready flag.
                if (isCancelled) {
                    return@launch
                }
                ++completedCount
                val practiceVideo =
                    async(Dispatchers.IO) { downloadFile(poseUrl, 1) }.await()
                if (practiceVideo == null || !practiceVideo.exists()) {
                    withContext(Dispatchers.Main) {
                        messageLiveData.value = "实操舞谱加载失败"
                    }
                    return@launch
                }
                course.localPracticeVideoPath = practiceVideo.absolutePath
                if (isCancelled) {
                    return@launch
                }
                ++completedCount
                val transparentVideo =
                    async(Dispatchers.IO) { downloadFile(transparentUrl, 1) }.await()
                if (transparentVideo == null || !transparentVideo.exists()) {
                    withContext(Dispatchers.Main) {
                        messageLiveData.value = "标准视频加载失败"
                    }
                    return@launch
                }
                course.localTransparentVideoPath = transparentVideo.absolutePath
                if (isCancelled) {
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    statusLiveData.value = "正在加载测评数据"
                    progressLiveData.value = -1
                }
            } else {
                withContext(Dispatchers.Main) {
                    messageLiveData.value = "视频资源为空，无法加载"
                }
                return@launch
            }
            for (promotionNode in nodes) {
                if (isCancelled) {
                    break
                }
                // Nodes without a scoring picture are skipped and do not raise completedCount.
                if (promotionNode.scoringStandardImage.isNullOrEmpty()) {
                    continue
                }
                ++completedCount
                // Scoring picture failures are only logged inside downloadScoringStandard, so they
                // never stop this loop.
                downloadScoringStandard(promotionNode)
                if (isCancelled) {
                    break
                }
            }
            // A cancel inside the node loop only ends the loop; initialisation and the ready flag
            // below still run.
            withContext(Dispatchers.Main) {
                statusLiveData.value = "开始初始化测评算法"
                progressLiveData.value = -1
            }
            DanceScorer.isInitialized()
            withContext(Dispatchers.Main) {
                statusLiveData.value = "测评算法初始化完成"
                progressLiveData.value = -1
                boolLiveData.value = true
            }
        }
    }

    /**
     * For each plan in order, downloads its example video and its file path concurrently, stores
     * both in the plan's basicSkillVO, and raises the ready flag once every plan is done.
     */
    fun downloadPlans(planList: ArrayList<PlanInfo>) {
        if (planList.isEmpty()) {
            showDefaultToast("下载失败,资源为空")
            messageLiveData.value = "下载失败"
            return
        }
        viewModelScope.launch(
            createExceptionHandler {
                showDefaultToast("下载失败")
                messageLiveData.value = "下载失败"
            }
        ) {
            var videoLocalPath = ""
            var voiceLocalPath = ""
            for (p in planList) {
                // The !! throws NullPointerException inside the async when the URL is null.
                val videoTask = async(Dispatchers.IO) { downloadFile(p.exampleVideo!!, 0) }
                val voiceTask = async(Dispatchers.IO) { downloadFile(p.filePath!!, 0) }
                videoTask.join()
                voiceTask.join()
                try {
                    videoLocalPath = videoTask.getCompleted()?.absolutePath ?: ""
                    voiceLocalPath = voiceTask.getCompleted()?.absolutePath ?: ""
                } catch (t: Throwable) {
                    t.logError("下载失败", tag)
                }
                // The first plan that fails stops the loop; plans before it keep their stored
                // paths.
                if (videoLocalPath.isEmpty() || voiceLocalPath.isEmpty()) {
                    showDefaultToast("第${p.orderNo}个方案 资源下载失败，无法播放")
                    messageLiveData.postValue("下载失败")
                    return@launch
                }
                // With a null basicSkillVO the safe calls skip the writes, and the downloaded
                // paths are discarded.
                p.basicSkillVO?.localVideoEndPath = videoLocalPath
                p.basicSkillVO?.localActionSoundPath = voiceLocalPath
            }
            boolLiveData.postValue(true)
        }
    }

    fun downloadHomeworkResources(homework: HomeworkDetail?) {
        // All three homework URLs must be present before any download starts.
        if (homework == null || homework.exampleVideo.isNullOrEmpty() || homework.filePathEnd.isNullOrEmpty() || homework.actionPromptSound.isNullOrEmpty()) {
            showDefaultToast("资源地址错误，无法加载")
            messageLiveData.value = "下载失败"
            return
        }
        viewModelScope.launch(
            createExceptionHandler {
                showDefaultToast("下载失败")
                messageLiveData.value = "下载失败"
            }
        ) {
            // The three downloads run concurrently on IO; type 0 makes downloadFile post its own
            // failure message.
            val videoTask = async(Dispatchers.IO) { downloadFile(homework.exampleVideo!!, 0) }
            val musicTask = async(Dispatchers.IO) { downloadFile(homework.filePathEnd!!, 0) }
            val promptTask = async(Dispatchers.IO) { downloadFile(homework.actionPromptSound!!, 0) }
            // await rethrows a failed download, and that exception ends up at the handler passed
            // to launch.
            val videoFile = videoTask.await()
            val musicFile = musicTask.await()
            val promptFile = promptTask.await()
            // Only null results are checked here, not whether the files exist.
            if (videoFile == null || musicFile == null || promptFile == null) {
                showDefaultToast("资源下载失败，无法播放")
                messageLiveData.postValue("下载失败")
                return@launch
            }
            homework.localDetectionVideoPath = videoFile.absolutePath
            homework.localVideoEndPath = musicFile.absolutePath
            homework.localActionSoundPath = promptFile.absolutePath
            boolLiveData.postValue(true)
        }
    }

    fun downloadOrgExercise(exercise: OrgExercise?) {
        // Both URLs are required, although only videoUrl is downloaded below.
        if (exercise == null || exercise.videoTypeText.isNullOrEmpty() || exercise.videoUrl.isNullOrEmpty()) {
            showDefaultToast("资源地址错误，无法加载")
            messageLiveData.value = "下载失败"
            return
        }
        viewModelScope.launch(
            createExceptionHandler {
                showDefaultToast("下载失败")
                messageLiveData.value = "下载失败"
            }
        ) {
            val videoFile = async(Dispatchers.IO) { downloadFile(exercise.videoUrl!!, 0) }.await()
            if (videoFile == null) {
                showDefaultToast("资源下载失败，无法播放")
                messageLiveData.postValue("下载失败")
                return@launch
            }
            exercise.localVideoPath = videoFile.absolutePath
            boolLiveData.postValue(true)
        }
    }

    /**
     * Downloads the norm's ataText file into aiScoreDownloadDir without touching failedCount;
     * errors and cancels are ignored, and only completion stores the path.
     */
    fun downloadAiScoreText(dancePasNorm: DancePasNorm) {
        val ataText = dancePasNorm.ataText
        if (ataText.isNullOrEmpty()) {
            ILogHelper.info(tag, "ata txt 地址为空，danceId: ${dancePasNorm.id}")
            return
        }
        // The file is named by the norm id when present; otherwise by the MD5 of the URL, with
        // ".txt" in both cases.
        val textName = if (dancePasNorm.id.isNullOrEmpty()) {
            "${EncryptUtils.encryptMD5ToString(ataText)}.txt"
        } else {
            "${dancePasNorm.id}.txt"
        }
        OkDownloadManager.getInstance().downloadAsyncSilently(
            ataText, CacheManager.aiScoreDownloadDir, textName,
            listener = object : DownloadListener {
                override fun onSize(size: Long) {
                    // The status text uses whatever completedCount the current batch has reached.
                    val tipMessage = if (size <= 0) {
                        "正在加载第${completedCount}个资源包"
                    } else {
                        "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onComplete(file: File) {
                    dancePasNorm.aiScoreDownloadPath = file.absolutePath
                }

                override fun onError(e: Exception?, msg: String) {
                }

                override fun onCancel() {
                }

                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }
            }
        )
    }

    /**
     * Downloads a homework's material file and then its node covers, one at a time on
     * Dispatchers.Default, and raises the ready flag only when nothing failed and no cancel
     * happened.
     */
    fun downloadMaterialAndCovers(homework: HomeworkDetail?) {
        val materialUrl = homework?.materialPath
        if (homework == null || materialUrl.isNullOrEmpty()) {
            showDefaultToast("资源地址错误，无法加载")
            messageLiveData.value = "下载失败"
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            failedCount = 0
            // Starts at 1 because the material is file number one; covers count on from 2.
            completedCount = 1
            // 下载素材
            val materialName = EncryptUtils.encryptMD5ToString(materialUrl)
            val materialFile = OkDownloadManager.getInstance().downloadSync(
                materialUrl, CacheManager.danceDir, materialName,
                listener = object : DownloadListener {
                    override fun onSize(size: Long) {
                        val tipMessage = if (size <= 0) {
                            "正在加载第${completedCount}个资源包"
                        } else {
                            "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                        }
                        // postValue is used because these callbacks may run on the background
                        // thread of this coroutine.
                        statusLiveData.postValue(tipMessage)
                    }

                    override fun onProgress(progress: Float, cur: Long, total: String?) {
                        progressLiveData.postValue((progress * 100).toInt())
                    }

                    override fun onError(e: Exception?, msg: String) {
                        ++failedCount
                    }

                    override fun onComplete(file: File) {
                        homework.materialLocalPath = file.absolutePath
                    }

                    override fun onCancel() {
                        ++failedCount
                    }
                }
            )
            // A failed material is counted but does not stop the cover downloads; the failure
            // check after the loop ends the flow.
            if (materialFile == null || !materialFile.exists()) {
                ++failedCount
            } else {
                homework.materialLocalPath = materialFile.absolutePath
            }
            withContext(Dispatchers.Main) {
                progressLiveData.postValue(-1)
                statusLiveData.postValue("处理点位数据中")
            }
            // 下载封面
            val danceNodeList = homework.dancePasNormNodeList ?: ArrayList()
            for (node in danceNodeList) {
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
                // Covers are downloaded only for nodes with a cover URL.
                if (node.cover.isNullOrEmpty()) {
                    continue
                }
                ++completedCount
                downloadCoverImage(node)
                if (isCancelled) {
                    ILogHelper.info(tag, "cancel and break for loop")
                    break
                }
            }
            if (isCancelled) {
                return@launch
            }
            // On failure only the status text changes; no messageLiveData value is posted.
            if (failedCount > 0) {
                withContext(Dispatchers.Main) {
                    statusLiveData.postValue("下载资源失败，请重试")
                    progressLiveData.postValue(-1)
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("正在初始化测评算法")
                progressLiveData.postValue(-1)
            }
            // The scorer check runs on Dispatchers.Default before the ready flag is posted.
            DanceScorer.isInitialized()
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("点位数据加载完成")
                progressLiveData.postValue(-1)
                boolLiveData.postValue(true)
            }
        }
    }

    /**
     * Downloads each exercise's video in order, then runs scorer initialisation, and raises the
     * ready flag only when nothing failed and no cancel happened.
     */
    fun downloadExerciseList(exerciseList: ArrayList<CourseExerciseInfo>?) {
        if (exerciseList.isNullOrEmpty()) {
            messageLiveData.value = "资源地址为空"
            return
        }
        // One video per exercise.
        totalCount = exerciseList.size
        viewModelScope.launch(Dispatchers.Default) {
            failedCount = 0
            completedCount = 0
            for (exercise in exerciseList) {
                if (isCancelled) {
                    ILogHelper.info("DownloadResViewModel", "cancel and break for loop")
                    break
                }
                //下载练习视频
                ++completedCount
                downloadExerciseVideo(exercise)
                // Logs the index of the file just handled under the "MyTest" tag.
                ILogHelper.info("MyTest", completedCount.toString())
            }
            // A cancelled batch ends silently, before the failure check.
            if (isCancelled) {
                return@launch
            }
            if (failedCount > 0) {
                withContext(Dispatchers.Main) {
                    statusLiveData.postValue("下载资源失败")
                    progressLiveData.postValue(-1)
                    messageLiveData.postValue("下载失败")
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("开始初始化测评算法")
                progressLiveData.postValue(-1)
            }
            DanceScorer.isInitialized()
            withContext(Dispatchers.Main) {
                statusLiveData.postValue("测评算法初始化完成")
                progressLiveData.postValue(-1)
                boolLiveData.postValue(true)
            }
        }
    }

    /**
     * Downloads one exercise video synchronously into danceDir under the MD5 of its URL; a missing
     * URL or failed download raises failedCount.
     */
    private fun downloadExerciseVideo(exercise: CourseExerciseInfo) {
        val videoUrl = exercise.wareUrl
        if (videoUrl.isNullOrEmpty()) {
            showDefaultToast("标准视频地址错误，无法练习")
            ++failedCount
            return
        }
        val videoName = EncryptUtils.encryptMD5ToString(videoUrl)
        val videoFile = OkDownloadManager.getInstance().downloadSync(
            videoUrl, CacheManager.danceDir, videoName,
            listener = object : DownloadListener {
                override fun onSize(size: Long) {
                    // There is no unknown-size branch here, so a size of 0 shows as about 1KB via
                    // formatSize.
                    val tipMessage = "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                    statusLiveData.value = tipMessage
                }

                override fun onError(e: Exception?, msg: String) {
                    ++failedCount
                }

                override fun onComplete(file: File) {
                    exercise.localVideoUrl = file.absolutePath
                }

                override fun onCancel() {
                    ++failedCount
                }

                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }
            }
        )
        // The returned file is checked as well as onComplete, so the path is set from whichever
        // reports success.
        if (videoFile == null || !videoFile.exists()) {
            ++failedCount
        } else {
            exercise.localVideoUrl = videoFile.absolutePath
        }
    }

    /**
     * Downloads one audio file synchronously into danceDir and passes its local path and aac flag
     * to callBack. A missing URL or failed download raises failedCount instead, and callBack is
     * not called.
     */
    private fun downloadAudioFile(path: String?, callBack: (String, Boolean) -> Unit) {
        if (path.isNullOrEmpty()) {
            showDefaultToast("音频地址错误")
            ++failedCount
            return
        }
        // The suffix test ignores case, so a URL ending in ".AAC" also counts as aac.
        val isAac = path.lowercase().endsWith(".aac")
        val musicName = EncryptUtils.encryptMD5ToString(path).lowercase()
        val musicFile = OkDownloadManager.getInstance().downloadSync(path,
            CacheManager.danceDir,
            musicName,
            listener = object : DownloadListener {
                override fun onSize(size: Long) {
                    val tipMessage = if (size <= 0) {
                        "正在加载第${completedCount}个资源包"
                    } else {
                        "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }

                override fun onError(e: Exception?, msg: String) {
                    ++failedCount
                }

                override fun onComplete(file: File) {
                    // callBack can run here and again after downloadSync returns; the callers only
                    // assign fields, so a second call writes the same values.
                    callBack.invoke(file.absolutePath, isAac)
                }

                override fun onCancel() {
                    ++failedCount
                }

            })
        if (musicFile == null || !musicFile.exists()) {
            ++failedCount
        } else {
            callBack.invoke(musicFile.absolutePath, isAac)
        }
    }

    /**
     * Downloads a homework's material file asynchronously. A missing material is not treated as an
     * error: the flow still runs scorer initialisation and raises the ready flag.
     */
    fun downloadMaterialFile(homework: HomeworkDetail?) {
        val url = homework?.materialPath
        if (homework == null || url.isNullOrEmpty()) {
            showDefaultToast("素材资源地址错误，无法加载")
            statusLiveData.value = "开始初始化测评算法"
            progressLiveData.value = -1
            viewModelScope.launch(Dispatchers.Default) {
                DanceScorer.isInitialized()
                withContext(Dispatchers.Main) {
                    boolLiveData.value = true
                }
            }
            return
        }
        val materialName = EncryptUtils.encryptMD5ToString(url)
        val isACC = url.lowercase().endsWith(".aac")
        // The aac flag is set before the download starts, from the URL suffix.
        homework.isAacType = isACC
        OkDownloadManager.getInstance().downloadAsync(url,
            CacheManager.danceDir,
            materialName,
            listener = object : DownloadListener {
                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    progressLiveData.value = (progress * 100).toInt()
                }

                override fun onSize(size: Long) {
                    val tipMessage = if (size <= 0) {
                        "正在加载资源包"
                    } else {
                        "开始下载资源包，约${formatSize(size)}"
                    }
                    statusLiveData.value = tipMessage
                }

                override fun onError(e: Exception?, msg: String) {
                    messageLiveData.value = "下载失败"
                }

                // Completion stores the path, shows the initialisation status, then runs the
                // scorer check on Dispatchers.Default and posts the ready flag.
                override fun onComplete(file: File) {
                    homework.materialLocalPath = file.absolutePath
                    statusLiveData.value = "开始初始化测评算法"
                    progressLiveData.value = -1
                    viewModelScope.launch(Dispatchers.Default) {
                        DanceScorer.isInitialized()
                        boolLiveData.postValue(true)
                    }
                }

                override fun onCancel() {
                    messageLiveData.value = "下载取消"
                }
            }
        )
    }

    // 方法需要在协程中调用，否则会堵塞主线程
    private fun downloadFile(
        url: String,
        type: Int,
        name: String = EncryptUtils.encryptMD5ToString(url),
        dir: String = CacheManager.danceDir
    ): File? {
        // An empty URL yields null without any download or callback.
        if (url.isEmpty()) {
            return null
        }
        return OkDownloadManager.getInstance().downloadSync(url,
            dir,
            name,
            listener = object : DownloadListener {
                override fun onError(e: Exception?, msg: String) {
                    // Type 1 is batch mode: failures raise failedCount for the batch to judge; any
                    // other type posts the failure message straight away.
                    if (type == 1) {
                        ++failedCount
                    } else {
                        messageLiveData.postValue("下载失败")
                    }
                }

                override fun onComplete(file: File) {
                }

                override fun onCancel() {
                    if (type == 1) {
                        ++failedCount
                    } else {
                        messageLiveData.postValue("下载取消")
                    }
                }

                override fun onProgress(progress: Float, cur: Long, total: String?) {
                    // postValue is used because this runs on the caller's IO thread.
                    progressLiveData.postValue((progress * 100).toInt())
                }

                override fun onSize(size: Long) {
                    // Used for types other than 1; type 1 replaces it with the numbered text, or
                    // the loading text when the size is not known.
                    var tipMessage = "开始下载资源包，约${formatSize(size)}"
                    if (type == 1) {
                        tipMessage = if (size <= 0) {
                            "正在加载第${completedCount}个资源包"
                        } else {
                            "开始下载第${completedCount}个资源包，约${formatSize(size)}"
                        }
                    }
                    statusLiveData.postValue(tipMessage)
                }
            }
        )
    }

    /**
     * Below 1 MiB the size is shown in whole KB, truncated and at least 1, so 500 bytes gives
     * "1KB" and 1536 gives "1KB". From 1 MiB up it is shown in MB, rounded, so 1572864 bytes (1.5
     * MiB) gives "2MB".
     */
    fun formatSize(size: Long): String {
        var sizeAsString = ""
        if (size < 1024 * 1024) {
            val kb = size / 1024
            // 不足 1KB 时按 1KB 显示
            sizeAsString = "${if (kb == 0L) 1L else kb}KB"
        } else {
            sizeAsString = "${
                (size.toDouble() / (1024 * 1024)).roundToInt()
            }MB"
        }
        return sizeAsString
    }
    // endregion

    fun startAlgorithmInit() {
        // Runs on viewModelScope's main dispatcher, so the .value writes are allowed here.
        viewModelScope.launch {
            progressLiveData.value = -1
            statusLiveData.value = "初始化测评算法中"
            // Holds the initialisation status for eight seconds before the scorer check starts.
            delay(1000 * 8)
            // The scorer check runs on Dispatchers.Default, then the ready flag is posted.
            viewModelScope.launch(Dispatchers.Default) {
                DanceScorer.isInitialized()
                boolLiveData.postValue(true)
            }
        }
    }

    fun launchTask() {
        // A new scope not tied to the ViewModel, so onCleared does not cancel this release call.
        CoroutineScope(Dispatchers.Default).launch {
            DanceScorer.release()
        }
    }

    fun getFileExtension(url: String): String {
        return try {
            // Returns the text from the last dot on, including the dot: "a/b.mp4" gives ".mp4".
            // Without a dot, lastIndexOf returns -1, substring throws, and the catch returns "".
            url.substring(url.lastIndexOf("."))
        } catch (t: Throwable) {
            t.logException("OssUtil", "后缀获取异常")
            ""
        }
    }

    private fun decodeBitmap(localPath: String?): Bitmap? {
        // A missing or null path yields null before any decoding is tried.
        if (!FileUtils.isFileExists(localPath)) {
            return null
        }
        // BitmapFactory.decodeFile returns null for data it cannot decode, which the JSON
        // generators treat as no picture.
        val bitmap = BitmapFactory.decodeFile(localPath, BitmapFactory.Options())
        return bitmap
    }

    fun cancelDownload() {
        ILogHelper.info("DownloadResViewModel", "cancel download")
        // The flag is set before the manager is cancelled, so loops that regain control see it at
        // their next check.
        isCancelled = true
        OkDownloadManager.getInstance().cancel()
    }
}
