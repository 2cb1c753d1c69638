/*
 * Runs the app's startup initializers through StartupManager and blocks the caller until they
 * report completion. The completion listener then clears the env flavor, posts a startup-finished
 * event on LiveEventBus and fills in the crash-report user and device fields. The immersion and
 * module initializers are registered only in the main process, while the Umeng, log, core-lib and
 * crash-report ones are added in every process. A separate lazyInit path recovers a key table and
 * initializes AppRuntime on a background coroutine, outside the startup graph.
 */
package com.valneria.itiaowu.startup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import auth.AuthListener
import auth.KeyTableBuilder
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rousetime.android_startup.StartupListener
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.CostTimesModel
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.tencent.bugly.crashreport.CrashReport
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.ILog
import app.cache.AppEnvironment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.startup.CoreLibStartup
import app.startup.CrashReportStartup
import app.startup.ImmersionStartup
import app.startup.LogStartup
import app.startup.ModuleStartup
import app.startup.UmengStartup
import core.AppRuntime
import app.user.UserSession

class StartupUtil {
    companion object {

        /**
         * Launched in the owner's lifecycleScope on Dispatchers.Default, so the work runs off the
         * main thread and is cancelled when the owner is destroyed.
         */
        fun lazyInit(lifecycle: LifecycleOwner) {
            lifecycle.lifecycleScope.launch(Dispatchers.Default) {
                initFaceUnity()
            }
        }

        public fun start() {
            // Taken before the config is built, so the logged duration spans the whole start()
            // call, not just the summed task costs in totalCost.
            val startTime = System.currentTimeMillis()

            val config = StartupConfig.Builder()
                .setLoggerLevel(LoggerLevel.NONE)
                .setAwaitTimeout(12000)
                .setListener(object : StartupListener {
                    override fun onCompleted(totalCost: Long, costTimesModels: List<CostTimesModel>) {
                        ILog.i("StartupTrack","启动初始化完成时间：${System.currentTimeMillis() - startTime}, processName: ${ProcessUtils.getCurrentProcessName()}")
                        AppEnvironment.setEnvFlavor(null)
                        LiveEventBus.get<Boolean>("event_start_up_finish").post(true)
                        CrashReport.setIsDevelopmentDevice(AppContext.instance, false)
                        CrashReport.setUserId(UserSession.accountStudentId)
                        // runCatching keeps an exception thrown while reading the manufacturer or
                        // model from escaping the completion callback.
                        kotlin.runCatching {
                            CrashReport.setDeviceModel(AppContext.instance, "${DeviceUtils.getManufacturer()}_${DeviceUtils.getModel()}")
                        }
                    }
                }).build()
            val builder = StartupManager.Builder().setConfig(config)
            if (ProcessUtils.isMainProcess()) {
                builder.addStartup(ImmersionStartup())
                builder.addStartup(ModuleStartup())
            }
            builder.addStartup(UmengStartup())
            builder.addStartup(LogStartup())
            builder.addStartup(CoreLibStartup())
            builder.addStartup(CrashReportStartup())
            // await() blocks the calling thread until the awaited initializers finish or the 12000
            // ms timeout set above elapses.
            builder.build(AppContext.instance).start().await()
        }

        private fun initFaceUnity() {
            val bundle = KeyTableBuilder.recoverTable()
            AppRuntime.initialize(AppContext.instance,
                bundle, object : AuthListener {
                    override fun onAuthError(code: Int, errMsg: String) {
                        ILog.e("FURenderManager", "相芯科技sdk鉴权code: $code")
                    }
                    override fun onAuthInfo(code: Int, msg: String) {
                        ILog.i("FURenderManager", "相芯科技sdk鉴权code: $code")
                        // Every code is logged at info level; only code 10000 adds an error-level
                        // failure log, and nothing else follows.
                        if (code == 10000) {
                            ILog.e("FURenderManager", "相芯科技sdk鉴权失败")
                        }
                    }
                })
        }
    }
}
