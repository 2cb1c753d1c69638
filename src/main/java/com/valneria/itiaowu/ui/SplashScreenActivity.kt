/*
 * Reads a JSON "param" query from the deep link URI that launched this activity into a
 * DeepLinkParam. It then forwards the result in a nested Bundle to AppStartActivity and finishes
 * itself. handleDeepLink has to run before the Bundle is built. Any parsing failure is only
 * logged, and the launch goes on with a null parameter.
 */
package com.valneria.itiaowu.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.valneria.itiaowu.common.functions.logError as reportError
import com.valneria.itiaowu.common.functions.setStatusBarTransparent as setActivityTransparentStatusBar
import com.valneria.itiaowu.databinding.ActivitySplashBinding
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.utils.ILogHelper

/**
 * 启动页
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {

    private val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when there is no URI, no "param" query or the JSON fails to parse; the null is
     * still put into the Bundle.
     */
    private var deepLinkParam: DeepLinkParam? = null

    /**
     * 处理deep link启动时传入的参数
     */
    private fun handleDeepLink() {
        if (intent == null) return
        intent.data?.let { uri ->
            runCatching {
                // getQueryParameter gives null when the query is absent, so nothing is parsed or
                // cleared.
                val param = uri.getQueryParameter("param")
                ILogHelper.info("ExamParam", "h5传递参数：$param")
                param?.let { p ->
                    deepLinkParam = Gson().fromJson(p, DeepLinkParam::class.java)
                    ILogHelper.info("ExamParam", "解析后的参数：$deepLinkParam")
                    // The clipboard is cleared only after a successful parse.
                    ClipboardUtils.clear()
                }
            }.onFailure {
                it.reportError(msg = "deep link参数处理错误")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the Bundle is built below, otherwise deepLinkParam would still be null
        // when it is copied in.
        handleDeepLink()
        // 使用 splash screen api 安装启动背景
        installSplashScreen()
        setContentView(binding.root)
        setActivityTransparentStatusBar()

        val bundleOptions = Bundle().apply {
            putParcelable("key_deep_link_param", deepLinkParam)
        }
        // Starts from whatever activity ActivityUtils reports on top; if there is none, nothing is
        // launched but this activity still finishes.
        ActivityUtils.getTopActivity()?.let {
            val intent = Intent(it, AppStartActivity::class.java)
            // The parameter is nested two levels deep, so the receiver must unwrap
            // "bundle_key_start_activity" first and then read "key_deep_link_param".
            intent.putExtra("bundle_key_start_activity", bundleOptions)
            it.startActivity(intent)
        }
        finish()
    }
}
