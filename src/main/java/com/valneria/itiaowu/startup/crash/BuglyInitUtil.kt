/*
 * Initializes CrashReport for the application with a strategy that limits uploads to the app's own
 * process, then names the device by brand and model. putUserData attaches key-value pairs to
 * reports through the app-wide context.
 */
package com.valneria.itiaowu.startup.crash

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.ProcessUtils
import com.tencent.bugly.crashreport.CrashReport
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.getDeviceBrand

class BuglyInitUtil {
    companion object {

        @JvmStatic
        fun initCrashReport(application: Application) {
            val packageName = application.packageName
            //获取当前进程名
            val processName = ProcessUtils.getCurrentProcessName()
            //设置是否为上报进程
            val strategy = CrashReport.UserStrategy(application)
            // Uploads only when the process name equals the package name or is unknown, so a
            // process named com.x:push under package com.x gets false.
            strategy.isUploadProcess = processName == null || processName == packageName
            // 初始化Bugly
            CrashReport.initCrashReport(
                application,
                "YOUR_BUGLY_APP_ID",
                false,
                strategy
            )
            CrashReport.setDeviceModel(application, "${getDeviceBrand()}-${Build.MODEL}")
        }

        fun putUserData(key: String, value: String) {
            CrashReport.putUserData(AppContext.instance, key, value)
        }
    }
}
