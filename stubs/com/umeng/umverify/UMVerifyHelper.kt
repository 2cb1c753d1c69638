// Stand-in for Umeng one-key login (verify; carrier service not available here): every token request fails, so callers fall back to their login screen.
package com.umeng.umverify

import android.content.Context
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

class UMVerifyHelper private constructor(private var listener: UMTokenResultListener?) {
    val currentCarrierName = ""

    fun interface UIClickListener {
        fun onClick(code: String?, context: Context?, json: String?)
    }

    fun setAuthSDKInfo(info: String) {}
    fun setAuthListener(l: UMTokenResultListener) { listener = l }
    fun setLoggerEnable(enabled: Boolean) {}
    fun setUIClickListener(l: UIClickListener) {}
    fun keepAuthPageLandscapeFullScreen(keep: Boolean) {}
    fun checkEnvAvailable(type: Int) = fail()
    fun accelerateLoginPage(timeout: Int, l: UMPreLoginResultListener) = l.onTokenFailed("", NOT_AVAILABLE)
    fun getLoginToken(context: Context, timeout: Int) = fail()
    fun getVerifyToken(timeout: Int) = fail()
    fun getVerifyId(context: Context) = ""
    fun setAuthUIConfig(config: UMAuthUIConfig) {}
    fun addAuthRegisterXmlConfig(config: UMAuthRegisterXmlConfig) {}
    fun removeAuthRegisterXmlConfig() {}
    fun removeAuthRegisterViewConfig() {}
    fun hideLoginLoading() {}
    fun quitLoginPage() {}

    private fun fail() = listener?.onTokenFailed(NOT_AVAILABLE)

    companion object {
        private const val NOT_AVAILABLE = """{"code":"-1","msg":"one-key login not available"}"""
        // Every call builds a new helper around the given listener, unlike the real getInstance,
        // which hands back one shared helper.
        @JvmStatic fun getInstance(context: Context, listener: UMTokenResultListener) = UMVerifyHelper(listener)
    }
}
