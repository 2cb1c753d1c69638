/*
 * Startup task that calls AppTracker.init off the main thread. It is listed as depending on
 * LogStartup, so the framework runs it only after logging has been set up.
 */
package app.startup

import android.content.Context
import app.tracker.AppTracker
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import kotlin.collections.listOf

/**
 * 模块初始化 启动器
 *
 */
class ModuleStartup : AndroidStartup<String?>() {
    override fun create(context: Context): String {
        // 应用跟踪 初始化
        AppTracker.init()
        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false

    /**
     * Only LogStartup is declared, so this task has no ordering with the other startup tasks.
     */
    override fun dependencies(): List<Class<out Startup<*>>> {
        return listOf(LogStartup::class.java)
    }
}
