/*
 * Rebuilds each outgoing OkHttp request with fixed client headers plus session values read from
 * UserSession at call time, then sends the rebuilt request on down the chain.
 */
package interceptors

import app.user.UserSession
import com.blankj.utilcode.util.DeviceUtils
import com.valneria.itiaowu.common.functions.getDeviceBrand
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value with the same name, so these values override ones
        // the caller set.
        val request = chain.request().newBuilder()
            .header("isgray", UserSession.gray)
            .header("token", UserSession.userToken)
            .header("appVersion", "2.5.9")
            .header("appVersionCode", "2354")
            .header("os", "2")
            .header("deviceId", DeviceUtils.getUniqueDeviceId())
            .header("organization_id", UserSession.organizationId)
            .header("pushDeviceToken", UserSession.push_device_token)
            .header("brand", getDeviceBrand())
            .build()
        return chain.proceed(request)
    }

}
