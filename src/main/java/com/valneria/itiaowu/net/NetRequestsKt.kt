/*
 * Builds Retrofit service proxies for each backend environment and routes callers to the one
 * matching the current AppEnvironment value. It also wraps suspend calls that return IResult in
 * coroutine launches with loading-dialog and error handling. The per-environment ApiService and
 * ExamApiService instances are held in lazy properties, so each is built once on first use, while
 * the quick variants build a fresh short-timeout service on every call. Every service accessor
 * ends in String.getService, which hands the URL and an OkHttp client from OkHttpConfig to
 * buildRetrofit. The launchRequest overloads for Fragment, FragmentActivity, ViewModel and a
 * standalone scope all delegate to one private launchRequest, which shows the dialog, runs the
 * request and dispatches to onSuccess or onError.
 */
package com.valneria.itiaowu.net

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.valneria.itiaowu.common.functions.hideLoadingDialog
import com.valneria.itiaowu.common.functions.showLoadingDialog as showLoadingDialog
import com.valneria.itiaowu.net.config.OkHttpConfig
import com.valneria.itiaowu.net.service.ApiService
import com.valneria.itiaowu.net.service.ExamApiService
import com.valneria.itiaowu.utils.ILog
import app.cache.AppEnvironment
import app.cache.EnvType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 本地环境
 */
private val lazyLocalApi = lazy { createLocalApi() }

/**
 * The first call builds the service through createLocalApi inside the lazy block, and every later
 * call returns that same instance; the other getters below follow the same pattern.
 */
fun getLocalApi(): ApiService {
    return lazyLocalApi.value
}
private fun createLocalApi(): ApiService {
    return "http://203.0.113.65:8000/".getService<ApiService>()
}

/**
 * 内网测试接口
 */
private val lazyIntranetApi = lazy { createIntranetApi() }

fun getIntranetApi(): ApiService {
    return lazyIntranetApi.value
}

private fun createIntranetApi(): ApiService {
    return "http://203.0.113.33:8000/".getService<ApiService>()
}

/**
 * 另一内网测试接口
 */
private val lazyAltIntranetApi = lazy { createAltIntranetApi() }

fun getAltIntranetApi(): ApiService {
    return lazyAltIntranetApi.value
}

private fun createAltIntranetApi(): ApiService {
    return "http://203.0.113.52:8000/".getService<ApiService>()
}

/**
 * 开发环境
 */
private val lazyDevApi = lazy { createDevApi() }

fun getDevApi(): ApiService {
    return lazyDevApi.value
}

private fun createDevApi(): ApiService {
    return "http://backend-dev.example/api/".getService<ApiService>()
}

/**
 * 生产环境
 */
private val lazyProdApi = lazy { createProdApi() }

fun getProdApi(): ApiService {
    return lazyProdApi.value
}

private fun createProdApi(): ApiService {
    return "https://backend.example/".getService<ApiService>()
}

/**
 * 考试接口
 */
private val lazyExamDailyApi = lazy { createExamDailyApi() }
/**
 * The daily and regular exam services are cached separately, so selectExamService can switch
 * between them without rebuilding either.
 */
private val lazyExamApi = lazy { createExamApi() }

fun getExamDailyApi(): ExamApiService {
    return lazyExamDailyApi.value
}

fun getExamApi(): ExamApiService {
    return lazyExamApi.value
}

private fun createExamDailyApi(): ExamApiService {
    return "https://assessment-staging.example/".getService<ExamApiService>()
}

private fun createExamApi(): ExamApiService {
    return "https://assessment.example/".getService<ExamApiService>()
}

/**
 * 获取服务，会按照当前环境进行选择
 */
fun getService(): ApiService {
    // The environment is read on every call rather than cached here, so a change in AppEnvironment
    // takes effect on the next call, while the service behind each branch stays cached.
    return selectApiService()
}

/**
 * The names callers use for [getService].
 */
fun getApiService(): ApiService = getService()

/**
 * JvmName gives Java callers apiService() instead of getApiService(), which would clash on the JVM
 * with the top-level function of that name above.
 */
@get:JvmName("apiService")
val apiService: ApiService get() = getService()

object ApiClient {
    // Computed on every read, so it follows the current environment exactly like getService.
    val service: ApiService get() = getService()
}

fun getExamService(): ExamApiService {
    return selectExamService()
}

fun selectExamService(): ExamApiService {
    // LOCAL, DEV, WULAOSHI and JINGSHUAI all map to the daily exam service; any other value falls
    // to the regular exam service.
    val env = AppEnvironment.getEnv()
    when (env) {
        EnvType.LOCAL,
        EnvType.DEV,
        EnvType.WULAOSHI,
        EnvType.JINGSHUAI -> {
            return getExamDailyApi()
        }

        else -> {
            return getExamApi()
        }
    }
}

/**
 * 根据当前环境选择接口
 */
fun selectApiService(): ApiService {
    // Example: with env DEV this returns getDevApi(); any value not listed falls through to the
    // production service.
    val env = AppEnvironment.getEnv()
    when (env) {
        EnvType.LOCAL -> {
            return getLocalApi()
        }

        EnvType.DEV -> {
            return getDevApi()
        }

        EnvType.WULAOSHI -> {
            return getIntranetApi()
        }

        EnvType.JINGSHUAI -> {
            return getAltIntranetApi()
        }

        else -> {
            return getProdApi()
        }
    }
}

/**
 * 获取短超时的接口
 */
fun getQuickApiService(): ApiService {
    return selectQuickApiService()
}

/**
 * Unlike selectApiService, each branch builds a new Retrofit service on every call, with time = 3
 * passed on to OkHttpConfig.getHttpClient, so nothing is cached; the base URLs match the
 * per-environment ones above.
 */
fun selectQuickApiService(): ApiService {
    val env = AppEnvironment.getEnv()
    when (env) {
        EnvType.LOCAL -> {
            return "http://203.0.113.65:8000/".getService<ApiService>(time = 3)
        }

        EnvType.DEV -> {
            return "http://backend-dev.example/api/".getService<ApiService>(time = 3)
        }

        EnvType.WULAOSHI -> {
            return "http://203.0.113.33:8000/".getService<ApiService>(time = 3)
        }

        EnvType.JINGSHUAI -> {
            return "http://203.0.113.52:8000/".getService<ApiService>(time = 3)
        }

        else -> {
            return "https://backend.example/".getService<ApiService>(time = 3)
        }
    }
}

/**
 * 获取接口信息
 */
inline fun <reified T : Any> String.getService(time: Long = 60, httpClient: OkHttpClient = OkHttpConfig.getHttpClient(time)): T {
    // Inline with a reified T so that T::class.java is available at runtime; when a caller passes
    // its own httpClient, time has no further effect, because buildRetrofit also uses it only for
    // its default client.
    return buildRetrofit(time, httpClient).create(T::class.java)
}

/**
 * 创建基础的Retrofit实例
 */
fun String.buildRetrofit(time: Long = 60, httpClient: OkHttpClient = OkHttpConfig.getHttpClient(time)): Retrofit {
    // The receiver string becomes the base URL, and Retrofit rejects a base URL that does not end
    // in a slash, which every URL in this file does; Gson converts the bodies.
    return Retrofit.Builder()
        .baseUrl(this)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * 创建异常处理器
 */
fun createExceptionHandler(onError: ((Throwable) -> Unit)? = null): CoroutineExceptionHandler {
    // The coroutine context is ignored, and with a null onError the handler swallows the
    // throwable.
    return CoroutineExceptionHandler { _, throwable ->
        onError?.invoke(throwable)
    }
}

/**
 * 统一的网络请求处理函数
 */
private fun <T> launchRequest(
    showLoading: Boolean,
    cancelable: Boolean,
    scope: CoroutineScope,
    request: suspend () -> IResult<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
): Job {
    // The handler only sees what the try block below lets through, such as throwables that are not
    // Exceptions or one raised inside the catch block; it repeats the hide-dialog and onError
    // steps so the dialog is not left open.
    return scope.launch(createExceptionHandler { throwable ->
        ILog.e("NetException_handler", throwable.message + "\n" + throwable.stackTraceToString())
        if (showLoading) {
            hideLoadingDialog()
        }
        onError?.invoke(NetException.handleException(throwable).orEmpty())
    }) {
        try {
            if (showLoading) {
                showLoadingDialog(false, cancelable)
            }
            val result = request()
            if (showLoading) {
                hideLoadingDialog()
            }
            // A non-success result reports resultMsg, or an empty string when it is null, without
            // going through NetException.
            if (result.isSuccess) {
                @Suppress("UNCHECKED_CAST")
                onSuccess(result.resultData as T)
            } else {
                onError?.invoke(result.resultMsg.orEmpty())
            }
        } catch (e: Exception) {
            if (showLoading) {
                hideLoadingDialog()
            }
            ILog.e("NetException", e.message + "\n" + e.stackTraceToString())
            // Cancellation, for example when the owning lifecycle or ViewModel scope is cancelled,
            // is only logged, so onError never fires for it; the dialog has already been hidden
            // above.
            if (e is CancellationException) {
                ILog.i("NetException", "网络请求取消了")
            } else {
                onError?.invoke(NetException.handleException(e).orEmpty())
            }
        }
    }
}

/**
 * 将捕获的异常信息根据异常进行判断是否输出到错误信息
 */
fun Throwable.errorMessage(): String {
    // Cancellation yields an empty string so callers can treat it as no message to show; any other
    // throwable gives the NetException text, or an empty string when that is null.
    return if (this is CancellationException) {
        ILog.i("NetException", "网络请求取消了")
        ""
    } else {
        NetException.handleException(this) ?: ""// 确保返回字符串
    }
}

/**
 * Fragment扩展函数用于网络请求，使用lifecycleScope
 * @param showLoading 是否显示加载动画
 * @param cancelable 加载动画能否被取消
 * @param request 网络请求方法
 * @param onSuccess 请求成功的回调
 * @param onError 请求失败的回调
 */
fun <T> Fragment.launchRequest(
    showLoading: Boolean = false,
    cancelable: Boolean = true,
    request: suspend () -> IResult<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    // lifecycleScope is cancelled when the Fragment's lifecycle is destroyed, which ends a running
    // request through the cancellation branch; the Job is not returned to the caller.
    launchRequest(showLoading, cancelable, lifecycleScope, request, onSuccess, onError)
}

/**
 * Activity扩展函数用于网络请求，使用lifecycleScope
 * @param showLoading 是否显示加载动画
 * @param cancelable 加载动画能否被取消
 * @param request 网络请求方法
 * @param onSuccess 请求成功的回调
 * @param onError 请求失败的回调
 */
fun <T> androidx.fragment.app.FragmentActivity.launchRequest(
    showLoading: Boolean = false,
    cancelable: Boolean = true,
    request: suspend () -> IResult<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    launchRequest(showLoading, cancelable, lifecycleScope, request, onSuccess, onError)
}

/**
 * ViewModel扩展函数用于网络请求，使用viewModelScope
 * @param showLoading 是否显示加载动画
 * @param cancelable 加载动画能否被取消
 * @param request 网络请求方法
 * @param onSuccess 请求成功的回调
 * @param onError 请求失败的回调
 */
fun <T> androidx.lifecycle.ViewModel.launchRequest(
    showLoading: Boolean = false,
    cancelable: Boolean = true,
    request: suspend () -> IResult<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
) {
    // viewModelScope is cancelled when the ViewModel is cleared, so pending requests stop without
    // calling onError.
    launchRequest(showLoading, cancelable, viewModelScope, request, onSuccess, onError)
}

/**
 * 通用方法，自行创建Scope
 * @param showLoading 是否显示加载动画
 * @param cancelable 加载动画能否被取消
 * @param request 网络请求方法
 * @param onSuccess 请求成功的回调
 * @param onError 请求失败的回调
 */
fun <T> launchRequestInScope(
    showLoading: Boolean = false,
    cancelable: Boolean = true,
    request: suspend () -> IResult<T>,
    onSuccess: (T) -> Unit,
    onError: ((String) -> Unit)? = null
): Job {
    // A new scope with its own SupervisorJob and no owner is created per call, so nothing cancels
    // it automatically and the returned Job is the only handle for stopping it; Main.immediate
    // starts the work without a re-dispatch when already on the main thread.
    return launchRequest(showLoading, cancelable, CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()), request, onSuccess, onError)
}
