/*
 * Connects the app to the Umeng push SDK. initPush attaches the message, click and token handlers
 * and then registers. When registration succeeds, RegisterCallback turns on the vendor channels,
 * stores the device token in UserSession and binds the account id as an alias. Pass-through
 * messages carry a "custom" JSON string inside the raw "body"; it is parsed into CustomPushInfo
 * and posted on LiveEventBus. Notification messages carry a "badge" count, which goes to the SDK,
 * the launcher badge and the notification number. clearBadge resets the launcher badges, and
 * onAppStart reports app start only after privacy consent.
 */
package com.valneria.itiaowu.umeng

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushThirdTokenCallback
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.functions.getDeviceBrand
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.game.entity.CustomPushInfo
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import app.user.UserSession
import app.helpers.getBoolean2
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar
import org.json.JSONObject

/**
 * Holds no instance state; every member lives in the companion object and works through the
 * app-wide AppContext and PushAgent.getInstance.
 */
class PushUtil {

    companion object {



        /**
         * 初始化umeng的push服务，使能够接到push消息
         */
        fun initPush() {
            // A new set of handlers is built on every call, and each is attached before
            // register(), so they are in place before RegisterCallback.onSuccess runs.
            val registerCallback = RegisterCallback()
            val clickHandler = NotificationClickHandler()
            // Only logs the vendor token; unlike the SDK device token, it is not stored anywhere.
            val thirdTokenCallback = UPushThirdTokenCallback { type, token ->
                ILogHelper.info("PushUtil", "push type: $type, 厂商token：$token")
            }
            val messageHandler = MessageHandler()

            val mPushAgent: PushAgent = PushAgent.getInstance(AppContext.instance)
            mPushAgent.resourcePackageName = AppContext.instance.packageName
            mPushAgent.notificationClickHandler = clickHandler
            mPushAgent.setThirdTokenCallback(thirdTokenCallback)
            mPushAgent.messageHandler = messageHandler
            mPushAgent.register(registerCallback)
        }

        /**
         * In this code it is called only from RegisterCallback.onSuccess, so the vendor channels
         * come up only after SDK registration succeeds. The credential strings are passed through
         * unchanged.
         */
        internal fun registerSysPush() {
            //注册小米推送通道
            MiPushRegistar.register(AppContext.instance,"YOUR_MI_APP_ID","YOUR_MI_APP_KEY", false)
            //注册华为推送通道
            HuaWeiRegister.register(AppContext.instance)
            //注册Oppo推送通道
            OppoRegister.register(AppContext.instance,"YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET")
            //注册VIVO推送通道
            VivoRegister.register(AppContext.instance);
            //注册荣耀推送通道
            HonorRegister.register(AppContext.instance);
        }

        /**
         * vivo清除角标
         */
        private fun vivoRemoveBadge() {
            // The outer catch swallows every Throwable, including any from getDeviceBrand, so
            // clearBadge never fails because of this method.
            try {
                if (getDeviceBrand() == "vivo"){
                    ILogHelper.info("PushUtil", "清除角标")
                    val action: String = "change_badge"
                    // This is a content-provider call. The method is "change_badge", and the
                    // extras carry package, launcher class and a badgenumber of 0, which clears
                    // the count.
                    val uri: Uri = Uri.parse("content://com.vivo.abe.provider.launcher.notification.num")
                    val extras = Bundle().also {
                        it.putString("package", AppContext.instance.packageName)
                        // The launcher class is a fixed string, not a class reference, so renaming
                        // that activity will not update it here.
                        it.putString("class", "com.valneria.itiaowu.ui.SplashScreenActivity")
                        it.putInt("badgenumber", 0)
                    }
                    var mbContentProviderClient: ContentProviderClient? = null
                    try {
                        // The platform returns null when no such provider exists, and that case
                        // takes the "失败1" log branch instead of throwing.
                        mbContentProviderClient = AppContext.instance.contentResolver
                            .acquireUnstableContentProviderClient(uri)
                        // If call() returns null, the !! throws, and the inner catch logs it as
                        // "失败2". The returned "result" value is not used.
                        if (mbContentProviderClient != null) mbContentProviderClient.call(action, null, extras)!!.getInt("result")
                        else ILogHelper.info("PushUtil", "清除角标失败1")
                    } catch (e: Exception) {
                        logError(e,"PushUtil", "清除角标失败2")
                    } finally {
                        // Runs on success and on failure, so an acquired client is always
                        // released. A null client is skipped.
                        mbContentProviderClient?.close()
                    }
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * 自定义的消息处理、显示
         */
        class MessageHandler : UmengMessageHandler() {
            /**
             * 处理透传消息
             */
            override fun dealWithCustomMessage(context: Context?, uMessage: UMessage?) {
                // The SDK's default handling runs before the app parses the message.
                super.dealWithCustomMessage(context, uMessage)
                try {
                    // With no "body" object nothing is posted at all, not even the message-count
                    // refresh.
                    val pushMsg: JSONObject? = uMessage?.raw?.optJSONObject("body")
                    pushMsg?.let {
                        val customString = it.optString("custom")
                        // If "custom" is missing or malformed, the failure lands in the catch
                        // below and is only logged. The later posts in this block are then
                        // skipped.
                        val info = Gson().fromJson(customString, CustomPushInfo::class.java)
                        ILogHelper.info("PushUtil", "透传消息：$customString")
                        // Every parsed message is posted in-process, whatever its type.
                        LiveEventBus.get<CustomPushInfo>("event_push_custom_msg").post(info)
                        // Type "2" is also sent across processes, but only while the app is in the
                        // background. For example, type "2" with the app backgrounded gives three
                        // posts; with the app in the foreground it gives two.
                        if (info.type == "2") {
                            if (!AppUtils.isAppForeground()) {  // app在后台
                                ILogHelper.info("PushUtil", "给游戏跨进程透传消息：$customString")
                                LiveEventBus.get<CustomPushInfo>("event_push_custom_msg_game_process").postAcrossProcess(info)
                            }
                        }
                        // Posted for every message that got through parsing.
                        LiveEventBus.get<Boolean>("event_refresh_message_count").post(true)        // 最新消息刷新
                    }
                } catch (t: Throwable) {
                    logError(t, "PushUtil", "透传消息解析失败")
                }
            }

            /**
             * 处理推送消息
             */
            override fun dealWithNotificationMessage(context: Context?, uMessage: UMessage?) {
                // The SDK default runs first; the badge updates below come after it.
                super.dealWithNotificationMessage(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息：${uMessage?.raw}")
                try {
                    val pushMsg: JSONObject? = uMessage?.raw?.optJSONObject("body")
                    pushMsg?.let {
                        // optInt returns 0 when "badge" is missing, so a missing badge and a badge
                        // of 0 both leave the badges unchanged. Negative values still pass this
                        // check.
                        val badgeCount = it.optInt("badge")
                        if (badgeCount != 0) {
                            ILogHelper.info("PushUtil", "badge count：$badgeCount")
                            // The count goes to the SDK's badgeNum and also to the launcher
                            // through huaweiBadge, which does nothing on non-matching brands.
                            PushAgent.getInstance(AppContext.instance).badgeNum = badgeCount
                            huaweiBadge(badgeCount)
                        }
                    }
                } catch (t: Throwable) {
                    logError(t, "PushUtil", "通知栏消息解析失败")
                }
            }

            override fun getNotification(context: Context?, uMessage: UMessage?): Notification {
                // Stays 0 if parsing fails, so a notification is still built, just without a
                // number.
                var count = 0
                try {
                    val pushMsg: JSONObject? = uMessage?.raw?.optJSONObject("body")
                    pushMsg?.let {
                        val badgeCount = it.optInt("badge")
                        count = badgeCount
                    }
                } catch (t: Throwable) {
                    logError(t, "PushUtil", "通知栏消息解析失败")
                }

                // Builds the notification on a high-importance channel with the given name and
                // description, using NotificationUtils' default channel config.
                return NotificationUtils.getNotification(
                    NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG
                        .setImportance(NotificationManager.IMPORTANCE_HIGH)
                        .setDescription("作业布置，作业提交，作业点评，活动提醒等消息")
                        .setName("综合消息")
                ) {
                    // Null title, text or ticker fall back to fixed texts, so the notification
                    // never shows blank fields.
                    it.setContentTitle(uMessage?.title ?: "新消息")
                        .setContentText(uMessage?.text ?: "收到一条新消息啦")
                        .setTicker(uMessage?.ticker ?: "")
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.small_launcher)
                    // Only positive counts are shown. A badge of 3 sets number 3; a badge of 0 or
                    // -1 sets none.
                    if (count > 0)
                        it.setNumber(count)
                }
            }
        }

        /**
         * Writes the count to the launcher badge provider, but only when getDeviceBrand matches
         * one of two strings. Every failure is swallowed. It is called with the pushed count and
         * with 0 from clearBadge.
         */
        fun huaweiBadge(badge: Int) {
            try {
                if (getDeviceBrand() == "huawei" || getDeviceBrand() == "honor") {
                    AppContext.instance.contentResolver.let {
                        val bundle = Bundle()
                        bundle.putString("package", AppContext.instance.packageName)
                        bundle.putString("class", "com.valneria.itiaowu.ui.SplashScreenActivity")
                        bundle.putInt("badgenumber", badge)
                        // The result of the provider call is ignored.
                        it.call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle)
                    }
                }
            } catch (_: Throwable) {
            }
        }

        /**
         * 自定义推送通知点击后的处理
         */
        class NotificationClickHandler : UmengNotificationClickHandler() {

            /**
             * 自定义消息的点击后的的处理
             */
            override fun dealWithCustomAction(context: Context?, uMessage: UMessage?) {
                super.dealWithCustomAction(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息点击：dealWithCustomAction")
                try {
                    // The "custom" value goes to MainActivity unparsed, as a string under
                    // "key_push_message", wrapped in the "bundle_key_start_activity" bundle.
                    val pushMsg: JSONObject? = uMessage?.raw?.optJSONObject("body")
                    pushMsg?.let {
                        val msg = it.optString("custom")
                        val bundle = Bundle()
                        bundle.putString("key_push_message", msg)
                        // 通过ActivityUtils来调起
                        val act = ActivityUtils.getTopActivity()
                        act?.let {
                            // Starting from an Activity context, so no new-task flag is needed.
                            val intent = Intent(act, MainActivity::class.java)
                            intent.putExtra("bundle_key_start_activity", bundle)
                            act.startActivity(intent)
                        }
                    }
                } catch (t: Throwable) {
                    logError(t, "PushUtil", "消息解析失败")
                }

            }

            /**
             * 打开自定义的activity
             */
            override fun openActivity(context: Context?, uMessage: UMessage?) {
                // This override and the three that follow keep the SDK behaviour and only add a
                // log line.
                super.openActivity(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息点击：openActivity")
            }

            /**
             * 打开指定的url
             */
            override fun openUrl(context: Context?, uMessage: UMessage?) {
                super.openUrl(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息点击：openUrl")
            }

            /**
             * 只是将app启动起来
             */
            override fun launchApp(context: Context?, uMessage: UMessage?) {
                super.launchApp(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息点击：launchApp")

            }

            /**
             * 对消息的忽略、删除的处理
             */
            override fun dismissNotification(context: Context?, uMessage: UMessage?) {
                super.dismissNotification(context, uMessage)
                ILogHelper.info("PushUtil", "通知栏消息：dismissNotification")
            }

        }

        class RegisterCallback : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // Runs on every successful registration, before the token is stored.
                registerSysPush()
                ILog.i("PushUtil", "推送初始化: register success, deviceToken: $deviceToken")
                // A null token is stored as an empty string.
                UserSession.push_device_token = deviceToken ?: ""
                // 添加别名
                addAlias()
            }

            /**
             * Failure is only logged. There is no retry, the stored token is left as it was, and
             * no vendor channel is registered.
             */
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                ILog.i("PushUtil", "推送初始化: errorCode: $errorCode, errorMsg: $errorMsg")
            }
        }

        /**
         * Binds UserSession.accountStudentId under the alias type "userId". deleteAlias uses the
         * same pair, so the two must stay in step.
         */
        fun addAlias() {
            PushAgent.getInstance(AppContext.instance)
                .addAlias(UserSession.accountStudentId,
                    "userId") { isSuccess, message ->
                    ILogHelper.info("PushUtil", "addAlias: $message, isSuccess: $isSuccess")
                }
        }

        /**
         * Removes whatever alias matches the current accountStudentId. It must run before that id
         * changes, or the old binding stays.
         */
        fun deleteAlias() {
            PushAgent.getInstance(AppContext.instance)
                .deleteAlias(
                    UserSession.accountStudentId,
                    "userId"
                ) { isSuccess, message ->
                    ILogHelper.info("PushUtil", "deleteAlias: $message, isSuccess: $isSuccess")
                }
        }

        fun onAppStart() {
            // 推送统计初始化，在用户同意隐私协议之后
            if (getBoolean2("privacy_policy_state")) {
                // Both gates must pass. If the privacy flag is unset or the SDK is not
                // initialised, the call is silently skipped.
                if (UmengUtil.isInit()) {
                    val pushAgent: PushAgent = PushAgent.getInstance(AppContext.instance)
                    pushAgent.onAppStart()
                    ILog.i("PushUtil", "推送onAppStart方法调用")
                }
            }
        }

        /**
         * Each helper checks the brand first, so on other devices this does nothing. The SDK's
         * badgeNum is not reset here.
         */
        fun clearBadge() {
            huaweiBadge(0)
            vivoRemoveBadge()
        }
    }
}
