// Stand-in for the Umeng verify token result (parsed with Gson from the listener's JSON).
package com.umeng.umverify.model

class UMTokenRet {
    var code: String? = null
    var msg: String? = null
    var token: String = ""
    var vendorName: String? = null
}
