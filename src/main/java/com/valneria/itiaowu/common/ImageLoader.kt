/*
 * Loads images into an ImageView through Glide. Each public loader builds a RequestOptions with
 * getOptions and hands it, with a type tag, to load, which sets the decode class on those options,
 * attaches the listener and the optional thumbnail and error requests, then starts the request
 * into the view. The thumbnail and error requests receive the same options object after the decode
 * class is set, so they share its decode type, transformation and cache settings. Any exception
 * raised while building or starting the request is printed and swallowed, and the call returns
 * without loading.
 */
package com.valneria.itiaowu.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载工具类，基于glide
 *
 * 使用方法：
 * ImageLoader.loadImage(context, "url", imageView = imageView)
 *
 * 可选参数：缩略图、错误图、宽、高、缓存、变换、监听
 * */
class ImageLoader {
    /**
     * The three public loaders differ only in type. TYPE_AUTO matches no branch in load, so it
     * sets no decode type on the options.
     */
    companion object {
        /**
         * Type tags passed from each public loader to load, where they are compared by string
         * value.
         */
        const val TYPE_AUTO = "type_auto"
        const val TYPE_BITMAP = "type_bitmap"
        const val TYPE_GIF = "type_gif"

        /**
         * Glide's RequestOptions methods change the same instance they are called on, so the
         * return values can be dropped, which is why CheckResult is suppressed.
         */
        @SuppressLint("CheckResult")
        private fun getOptions(
            width: Int? = null,
            height: Int? = null,
            transformation: BitmapTransformation? = null,
            transitionEnabled: Boolean = true
        ): RequestOptions {
            val options =  RequestOptions()
             if (width != null) options.placeholder(width)
             if (height != null) options.error(height)
             if (transformation != null) options.transform(transformation)
             // transitionEnabled true keeps every variant in the disk cache; false skips both the
             // memory and disk caches, so each load goes back to the source.
             if (transitionEnabled) {
                 options.diskCacheStrategy(DiskCacheStrategy.ALL)
             } else {
                 options.skipMemoryCache(true)
                 options.diskCacheStrategy(DiskCacheStrategy.NONE)
             }
            return options
        }

        @SuppressLint("CheckResult")
        private fun load(
            context: Context,
            model: Any?,
            thumbnailModel: Any? = null,
            errorModel: Any? = null,
            imageView: ImageView,
            options: RequestOptions,
            listener: RequestListener<Drawable>? = null,
            type: String
        ) {
            // Glide.with and into can throw, for example into when called off the main thread; the
            // catch keeps such a failure from reaching the caller.
            try {
                val requestManager = Glide.with(context)
                // The decode class is set on the shared options before they are applied to the
                // thumbnail and error requests below, so all three decode as the same class.
                when (type) {
                    TYPE_BITMAP -> options.decode(Bitmap::class.java)
                    TYPE_GIF -> options.decode(GifDrawable::class.java)
                }
                // The listener is attached to the main model's request only; the thumbnail and
                // error requests are built without one.
                val requestBuilder = requestManager.load(model).listener(listener)
                // The thumbnail request runs alongside the main one and is shown until the main
                // image is ready; the error request starts only if the main request fails.
                thumbnailModel?.let {
                    requestBuilder.thumbnail(
                        Glide.with(context).load(thumbnailModel).apply(options)
                    )
                }
                errorModel?.let {
                    requestBuilder.error(
                        Glide.with(context).load(errorModel).apply(options)
                    )
                }
                // apply(options) gives the main request the decode type, transformation and cache
                // settings; into then starts the load and binds it to imageView, replacing any
                // earlier request on that view.
                requestBuilder.apply(options).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * With no decode class, Glide picks the resource from the data, so an animated GIF still
         * plays through this loader.
         */
        @SuppressLint("CheckResult")
        fun loadImage(
            context: Context,
            model: Any?,
            thumbnailModel: Any? = null,
            errorModel: Any? = null,
            imageView: ImageView,
            width: Int? = null,
            height: Int? = null,
            transitionEnabled: Boolean = true,
            transformation: BitmapTransformation? = null,
            listener: RequestListener<Drawable>? = null
        ) {
            load(
                context = context,
                model = model,
                thumbnailModel = thumbnailModel,
                errorModel = errorModel,
                imageView = imageView,
                options = getOptions(width, height, transformation, transitionEnabled),
                listener = listener,
                type = TYPE_AUTO
            )
        }

        /**
         * Restricts decoding to GifDrawable; a source that is not a GIF fails to decode and falls
         * to errorModel, if given.
         */
        @SuppressLint("CheckResult")
        fun loadGifImage(
            context: Context,
            model: Any?,
            thumbnailModel: Any? = null,
            errorModel: Any? = null,
            imageView: ImageView,
            width: Int? = null,
            height: Int? = null,
            transitionEnabled: Boolean = true,
            transformation: BitmapTransformation? = null,
            listener: RequestListener<Drawable>? = null
        ) {
            load(
                context = context,
                model = model,
                thumbnailModel = thumbnailModel,
                errorModel = errorModel,
                imageView = imageView,
                options = getOptions(width, height, transformation, transitionEnabled),
                listener = listener,
                type = TYPE_GIF
            )
        }

        /**
         * Restricts decoding to Bitmap; for a GIF source only the first frame is shown.
         */
        @SuppressLint("CheckResult")
        fun loadBitmapImage(
            context: Context,
            model: Any?,
            thumbnailModel: Any? = null,
            errorModel: Any? = null,
            imageView: ImageView,
            width: Int? = null,
            height: Int? = null,
            transitionEnabled: Boolean = true,
            transformation: BitmapTransformation? = null,
            listener: RequestListener<Drawable>? = null
        ) {
            load(
                context = context,
                model = model,
                thumbnailModel = thumbnailModel,
                errorModel = errorModel,
                imageView = imageView,
                options = getOptions(width, height, transformation, transitionEnabled),
                listener = listener,
                type = TYPE_BITMAP
            )
        }
    }
}
