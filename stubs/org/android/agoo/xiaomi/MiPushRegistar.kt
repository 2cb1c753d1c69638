// Stand-in for the Umeng xiaomi push channel (vendor service not available here): registering does nothing.
package org.android.agoo.xiaomi

import android.content.Context

object MiPushRegistar {
    @JvmStatic fun register(context: Context, appId: String, appKey: String, checkManifest: Boolean) {}
}
