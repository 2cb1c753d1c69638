/*
 * Handles a sticker bundle download: success saves the file's absolute path on the sticker info
 * and publishes it via stickerInfo, and failure shows a fixed toast.
 */
package com.valneria.itiaowu.ui.viewmodel

import app.helpers.showDefaultToast
import com.valneria.itiaowu.entity.StickerInfo
import app.download.DownloadListener
import java.io.File

class StickerDownloadCallback(
    val info: StickerInfo,
    val model: StarTheaterViewModel
) : DownloadListener {
    override fun onComplete(file: File) {
        info.localStickerFilePath = file.absolutePath
        model.stickerInfo.value = info
    }

    override fun onError(e: Exception?, msg: String) {
        showDefaultToast("面具加载失败")
    }
}
