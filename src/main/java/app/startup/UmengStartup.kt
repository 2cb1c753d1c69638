/*
 * Startup task that calls UmengUtil.init off the main thread. It declares LogStartup as its only
 * dependency, so logging is set up first.
 */
package app.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import com.valneria.itiaowu.umeng.UmengUtil
import kotlin.collections.listOf

/**
 * 友盟 启动器
 *
 */
class UmengStartup : AndroidStartup<String>() {
    override fun create(context: Context): String {
        UmengUtil.init()

        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread() = false

    override fun waitOnMainThread() = false

    override fun dependencies(): List<Class<out Startup<*>>> {
        // The framework waits until LogStartup has finished before it calls create here.
        return listOf(LogStartup::class.java)
    }
}
