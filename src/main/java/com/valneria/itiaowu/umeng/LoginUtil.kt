/*
 * Drives one-tap phone-number login through the Umeng UMVerifyHelper SDK: it checks the device,
 * shows a customized full-screen landscape authorization page, sends the returned token to the
 * backend, loads the user profile and then opens the main screen, the profile editor or the
 * ordinary LoginActivity. All SDK results reach one tokenListener, which switches to the main
 * thread and branches on the result code. A successful token runs loginWithToken,
 * onOneKeyLoginSuccess, fetchUserInfo, onUserInfoResult and onLoginResult in that order, and
 * failures go to handleLoginFailure. The single shared instance keeps mutable state
 * (goMainOnSuccess, noDeepLink, deepLinkParam, loginCallback, callbackPending), so startLogin and
 * tryLogin must set it before configAuthPage and the token request run.
 */
package com.valneria.itiaowu.umeng

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.H5Constants
import com.valneria.itiaowu.common.functions.getCurrentResources as getAppResources
import com.valneria.itiaowu.common.functions.getColorCompat
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.common.functions.runOnMainThread
import com.valneria.itiaowu.common.functions.setDebouncedClickListener
import com.valneria.itiaowu.entity.LoginInfo
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.DeepLinkParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequestInScope
import com.valneria.itiaowu.ui.account.EditPersonProfileActivity
import com.valneria.itiaowu.ui.account.LoginActivity
import com.valneria.itiaowu.ui.home.MainActivity
import com.valneria.itiaowu.utils.ILog
import com.valneria.itiaowu.utils.ILogHelper
import app.helpers.showDefaultToast
import app.user.UserSession
import app.tracker.AppTracker

class LoginUtil {

    /**
     * Passed to setAuthSDKInfo during init, before any SDK request is made.
     */
    private val encryptedSdkInfo: String = "YOUR_UMENG_VERIFY_SDK_INFO"
    private val gsonLazy: Gson by lazy { Gson() }

    /**
     * One listener is given both to getInstance and to setAuthListener, so every token,
     * environment-check and failure result arrives here.
     */
    private val tokenListener: UMTokenResultListener
    private var logTag: String = "LoginUtil"
    private var goMainOnSuccess = true
    /**
     * Derived from deepLinkParam in startLogin and read by configAuthPage to decide whether the
     * visitor-mode control is added.
     */
    private var noDeepLink = true
    private var deepLinkParam: DeepLinkParam? = null
    private var loginCallback: ((Boolean) -> Unit)? = null
    /**
     * While true, a failure result is reported through loginCallback instead of opening
     * LoginActivity. It is set only by checkEnvAndLogin and is cleared by every other entry point
     * and by both callback branches.
     */
    private var callbackPending = false
    private val verifyHelper: UMVerifyHelper

    init {
        tokenListener = object : UMTokenResultListener {
            override fun onTokenSuccess(token: String?) {
                // SDK callbacks may arrive off the UI thread, and the branches below start
                // activities and touch views, so all handling is moved to the main thread.
                runOnMainThread {
                    if (token.isNullOrEmpty()) {
                        handleLoginFailure()
                        return@runOnMainThread
                    }

                    val tokenRet = try {
                        // A malformed payload is logged and becomes null, which falls through to
                        // handleLoginFailure below instead of throwing.
                        getGson().fromJson(token, UMTokenRet::class.java)
                    } catch (e: Exception) {
                        logError(e, logTag, "解析错误")
                        null
                    }

                    if (tokenRet != null) {
                        when (tokenRet.code) {
                            "600000" -> {
                                val token = tokenRet.token
                                // The backend request is asynchronous, so this log line runs
                                // before the login result is known.
                                loginWithToken(token)
                                ILogHelper.info(logTag, "获取token成功，执行一键登录")
                            }
                            "600024" -> {
                                /**终端支持认证*/
                                ILogHelper.info(logTag, "code: ${tokenRet.code},支持一键登录")
                                // This is the only place loginCallback receives true. Clearing it
                                // together with callbackPending makes sure the environment-check
                                // callback fires at most once.
                                loginCallback?.invoke(true)
                                callbackPending = false
                                loginCallback = null
                            }
                            "600002" -> {
                                ILogHelper.info(logTag, "code: ${tokenRet.code},唤起授权页失败，建议切换到其他登录方式")
                                openLoginActivity()
                            }
                            "600001" -> {
                                /**唤起授权页成功*/
                                LiveEventBus.get<Boolean>("event_finish_app_start_activity").post(true)
                                ILogHelper.info(logTag, "vendorName: ${tokenRet.vendorName}, code: ${tokenRet.code},唤起授权页成功")
                            }
                            else -> {
                                handleLoginFailure()
                            }
                        }
                    } else {
                        handleLoginFailure()
                    }
                }

            }

            override fun onTokenFailed(errData: String?) {
                runOnMainThread {
                    if (errData.isNullOrEmpty()) {
                        handleLoginFailure()
                        return@runOnMainThread
                    }

                    // Unlike onTokenSuccess, this parse has no try/catch around it.
                    val tokenRet = getGson().fromJson(errData, UMTokenRet::class.java)
                    ILogHelper.info(logTag, "onTokenFailed,code: ${tokenRet.code},msg: ${tokenRet.msg}")
                    // For 700001 nothing is done here. In onAuthPageClick the same code opens
                    // LoginActivity.
                    if (tokenRet.code == "700001") {
                        return@runOnMainThread
                    } else if (tokenRet.code == "700000") {
                        // 用户点击授权页返回
                        finishAuthPage()
                        return@runOnMainThread
                    } else {
                        handleLoginFailure()
                    }
                }
            }
        }

        // The instance is built from the application context, so it is not tied to any single
        // activity.
        verifyHelper = UMVerifyHelper.getInstance(AppContext.instance, tokenListener)

        verifyHelper.keepAuthPageLandscapeFullScreen(true)
        verifyHelper.setAuthSDKInfo(encryptedSdkInfo)
        verifyHelper.setAuthListener(tokenListener)
        // Clicks on the SDK-owned authorization page are routed to onAuthPageClick.
        verifyHelper.setUIClickListener { code, context, jsonString ->
            onAuthPageClick(code, context, jsonString)
        }
    }

    /**授权页点击事件回调*/
    private fun onAuthPageClick(code: String?, context: Context?, jsonString: String?) {
        ILog.i(logTag, "click,$code,$jsonString")
        // Only 700000 and 700001 change anything (closing the page or switching to LoginActivity).
        // The other codes are logged, and context and jsonString are used only in the log line.
        when (code) {
            "700000" -> {
                ILogHelper.info(logTag, "点击返回")
                finishAuthPage()
            }
            "700001" -> {
                ILogHelper.info(logTag, "点击切换按钮")
                // openLoginActivity already calls finishAuthPage, so here the page teardown runs a
                // second time.
                openLoginActivity()
                finishAuthPage()
            }
            "700002" -> {
                ILogHelper.info(logTag, "点击登录按钮")
            }
            "700004" -> {
                ILogHelper.info(logTag, "点击富文本文字")
            }
            "700006" -> {
                ILogHelper.info(logTag, "点击一键登录拉起授权页二次弹窗")
            }
            "700007" -> {
                ILogHelper.info(logTag, "隐私协议二次弹窗关闭")
            }
            "700008" -> {
                ILogHelper.info(logTag, "点击隐私协议二次弹窗上同意并继续")
            }
            else -> {
            }
        }
    }

    private fun getGson(): Gson {
        return gsonLazy
    }

    fun getCurrentVerifyId(): String {
        return verifyHelper.getVerifyId(AppContext.instance)
    }

    fun requestVerifyToken() {
        verifyHelper.getVerifyToken(5000)
    }

    /**
     * Shared teardown for every exit from the authorization page. It drops the loading state,
     * closes the page, and removes the custom view and XML configs so that the next configAuthPage
     * starts without them.
     */
    fun finishAuthPage() {
        // 隐藏登录加载
        hideLoading()
        // 销毁授权页
        quitAuthPage()
        // 销毁自定义授权页控件
        verifyHelper.removeAuthRegisterViewConfig()
        // 销毁自定义授权页布局
        verifyHelper.removeAuthRegisterXmlConfig()
    }

    private fun quitAuthPage() {
        verifyHelper.quitLoginPage()
    }

    fun hideLoading() {
        verifyHelper.hideLoginLoading()
    }

    /**
     * Failures from the environment check go back to the waiting caller once and the callback is
     * then released. Any other failure falls back to the ordinary LoginActivity.
     */
    private fun handleLoginFailure() {
        if (callbackPending) {
            loginCallback?.invoke(false)
            callbackPending = false
            loginCallback = null
        } else {
            openLoginActivity()
        }
    }

    /**
     * The first step of the success chain. A backend login result goes to onOneKeyLoginSuccess,
     * and an error message goes to onOneKeyLoginError.
     */
    private fun loginWithToken(token: String) {
        AppTracker.uploadManually()
        launchRequestInScope(
            request = suspend {
                getApiService().oneKeyLogin(token)
            },
            onSuccess = { data ->
                onOneKeyLoginSuccess(data)
            },
            onError = { msg ->
                onOneKeyLoginError(msg)
            }
        )
    }

    private fun onOneKeyLoginSuccess(data: LoginInfo?) {
        ILogHelper.info(logTag, "接口请求一键登录成功")
        // A null payload only hides the loading state and shows a toast. The authorization page
        // stays open, so the user can try again.
        if (data == null) {
            hideLoading()
            showDefaultToast("登录失败")
            return
        }

        val appUserSession = UserSession
        // The login info is saved and the push alias is set before fetchUserInfo runs, so the
        // profile request runs with the session that was just stored.
        appUserSession.saveLoginInfo(data)
        // 设置别名
        PushUtil.addAlias()
        fetchUserInfo()
    }

    private fun onOneKeyLoginError(msg: String?) {
        // The authorization page is not closed on a backend error. Only its loading indicator is
        // hidden.
        ILogHelper.info(logTag, "接口请求一键登录失败：$msg")
        showDefaultToast("一键登录失败")
        hideLoading()
    }

    private fun fetchUserInfo() {
        launchRequestInScope(
            request = suspend {
                getApiService().getUserInfo()
            },
            onSuccess = { data ->
                onUserInfoResult(data)
            },
            onError = { msg ->
                onUserInfoError(msg)
            }
        )
    }

    private fun onUserInfoResult(data: UserInfo?) {
        if (data == null) {
            hideLoading()
            showDefaultToast("登录失败")
            return
        }

        val appUserSession = UserSession
        appUserSession.saveUserInfo(data)
        // A null isPerfect compares unequal to false and passes false here, which leads to the
        // profile editor. Only an explicit false passes true and leads to the main screen or the
        // success event.
        onLoginResult(data.isPerfect == false)
    }

    private fun onUserInfoError(msg: String?) {
        hideLoading()
        // The server message is shown if there is one. Otherwise a generic error text is shown.
        showDefaultToast(msg ?: "接口错误")
    }

    /**闪验登录结果*/
    private fun onLoginResult(notPerfect: Boolean) {
        // When true, the main screen opens if goMainOnSuccess is set. Otherwise the
        // event_login_success event is posted so the current screen can react.
        if (notPerfect) {
            // 默认跳转到主页面
            if (goMainOnSuccess) {
                openMainActivity()
            } else {
                LiveEventBus.get<Boolean>("event_login_success").post(true)
            }
        } else {
            // 完善个人信息
            val bundle = Bundle()
            // The go-main flag and the deep link are forwarded, so the profile editor can carry on
            // with the same routing after it finishes.
            bundle.putBoolean("key_login_success_go_main", goMainOnSuccess)
            bundle.putParcelable("key_deep_link_param", deepLinkParam)
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, EditPersonProfileActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                topActivity.startActivity(intent)
            }
        }
        // Runs on both branches, so the authorization page is closed after every successful login.
        finishAuthPage()
    }

    fun setLoggerEnabled(enabled: Boolean) {
        verifyHelper.setLoggerEnable(enabled)
    }

    fun getCarrierName(): String {
        return verifyHelper.currentCarrierName
    }

    fun isAirplaneModeOn(): Boolean {
        // 通过系统设置的airplane_mode_on 全局属性确定
        // 1 开启 0 关闭
        return Settings.System.getInt(
            AppContext.instance.contentResolver,
            Settings.System.AIRPLANE_MODE_ON,
            0
        ) == 1
    }

    /**预取号*/
    fun preloadLoginPage() {
        // Clears any pending environment-check callback, so a later failure opens LoginActivity
        // instead of answering a stale caller.
        callbackPending = false
        if (isAirplaneModeOn()) {
            return
        }
        // The result is only logged. Pre-fetch success or failure changes no state here.
        verifyHelper.accelerateLoginPage(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String?) {
                ILogHelper.info(logTag, "预取号成功，vendor: $vendor")
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                ILogHelper.info(logTag, "预取号失败，vendor: $vendor，ret: $ret")
            }
        })
    }

    /**环境检测*/
    fun checkEnvAndLogin(callback: (Boolean) -> Unit) {
        // In airplane mode the callback gets false synchronously and no SDK call is made.
        // loginCallback is left as it was.
        if (isAirplaneModeOn()) {
            callbackPending = false
            callback.invoke(false)
            ILogHelper.info(logTag, "飞行模式，不支持一键登录")
            return
        }
        // The callback is stored before checkEnvAvailable is called, because the answer arrives
        // later through tokenListener (see the 600024 branch and handleLoginFailure).
        loginCallback = callback
        callbackPending = true
        verifyHelper.checkEnvAvailable(2)
    }

    /**检查用户信息是否完善*/
    fun tryLogin(goMain: Boolean = false): Boolean {
        var resultValue = false
        val appSession = UserSession
        if (appSession.has_set_all_info) {
            resultValue = true
        } else {
            goMainOnSuccess = goMain
            // If the user is not logged in, the environment check runs first. If the user is
            // logged in without has_set_info, the profile editor opens. If the user is logged in
            // with has_set_info but not has_set_all_info, nothing happens and false is returned.
            if (!appSession.is_login) {
                checkEnvAndLogin { data ->
                    handleEnvCheckResult(data)
                }
            } else if (!appSession.has_set_info) {
                val bundle = Bundle()
                bundle.putBoolean("key_login_success_go_main", goMainOnSuccess)
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    val intent = Intent(topActivity, EditPersonProfileActivity::class.java)
                    intent.putExtra("bundle_key_start_activity", bundle)
                    topActivity.startActivity(intent)
                }
            }
        }
        return resultValue
    }

    private fun handleEnvCheckResult(canUseOneKey: Boolean) {
        if (canUseOneKey) {
            // startLogin is called with no deep link, which clears any deepLinkParam left over
            // from an earlier login.
            startLogin(goMainOnSuccess)
        } else {
            // When one-tap login is unavailable, LoginActivity opens with only the go-main flag
            // and no deep link.
            val bundle = Bundle()
            bundle.putBoolean("key_login_success_go_main", goMainOnSuccess)
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null) {
                val intent = Intent(topActivity, LoginActivity::class.java)
                intent.putExtra("bundle_key_start_activity", bundle)
                topActivity.startActivity(intent)
            }
        }
    }

    fun startLogin(goMain: Boolean = true, deepLink: DeepLinkParam? = null) {
        // These fields must be set before configAuthPage, which reads goMainOnSuccess and
        // noDeepLink, and before getLoginToken, whose results are handled using them.
        deepLinkParam = deepLink
        noDeepLink = deepLinkParam == null
        goMainOnSuccess = goMain
        // Clearing the flag makes any failure during this login open LoginActivity rather than
        // call a leftover environment-check callback.
        callbackPending = false
        configAuthPage()
        // The resulting codes (600001, 600000, failures) are delivered to tokenListener.
        verifyHelper.getLoginToken(AppContext.instance, 4000)
    }

    /**
     * The fallback path. It opens LoginActivity with the same go-main flag and deep link, posts
     * event_finish_app_start_activity, and closes the authorization page. The activity is started
     * only if a top activity exists.
     */
    private fun openLoginActivity() {
        val bundle = Bundle()
        bundle.putBoolean("key_login_success_go_main", goMainOnSuccess)
        bundle.putParcelable("key_deep_link_param", deepLinkParam)
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, LoginActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
        LiveEventBus.get<Boolean>("event_finish_app_start_activity").post(true)
        finishAuthPage()
    }

    /**
     * Only the deep link is forwarded here, not the go-main flag. As with the other routes,
     * nothing starts if there is no top activity.
     */
    private fun openMainActivity() {
        val bundle = Bundle()
        bundle.putParcelable("key_deep_link_param", deepLinkParam)
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            val intent = Intent(topActivity, MainActivity::class.java)
            intent.putExtra("bundle_key_start_activity", bundle)
            topActivity.startActivity(intent)
        }
    }

    /**
     * Rebuilds the authorization page on every call. The old custom configs are removed first, so
     * repeated logins do not stack duplicate layouts.
     */
    fun configAuthPage() {
        // 销毁自定义控件
        verifyHelper.removeAuthRegisterXmlConfig()
        verifyHelper.removeAuthRegisterViewConfig()

        verifyHelper.keepAuthPageLandscapeFullScreen(true)

        // The visitor entry is shown only for a plain login that goes to the main screen. With a
        // deep link, or when the caller handles success itself, the page has no visitor option.
        if (goMainOnSuccess && noDeepLink) {
            // ---------添加自定义控件START-------------
            // 自定义控件的点击事件监听器
            verifyHelper.addAuthRegisterXmlConfig(
                UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.verify_login_custom_layout, object : UMAbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View?) {
                            view?.also { v ->
                                var height = ImmersionBar.getStatusBarHeight(AppContext.instance)
                                // When no status-bar height is reported, 40 dp is used as a
                                // fallback. For example, at density 2.75 this is 40 × 2.75 + 0.5 =
                                // 110.5, which truncates to 110 px.
                                if (height == 0) {
                                    // dp 转 px
                                    height = (40 * getAppResources().displayMetrics.density + 0.5f).toInt()
                                }
                                val tvToVisitor: TextView = v.findViewById(R.id.tv_visitor)
                                val layoutParams = tvToVisitor.layoutParams as ViewGroup.MarginLayoutParams
                                // The visitor text is pushed below the status bar and 26 dp in
                                // from the right edge. At density 3.0 that is 78.5, which
                                // truncates to 78 px.
                                layoutParams.setMargins(
                                    0,
                                    height,
                                    (26 * getAppResources().displayMetrics.density + 0.5f).toInt(),
                                    0
                                )
                                tvToVisitor.layoutParams = layoutParams
                                tvToVisitor.setDebouncedClickListener {
                                    // Visitor mode is recorded before the main screen opens, and
                                    // the authorization page is then closed.
                                    UserSession.use_visitor_mode = true
                                    openMainActivity()
                                    finishAuthPage()
                                }
                            }
                        }
                    })
                    .build()
            )

        }
        // ---------添加自定义控件END-------------

        val lightColor = false

        //屏幕方向
        val screenOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Only API level 26 exactly uses SCREEN_ORIENTATION_BEHIND. Every other level forces
            // landscape.
            ActivityInfo.SCREEN_ORIENTATION_BEHIND
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        val builder = UMAuthUIConfig.Builder()
            .setStatusBarHidden(true)
            .setNavColor(Color.TRANSPARENT)
            .setNavHidden(true)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setPageBackgroundPath("ic_login_bg")
            .setProtocolAction("com.valneria.itiaowu.web")
            .setLightColor(lightColor)
            .setNavHidden(true)
            .setWebViewStatusBarColor(Color.WHITE)
            .setWebNavColor(Color.WHITE)
            .setWebNavTextColor(Color.BLACK)
            .setWebNavReturnImgPath("ic_back")
            .setWebNavTextSize(18)
            .setBottomNavColor(Color.WHITE)

            .setLogoImgPath("ic_login_logo")
            .setLogoWidth(70)
            .setLogoHeight(70)
            .setLogoOffsetY(0)

            .setNumberColor(Color.parseColor("#FF6162"))
            .setNumberSize(28)
            .setNumFieldOffsetY(80)

            .setSwitchAccText("其他手机号登录")
            .setSwitchOffsetY(118)
            .setSwitchAccTextColor(Color.parseColor("#FF6162"))
            .setSwitchAccTextSizeDp(11)

            .setLogBtnText("一键登录")
            .setLogBtnBackgroundPath("ic_verify_login_btn_bg")
            .setLogBtnOffsetY(170)
            .setLogBtnWidth(308)
            .setLogBtnHeight(44)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSize(16)
            .setSloganHidden(true)

            .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#FF6162"))
            .setPrivacyTextSize(10)
            .setPrivacyBefore("我已阅读并同意")
            .setPrivacyEnd("，并授权AI眺舞使用认证服务。")
            .setPrivacyMargin(235)
            .setPrivacyOffsetY_B(30)

            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertWidth(280)
            .setPrivacyAlertHeight(215)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(15, 15, 15, 15))
            .setPrivacyAlertTitleOffsetY(20)
            .setPrivacyAlertTitleColor(Color.BLACK)
            .setPrivacyAlertTitleTextSize(16)
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertTitleBackgroundColor(Color.WHITE)
            .setPrivacyAlertContentColor(getColorCompat(R.color.color_ff6162))
            .setPrivacyAlertContentBaseColor(Color.BLACK)
            .setPrivacyAlertContentHorizontalMargin(16)
            .setPrivacyAlertContentVerticalMargin(12)
            .setPrivacyAlertBtnBackgroundImgPath("ic_verify_login_dialog_btn_bg")

            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .setPrivacyAlertBtnTextSize(13)
            .setPrivacyAlertBtnWidth(180)
            .setPrivacyAlertBtnHeight(34)
            .setPrivacyAlertCloseImagPath("ic_verify_dialog_close")
            .setCheckBoxWidth(12)
            .setCheckBoxHeight(12)
            .setCheckedImgPath("ic_verify_login_checkbox_selected")
            .setUncheckedImgPath("ic_verify_login_checkbox_default")

            .setLogBtnToastHidden(true)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setProtocolGravity(Gravity.START)

            .setScreenOrientation(screenOrientation)

        // The two app agreements are added after the vendor agreement settings, using URLs from
        // H5Constants, and the finished config replaces whatever config the helper held before.
        val config = builder.setAppPrivacyOne("《用户服务协议》", H5Constants.USER_AGREEMENT)
            .setAppPrivacyTwo("《儿童隐私保护协议》", H5Constants.CHILD_POLICY)
            .create()
        verifyHelper.setAuthUIConfig(config)
    }

    companion object {
        /**
         * Every caller shares this instance, so the login state fields and the SDK listeners are
         * shared too.
         */
        val instance: LoginUtil
            get() = InstanceHolder.loginUtilInstance

        /**
         * The nested object is initialized on first access to instance, so LoginUtil, and with it
         * the SDK setup in init, is built lazily and only once.
         */
        private object InstanceHolder {
            val loginUtilInstance = LoginUtil()
        }
    }

}
