/*
 * Wraps the Mars xlog library as one named log instance: initXLog loads the native libraries and
 * opens the instance, writing asynchronously into the app's xlog folder with a file-size and age
 * limit. The i, w, v, e and d calls write to that instance until closeLogInstance closes it. Each
 * call catches the exceptions it raises and prints the stack trace, so a logging failure does not
 * propagate to the caller.
 */
package com.valneria.itiaowu.utils

import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.valneria.itiaowu.AppContext

class ILog {
    companion object {

        // 日志文件夹
        private val logDirectory = StorageUtil.getFileDirectory(AppContext.instance).absolutePath + "/xlog"
        private val cacheDirectory = StorageUtil.getFileDirectory(AppContext.instance).absolutePath + "/xlog/cache"

        // 日志保留最长时间
        private const val maxLogAge = 24L * 3600 * 7
        // 日志保留最大大小 10M
        private const val maxLogFileSize = 1024L * 1024 * 10

        // 是否开启了调试模式
        private var debugEnabled = false
        // 日志实例名称
        private const val logInstanceName = "app_log"
        // 默认日志标签
        private const val defaultTag = "ILog"

        // 关闭日志实例
        fun closeLogInstance() {
            try {
                Log.closeLogInstance(logInstanceName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun i(tag: String = defaultTag, msg: String) {
            try {
                // Empty messages are dropped; the message is passed as the argument of "%s" so a
                // percent sign inside it is not read as a format code.
                if (msg.isEmpty()) {
                    return
                }
                Log.getLogInstance(logInstanceName).i(tag, "%s", msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun w(tag: String = defaultTag, msg:String) {
            try {
                if (msg.isEmpty()) {
                    return
                }
                Log.getLogInstance(logInstanceName).w(tag, "%s", msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun v(tag: String = defaultTag, msg: String) {
            try {
                if (msg.isEmpty()) {
                    return
                }
                Log.getLogInstance(logInstanceName).v(tag, "%s", msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun e(tag: String = defaultTag, msg: String) {
            try {
                if (msg.isEmpty()) {
                    return
                }
                Log.getLogInstance(logInstanceName).e(tag, "%s", msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun d(tag: String = defaultTag, msg: String) {
            try {
                if (msg.isEmpty()) {
                    return
                }
                Log.getLogInstance(logInstanceName).d(tag, "%s", msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 将日志信息写入到文件
        fun flush(sync: Boolean) {
            try {
                if (sync) {
                    Log.getLogInstance(logInstanceName).appenderFlushSync()
                } else {
                    Log.getLogInstance(logInstanceName).appenderFlush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun initXLog() {
            try {
                System.loadLibrary("c++_shared")
                System.loadLibrary("marsxlog")
            } catch (e: UnsatisfiedLinkError ) {
                e.printStackTrace()
            }
            try {
                Log.setLogImp(Xlog())
                Log.openLogInstance(
                    if (debugEnabled) {
                        Xlog.LEVEL_DEBUG
                    } else {
                        Xlog.LEVEL_INFO
                    },
                    Xlog.AppednerModeAsync,
                    cacheDirectory,
                    logDirectory,
                    logInstanceName,
                    0
                )

                // The size and age limits are applied through the instance handle, so they can
                // only be set after openLogInstance.
                val xlb = Log.getImpl().getXlogInstance(logInstanceName)
                Log.getImpl().setMaxFileSize(xlb, maxLogFileSize)
                Log.getImpl().setMaxAliveTime(xlb,  maxLogAge)

                Log.getLogInstance(logInstanceName).setConsoleLogOpen(debugEnabled)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



    }
}
