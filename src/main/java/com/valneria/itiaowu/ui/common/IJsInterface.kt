/*
 * Bridges H5 pages in a WebView to native code. The page calls postMessage with a JSON string
 * holding an actionName and a param object. Each known action opens a native screen, starts a
 * payment, or posts an event on LiveEventBus for other screens to handle. Messages are dropped
 * while pageTrusted is false, which the page's WebViewClient sets for each page using sameOrigin.
 * Payment results go back to the page through callJavascript, and base64 poster images are decoded
 * off the main thread before being posted as a Bitmap.
 */
package com.valneria.itiaowu.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView

import androidx.annotation.Keep

import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.entity.PictureBookInfo
import com.valneria.itiaowu.entity.SpecialCourseInfo
import com.valneria.itiaowu.ui.dance.PictureBookFinishActivity
import com.valneria.itiaowu.ui.dance.SpecialCourseListActivity
import com.valneria.itiaowu.ui.home.BodyTestActivity
import com.valneria.itiaowu.utils.ILogHelper
import com.valneria.itiaowu.utils.PayUtil

import app.helpers.showDefaultToast

import androidx.fragment.app.FragmentActivity

import java.util.Base64

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * H5交互调用原生的方法入口
 */
@Keep
class IJsInterface(private val webView: WebView) {

    private val tag = IJsInterface::class.java.simpleName

    /**
     * Whether the page shown has the origin of the page the app opened: the page's WebViewClient sets it as each
     * page starts, and a page navigated to on another site gets no answer from the bridge.
     */
    @Volatile
    var pageTrusted = true

    /**
     * Action names the page sends in actionName; any other value matches no branch in postMessage
     * and is ignored.
     */
    companion object {
        //生成报告图片
        const val DOWNLOAD_POSTER = "giveReportImg"

        /**
         * 跳转专项列表
         */
        const val OPEN_SPECIAL_LIST = "targetSpecialDetails"

        const val ORDER_PAY = "orderPay"//h5调起原生支付

        const val OPEN_BODY_TEST = "openEvaluation"//身体评估

        const val OPEN_ACTIVITY_DETAIL = "openActivityDetails"//活动详情

        const val FINISH_MEDAL = "finishMedal"//课程完成，跳转专属奖章

        const val CLOSE_WEB_PAGE = "finishActivity"//关闭h5页

        /** Whether [url] has the scheme, host and port of [openedUrl]. */
        fun sameOrigin(url: String?, openedUrl: String?): Boolean {
            val page = Uri.parse(url.orEmpty())
            val opened = Uri.parse(openedUrl.orEmpty())
            return page.scheme == opened.scheme && page.host == opened.host && page.port == opened.port
        }
    }

    /**
     * Runs on the WebView's JavaBridge thread rather than the main thread.
     */
    @JavascriptInterface
    fun postMessage(data: String?) {
        ILogHelper.info(tag, data ?: "空数据")
        // The raw data is logged before this check, so messages from a page on another origin
        // still appear in the log but get no response.
        if (!pageTrusted) return
        if (data.isNullOrEmpty()) {
            showDefaultToast("参数为空")
            return
        }
        try {
            val jsonObject = JSONObject(data)
            // optString gives an empty string for a missing actionName, which matches no branch.
            // optJSONObject gives null when param is absent or not an object, so every param read
            // below yields null.
            val action = jsonObject.optString("actionName")
            val jsonParam = jsonObject.optJSONObject("param")
            when (action) {
                DOWNLOAD_POSTER -> {
                    val poster = jsonParam?.optString("posterUrl")
                    if (poster.isNullOrEmpty()) {
                        showDefaultToast("生成报告图片失败")
                        hideLoadingDialog()
                    } else {
                        // runCatching wraps only the launch; decoding runs later on the IO
                        // dispatcher, and the decoded Bitmap goes to subscribers of
                        // event_web_save_poster.
                        runCatching {
                            CoroutineScope(Dispatchers.IO).launch {
                                val bitmap = poster.base64ToBitmap()
                                if (bitmap != null) {
                                    LiveEventBus.get<Bitmap>("event_web_save_poster").post(bitmap)
                                } else {
                                    showDefaultToast("保存报告失败")
                                }
                                hideLoadingDialog()
                            }
                        }.onFailure {
                            hideLoadingDialog()
                        }
                    }
                }

                OPEN_SPECIAL_LIST -> {
                    val specialId = jsonParam?.optString("specialId")
                    val guide = jsonParam?.optString("guidePath")
                    val danceGuideUrl = jsonParam?.optString("introCover")
                    val introVideo = jsonParam?.optString("introVideo")
                    if (specialId.isNullOrEmpty()) {
                        showDefaultToast("id为空")
                        return
                    }
                    // The course info travels as a Parcelable under courseInfo inside a Bundle,
                    // which is itself an extra under bundle_key_start_activity; with no top
                    // activity nothing is started.
                    val info = SpecialCourseInfo(
                        guidePath = guide,
                        id = specialId,
                        introCover = danceGuideUrl,
                        introVideo = introVideo
                    )
                    val bundle = Bundle()
                    bundle.putParcelable("courseInfo", info)
                    ActivityUtils.getTopActivity()?.let { act ->
                        val intent = Intent(act, SpecialCourseListActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        act.startActivity(intent)
                    }
                }

                ORDER_PAY -> {
                    // optString never returns null, so the empty-string fallbacks apply only when
                    // param is missing.
                    val payData = jsonParam?.optString("payData")
                        ?: ""
                    val pageStatus = jsonParam?.optString("pageStatus")
                        ?: ""
                    ActivityUtils.getTopActivity()?.let { act ->
                        PayUtil.startAliPay(act as FragmentActivity, payData, false) { success ->
                            if (success) {
                                callJavascript("javascript:orderPay(1,${pageStatus})")
                                LiveEventBus.get<Boolean>("event_h5_pay_success").post(true)
                            } else {
                                callJavascript("javascript:orderPay(2,${pageStatus})")
                            }
                        }
                    }
                }

                OPEN_BODY_TEST -> {
                    ActivityUtils.getTopActivity()?.let { act ->
                        act.startActivity(Intent(act, BodyTestActivity::class.java))
                    }
                    // Posted even when no top activity exists, so the finish event fires whether
                    // or not the assessment screen opened.
                    LiveEventBus.get<Boolean>("event_finish_web_activity").post(true)
                }

                OPEN_ACTIVITY_DETAIL -> {
                    val activityId = jsonParam?.optString("activityId")
                    if (activityId.isNullOrEmpty()) {
                        showDefaultToast("活动id为空")
                        return
                    }
                    LiveEventBus.get<String>("event_h5_get_activity_detail").post(activityId)
                }
                CLOSE_WEB_PAGE -> {
                    LiveEventBus.get<Boolean>("event_finish_web_activity").post(true)
                }

                FINISH_MEDAL -> {
                    val storyId = jsonParam?.optString("storyId")
                    val storyName = jsonParam?.optString("storyName")
                    val danceId = jsonParam?.optString("danceId")
                    val fromTask = jsonParam?.optString("fromTask")
                    val mediaType = jsonParam?.optString("mediaType")
                    val mediaUrl  = jsonParam?.optString("mediaUrl")
                    val info = PictureBookInfo().apply {
                        this.danceId = danceId
                        id = storyId
                        this.storyName = storyName
                        this.mediaType = mediaType
                        this.fromTask = fromTask
                        // mediaType "1" stores mediaUrl as musicUrl; any other value, including
                        // the empty string from a missing key, stores it as fileUrl, so mediaType
                        // "2" gives fileUrl.
                        if (this.mediaType == "1") {
                            this.musicUrl = mediaUrl
                        } else {
                            this.fileUrl = mediaUrl
                        }
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("key_picture_book_info", info)
                    ActivityUtils.getTopActivity()?.let { act ->
                        val intent = Intent(act, PictureBookFinishActivity::class.java)
                        intent.putExtra("bundle_key_start_activity", bundle)
                        act.startActivity(intent)
                    }
                    LiveEventBus.get<Boolean>("event_finish_web_activity").post(true)
                }
            }
        } catch (ex: Throwable) {
            ex.logError("h5交互解析失败：${data}")
            showDefaultToast("操作失败")
        }
    }

    /**
     * Evaluates the given script string in the WebView and only logs the value it returns.
     */
    private fun callJavascript(methodName: String) {
        webView.evaluateJavascript(methodName) { value ->
            ILogHelper.info(tag, "callJs callback: $value")
        }
    }

    /**
     * base64 to bitmap
     */
    private fun String.base64ToBitmap(): Bitmap? {
        // The basic decoder throws on characters outside the base64 alphabet, such as a data-URI
        // prefix or line breaks, and that becomes null here; decodeByteArray also returns null
        // when the bytes are not a supported image.
        val bytes = runCatching { Base64.getDecoder().decode(this) }.getOrNull() ?: return null
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
