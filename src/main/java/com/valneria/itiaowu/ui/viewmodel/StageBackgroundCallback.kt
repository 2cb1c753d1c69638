/*
 * Receives the stage background download result: success stores the file's absolute path on the
 * stage info and publishes that info via the model's stageInfo, and failure shows a fixed toast.
 */
package com.valneria.itiaowu.ui.viewmodel

import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.TheaterStageInfo
import app.download.DownloadListener
import java.io.File

class StageBackgroundCallback(
    val info: TheaterStageInfo?,
    val model: StarTheaterViewModel
) : DownloadListener {
    override fun onComplete(file: File) {
        info?.localStageFilePath = file.absolutePath
        model.stageInfo.value = info
    }

    override fun onError(e: Exception?, msg: String) {
        showDefaultToast("舞台加载失败")
    }
}
