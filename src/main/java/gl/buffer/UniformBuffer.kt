/*
 * Creates a uniform buffer and reserves its storage once, at construction, from the given size and
 * usage. It then attaches the buffer to indexed binding points on demand.
 */
package gl.buffer

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.use

/**
 * @Description Uniform Buffer Object (UBO) 封装，创建时按尺寸和用法分配缓冲区存储。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class UniformBuffer(
    val size: Int,
    val usage: Int
) : GlBuffer(GLES30.GL_UNIFORM_BUFFER) {

    init {
        // Inside use, the buffer is bound to target while glBufferData runs; null data reserves
        // size bytes without filling them.
        use {
            GLES20.glBufferData(target, size, null, usage)
            Egloo.checkGlError("glBufferData")
        }
    }

    /**
     * 绑定到指定的 Binding Point 索引
     */
    fun bindBase(index: Int) {
        GLES30.glBindBufferBase(target, index, bufferId)
        Egloo.checkGlError("glBindBufferBase")
    }

    /**
     * 绑定到指定索引后执行 block，再解绑
     */
    fun withBinding(index: Int, block: () -> Unit) {
        bindBase(index)
        block()
        // This clears only the generic target binding; the indexed binding made by bindBase stays
        // in place.
        unbind()
    }
}
