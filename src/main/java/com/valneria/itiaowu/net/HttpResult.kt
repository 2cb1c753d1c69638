/*
 * Adapts the standard response to IResult: "200" is success, "401" marks an invalid token, and
 * codes "90000" and "9008" replace the server msg with fixed texts.
 */
package com.valneria.itiaowu.net

import androidx.annotation.Keep
import app.user.UserSession

@Keep
data class HttpResult<T>(
    val code: String?,
    val data: T?,
    val msg: String?
) : IResult<T> {

    override fun getResultCode(): String? = code

    override fun getResultData(): T? = data

    override fun getResultMsg(): String? {
        if (code == "90000") {
            return "中国民族民间舞等级考试 在线报名功能暂未开放"
        } else if (code == "9008") {
            return "查询不到此考试或考试已结束"
        }
        return msg
    }

    override fun isSuccess(): Boolean {
        // An expired token ends the current session
        if (isTokenInvalid()) {
            UserSession.instance.clearSession()
        }
        // A "401" result therefore returns false, and every call on such a result clears the
        // session again.
        return code == "200"
    }

    override fun isTokenInvalid(): Boolean = code == "401"
}
