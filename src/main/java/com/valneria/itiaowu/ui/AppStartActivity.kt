package com.valneria.itiaowu.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.helpers.getBoolean2
import app.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.common.functions.getStartParcelableExtra
import com.valneria.itiaowu.common.functions.showDialogFragment
import com.valneria.itiaowu.databinding.ActivityAppStartBinding
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.ui.dialog.PrivacyDialog
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.umeng.LoginUtil
import com.valneria.itiaowu.umeng.UmengUtil

/**
 * 启动页之后的首个页面：首次启动先同意隐私政策，再登录（一键登录，不可用时转手机号登录）或直接进入首页
 */
class AppStartActivity : AppCompatActivity() {

    private val binding by lazy { ActivityAppStartBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LiveEventBus.get<Boolean>("event_finish_app_start_activity").observe(this) { finish() }
        LiveEventBus.get<Boolean>("event_agree_privacy_or_not").observe(this) { agree ->
            if (agree) {
                UmengUtil.init()
                enterApp()
            } else finish()
        }
        if (getBoolean2("privacy_policy_state")) enterApp() else showDialogFragment(PrivacyDialog(), cancelable = false)
    }

    private fun enterApp() {
        if (UserSession.is_login || UserSession.use_visitor_mode) {
            startActivity(Intent(this, MainActivity::class.java)
                .putExtra("bundle_key_start_activity", intent.getBundleExtra("bundle_key_start_activity")))
            finish()
        } else {
            LoginUtil.instance.preloadLoginPage()
            LoginUtil.instance.startLogin(true, getStartParcelableExtra<DeepLinkParam>("key_deep_link_param"))
        }
    }
}
