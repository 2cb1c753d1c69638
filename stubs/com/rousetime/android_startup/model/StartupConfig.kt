// Stand-in for android-startup (com.rousetime.android_startup): the manager's settings.
package com.rousetime.android_startup.model

import com.rousetime.android_startup.StartupListener

/**
 * loggerLevel has no effect in this stub, while android-startup logs the manager's work at this
 * level.
 */
class StartupConfig(val loggerLevel: LoggerLevel, val awaitTimeout: Long, val listener: StartupListener?) {
    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = 10000L
        private var listener: StartupListener? = null

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }
        fun setAwaitTimeout(timeout: Long) = apply { awaitTimeout = timeout }
        fun setListener(listener: StartupListener) = apply { this.listener = listener }
        fun build() = StartupConfig(loggerLevel, awaitTimeout, listener)
    }
}
