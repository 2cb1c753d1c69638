/*
 * Startup task that calls AppLifecycle.init and then builds an ImmersionConfig with status bar,
 * keyboard and log options on. It runs off the main thread with no declared dependencies.
 */
package app.startup

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.rousetime.android_startup.AndroidStartup
import com.valneria.itiaowu.AppContext
import app.callback.ActivityCallback
import app.lifecycle.AppLifecycle
import app.lifecycle.ImmersionConfig

/**
 * 沉浸式状态栏 启动器
 *
 *
 */
class ImmersionStartup : AndroidStartup<String?>() {
    /**
     * AppLifecycle.init is called before the config chain, so lifecycle tracking is set up before
     * any immersion settings are applied.
     */
    override fun create(context: Context): String {
        // 初始化全局生命周期管理类
        AppLifecycle.init(AppContext.instance)

        // 沉浸式状态栏 初始化
        ImmersionConfig.newConfig()
            .enableStatusBar(true)
            .setCallback(ActivityCallback())
            .setKeyboardEnable(true)
            .setDesignWidth(812)
            .setDesignHeight(375)
            .setStatusBarHeight(ImmersionBar.getStatusBarHeight(context))
            .setNavigationBarEnabled(!DeviceUtils.isTablet())
            .setLogEnabled(true)
        return this.javaClass.simpleName
    }

    override fun callCreateOnMainThread(): Boolean = false

    override fun waitOnMainThread(): Boolean = false
}
