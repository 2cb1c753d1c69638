/*
 * Checks the request path built on ViewModel.launchRequest against the test backend. Success data
 * reaches onSuccess, and a server error code or a dropped connection reaches onError with a
 * message. An invalid token also clears the session, and the current environment decides which
 * service object the select functions return. Each test starts from useBackend() in the setup and
 * drives its requests through call(), which waits until one of the two callbacks has fired.
 */
package com.valneria.itiaowu.net

import androidx.lifecycle.ViewModel
import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import com.valneria.itiaowu.entity.LoginInfo
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.entity.param.UpdateUserParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestBackend
import testsupport.idleUntil
import testsupport.logIn
import testsupport.useBackend

@RunWith(RobolectricTestRunner::class)
class NetRequestsTest {

    /**
     * Filled by whichever callback fires; both set done, so the wait ends on success and on error
     * alike.
     */
    private class Result<T>(var data: T? = null, var error: String? = null, var done: Boolean = false)

    /** Runs the request through the app's ViewModel.launchRequest and waits for a callback. */
    @Before
    fun backend() {
        useBackend()
    }

    private fun <T> call(request: suspend () -> IResult<T>): Result<T> {
        val result = Result<T>()
        // A throwaway ViewModel only supplies the receiver for the launchRequest extension.
        object : ViewModel() {}.launchRequest(request = request,
            onSuccess = { result.data = it; result.done = true },
            onError = { result.error = it; result.done = true })
        idleUntil { result.done }
        // If idleUntil gives up before any callback, this fails with a clear message instead of
        // returning empty data.
        assertTrue("no callback", result.done)
        return result
    }

    @Test
    fun successReachesOnSuccessWithTheDataAndKeepsWhatIsPosted() {
        logIn()
        assertEquals("小舞", call { getApiService().getUserInfo() }.data?.studentName)
        // The update's own result is not checked; the read that follows proves the server kept the
        // new name.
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
        assertEquals("网络走丢啦，请检查网络连接！", TestBackend.offline { call { getQuickApiService().getUserInfo() }.error })
    }

    @Test
    fun invalidTokenSignsTheUserOut() {
        // A token the backend rejects; the request must end with the session's token emptied.
        UserSession.saveLoginInfo(LoginInfo(tokenValue = "expired", tag = "s1"))
        val result = call { getApiService().getUserInfo() }
        assertEquals("登录过期", result.error)
        assertEquals("", UserSession.userToken)
    }

    @Test
    fun environmentPicksTheService() {
        // assertSame: each environment must yield the very same instance as the matching getter,
        // not just an equal one.
        AppEnvironment.currentEnv = EnvType.LOCAL
        assertSame(getLocalApi(), selectApiService())
        assertSame(getExamDailyApi(), selectExamService())
        AppEnvironment.currentEnv = EnvType.JINGSHUAI
        assertSame(getAltIntranetApi(), selectApiService())
        AppEnvironment.currentEnv = EnvType.PRODUCTION
        assertSame(getProdApi(), selectApiService())
        assertSame(getExamApi(), selectExamService())
    }
}
