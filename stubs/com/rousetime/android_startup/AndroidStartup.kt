// Stand-in for android-startup (com.rousetime.android_startup): base class of the app's start-up tasks.
package com.rousetime.android_startup

abstract class AndroidStartup<T> : Startup<T> {
    override fun dependencies(): List<Class<out Startup<*>>>? = null
}
