/*
 * Builds NIO buffers from primitive arrays or varargs. Each converter allocates a buffer of the
 * array's length through the imported library allocator, copies the elements in, then flips it so
 * reading starts at index 0. The varargs helpers only pack their arguments into an array and reuse
 * these converters.
 */
package app.gfx

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.ShortBuffer
import com.otaliastudios.opengl.types.byteBuffer as newByteBuffer
import com.otaliastudios.opengl.types.floatBuffer as newFloatBuffer
import com.otaliastudios.opengl.types.intBuffer as newIntBuffer
import com.otaliastudios.opengl.types.shortBuffer as newShortBuffer

/**
 * Do not use this.
 */
@Deprecated(message = "Do not use this.", replaceWith = ReplaceWith("ByteBuffer(size)"))
fun allocateByteBuffer(size: Int): ByteBuffer {
    return newByteBuffer(size)
}

fun byteBufferOf(vararg bytes: Byte): ByteBuffer {
    return bytes.toByteBuffer()
}

/**
 * A 3-element array gives position 0, limit 3 and capacity 3; an empty array gives a buffer with
 * limit 0.
 */
fun ByteArray.toByteBuffer(): ByteBuffer {
    // The cast makes flip() bind to Buffer's own method rather than a covariant override, so
    // bytecode built on newer JDKs still links on runtimes without that override.
    return newByteBuffer(size).apply {
        put(this@toByteBuffer)
    }.apply {
        (this as Buffer).flip()
    }
}

/**
 * Do not use this.
 */
@Deprecated(message = "Do not use this.", replaceWith = ReplaceWith("FloatBuffer(size)"))
fun allocateFloatBuffer(size: Int): FloatBuffer {
    return newFloatBuffer(size)
}

fun floatBufferOf(vararg floats: Float): FloatBuffer {
    return floats.toFloatBuffer()
}

fun FloatArray.toFloatBuffer(): FloatBuffer {
    return newFloatBuffer(size).apply {
        put(this@toFloatBuffer)
    }.apply {
        (this as Buffer).flip()
    }
}

fun intBufferOf(vararg ints: Int): IntBuffer {
    return ints.toIntBuffer()
}

fun IntArray.toIntBuffer(): IntBuffer {
    return newIntBuffer(size).apply {
        put(this@toIntBuffer)
    }.apply {
        (this as Buffer).flip()
    }
}

fun shortBufferOf(vararg shorts: Short): ShortBuffer {
    return shorts.toShortBuffer()
}

fun ShortArray.toShortBuffer(): ShortBuffer {
    return newShortBuffer(size).apply {
        put(this@toShortBuffer)
    }.apply {
        (this as Buffer).flip()
    }
}
