/*
 * Keeps the Application in AppHolder and registers one shared callbacks object, which
 * ImmersionConfig.setCallback changes later.
 */
package app.lifecycle

import android.app.Application
import app.bootstrap.AppHolder

/** 全局生命周期管理：保存 Application，并为每个 Activity 交给 ImmersionConfig 的回调 */
object AppLifecycle {
    val callbacks = AutoSizeLifecycleCallbacks(null)

    fun init(application: Application) {
        AppHolder.application = application
        application.registerActivityLifecycleCallbacks(callbacks)
    }
}
