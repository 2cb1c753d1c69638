/*
 * Serves as the process's Application and as CameraX's configuration provider. On start it
 * publishes itself in a global field, applies saved environment settings, pre-initializes Umeng
 * only in the main process, and then runs the startup sequence. CameraX gets a Camera2-based
 * config through getCameraXConfig.
 */
package com.valneria.itiaowu

import android.app.Application
import androidx.annotation.OptIn
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ExperimentalLensFacing
import app.cache.AppEnvironment
import com.blankj.utilcode.util.ProcessUtils
import com.valneria.itiaowu.startup.StartupUtil
import com.valneria.itiaowu.umeng.UmengUtil

class AppContext : Application(), CameraXConfig.Provider {

    companion object {
        // 全局Application上下文（仅在onCreate创建后可用，不要在构造或早期初始化块使用）
        lateinit var instance: AppContext
    }

    /**
     * 【作用】配置CameraX的行为。
     * 这里把日志级别设为错误（ERROR），减少CameraX的打印噪音。
     */
    @OptIn(ExperimentalLensFacing::class)
    override fun getCameraXConfig(): CameraXConfig {
        val builder = CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
        builder.setMinimumLoggingLevel(6)
        return builder.build()
    }

    /**
     * 【作用】应用进程启动后会执行的第一入口。
     * 在这里进行：
     * 1. 记录全局Application实例，供其他类获取上下文。
     * 2. 应用保存的环境配置。
     * 3. 如果是主进程，预初始化友盟。
     * 4. 执行启动流程。
    **/
    override fun onCreate() {
        super.onCreate()
        // Assigned right after super.onCreate and before the calls below, so any code they reach
        // can already read instance.
        instance = this
        AppEnvironment.applySavedEnv()
        // Other processes skip the Umeng pre-init but still run the startup sequence.
        if (ProcessUtils.isMainProcess()) {
            UmengUtil.preInit()
        }
        StartupUtil.Companion.start()
    }
}
