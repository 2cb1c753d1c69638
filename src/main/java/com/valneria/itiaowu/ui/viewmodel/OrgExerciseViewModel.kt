/*
 * Loads a course's organization exercises together with the inherited stage info, and submits the
 * current player's recording. The submission runs on the IO dispatcher and goes through four
 * steps: pick the local video, measure it, upload it, then return to the main thread to send the
 * uploaded URL; each failure along the way ends in a null submitResult.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dance.playback.DanceController
import app.helpers.showDefaultToast
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.entity.OrgExercise
import com.valneria.itiaowu.entity.OrgExerciseSubmit
import com.valneria.itiaowu.net.createExceptionHandler
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.OSSUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Organization exercises: a course's exercise list with the sticker and stage, and submitting a recorded exercise. */
class OrgExerciseViewModel : DanceIntroduceViewModel() {

    val exerciseList by lazy { MutableLiveData<ArrayList<OrgExercise>?>() }

    val stickerStageInfo get() = stageLiveData

    /** The submission, or null when the upload or the submission failed. */
    val submitResult by lazy { MutableLiveData<OrgExerciseSubmit?>() }

    fun loadExercises(courseId: String) {
        // Refreshes the inherited stageLiveData that stickerStageInfo exposes, so the sticker and
        // stage come in with the list.
        loadStageInfo()
        launchRequest(request = { getApiService().getCourseExercise(courseId) }, onSuccess = { exerciseList.value = it?.records },
            onError = { showDefaultToast(it) })
    }

    /** Uploads the current player's recording, then submits it with its length in seconds. */
    fun submitExercise() {
        val exercise = DanceController.getCurrentPlayer().getExercise()
        // Any exception thrown in the block is logged and turned into a null result; postValue is
        // used because this code runs off the main thread.
        viewModelScope.launch(Dispatchers.IO + createExceptionHandler { logError(it); submitResult.postValue(null) }) {
            if (exercise == null) return@launch submitResult.postValue(null)
            // The FFmpeg copy is used only if its file still exists; otherwise the raw recording
            // is used, and with neither the path is empty.
            val path = exercise.localVideoFFmpegCopyPath?.takeIf { File(it).exists() } ?: exercise.localVideoRecordPath ?: ""
            // Milliseconds become whole seconds, truncated: 12,900 ms gives 12.
            val duration = getVideoDurationMs(path)?.let { (it / 1000).toInt() }
            val url = OSSUtil.instance.uploadResumableSync(File(path)) ?: return@launch submitResult.postValue(null)
            // The callbacks below assign value directly, which LiveData allows only on the main
            // thread.
            withContext(Dispatchers.Main) {
                launchRequest(request = { getApiService().submitOrgExercise(exercise.id, url, duration) },
                    onSuccess = { submitResult.value = it }, onError = { submitResult.value = null; showDefaultToast(it) })
            }
        }
    }
}
