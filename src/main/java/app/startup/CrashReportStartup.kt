/*
 * Startup task that calls BuglyInitUtil.initCrashReport with the application context. It runs off
 * the main thread, declares no dependencies, and the main thread does not wait for it.
 */
package app.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.startup.crash.BuglyInitUtil

/**
 * 崩溃日志收集 启动器
 *
 */
class CrashReportStartup : AndroidStartup<String>() {
    override fun create(context: Context): String {
        BuglyInitUtil.initCrashReport(AppContext.instance)

        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread() = false

    override fun waitOnMainThread() = false
}
