/*
 * Adapts an exam response, with its code in err, to IResult: only "0" succeeds, "90000" replaces
 * msg with a fixed notice, and token invalidity is never reported.
 */
package com.valneria.itiaowu.net

import androidx.annotation.Keep

@Keep
data class HttpExamResult<T>(
    val err: String?, val data: T?, val msg: String?
) : IResult<T> {

    override fun getResultCode(): String? = err

    override fun getResultData(): T? = data

    override fun getResultMsg(): String? {
        if (err == "90000") {
            return "中国民族民间舞等级考试 在线报名功能暂未开放"
        }
        return msg
    }

    override fun isSuccess(): Boolean = err == "0"

    override fun isTokenInvalid(): Boolean = false
}
