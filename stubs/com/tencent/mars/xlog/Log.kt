// Stand-in for Tencent Mars xlog (native marsxlog not available here): each log instance appends its lines to <logDir>/<name>.xlog.
package com.tencent.mars.xlog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Xlog {
    /** Handles of the open instances, by name; the handle is the instance's index. */
    private val handles = mutableMapOf<String, Long>()

    fun getXlogInstance(name: String): Long = handles.getOrPut(name) { handles.size.toLong() + 1 }
    /**
     * These two have no effect in this stub, so the log file is never split or pruned; Mars xlog
     * caps each file's size and deletes files older than the alive time.
     */
    fun setMaxFileSize(handle: Long, size: Long) {}
    fun setMaxAliveTime(handle: Long, seconds: Long) {}

    companion object {
        const val LEVEL_VERBOSE = 0
        const val LEVEL_DEBUG = 1
        const val LEVEL_INFO = 2
        const val LEVEL_WARNING = 3
        const val LEVEL_ERROR = 4
        const val AppednerModeAsync = 0
        const val AppednerModeSync = 1
    }
}

object Log {
    private var impl = Xlog()
    private val instances = mutableMapOf<String, LogInstance>()

    class LogInstance(private val file: File, private val level: Int) {
        private var console = false
        private val buffer = StringBuilder()
        private val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

        // Lines go to the file as plain text here, while Mars xlog writes a compressed binary log
        // that must be decoded before it can be read.
        private fun write(lvl: Int, mark: String, tag: String, fmt: String, args: Array<out Any?>) = synchronized(this) {
            if (lvl < level) return
            val msg = if (args.isEmpty()) fmt else String.format(fmt, *args)
            buffer.append("[").append(mark).append("][").append(time.format(Date())).append("][").append(tag).append("] ").append(msg).append('\n')
            if (console) println("$mark/$tag: $msg")
        }

        fun v(tag: String, fmt: String, vararg args: Any?) = write(Xlog.LEVEL_VERBOSE, "V", tag, fmt, args)
        fun d(tag: String, fmt: String, vararg args: Any?) = write(Xlog.LEVEL_DEBUG, "D", tag, fmt, args)
        fun i(tag: String, fmt: String, vararg args: Any?) = write(Xlog.LEVEL_INFO, "I", tag, fmt, args)
        fun w(tag: String, fmt: String, vararg args: Any?) = write(Xlog.LEVEL_WARNING, "W", tag, fmt, args)
        fun e(tag: String, fmt: String, vararg args: Any?) = write(Xlog.LEVEL_ERROR, "E", tag, fmt, args)
        fun setConsoleLogOpen(open: Boolean) { console = open }
        fun appenderFlush() = appenderFlushSync()
        fun appenderFlushSync() = synchronized(this) {
            file.parentFile?.mkdirs()
            file.appendText(buffer.toString())
            buffer.setLength(0)
        }
    }

    @JvmStatic fun setLogImp(xlog: Xlog) { impl = xlog }
    @JvmStatic fun getImpl() = impl

    /**
     * mode is ignored in this stub: lines wait in memory until a flush or close even in sync mode,
     * where Mars xlog writes each line at once.
     */
    @JvmStatic fun openLogInstance(level: Int, mode: Int, cacheDir: String, logDir: String, name: String, cacheDays: Int): LogInstance =
        instances.getOrPut(name) { LogInstance(File(logDir, "$name.xlog"), level) }

    @JvmStatic fun getLogInstance(name: String): LogInstance = instances[name] ?: throw IllegalStateException("log instance $name is not open")

    @JvmStatic fun closeLogInstance(name: String) {
        instances.remove(name)?.appenderFlushSync()
    }
}
