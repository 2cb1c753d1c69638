/*
 * Startup task that calls ILog.initXLog off the main thread. Other startup tasks list it as a
 * dependency so that logging is ready before they run.
 */
package app.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.valneria.itiaowu.utils.ILog

/**
 * 日志框架 启动器
 *
 */
class LogStartup : AndroidStartup<String>() {

    override fun create(context: Context): String {
        ILog.initXLog()
        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread() = false

    override fun waitOnMainThread() = false
}
