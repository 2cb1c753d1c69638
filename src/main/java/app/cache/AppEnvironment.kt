/*
 * Keeps the chosen API and H5 environments as two separate EnvType values and maps each to a base
 * URL. configure and applySavedEnv set them from string keys stored in UserSession. The URL
 * getters read the current values at call time, so anything holding an old URL must fetch it again
 * after a switch.
 */
package app.cache

import app.user.UserSession
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.BuildConfig
import com.valneria.itiaowu.ui.env.EnvConfigActivity

object AppEnvironment {
    const val DEV_APP_TYPE = "dev";
    const val LOCAL_APP_TYPE = "local";
    const val HOST_33_APP_TYPE = "host33";
    const val HOST_52_APP_TYPE = "host52";
    const val PRODUCTION_APP_TYPE = "production";

    var devOverride = false // 为 true 时 release/qa 构建不强制切换到正式环境
    var currentEnv: EnvType = EnvType.DEV
    var currentH5Env: EnvType = EnvType.DEV
    val testPhones = arrayListOf(
        "13800000001",
        "13800000002",
        "13800000003",
        "13800000004",
        "13800000005",
        "13800000006"
    )

    /**
     * Any appType other than the four known keys, including an empty string or different casing,
     * selects PRODUCTION. Only the four known keys reset gray and forceGray, so a forceGray that
     * is already true survives a production switch and sets gray to "1" below. Example:
     * configure("host33", "local") gives WULAOSHI, H5 LOCAL and gray "0".
     */
    fun configure(appType: String, h5Type: String) {
        val type = when (appType) {
            DEV_APP_TYPE -> {
                UserSession.gray = "0"
                UserSession.forceGray = false
                EnvType.DEV
            }

            LOCAL_APP_TYPE -> {
                UserSession.gray = "0"
                UserSession.forceGray = false
                EnvType.LOCAL
            }

            HOST_33_APP_TYPE -> {
                UserSession.gray = "0"
                UserSession.forceGray = false
                EnvType.WULAOSHI
            }

            HOST_52_APP_TYPE -> {
                UserSession.gray = "0"
                UserSession.forceGray = false
                EnvType.JINGSHUAI
            }

            else -> {
                EnvType.PRODUCTION
            }
        }
        // 切换到目标环境
        currentEnv = type
        // The raw key is stored rather than the enum, so applySavedEnv can map it again on a later
        // start.
        UserSession.env_url_test = appType

        // H5 knows only the dev and local keys, so host33 and host52 map to PRODUCTION here and
        // the two environments can differ.
        currentH5Env = when (h5Type) {
            DEV_APP_TYPE -> {
                EnvType.DEV
            }

            LOCAL_APP_TYPE -> {
                EnvType.LOCAL;
            }

            else -> {
                EnvType.PRODUCTION
            }
        }
        UserSession.h5_env_type = h5Type

        // 强制灰度环境
        if (UserSession.forceGray) {
            UserSession.gray = "1"
        }
        // The session is cleared on every call, even when neither environment changed.
        UserSession.clearSession()
    }

    fun getApiBaseUrl(): String {
        return when (currentEnv) {
            EnvType.DEV -> "http://develop.sample-dev.example/api/"
            EnvType.LOCAL -> "http://203.0.113.65:8000/"
            EnvType.WULAOSHI -> "http://203.0.113.33:8000/"
            EnvType.JINGSHUAI -> "http://203.0.113.52:8000/"
            else -> "https://napi.sample-api.example/"
        }
    }

    fun getH5BaseUrl(): String {
        return when (currentH5Env) {
            EnvType.DEV -> "https://studentweb.sample-dev.example/#/"
            EnvType.LOCAL -> "http://203.0.113.22:5174/#/"
            else -> "https://website.sample-web.example/#/"
        }
    }

    //根据应用参数，恢复在线测试域名信息
    fun applySavedEnv() {
        // Order matters: release and qa builds are first forced to PRODUCTION unless devOverride
        // is set, then any non-empty saved key overrides that. A key saved by configure therefore
        // still applies in those builds.
        val buildType = BuildConfig.BUILD_TYPE.lowercase()

        if ((buildType == "release" || buildType == "qa") && !devOverride) {
            currentH5Env = EnvType.PRODUCTION;
            currentEnv = EnvType.PRODUCTION
        }
        if (UserSession.env_url_test.isNotEmpty()) {
            currentEnv = when (UserSession.env_url_test) {
                DEV_APP_TYPE -> EnvType.DEV
                LOCAL_APP_TYPE -> EnvType.LOCAL
                HOST_33_APP_TYPE -> EnvType.WULAOSHI
                HOST_52_APP_TYPE -> EnvType.JINGSHUAI
                else -> EnvType.PRODUCTION
            }
        }
        if (UserSession.h5_env_type.isNotEmpty()) {
            currentH5Env = when (UserSession.h5_env_type) {
                DEV_APP_TYPE -> EnvType.DEV
                LOCAL_APP_TYPE -> EnvType.LOCAL
                else -> EnvType.PRODUCTION
            }
        }
    }

    fun getEnv() = currentEnv

    fun getH5Env() = currentH5Env

    // 按渠道名切换环境；null 保持当前环境
    fun setEnvFlavor(flavor: String?) {
        // One string feeds both sides, so "host52" gives the API JINGSHUAI but H5 PRODUCTION.
        flavor?.let { configure(it, it) }
    }

    fun isProduction(): Boolean {
        return currentEnv == EnvType.PRODUCTION
    }

    // 测试手机号用户跳转到环境配置页
    fun redirectTester() {
        val phone = UserSession.phoneNum
        // Exact string match, so a number with a country prefix or spaces is not treated as a test
        // phone.
        if (testPhones.contains(phone)) {
            ActivityUtils.startActivity(EnvConfigActivity::class.java)
        }
    }
}
