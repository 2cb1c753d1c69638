/*
 * Logs each request before sending and each response after it returns, at warn level under one
 * tag.
 */
package interceptors

import com.valneria.itiaowu.utils.ILogHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class LogInterceptor : Interceptor {
    private val tag = "NetLog"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only toString() summaries are logged, so no body is read.
        ILogHelper.warn(tag, request.toString())
        val response = chain.proceed(request)
        ILogHelper.warn(tag, response.toString())
        return response
    }
}
