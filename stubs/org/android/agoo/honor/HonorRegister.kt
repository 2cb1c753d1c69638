// Stand-in for the Umeng honor push channel (vendor service not available here): registering does nothing.
package org.android.agoo.honor

import android.content.Context

object HonorRegister {
    @JvmStatic fun register(context: Context) {}
}
