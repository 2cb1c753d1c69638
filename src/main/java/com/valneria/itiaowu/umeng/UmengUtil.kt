/*
 * Wraps UMConfigure so the SDK is pre-initialized at startup and is fully initialized, with push,
 * only after the privacy policy has been accepted.
 */
package com.valneria.itiaowu.umeng

import app.helpers.getBoolean2
import com.umeng.commonsdk.UMConfigure
import com.valneria.itiaowu.AppContext

/** 友盟：预初始化不采集数据；用户同意隐私协议后初始化统计与推送 */
object UmengUtil {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val CHANNEL = "official"

    fun preInit() {
        UMConfigure.preInit(AppContext.instance, APP_KEY, CHANNEL)
    }

    fun init() {
        // Returns early when consent is missing or the SDK reports it is already initialized, so a
        // repeat call after a successful init does nothing.
        if (!getBoolean2("privacy_policy_state") || isInit()) return
        UMConfigure.init(AppContext.instance, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET)
        PushUtil.initPush()
    }

    fun isInit() = UMConfigure.getInitStatus()
}
