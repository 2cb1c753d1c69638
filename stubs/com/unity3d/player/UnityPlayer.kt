// Stand-in for the Unity player host (the Unity engine can't run here): an empty player view; messages to Unity are kept in order, as Unity would receive them.
package com.unity3d.player

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class UnityPlayer(context: Context) : FrameLayout(context) {
    companion object {
        /** What was sent, as "object.method message". */
        @JvmField val received = java.util.Collections.synchronizedList(mutableListOf<String>())
        @JvmStatic fun UnitySendMessage(gameObject: String, method: String, message: String) { received += "$gameObject.$method $message" }
    }
}

open class UnityPlayerActivity : AppCompatActivity() {
    protected lateinit var mUnityPlayer: UnityPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnityPlayer = UnityPlayer(this)
        setContentView(mUnityPlayer)
    }
}
