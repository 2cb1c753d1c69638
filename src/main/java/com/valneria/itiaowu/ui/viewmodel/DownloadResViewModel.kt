package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.PlanInfo
import com.valneria.itiaowu.utils.ILogHelper
import download.DownloadListener
import app.helpers.showDefaultToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dance.scoring.DanceScorer
import java.io.File

class DownloadResViewModel : BaseViewModel() {

    private val tag = DownloadResViewModel::class.java.simpleName

    val progressLiveData = MutableLiveData<Int?>()
    val boolLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * Read only at the start of each plan, so downloads already under way for the current plan
     * still run to completion.
     */
    var isCancelled = false

    private fun downloadFileOrDefault(url: String, fileType: Int): File? {
        // Only length and progress callbacks are silenced; the rest keep the listener's defaults
        return DownloadHelper.download(url, object : DownloadListener {
            override fun onLength(length: Long) = Unit
            override fun onProgress(progress: Float, nowLength: Long, speed: String) = Unit
        })
    }

    class DownloadVideoTypeTask(
        private val model: DownloadResViewModel,
        private val exercise: OrgExercise
    ) {
        suspend fun prepare(): File? {
            // Throws NullPointerException when videoTypeText is null.
            val url = exercise.videoTypeText!!
            return model.downloadFileOrDefault(url, 1)
        }
    }

    class DownloadVideoUrlTask(
        private val model: DownloadResViewModel,
        private val exercise: OrgExercise
    ) {
        suspend fun prepare(): File? {
            // Throws NullPointerException when videoUrl is null.
            val url = exercise.videoUrl!!
            return model.downloadFileOrDefault(url, 2)
        }
    }

    class PrepareDownloadTask(private val model: DownloadResViewModel) {

        class LoadedStateUpdater(private val model: DownloadResViewModel) {  
            suspend fun set() {
                model.boolLiveData.value = true
            }
        }

        /**
         * boolLiveData becomes true only after the DanceScorer call returns.
         */
        suspend fun prepare() {
            DanceScorer.isInitialized()

            // LiveData .value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                LoadedStateUpdater(model).set()
            }
        }
    }

    class DownloadPlanResourcesTask(
        private val planList: ArrayList<PlanInfo>,
        private val model: DownloadResViewModel
    ) {
        /**
         * Declared on CoroutineScope so async is available. Each async is awaited at once, so
         * files download one after another off the main thread. The LiveData .value writes require
         * this scope to run on the main thread.
         */
        suspend fun CoroutineScope.prepare() {
            var current = 1

            for (planInfo in planList) {
                val skillVO = planInfo.basicSkillVO
                val videoUrl = skillVO?.exampleVideo
                val endUrl = skillVO?.filePathEnd
                val soundUrl = skillVO?.actionPromptSound
                // These three URLs are required. filePathStart is optional and is downloaded only
                // when present.
                val hasAnyEmpty = listOf(videoUrl, endUrl, soundUrl).any { it.isNullOrEmpty() }

                // One bad plan aborts the whole batch. Paths already stored on earlier plans stay
                // set, and the status update and scorer setup below are skipped.
                if (skillVO == null || hasAnyEmpty) {
                    "资源地址错误，无法加载".showDefaultToast()
                    model.messageLiveData.value = "下载失败"
                    return
                } else {
                    if (model.isCancelled) {
                        ILogHelper.info(model.tag, "cancel and break for loop")
                        // Unlike the failure returns, break still falls through to the status
                        // update and scorer setup below.
                        break
                    }

                    //下载人体检测视频
                    val videoFile = async(Dispatchers.IO) {
                        model.downloadFileOrDefault(skillVO.exampleVideo!!, 2)
                    }.await()
                    // A null result and a path missing from disk both count as failure.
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
            delay(1000)
            model.statusLiveData.value = "初始化测评算法中"
            model.progressLiveData.value = -1

            // Launched in viewModelScope on Default, so setup survives the caller's scope and ends
            // with the ViewModel. This function returns without waiting for it.
            model.viewModelScope.launch(Dispatchers.Default) {
                PrepareDownloadTask(model).prepare()
            }
        }
    }
}
