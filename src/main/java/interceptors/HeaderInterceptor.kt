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
        // Session values are read on every request, so a changed token, organization or push token
        // takes effect on the next call without rebuilding the client.
        val request = chain.request().newBuilder()
            .n("isgray", UserSession.gray)
            .n("token", UserSession.userToken)
            .n("appVersion", "2.5.9")
            .n("appVersionCode", "2354")
            .n("os", "2")
            .n("deviceId", DeviceUtils.getUniqueDeviceId())
            .n("organization_id", UserSession.organizationId)
            .n("pushDeviceToken", UserSession.push_device_token)
            .n("brand", getDeviceBrand())
            .build()
        return chain.proceed(request)
    }

}
