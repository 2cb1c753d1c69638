/*
 * Opens the PictureSelector gallery after a permission request and gives the caller plain path
 * strings instead of LocalMedia objects. Both entry points follow the same path:
 * PermissionXUtil.requestPicPermission runs the granted block, ActivityCallback().onActivityEvent
 * is called with the activity, and then the selector is configured and launched. onResult maps
 * each picked item to its availablePath. selectVideo is a fixed video-only setup, while
 * selectMedia lets the caller choose images or all media, the camera tile, filters, and crop or
 * compress. Nothing is kept between calls.
 */
package com.valneria.itiaowu.utils

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import app.imageengine.GlideImageEngine
import app.imageengine.ImageCompressEngine
import app.imageengine.ImageCropEngine
import app.imageengine.UriFileTransformEngine
import app.callback.ActivityCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener

class MediaSelectUtil {

    companion object {

        /**
         * Opens a video-only picker with no camera tile and with video preview on. No crop or
         * compress engine is set. maxSelectNum defaults to 1. The callback runs only from
         * onResult, so a caller that waits on it gets nothing when the user cancels.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        fun selectVideo(
            activity: FragmentActivity,
            maxSelectNum: Int = 1,
            callback: ((selectResult: ArrayList<String>) -> Unit)
        ) {
            // The true here sits in the same argument position that selectMedia fills with
            // isAllMedia, so the permission request matches an all-media pick. The selector opens
            // only once the granted block runs.
            PermissionXUtil.requestPicPermission(activity, true, onGranted = {
                ActivityCallback().onActivityEvent(activity, activity)
                PictureSelector
                    .create(activity)
                    .openGallery(SelectMimeType.ofVideo())
                    .isPreviewVideo(true)
                    .isDisplayCamera(false)
                    .setMaxSelectNum(maxSelectNum)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setSandboxFileEngine(UriFileTransformEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // The list is filled in result order. A null result leaves it empty,
                            // and the callback still fires with that empty list.
                            val mediaFiles = ArrayList<String>()
                            result?.run {
                                this.forEach {
                                    // Only availablePath reaches the caller; compressPath and
                                    // sandboxPath are logged but dropped.
                                    mediaFiles.add(it.availablePath)
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "availablePath: ${it.availablePath}"
                                    )
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "compressPath: ${it.compressPath}"
                                    )
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "sandboxPath: ${it.sandboxPath}"
                                    )
                                }
                            }
                            callback(mediaFiles)
                        }

                        override fun onCancel() {
                            // Cancelling only logs and never calls the caller's callback.
                            ILogHelper.info("MediaSelectUtil", "取消视频选择")
                        }

                    })
            })
        }

        /**
         * isAllMedia widens the gallery from images to all types and is also passed to the
         * permission request. needCamera only affects the permission request, while showCamera
         * controls the camera tile inside the gallery. Audio and video preview stay off even when
         * isAllMedia lets those types be picked. For example, the defaults give a single-image
         * pick with compression and no crop.
         */
        @SuppressLint("SourceLockedOrientationActivity")
        fun selectMedia(
            activity: FragmentActivity,
            maxSelectNum: Int = 1,
            isAllMedia: Boolean = false,
            enableCrop:Boolean = false,
            showCamera: Boolean = false,
            aspectRatioX: Float = 1f,
            aspectRatioY: Float = 1f,
            needCamera: Boolean = true,
            queryFilter: OnQueryFilterListener? = null,
            selectFilter: OnSelectFilterListener? = null,
            callback: ((selectResult: ArrayList<String>) -> Unit)
        ) {
            PermissionXUtil.requestPicPermission(activity, isAllMedia, needCamera, {
                ActivityCallback().onActivityEvent(activity, activity)
                PictureSelector
                    .create(activity)
                    .openGallery(if (isAllMedia) SelectMimeType.ofAll() else SelectMimeType.ofImage())
                    .isPreviewImage(true)
                    .isDisplayCamera(showCamera)
                    .setMaxSelectNum(maxSelectNum)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isPreviewAudio(false)
                    .isPreviewVideo(false)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setSandboxFileEngine(UriFileTransformEngine())
                    .apply {
                        // Each filter is installed only when it is given, so a null leaves the
                        // selector's own behaviour in place.
                        queryFilter?.let {
                            setQueryFilterListener(it)
                        }
                        selectFilter?.let {
                            setSelectFilterListener(it)
                        }
                    }
                    .apply {
                        // Cropping and compressing are mutually exclusive
                        if (enableCrop) {
                            // The aspect ratio is used only here, so aspectRatioX and aspectRatioY
                            // have no effect when enableCrop is false.
                            setCropEngine(ImageCropEngine(aspectRatioX, aspectRatioY))
                        } else {
                            // Without cropping, the compress engine is installed instead, so the
                            // two engines are never set together.
                            setCompressEngine(ImageCompressEngine())
                        }
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            val mediaFiles = ArrayList<String>()
                            // Uses the same mapping as selectVideo: a null result yields an empty
                            // list and the order follows the result list.
                            result?.let {
                                it.forEach { media ->
                                    mediaFiles.add(media.availablePath)
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "availablePath: ${media.availablePath}"
                                    )
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "compressPath: ${media.compressPath}"
                                    )
                                    ILogHelper.info(
                                        tag = "MediaSelectUtil",
                                        msg = "sandboxPath: ${media.sandboxPath}"
                                    )
                                }
                            }
                            callback(mediaFiles)
                        }

                        override fun onCancel() {
                            ILogHelper.info("MediaSelectUtil", "取消图片选择")
                        }
                    })
            })
        }
    }
}
