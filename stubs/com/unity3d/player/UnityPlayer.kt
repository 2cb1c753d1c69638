// Stand-in for the Unity player host (the Unity engine can't run here): an empty player view; messages to Unity are dropped.
package com.unity3d.player

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

class UnityPlayer(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic fun UnitySendMessage(gameObject: String, method: String, message: String) {}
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
