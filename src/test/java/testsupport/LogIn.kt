// Shared test setup on the app's web (AppEnvironment, UserSession, NetRequestsKt): the app on the dev hosts, pointed at the stand-in.
package testsupport

import app.cache.AppEnvironment
import app.cache.EnvType
import app.user.UserSession
import backend.BackendServer
import com.valneria.itiaowu.entity.param.LoginParam
import com.valneria.itiaowu.net.getApiService
import kotlinx.coroutines.runBlocking

/** Points the app's dev hosts at the stand-in; [fresh] starts a new one with the seeded store, for a test that counts on its values. */
fun useBackend(fresh: Boolean = false): BackendServer =
    (if (fresh) TestBackend.restart() else TestBackend.server).also { AppEnvironment.currentEnv = EnvType.DEV }

/** Signs the stand-in's test user in (with [mobile]) through the app's login request, keeps the session as the login screen does, and returns the stand-in. */
fun logIn(fresh: Boolean = false, mobile: String = "13800000009"): BackendServer = useBackend(fresh).also {
    UserSession.saveLoginInfo(runBlocking { getApiService().login(LoginParam(code = "123456", mobile = mobile)) }.data!!)
}
