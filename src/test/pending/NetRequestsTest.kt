// Waits in src/test/pending until NetRequestsKt, UserSession, AppEnvironment/EnvType, ILog, ILogHelper and the common functions it needs compile; then it moves to src/test/java/com/valneria/itiaowu/net.
package com.valneria.itiaowu.net

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.entity.LoginInfo
import com.valneria.itiaowu.entity.param.CommonExamParam
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.entity.param.UpdateUserParam
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class NetRequestsTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer(0, Paths.get("stubs/backend/data"))
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.port().toString())
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", server.httpsPort().toString())
            System.setProperty("javax.net.ssl.trustStore", server.trustStore().toString())
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    private class Result<T>(var data: T? = null, var error: String? = null, var done: Boolean = false)

    /** Runs the request through the app's ViewModel.launchRequest and waits for a callback. */
    private fun <T> call(request: suspend () -> IResult<T>): Result<T> {
        AppEnvironment.currentEnv = EnvType.DEV
        val result = Result<T>()
        object : ViewModel() {}.launchRequest(request = request,
            onSuccess = { result.data = it; result.done = true },
            onError = { result.error = it; result.done = true })
        val end = System.currentTimeMillis() + 15_000
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no callback", result.done)
        return result
    }

    private fun login(): LoginInfo {
        val info = call { getApiService().login(LoginParam(code = "123456", mobile = "13800000009")) }.data!!
        UserSession.saveLoginInfo(info)
        return info
    }

    @Test
    fun successReachesOnSuccessWithTheDataAndKeepsWhatIsPosted() {
        login()
        assertEquals("小舞", call { getApiService().getUserInfo() }.data?.studentName)
        call { getApiService().updateUserInfo(UpdateUserParam(name = "小新")) }
        val read = call { getApiService().getUserInfo() }
        assertEquals("小新", read.data?.studentName)
        assertNull(read.error)
    }

    @Test
    fun serverErrorCodeReachesOnErrorWithTheServersMessage() {
        val result = call { getApiService().login(LoginParam(code = "000000", mobile = "13800000009")) }
        assertNull(result.data)
        assertEquals("验证码错误", result.error)
    }

    @Test
    fun networkFailureGivesNetExceptionsMessage() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("http.proxyPort", closedPort.toString())
        try {
            // getQuickApiService builds a new client, so no pooled connection to the stand-in is reused.
            assertEquals("网络走丢啦，请检查网络连接！", call { getQuickApiService().getUserInfo() }.error)
        } finally {
            System.setProperty("http.proxyPort", server.port().toString())
        }
    }

    @Test
    fun invalidTokenSignsTheUserOut() {
        UserSession.saveLoginInfo(LoginInfo(tokenValue = "expired", tag = "s1"))
        val result = call { getApiService().getUserInfo() }
        assertEquals("登录过期", result.error)
        assertEquals("", UserSession.getUserToken())
    }

    @Test
    fun environmentPicksTheService() {
        AppEnvironment.currentEnv = EnvType.LOCAL
        assertSame(getLocalApi(), selectApiService())
        assertSame(getExamDailyApi(), selectExamService())
        AppEnvironment.currentEnv = EnvType.JINGSHUAI
        assertSame(getAltIntranetApi(), selectApiService())
        AppEnvironment.currentEnv = EnvType.PRODUCTION
        assertSame(getProdApi(), selectApiService())
        assertSame(getExamApi(), selectExamService())
    }

    @Test
    fun examServiceOnItsHttpsHostReachesTheStandIn() {
        val data = """{"identity_no": "11010120150101123X", "name": "张三"}""".toRequestBody("application/json".toMediaType())
        call { selectExamService().registerExam(data, null)!! }
        assertEquals("张三", call { selectExamService().findExamStudent(CommonExamParam(identity_no = "11010120150101123X"))!! }.data?.name)
    }
}
