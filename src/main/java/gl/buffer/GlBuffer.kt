/*
 * Wraps one OpenGL buffer object for a fixed target, reusing a given buffer id or generating a new
 * one. It binds that id to the target, or binds 0 to clear the target.
 */
package gl.buffer

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable

/**
 * @Description OpenGL 缓冲区封装。统一处理缓冲区 ID 的创建及绑定（bind/unbind）。
 */
open class GlBuffer(
    val target: Int,
    existingId: Int? = null
) : GlBindable {

    /**
     * An existing id is taken as is. Otherwise one name is generated, and the GL error check runs
     * before the name is read.
     */
    val bufferId: Int = existingId ?: IntArray(1).let {
        GLES20.glGenBuffers(1, it, 0)
        Egloo.checkGlError("glGenBuffers")
        it[0]
    }

    override fun bind() {
        GLES20.glBindBuffer(target, bufferId)
    }

    override fun unbind() {
        GLES20.glBindBuffer(target, 0)
    }

    fun delete() {
        GLES20.glDeleteBuffers(1, intArrayOf(bufferId), 0)
    }
}
