/*
 * Wraps EglBase with no shared context and no flags by default. release is routed to the base
 * class's release, and both destroy and finalization are routed to the base class's destroy.
 */
package gl.egl

import android.opengl.EGL14
import android.opengl.EGLContext

class EglSession @JvmOverloads constructor(
    context: EGLContext? = EGL14.EGL_NO_CONTEXT,
    flags: Int = 0
) : EglBase(context, flags) {

    override fun release() = releaseBase()

    override fun finalize() = destroyBase()

    override fun destroy() = destroyBase()

    fun releaseBase() {
        super.release()
    }

    fun destroyBase() {
        super.destroy()
    }

    companion object {
        const val FLAG_RECORDABLE = 1
        const val FLAG_DEBUG = 2
    }

}
