// Stand-in for android-startup (com.rousetime.android_startup): a start-up task.
package com.rousetime.android_startup

import android.content.Context

interface Startup<T> {
    fun create(context: Context): T?
    fun callCreateOnMainThread(): Boolean
    fun waitOnMainThread(): Boolean
    fun dependencies(): List<Class<out Startup<*>>>?
}
