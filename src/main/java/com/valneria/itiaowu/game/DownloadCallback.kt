/*
 * Reports a download's outcome to the user with a toast; on completion the file then goes to the
 * activity's video or photo album saver, chosen by the isVideo flag fixed at construction.
 */
package com.valneria.itiaowu.game

import com.valneria.itiaowu.common.functions.hideLoadingDialog
import app.helpers.showDefaultToast
import app.download.DownloadListener
import java.io.File

/** 统一下载回调 */
class DownloadCallback(
    private val isVideo: Boolean,
    private val activity: GameUnityActivity,
) : DownloadListener {

    /**
     * Every outcome hides the loading dialog before its toast.
     */
    override fun onComplete(file: File) {
        hideLoadingDialog()
        showDefaultToast("下载成功")
        if (isVideo) {
            activity.saveVideoToAlbum(file)
        } else {
            activity.savePhoneToAlbum(file)
        }
    }

    /**
     * The exception and message are unused; only the failure toast is shown.
     */
    override fun onError(e: Exception?, msg: String) {
        hideLoadingDialog()
        showDefaultToast("下载失败")
    }

    override fun onCancel() {
        hideLoadingDialog()
        showDefaultToast("下载取消")
    }
}
