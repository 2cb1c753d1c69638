package gl.egl

import android.opengl.EGL14
import android.opengl.EGLContext
import com.otaliastudios.opengl.core.EglCore

/** The EGL display and context behind [EglSession], held by egloo's EglCore; release and destroy free them. */
open class EglBase(context: EGLContext?, flags: Int) {
    private var core: EglCore? = EglCore(context ?: EGL14.EGL_NO_CONTEXT, flags)

    open fun release() {
        core?.release()
        core = null
    }

    open fun destroy() = release()

    protected open fun finalize() {}
}
