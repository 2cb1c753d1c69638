/*
 * Wraps image loading for ImageView: each load helper first drops the request when its Context's
 * Activity is gone, then forwards its arguments to the matching ImageLoader call under that call's
 * parameter names. Other helpers preload a URL into Glide's disk cache and build processed image
 * URLs by rewriting two known media hosts and appending a processing query, leaving URLs that
 * already carry one as they are.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener

/**
 * 判断 Context 所在的 Activity 是否还未销毁；非 Activity 的 Context 视为可用。
 */
fun Context?.isActivityAlive(): Boolean {
    // A null Context is reported as not alive.
    if (this == null) {
        return false
    }
    // Only a Context that is itself an Activity is checked for destruction; any other Context,
    // including a wrapper around an Activity, is treated as usable.
    return when (this) {
        is FragmentActivity -> !isDestroyed
        is Activity -> !isDestroyed
        else -> true
    }
}

/**
 * 加载图片，占位图和错误图默认按标志选择圆形或矩形默认头像。
 */
fun ImageView.loadImageWithFlag(
    any: Any?,
    viewAny: Any? = null,
    overrideLayout: Any? = null,
    isFade: Boolean = true,
    @DrawableRes placeholderId: Int? = if (isFade) R.drawable.ic_avatar_default else R.drawable.ic_default_avatar_rect, // 是否是圓形的
    @DrawableRes errorId: Int? = if (isFade) R.drawable.ic_avatar_default else R.drawable.ic_default_avatar_rect,
    isCircle: Boolean = true,
    listener: BitmapTransformation? = null,
    target: RequestListener<Drawable>? = null
) {
    // isFade here only chooses the default placeholder and error drawables; isCircle goes into the
    // slot loadImage reads as isFade, and overrideLayout and viewAny are passed in loadImage's own
    // order.
    loadImage(any, overrideLayout, viewAny, placeholderId, errorId, isCircle, listener, target)
}

fun ImageView.loadBitmapImage(
    any: Any?,
    viewAny: Any? = null,
    overrideLayout: Any? = null,
    @DrawableRes placeholderId: Int? = null,
    @DrawableRes errorId: Int? = null,
    isFade: Boolean = true,
    listener: BitmapTransformation? = null,
    target: RequestListener<Drawable>? = null
) {
    // Returning early means a destroyed Activity gets no request at all, so nothing is ever
    // reported to target.
    if (!context.isActivityAlive()) {
        return
    }
    // viewAny becomes errorModel, overrideLayout thumbnailModel, placeholderId and errorId become
    // width and height, isFade the transition flag, listener the transformation and target the
    // request listener.
    ImageLoader.loadBitmapImage(
        context = context,
        model = any,
        errorModel = viewAny,
        thumbnailModel = overrideLayout,
        imageView = this,
        width = placeholderId,
        height = errorId,
        transitionEnabled = isFade,
        transformation = listener,
        listener = target
    )
}

/**
 * 加载 GIF 图片，见 ImageLoader.loadGifImage。
 */
fun ImageView.loadGifImage(
    any: Any?,
    viewAny: Any? = null,
    overrideLayout: Any? = null,
    @DrawableRes placeholderId: Int? = null,
    @DrawableRes errorId: Int? = null,
    isFade: Boolean = true,
    listener: BitmapTransformation? = null,
    target: RequestListener<Drawable>? = null
) {
    if (!context.isActivityAlive()) {
        return
    }
    // Same argument mapping as loadBitmapImage, sent to the GIF loader.
    ImageLoader.loadGifImage(
        context = context,
        model = any,
        errorModel = viewAny,
        thumbnailModel = overrideLayout,
        imageView = this,
        width = placeholderId,
        height = errorId,
        transitionEnabled = isFade,
        transformation = listener,
        listener = target
    )
}

/**
 * 給圖片進行顯示加載 [ImageLoader.loadImage]
 * <p>
 * placeholderId 圖片還沒有加載時候，前得顯示的圖片
 * <p>
 * errorId 圖片加載失敗，失敗要顯示的圖
 * <p>
 * isFade 顯示是否要動畫
 */
fun ImageView.loadImage(
    any: Any?,
    overrideLayout: Any? = null,
    viewAny: Any? = null,
    @DrawableRes placeholderId: Int? = R.drawable.ic_image_placeholder,
    @DrawableRes errorId: Int? = R.drawable.ic_image_placeholder,
    isFade: Boolean = true,
    listener: BitmapTransformation? = null,
    target: RequestListener<Drawable>? = null
) {
    if (!context.isActivityAlive()) {
        return
    }
    // Unlike the other two loaders, placeholderId and errorId default to a placeholder drawable,
    // which is passed through as width and height.
    ImageLoader.loadImage(
        context = context, model = any, thumbnailModel = overrideLayout,
        errorModel = viewAny, imageView = this, width = placeholderId, height = errorId, transitionEnabled = isFade, transformation = listener, listener = target
    )
}

/**
 * glide 下載 緩存到本地
 */
fun Context.downloadToCache(url: String, cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC) {
    // preload() fetches the image with no view attached; AUTOMATIC leaves Glide to choose what to
    // keep on disk.
    Glide.with(this).load(url).diskCacheStrategy(cacheStrategy).preload()
}

/**
 * 提取圖片 url 進行拼接
 * <p>
 * url 是請求的 url
 * <p>
 * qualityParam 是壓縮大小
 * <p>
 * formatParam 是設置要求返回的圖片格式
 */
fun buildOssImageUrl(
    url: String?, qualityParam: Int = 10, formatParam: String = "webp"
): String {
    // Null, empty or blank input returns an empty string rather than a URL; isBlank alone would
    // also cover the empty case.
    if (url.isNullOrEmpty() || url.isBlank()) {
        return ""
    }
    // A URL that already carries an image or video processing query is returned untouched, so
    // calling this twice does not append a second query.
    val url = if (url.contains("?x-oss-process=video") || url.contains("?x-oss-process=image")) {
        url
    } else {
        // Only the first matching host is rewritten to its bucket host; any other host keeps its
        // URL, and the query is appended in every case. With the defaults the suffix asks for
        // format webp and quality Q_10.
        val processedUrl = when {
            url.contains("https://media-test.example/") -> {
                url.replace(
                    "https://media-test.example/", "https://test-bucket.oss.example/"
                )
            }

            url.contains("https://media.example/") -> {
                url.replace(
                    "https://media.example/", "https://product-bucket.oss.example/"
                )
            }

            else -> url
        }
        "$processedUrl?x-oss-process=image/format,${formatParam}/quality,Q_${qualityParam}"
    }
    return url
}

/**
 * 给oss 图片添加 图片剪切比例
 * <p>
 * url 是后台要加载的图片地址
 * <p>
 * widthParam 要加载图片的宽
 * <p>
 * heightParam 要加载图片的高
 * <p>
 * formatParam 图片格式
 * <p>
 * 在使用人的时候尽量让宽和高符合 图片的比例
 */
fun buildOssResizeUrl(
    url: String?, widthParam: Int, heightParam: Int, formatParam: String = "webp"
): String {
    // Same empty-input rule as buildOssImageUrl.
    if (url.isNullOrEmpty() || url.isBlank()) return ""

    var result = url
    // Three processing markers are checked here, one more than in buildOssImageUrl; a URL with any
    // of them is returned as given.
    if (!url.contains("?x-oss-process=video") && !url.contains("?x-oss-process=image") && !url.contains("?x-bce-process=image")) {
        val processedUrl = when {
            url.contains("https://media-test.example/") -> url.replace(
                "https://media-test.example/", "https://test-bucket.oss.example/"
            )

            url.contains("https://media.example/") -> url.replace(
                "https://media.example/", "https://product-bucket.oss.example/"
            )

            else -> url
        }
        // URLs on the storage host checked here get its own resize query on the original url, with
        // no host rewrite and no format; all others get the resize query plus format on the
        // rewritten URL. Width 200 and height 100 give resize,m_fill,h_100,w_200, height first.
        result = if (url.contains("bcebos.com")) {
            "$url?x-bce-process=image/resize,m_fill,h_$heightParam,w_$widthParam"
        } else {
            "$processedUrl?x-oss-process=image/resize,m_fill,h_$heightParam,w_$widthParam/format,${formatParam}"
        }
    }
    return result
}

/**
 * Receiver form of the quality builder; it passes no format, so the result always asks for webp.
 */
fun String?.buildOssImageUrl(qualityParam: Int = 10) = buildOssImageUrl(this, qualityParam)

/**
 * This extension and the top-level function would both compile to static methods taking (String,
 * int, int, String), so the JVM name is changed; the quality extension above differs in parameters
 * and needs no rename.
 */
@JvmName("buildOssResizeUrlOf")
fun String?.buildOssResizeUrl(widthParam: Int, heightParam: Int, formatParam: String = "webp") = buildOssResizeUrl(this, widthParam, heightParam, formatParam)
