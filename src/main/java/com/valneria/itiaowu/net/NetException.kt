/*
 * Turns a network or parsing failure into a user-facing message, chosen by exception type. HTTP
 * 401 also clears the user session. HTTP 500 tries to read the server's message from the error
 * body, then shows it as a toast before returning it. Every other case only returns a fixed or
 * exception-supplied text.
 */
package com.valneria.itiaowu.net

import app.helpers.showDefaultToast
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import retrofit2.HttpException
import org.json.JSONException
import java.io.IOException
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import app.user.UserSession

class NetException {

    companion object {

        /**
         * Returns null when the chosen branch copies a null exception message.
         */
        fun handleException(e: Throwable): String? {
            var message: String?
            if (e is HttpException) {  //HTTP错误
                when (e.code()) {
                    401 -> {
                        UserSession.instance.clearSession()
                        message = "登录过期"
                    }

                    500 -> {
                        var serverMessage = "服务器内部异常"
                        // Prefer the server's own message from the error body; parse failures are ignored
                        try {
                            // OkHttp's string() reads and consumes the body, so it can be read
                            // only once; a null response or body leaves the default text.
                            val responseBody = e.response()?.errorBody()?.string()
                            if (!responseBody.isNullOrEmpty()) {
                                val resultModelType = HttpResultTypeToken().type
                                // A body that is not HttpResult-shaped JSON throws here, and the
                                // catch below swallows it.
                                val resultData = Gson().fromJson<HttpResult<*>>(responseBody, resultModelType)
                                val resultMsg = resultData.msg
                                if (!resultMsg.isNullOrEmpty()) {
                                    serverMessage = resultMsg
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                        showDefaultToast(serverMessage)
                        message = serverMessage
                    }

                    else -> {
                        // Retrofit builds this from "HTTP", the status code and the reason phrase,
                        // e.g. "HTTP 404 Not Found".
                        message = e.message
                    }
                }
            } else if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {  //连接错误
                message = "网络走丢啦，请检查网络连接！"
            } else if (e is SSLHandshakeException) {  //证书验证失败
                message = "证书验证失败"
            } else if (e is ClassCastException) {  //类型转换错误
                message = "类型转换错误"
            } else if (e is JsonParseException || e is JSONException || e is JsonIOException
                || e is NotSerializableException || e is ParseException
            ) {  //解析错误
                message = "解析错误"
            } else if (e is IOException || e is IllegalStateException) {
                message = e.message
            } else if (e is NullPointerException) {
                message = "空指针异常"
            } else {
                message = "未知错误"
            }
            return message
        }
    }
}
