/*
 * Drives phone login, guest login and the profile check that follows either one. sendCode signals
 * codeSent once a verification code is sent; login and guestLogin store the returned login info in
 * UserSession, register a push alias and then call fetchUserInfo, which saves the profile and
 * signals perfect. Each step runs through launchRequest, and any failure or null result ends the
 * chain with a toast.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import app.tracker.AppTracker
import app.user.UserSession
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.umeng.PushUtil

class LoginViewModel : ViewModel() {

    private val codeSentLive: MutableLiveData<Boolean> by lazy {
        createCodeSentLiveData()
    }
    private val perfectLive: MutableLiveData<Boolean> by lazy {
        createPerfectLiveData()
    }

    val codeSent: MutableLiveData<Boolean>
        get() = codeSentLive

    val perfect: MutableLiveData<Boolean>
        get() = perfectLive

    fun sendCode(phoneNum: String) {
        launchRequest(
            true,
            request = {
                getApiService().sendVerifyCode(phoneNum)
            },
            onSuccess = {
                codeSentLive.value = true
                showDefaultToast("已发送验证码")
            },
            onError = { message ->
                showDefaultToast(message ?: "发送验证码失败")
            }
        )
    }

    fun login(phone: String, code: String) {
        // Called before the login request starts, so it runs even when the login then fails.
        AppTracker.uploadManually()
        launchRequest(
            true,
            request = {
                getApiService().login(LoginParam(code,phone))
            },
            onSuccess = { info ->
                if (info == null) {
                    showDefaultToast("登录失败")
                } else {
                    // The session is written before alias registration and the profile request, so
                    // both run with the new login already stored.
                    UserSession.saveLoginInfo(info)
                    PushUtil.addAlias()
                    fetchUserInfo()
                }
            },
            onError = { message ->
                showDefaultToast(message ?: "登录失败")
            }
        )
    }

    fun guestLogin() {
        launchRequest(
            true,
            request = {
                getApiService().visitorLogin()
            },
            onSuccess = { info ->
                if (info == null) {
                    showDefaultToast("游客登录失败")
                } else {
                    // Visitor mode is flagged before the login info is saved, and
                    // saveLoginInfoWithoutLogin is used instead of saveLoginInfo.
                    UserSession.use_visitor_mode = true
                    UserSession.saveLoginInfoWithoutLogin(info)
                    PushUtil.addAlias()
                    fetchUserInfo()
                }
            },
            onError = { message ->
                showDefaultToast(message ?: "游客登录失败")
            }
        )
    }

    private fun fetchUserInfo() {
        launchRequest(
            true,
            request = {
                getApiService().getUserInfo()
            },
            onSuccess = { info ->
                if (info == null) {
                    showDefaultToast("获取用户信息失败")
                } else {
                    UserSession.saveUserInfo(info)
                    UserSession.has_set_info = info?.isPerfect == false
                    // Emits true only when isPerfect is exactly false, so any other value,
                    // including null, emits false.
                    perfectLive.value = info?.isPerfect == false
                }
            },
            onError = { message ->
                showDefaultToast(message ?: "接口错误")
            }
        )
    }


    companion object {
        /**
         * Both factories return new empty LiveData; each lazy delegate calls its factory once per
         * ViewModel, on first access.
         */
        private fun createCodeSentLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createPerfectLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

}
