package image.result

import android.graphics.Bitmap

/**
 * Pairs a [Bitmap] with the [Request] it was produced for.
 */
class CachedBitmap(
    val request: Request,
    val timestamp: Long,
    val bitmap: Bitmap)
