/*
 * Resizes a bitmap so its width becomes targetWidth with the aspect ratio kept, then crops it from
 * the top-left to targetWidth by targetHeight when it is tall enough. The disk cache key, equals
 * and hashCode all derive from both dimensions, so equal-sized transforms share Glide cache
 * entries.
 */
package glide.transform

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import com.valneria.itiaowu.AppContext
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import com.blankj.utilcode.util.ScreenUtils

class ScaleAndClipTransform
/**
 * The only constructor, exactly specifying the allowed width and height.
 */
constructor(private val targetWidth: Int = ScreenUtils.getScreenWidth(), private val targetHeight: Int) : BitmapTransformation() {

    private val cacheKey = "com.valneria.itiaowu.common.glide.ScaleAndClipTransform"

    private val cacheKeyBytes = "com.valneria.itiaowu.common.glide.ScaleAndClipTransform".toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // Each dimension adds four big-endian bytes, so transforms that differ only in width or
        // height yield different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(targetWidth).array())
        messageDigest.update(ByteBuffer.allocate(4).putInt(targetHeight).array())
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val scale = targetWidth.toFloat() / width
        val m = Matrix()
        m.postScale(scale, scale)
        val scaledBitmap = Bitmap.createBitmap(toTransform, 0, 0, width, height, m, true)
        val scaledHeight = scaledBitmap.height
        // Example: a 1080x1920 source at targetWidth 720 is scaled by 0.667 to 720x1280; with
        // targetHeight 1000 it is cropped to 720x1000, and with 1500 it is returned uncropped.
        if (scaledHeight < targetHeight) {
            return scaledBitmap
        }
        val clippedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, targetWidth, targetHeight)
        return clippedBitmap
    }

    override fun equals(o: Any?): Boolean {
        return o is ScaleAndClipTransform && o.targetWidth == targetWidth && o.targetHeight == targetHeight
    }
    override fun hashCode(): Int {
        return Util.hashCode(cacheKey.hashCode(), Util.hashCode(targetWidth, targetHeight))
    }
}
