// Stand-in for the FaceUnity SDK's registration and kits (FaceUnity SDK; no licence, camera or GL effects here): registering without a valid licence reports an auth error.
package core

import android.content.Context
import auth.AuthListener

object AppRuntime {
    @JvmStatic fun initialize(context: Context, key: ByteArray, callback: AuthListener) = callback.onAuthError(-1, "FaceUnity not available")
}

class FaceCore private constructor() {
    fun reset() {}

    companion object {
        @JvmStatic fun create() = FaceCore()
    }
}

class FaceTracker private constructor() {
    fun release() {}

    companion object {
        @JvmStatic fun create() = FaceTracker()
    }
}
