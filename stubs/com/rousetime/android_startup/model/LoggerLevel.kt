// Stand-in for android-startup (com.rousetime.android_startup): log level of the manager.
package com.rousetime.android_startup.model

enum class LoggerLevel { NONE }
