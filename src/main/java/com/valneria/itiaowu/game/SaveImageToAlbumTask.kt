/*
 * Copies an image file into the album as JPEG through SavePictureUtil, then deletes the source
 * file; any exception is printed and swallowed.
 */
package com.valneria.itiaowu.game

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.SavePictureUtil
import java.io.File

/** 保存输入流到相册 */
fun saveImageToAlbum(file: File){
    try {
        val fileUri = Uri.fromFile(file)
        val ins = AppContext.instance.contentResolver.openInputStream(fileUri)
        // When no stream opens, nothing is written and the file is kept.
        if (ins != null) {
            SavePictureUtil.writeInputStreamToAlbum(
                AppContext.instance,
                ins,
                file.name,
                "image/jpeg"
            )
            FileUtils.delete(file)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
