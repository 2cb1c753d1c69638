// Stand-in for the Umeng meizu push channel's receiver (vendor service not available here): receives nothing.
package org.android.agoo.mezu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class MeizuPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
