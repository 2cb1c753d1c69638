/*
 * Scales a bitmap uniformly so its width becomes targetWidth, letting the height follow the aspect
 * ratio. The disk cache key, equals and hashCode all depend on targetWidth alone, so Glide treats
 * transforms with the same width as interchangeable for caching.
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

class ScaleWidthTransform

/**
 * The only constructor, exactly specifying the allowed width.
 */
constructor(private val targetWidth: Int) : BitmapTransformation() {

    private val cacheKey = "com.valneria.itiaowu.common.glide.ScaleWidthTransform"

    private val cacheKeyBytes = "com.valneria.itiaowu.common.glide.ScaleWidthTransform".toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // The width is appended as four big-endian bytes after the fixed key bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(targetWidth).array())
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Example: a 400x800 source with targetWidth 200 gives scale 0.5 and an output of 200x400.
        val scale = targetWidth.toFloat() / width
        val m = Matrix()
        m.postScale(scale, scale)
        val scaledBitmap = Bitmap.createBitmap(toTransform, 0, 0, width, height, m, true)
        return scaledBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is ScaleWidthTransform && targetWidth == other.targetWidth
    }

    override fun hashCode(): Int {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(targetWidth))
    }
}
