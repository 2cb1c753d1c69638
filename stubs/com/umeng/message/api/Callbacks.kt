// Stand-in for the Umeng push 6.x callback interfaces.
package com.umeng.message.api

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String?)
    fun onFailure(errorCode: String?, errorMsg: String?)
}

fun interface UPushThirdTokenCallback {
    fun onToken(type: String?, token: String?)
}

fun interface UPushAliasCallback {
    fun onMessage(isSuccess: Boolean, message: String?)
}
