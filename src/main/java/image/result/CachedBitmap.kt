package image.result

import android.graphics.Bitmap
import com.bumptech.glide.request.Request

/**
 * Pairs a [Bitmap] with the [Request] it was produced for.
 */
class CachedBitmap(
    val request: Request,
    val timestamp: Long,
    val bitmap: Bitmap)
