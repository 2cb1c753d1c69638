/*
 * Scales a bitmap uniformly so its height becomes targetHeight, letting the width follow the
 * aspect ratio. The disk cache key, equals and hashCode all depend on targetHeight alone, so Glide
 * treats transforms with the same height as interchangeable for caching.
 */
package glide.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

class ScaleHeightTransform

/**
 * The only constructor, exactly specifying the allowed height.
 */
constructor(private val targetHeight: Int) : BitmapTransformation() {

    private val cacheKey = "com.valneria.itiaowu.common.glide.ScaleHeightTransform"

    private val cacheKeyBytes = "com.valneria.itiaowu.common.glide.ScaleHeightTransform".toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // The height is appended as four big-endian bytes after the fixed key bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(targetHeight).array())
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Example: an 800x400 source with targetHeight 200 gives scale 0.5 and an output of
        // 400x200.
        val scale = targetHeight.toFloat() / height
        val m = Matrix()
        m.postScale(scale, scale)
        val scaledBitmap = Bitmap.createBitmap(toTransform, 0, 0, width, height, m, true)
        return scaledBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is ScaleHeightTransform && targetHeight == other.targetHeight
    }

    override fun hashCode(): Int {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(targetHeight))
    }
}
