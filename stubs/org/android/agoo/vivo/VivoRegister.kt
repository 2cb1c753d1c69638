// Stand-in for the Umeng vivo push channel (vendor service not available here): registering does nothing.
package org.android.agoo.vivo

import android.content.Context

object VivoRegister {
    @JvmStatic fun register(context: Context) {}
}
