// Stand-in for the Umeng huawei push channel (vendor service not available here): registering does nothing.
package org.android.agoo.huawei

import android.content.Context

object HuaWeiRegister {
    @JvmStatic fun register(context: Context) {}
}
