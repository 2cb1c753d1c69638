/*
 * Loads and edits the signed-in user's profile, publishing results through LiveData. loadUserInfo
 * stores the fetched UserInfo in UserSession and then posts it on userInfo, while updateUser sends
 * the edited fields and flags completion on saving. Both pass a request block and success and
 * error callbacks to launchRequest; a failure only shows a toast and leaves both LiveData values
 * untouched.
 */
package com.valneria.itiaowu.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.helpers.showDefaultToast
import app.user.UserSession
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.entity.param.UpdateUserParam
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest

class EditPersonViewModel : ViewModel() {

    /**
     * Created on first access by the companion factory; it is only ever set to true, after an
     * update succeeds.
     */
    private val savingState: MutableLiveData<Boolean> by lazy {
        createSavingLiveData()
    }
    private val userInfoLive: MutableLiveData<UserInfo> by lazy {
        createUserInfoLiveData()
    }

    val saving: MutableLiveData<Boolean>
        get() = savingState

    val userInfo: MutableLiveData<UserInfo>
        get() = userInfoLive

    fun loadUserInfo() {
        launchRequest(
            true,
            request = {
                getApiService().getUserInfo()
            },
            onSuccess = { info ->
                if (info == null) {
                    showDefaultToast("数据错误")
                } else {
                    UserSession.saveUserInfo(info)
                    // UserSession is written before the LiveData is set, so observers reacting to
                    // the new value find the same data in the session.
                    userInfoLive.value = info
                }
            },
            onError = { message ->
                showDefaultToast(message ?: "接口错误")
            }
        )
    }

    fun updateUser(name: String, otherName: String?, organizationId: String, danceLevel: String) {
        launchRequest(
            true,
            request = {
                val studentId = UserSession.accountStudentId
                getApiService().updateUserInfo(
                    UpdateUserParam(
                        selectedLabel = danceLevel,
                        organizationId = organizationId,
                        name = name,
                        otherName = otherName,
                        studentId = studentId
                    )
                )
            },
            onSuccess = {
                UserSession.has_set_info = true
                savingState.value = true
            },
            onError = { message ->
                UserSession.has_set_info = false
                showDefaultToast(message ?: "接口错误")
            }
        )
    }

    companion object {
        private fun createSavingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        private fun createUserInfoLiveData(): MutableLiveData<UserInfo> {
            return MutableLiveData()
        }
    }

}
