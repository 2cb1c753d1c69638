package app.download

import java.io.File

/**
 * Callbacks of one OkDownloadManager download; each has an empty default, so a listener overrides
 * only what it shows.
 */
interface DownloadListener {
    fun onSize(size: Long) {}
    fun onProgress(progress: Float, cur: Long, total: String?) {}
    fun onComplete(file: File) {}
    fun onError(e: Exception?, msg: String) {}
    fun onCancel() {}
}
