// Stand-in for the Umeng oppo push channel (vendor service not available here): registering does nothing.
package org.android.agoo.oppo

import android.content.Context

object OppoRegister {
    @JvmStatic fun register(context: Context, appKey: String, appSecret: String) {}
}
