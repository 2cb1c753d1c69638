package com.valneria.itiaowu.ui.viewmodel

import com.blankj.utilcode.util.EncryptUtils
import java.io.File

/**
 * Files are named from the URL's MD5 plus ".jpg", so one URL always gives the same name.
 */
internal object DownloadImageCoroutine {
    suspend fun run(model: DownloadResViewModel, url: String): File? {
        return model.downloadFileOrDefault(url, model.completedCount, EncryptUtils.encryptMD5ToString(url) + ".jpg")
    }
}
