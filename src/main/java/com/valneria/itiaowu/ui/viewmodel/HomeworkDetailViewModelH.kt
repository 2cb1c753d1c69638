/*
 * Uploads the video held in a shared Ref through the upload dialog, then, on the main thread,
 * passes its duration and URL to the view model. If no URL comes back, the dialog is told the
 * upload failed. The boolean Ref is set from the submission response.
 */
package com.valneria.itiaowu.ui.viewmodel

import com.blankj.utilcode.util.ConvertUtils
import com.valneria.itiaowu.common.functions.getVideoDurationMs
import com.valneria.itiaowu.entity.HomeworkDetail
import com.valneria.itiaowu.ui.dialog.UploadFileDialog
import com.valneria.itiaowu.utils.ILogHelper as LogUtil
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadAndSubmitVideo(
    newFile: Ref.ObjectRef<File>,
    uploadFileDialog: UploadFileDialog,
    homeworkDetail: HomeworkDetail,
    homeworkDetailViewModel: HomeworkDetailViewModel,
    isSubmittedLiveData: Ref.BooleanRef
) {
    val file = newFile.element
    val videoPath = file.absolutePath
    // Duration is read from the local path before uploading, so it describes the file as passed
    // in.
    val duration = getVideoDurationMs(videoPath)
    try {
        LogUtil.info(
            "CompressVideo",
            "上传视频大小：" + ConvertUtils.byte2FitMemorySize(newFile.element.length())
        )
    } catch (e: Throwable) {
        // a failed size log does not stop the upload
    }
    val videoUrl = uploadFileDialog.uploadFile(file)
    // A null or empty URL counts as a failure, and the view model is then never called.
    if (videoUrl.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            uploadFileDialog.notifyUploadFailed()
        }
        return
    }
    withContext(Dispatchers.Main) {
        homeworkDetailViewModel.updateHomeworkVideo(
            duration,
            homeworkDetail,
            videoUrl,
            uploadFileDialog,
            setState = {
                isSubmittedLiveData.element = it.success?.result?.status == 3
            }
        )
    }
}
