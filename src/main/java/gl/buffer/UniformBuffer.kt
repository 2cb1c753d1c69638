package gl.buffer

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import gl.config.GlConfig
import gl.egl.GlDispatcher
import gl.egl.GlUtil

/**
 * @Description Uniform Buffer Object (UBO) 封装，创建时按尺寸和用法分配缓冲区存储。
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class UniformBuffer(
    val size: Int,
    val usage: Int
) : GlBuffer(GlConfig.uniformBufferTarget) {

    init {
        // A null data pointer allocates size bytes of uninitialised storage.
        GlDispatcher.dispatch(this) {
            GLES20.glBufferData(target, size, null, usage)
            GlUtil.checkError("glBufferData")
        }
    }

    /**
     * 绑定到指定的 Binding Point 索引
     */
    fun bindBase(index: Int) {
        // Binds the whole buffer to the indexed point and also to the generic target.
        GLES30.glBindBufferBase(target, index, bufferId)
        GlUtil.checkError("glBindBufferBase")
    }

    /**
     * 绑定到指定索引后执行 block，再解绑
     */
    fun withBinding(index: Int, block: () -> Unit) {
        bindBase(index)
        block()
        // Clears only the generic target binding; the indexed binding point keeps this buffer.
        unbind()
    }
}
