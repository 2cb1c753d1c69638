/*
 * Startup task that sets up LiveEventBus, Utils and the Toaster library with TextToastView as its
 * toast style. create runs on the main thread, but the startup framework does not hold the main
 * thread waiting for it.
 */
package app.startup

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rousetime.android_startup.AndroidStartup
import com.valneria.itiaowu.AppContext
import app.cache.TextToastView
import com.hjq.toast.Toaster

/**
 * Utils、Toast 启动器
 *
 *
 */
class CoreLibStartup : AndroidStartup<String?>() {
    override fun create(context: Context): String {
        // 初始化 LiveEventBus
        LiveEventBus.config().setContext(context)
        // 初始化 Utils
        Utils.init(AppContext.instance)

        // 初始化 Toast 上下文
        Toaster.init(AppContext.instance, TextToastView())
        // Debug mode is turned off right after init, so the toast library runs in release
        // behaviour.
        Toaster.setDebugMode(false)
        // The returned simple class name is only this task's result value for the startup
        // framework.
        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = true

    override fun waitOnMainThread(): Boolean = false
}
