// Stand-in for jenly's LogX (camera-scan's logger; its artifact is not served here): writes to android.util.Log.
package com.king.logx

import android.util.Log

object LogX {
    private const val TAG = "LogX"

    @JvmStatic fun d(msg: String, vararg args: Any?) { Log.d(TAG, if (args.isEmpty()) msg else String.format(msg, *args)) }
    @JvmStatic fun w(t: Throwable) { Log.w(TAG, t) }
    @JvmStatic fun e(t: Throwable) { Log.e(TAG, t.message, t) }
    @JvmStatic fun e(t: Throwable, msg: String, vararg args: Any?) { Log.e(TAG, String.format(msg, *args), t) }
}
