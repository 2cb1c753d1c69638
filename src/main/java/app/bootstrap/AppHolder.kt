/*
 * Holds the process-wide Application in a volatile field and fills it on first request by calling
 * ActivityThread.currentApplication through reflection, under double-checked locking; a value
 * assigned to the field directly skips the lookup.
 */
package app.bootstrap

import android.annotation.SuppressLint
import android.app.Application

internal object AppHolder {
    @JvmStatic
    fun init() {}


    @SuppressLint("StaticFieldLeak")
    @Volatile
    @JvmField
    var application: Application? = null

    @JvmStatic
    fun getApplication(): Application {
        if (application == null) {
            synchronized(this) {
                if (application == null) {
                    application = loadApplication()
                }
            }
        }
        return application!!
    }

    @SuppressLint("PrivateApi")
    fun loadApplication(): Application {
        val activityThreadClass =
            Class.forName("android.app.ActivityThread")
        val method =
            activityThreadClass.getMethod("currentApplication")
        return method.invoke(null) as Application
    }
}
