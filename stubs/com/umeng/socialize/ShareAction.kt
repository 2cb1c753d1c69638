// Stand-in for the Umeng share SDK (share service not available here): sharing reports "not available" through onError.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject

class ShareAction(private val activity: Activity) {
    private var platform: SHARE_MEDIA? = null
    private var callback: UMShareListener? = null

    fun withText(text: String?) = this
    fun withMedia(media: BaseMediaObject) = this
    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }
    fun setCallback(callback: UMShareListener) = apply { this.callback = callback }
    fun share() = callback?.onError(platform, UnsupportedOperationException("share not available"))
}

interface UMShareListener {
    fun onStart(platform: SHARE_MEDIA?)
    fun onResult(platform: SHARE_MEDIA?)
    fun onError(platform: SHARE_MEDIA?, t: Throwable?)
    fun onCancel(platform: SHARE_MEDIA?)
}

class UMShareAPI private constructor() {
    /** Umeng common 9.x takes a push or share SDK that declares this field as one it works with (else it toasts a version warning). */
    private val isZyb = true
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        @JvmStatic fun get(context: Context) = UMShareAPI()
    }
}
