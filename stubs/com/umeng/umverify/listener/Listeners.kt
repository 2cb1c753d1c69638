// Stand-in for the Umeng verify result listeners.
package com.umeng.umverify.listener

interface UMTokenResultListener {
    fun onTokenSuccess(token: String?)
    fun onTokenFailed(errData: String?)
}

interface UMPreLoginResultListener {
    fun onTokenSuccess(vendor: String?)
    fun onTokenFailed(vendor: String?, ret: String?)
}
