/*
 * Copies a video file into the album through SaveVideoUtil, optionally deletes the source, and
 * reports success or failure to the callback on the main thread.
 */
package com.valneria.itiaowu.game

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.SaveVideoUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveVideoToAlbum(
    private val file: File,
    private val deleteSource:Boolean,
    private val callback:(Boolean)->Unit
) {
    suspend fun save() {
        runCatching {
            val inputStream = AppContext.instance.contentResolver.openInputStream(Uri.fromFile(file))

            // A null stream is reported as false without writing or deleting anything.
            if (inputStream != null) {
                SaveVideoUtil.writeInputStreamToAlbum(AppContext.instance, inputStream, file.name, "video/mp4")
                if (deleteSource) {
                    FileUtils.delete(file)
                }
                withContext(Dispatchers.Main) {
                    callback(true)
                }
            }else {
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }.onFailure {
            // Any exception from opening, writing or deleting, even one after the album write,
            // ends here and is reported as false.
            withContext(Dispatchers.Main) {
                callback(false)
            }
        }
    }
}
