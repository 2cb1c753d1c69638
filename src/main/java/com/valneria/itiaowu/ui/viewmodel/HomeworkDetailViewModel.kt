package com.valneria.itiaowu.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import app.helpers.showDefaultToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.entity.MyVideoList
import com.valneria.itiaowu.entity.SubHomework
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.entity.param.ItemParam
import com.valneria.itiaowu.entity.param.SubmitHomeworkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.ui.dialog.CompressVideoProgressDialog
import com.valneria.itiaowu.ui.dialog.UploadFileDialog
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One homework: its sub-homework list (the detail screen), and per page the sub-homework detail,
 * my submitted records, reading teacher comments and uploading a local video.
 */
class HomeworkDetailViewModel : ViewModel() {
    private val subHomeworks by lazy { MutableLiveData<ArrayList<SubHomework>?>() }
    private val commentRead by lazy { MutableLiveData<Boolean?>() }
    private val detail by lazy { MutableLiveData<HomeworkDetail?>() }
    val recordsLiveData by lazy { MutableLiveData<MyVideoList?>() }

    fun subHomeworksLiveData(): LiveData<ArrayList<SubHomework>?> = subHomeworks
    fun commentReadLiveData(): LiveData<Boolean?> = commentRead
    fun detailLiveData(): LiveData<HomeworkDetail?> = detail

    /** The sub-homework list; a failure posts null, which the screen shows as its retry view. */
    fun loadDetail(homeworkId: String, presetId: String) {
        launchRequest(request = { getApiService().getSubHomeworks(CommonParam(id = homeworkId, childPid = presetId)) },
            onSuccess = { subHomeworks.value = it ?: arrayListOf() }, onError = { subHomeworks.value = null })
    }

    fun refresh(homeworkId: String, presetId: String) = loadDetail(homeworkId, presetId)

    /** One sub-homework's detail; a failure posts null. */
    fun loadDetail(homeworkId: String, presetId: String, subsetId: String) {
        launchRequest(request = { getApiService().getHomeworkDetail(CommonParam(id = homeworkId, pid = subsetId, childPid = presetId)) },
            onSuccess = { detail.value = it }, onError = { detail.value = null })
    }

    /** A page of my submissions to one sub-homework; a failure posts null. */
    fun loadRecords(page: Int, homeworkId: String, presetId: String, subsetId: String) {
        launchRequest(request = {
            getApiService().getHomeworkRecords(CommonParam(page = page, pageSize = 10, id = homeworkId, pid = subsetId, childPid = presetId))
        }, onSuccess = { recordsLiveData.value = it }, onError = { recordsLiveData.value = null })
    }

    /** Marks the teacher's comment on one submission as read. */
    fun submitComment(homeworkId: String, presetId: String, submitId: String) {
        launchRequest(request = { getApiService().readHomeworkComment(CommonParam(id = homeworkId, pid = submitId, childPid = presetId)) },
            onSuccess = { commentRead.value = it }, onError = { commentRead.value = false })
    }

    /** Uploads a video from the gallery as this sub-homework's submission, compressing it first. */
    fun pickVideo(activity: FragmentActivity, path: String, detail: HomeworkDetail) {
        val compressDialog = CompressVideoProgressDialog()
        activity.showDialogFragment(compressDialog, cancelable = false)
        viewModelScope.launch(Dispatchers.IO) {
            val newFile = Ref.ObjectRef<File>().apply { element = File(path) }
            compressVideoFile(newFile)?.let { newFile.element = it }
            val dialog = UploadFileDialog()
            // Waits until the screen is started again; a screen destroyed meanwhile ends the upload quietly.
            activity.withStarted { compressDialog.dismiss(); activity.showDialogFragment(dialog, cancelable = false) }
            uploadAndSubmitVideo(newFile, dialog, detail, this@HomeworkDetailViewModel, Ref.BooleanRef())
        }
    }

    /** Submits an uploaded video; on success the detail screens are told to reload. */
    fun updateHomeworkVideo(duration: Long?, detail: HomeworkDetail, videoUrl: String, dialog: UploadFileDialog, setState: (SubmitState) -> Unit) {
        val item = ItemParam(fileUrl = videoUrl, duration = duration?.let { (it / 1000).toInt() })
        val param = SubmitHomeworkParam(detail.homeworkId.orEmpty(), detail.id.orEmpty(), null, presetId = detail.presetId, name = detail.name, homeworkSubmitItemVOS = arrayListOf(item))
        launchRequest(request = { getApiService().submitHomework(param) }, onSuccess = {
            dialog.dismiss()
            setState(SubmitState(SubmitState.Success(SubmitState.Result(3))))
            LiveEventBus.get<String>("event_submit_homework_success").post(detail.id.orEmpty())
        }, onError = {
            dialog.dismiss()
            setState(SubmitState(null))
            showDefaultToast(it.ifEmpty { "提交失败，请重试" })
        })
    }

    /** What a local-video submit hands back: result status 3 is a submitted video. */
    class SubmitState(val success: Success?) { class Success(val result: Result?); class Result(val status: Int?) }
}
