/*
 * Forwards each upload progress callback to Unity under "FileUploadProgress" as a whole percentage
 * string.
 */
package com.valneria.itiaowu.game

import com.valneria.itiaowu.game.util.UnityMethodUtil
import app.vision.ProgressListener

class FileUploadProgressListener:ProgressListener {
    override fun onProgress(totalWritten: Long, contentLength: Long, progress: Float) {
            // A progress of 0.456 becomes 45.6, which toInt truncates to 45; it is sent as the
            // last argument.
            UnityMethodUtil.sendUnityData(
                "FileUploadProgress",
                null, null, null, null, null, null, null, null, null, null,
                (progress * 100).toInt().toString()
            )
    }
}
