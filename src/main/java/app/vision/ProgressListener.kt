package app.vision

/** Upload progress: bytes sent, bytes in all, and their fraction (0..1). */
fun interface ProgressListener {
    fun onProgress(current: Long, total: Long, progress: Float)
}
