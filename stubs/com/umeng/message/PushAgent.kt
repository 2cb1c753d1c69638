// Stand-in for the Umeng push 6.x SDK (push service not available here): registers with no token; alias calls report failure.
package com.umeng.message

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import com.umeng.message.api.UPushAliasCallback
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushThirdTokenCallback
import com.umeng.message.entity.UMessage
import org.json.JSONObject

class PushAgent private constructor() {
    /** Umeng common 9.x takes a push or share SDK that declares this field as one it works with (else it toasts a version warning). */
    private val isZyb = true
    var resourcePackageName: String? = null
    var notificationClickHandler: UmengNotificationClickHandler? = null
    var messageHandler: UmengMessageHandler? = null
    var badgeNum = 0
    private var thirdTokenCallback: UPushThirdTokenCallback? = null

    fun setThirdTokenCallback(callback: UPushThirdTokenCallback) { thirdTokenCallback = callback }

    fun register(callback: UPushRegisterCallback) = callback.onSuccess(null)

    fun addAlias(alias: String?, type: String, callback: UPushAliasCallback) = callback.onMessage(false, "push not available")

    fun deleteAlias(alias: String?, type: String, callback: UPushAliasCallback) = callback.onMessage(false, "push not available")

    fun onAppStart() {}

    companion object {
        private val agent = PushAgent()
        @JvmStatic fun getInstance(context: Context) = agent
    }
}

open class UmengMessageHandler {
    open fun dealWithCustomMessage(context: Context?, uMessage: UMessage?) {}
    open fun dealWithNotificationMessage(context: Context?, uMessage: UMessage?) {}
    open fun getNotification(context: Context?, uMessage: UMessage?): Notification? = null
}

open class UmengNotificationClickHandler {
    open fun dealWithCustomAction(context: Context?, uMessage: UMessage?) {}
    open fun openActivity(context: Context?, uMessage: UMessage?) {}
    open fun openUrl(context: Context?, uMessage: UMessage?) {}
    open fun launchApp(context: Context?, uMessage: UMessage?) {}
    open fun dismissNotification(context: Context?, uMessage: UMessage?) {}
}

/** Hands the message an offline push intent carries (its "body" extra, as JSON) to onMessage. */
abstract class UmengNotifyClick {
    abstract fun onMessage(message: UMessage?)
    fun onCreate(activity: Activity, intent: Intent) = onNewIntent(intent)
    fun onNewIntent(intent: Intent) = onMessage(intent.getStringExtra("body")?.let { UMessage(JSONObject().put("body", JSONObject(it))) })
}
