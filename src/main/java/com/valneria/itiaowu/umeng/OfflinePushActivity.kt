/*
 * Opens MainActivity when the user taps an offline push notification. onCreate and onNewIntent
 * pass the incoming intent to a UmengNotifyClick listener. The listener's onMessage reads the
 * "custom" string from the message body and puts it in a Bundle. It starts MainActivity from the
 * current top activity and then closes this screen.
 */
package com.valneria.itiaowu.umeng

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.databinding.ActivityAppStartBinding
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.utils.ILogHelper

class OfflinePushActivity : AppCompatActivity() {
    private val logTag = "OfflinePushActivity"

    /**
     * Lazy, so layoutInflater is first read in onCreate, after the activity has a context.
     */
    val binding: ActivityAppStartBinding by lazy() {
        ActivityAppStartBinding.inflate(layoutInflater)
    }

    /**
     * 消息解析处理
     */
    val notifyClickListener = object : UmengNotifyClick() {

        override fun onMessage(message: UMessage?) {
            try {
                // If the message, raw or "body" is null, nothing is launched, but the activity
                // still finishes below.
                message?.raw?.optJSONObject("body")?.run {
                    val msg = optString("custom")
                    ILogHelper.info(logTag, "message: ${this}")
                    val bundle = Bundle().apply {
                        putString("key_push_message", msg)
                    }
                    // If there is no top activity, the push payload is dropped silently.
                    ActivityUtils.getTopActivity()?.run {
                        val intent = Intent(this, MainActivity::class.java).apply {
                            putExtra("bundle_key_start_activity", bundle)
                        }
                        startActivity(intent)
                    }
                }
            } catch (e: Throwable) {
                logError(e, "PushUtil", "消息解析失败")
            }
            // This sits outside the try, so the screen closes after parsing succeeds or fails.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        notifyClickListener.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notifyClickListener.onNewIntent(intent)
    }
}
