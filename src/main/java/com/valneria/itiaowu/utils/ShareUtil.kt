/*
 * Sends images, web links, videos and mini-program cards to the WEIXIN or WEIXIN_CIRCLE platform
 * through the share SDK's ShareAction builder. Each share method wraps its inputs in the SDK's
 * media object, picks the platform, attaches a listener and calls share(). The outcome arrives
 * later through that listener. On success every method shows a toast and calls shareSuccess to
 * report the share to the server; the first three also run the caller's optional callback first.
 * Cancel and error are only logged or shown as toasts, and the callback is not run.
 */
package com.valneria.itiaowu.utils

import androidx.fragment.app.FragmentActivity

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequestInScope

import app.helpers.showDefaultToast

class ShareUtil {

    companion object {

        /**
         * thumb is loaded as a separate UMImage and attached as the preview of the shared image.
         */
        fun shareImg(activity: FragmentActivity, imgUrl: String, thumb: String, titleText: String, text: String, type:Int=SHARE_TYPE_FRIEND, function: (() -> Unit)?=null) {

            val image = UMImage(activity, imgUrl)
            image.setThumb( UMImage(activity, thumb))
            image.title = titleText

            //分享动作
            ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setPlatform(if (type == SHARE_TYPE_FRIEND) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object :UMShareListener{
                    override fun onResult(p0: SHARE_MEDIA?) {
                        showDefaultToast("分享成功")
                        // The callback runs only on success, and before the share report is sent.
                        function?.invoke()
                        shareSuccess()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        ILogHelper.error(TAG, "取消分享")
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                        // A null throwable skips the log, and the toast falls back to the default
                        // failure text; otherwise the throwable's message is shown.
                        p1?.let {
                            it.logError(TAG)
                        }
                        showDefaultToast(p1?.message?:"分享失败")
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                        ILogHelper.info(TAG, "启动分享：type: $type" )
                    }

                }).share()
        }

        fun shareUrl(activity: FragmentActivity, url: String, title: String, des: String, thumbUrl: String? = null, thumbRes: Int? = null, type:Int=SHARE_TYPE_FRIEND, function: (() -> Unit)?=null) {
            val web = UMWeb(url)
            web.title = title
            // When thumbUrl is null or empty, the thumbnail comes from thumbRes, or from the
            // launcher icon if thumbRes is also null. Here the images are built with the
            // application context, not the activity.
            web.setThumb(if (thumbUrl.isNullOrEmpty()) UMImage(AppContext.instance,  thumbRes?:R.mipmap.ic_launcher) else UMImage(AppContext.instance, thumbUrl))
            web.description = des

            ShareAction(activity)
                .withMedia(web)
                .setPlatform(if (type == SHARE_TYPE_FRIEND) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object :UMShareListener{
                    override fun onResult(p0: SHARE_MEDIA?) {
                        showDefaultToast("分享成功")
                        function?.invoke()
                        shareSuccess()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        ILogHelper.error(TAG, "取消分享")
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        p1?.let {
                            it.logError(TAG)
                        }
                        showDefaultToast(p1?.message?:"分享失败")
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                        ILogHelper.info(TAG, "启动分享：type: $type" )
                    }
                }).share()
        }

        /**
         * des is used twice: as the video description and as the share text.
         */
        fun shareVideo(activity: FragmentActivity, videoUrl: String, titleText: String, thumb: String, des: String, type: Int=SHARE_TYPE_FRIEND, function: (() -> Unit)?=null) {
            val video = UMVideo(videoUrl)
            video.title = titleText
            video.setThumb(UMImage(activity, thumb))
            video.description = des

            ShareAction(activity)
                .withText(des)
                .withMedia(video)
                .setPlatform(if (type == SHARE_TYPE_FRIEND) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object :UMShareListener{
                    override fun onResult(p0: SHARE_MEDIA?) {
                        showDefaultToast("分享成功")
                        function?.invoke()
                        shareSuccess()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        ILogHelper.error(TAG, "取消分享")
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        p1?.let {
                            it.logError(TAG)
                        }
                        showDefaultToast(p1?.message?:"分享失败")
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                        ILogHelper.info(TAG, "启动分享：type: $type" )
                    }

                }).share()
        }


        /**
         * Unlike the other methods, the target is a Boolean: true sends to WEIXIN, and the default
         * false sends to WEIXIN_CIRCLE. There is no caller callback. path and miniProgramId go
         * into the card's path and userName fields.
         */
        fun shareMiniParam(activity: FragmentActivity, url: String, imgUrl: String, title: String, des: String, path:String, miniProgramId:String, isFriend:Boolean=false){
            val min = UMMin(url)
            min.setThumb( UMImage(activity, imgUrl))
            min.title = title
            min.description = des
            min.setPath(path)
            min.userName = miniProgramId

            //分享动作
            ShareAction(activity)
                .withMedia(min)
                .setPlatform(if (isFriend) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(object :UMShareListener{
                    override fun onResult(p0: SHARE_MEDIA?) {
                        showDefaultToast("分享成功")
                        shareSuccess()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {
                        // Cancel here shows a toast, while the other methods only log it.
                        showDefaultToast("取消分享")
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                        showDefaultToast("分享失败")
                        p1?.let {
                            it.logError("分享失败")
                        }
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {

                    }
                }).share()
        }

        /**
         * Sends reportShare through launchRequestInScope with empty success and error handlers. A
         * failed report therefore has no visible effect here and does not change the success toast
         * already shown.
         */
        fun shareSuccess(){
            launchRequestInScope(request = {
                getApiService().reportShare()
            }, onSuccess = {}, onError={

            })
        }

        /**
         * TAG labels the log lines from the shared listeners; the mini-program error logs with its
         * own text instead.
         */
        const val TAG = "ShareUtil"

        /**
         * Only SHARE_TYPE_FRIEND is ever compared. Any other type value selects WEIXIN_CIRCLE: for
         * example 2 (SHARE_TYPE_CIRCLE) or 1.
         */
        const val SHARE_TYPE_FRIEND = 0
        const val SHARE_TYPE_CIRCLE = 2
    }

}
