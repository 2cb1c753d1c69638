/*
 * Edits 4x4 matrices stored as 16-float arrays in place through android.opengl.Matrix at offset 0,
 * returning the same array so calls chain. Each translate, rotate or scale multiplies on the
 * right, so in a chain the last call is the first one applied to a vertex.
 */
package app.gfx

import android.opengl.Matrix

/**
 * Exactly 16 values are required because every call uses offset 0; any other length throws before
 * Matrix is touched.
 */
fun FloatArray.checkMatrixSize() {
    if (size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}

fun FloatArray.resetMatrix(): FloatArray = setIdentity()

fun FloatArray.setIdentity(): FloatArray {
    checkMatrixSize()
    Matrix.setIdentityM(this, 0)
    return this
}

/**
 * angle is in degrees, about the axis (x, y, z).
 */
fun FloatArray.rotate(angle: Float, x: Float, y: Float, z: Float): FloatArray {
    checkMatrixSize()
    Matrix.rotateM(this, 0, angle, x, y, z)
    return this
}

fun FloatArray.rotateX(angle: Float): FloatArray = rotate(angle, 1f, 0f, 0f)

fun FloatArray.rotateY(angle: Float): FloatArray = rotate(angle, 0f, 1f, 0f)

fun FloatArray.rotateZ(angle: Float): FloatArray = rotate(angle, 0f, 0f, 1f)

/**
 * Defaults of 1 here and 0 in translate let the single-axis helpers leave the other axes
 * unchanged.
 */
fun FloatArray.scale(
    x: Float = 1f,
    y: Float = 1f,
    z: Float = 1f
): FloatArray {
    checkMatrixSize()
    Matrix.scaleM(this, 0, x, y, z)
    return this
}

fun FloatArray.scaleX(x: Float): FloatArray = scale(x = x)

fun FloatArray.scaleY(y: Float): FloatArray = scale(y = y)

fun FloatArray.scaleZ(z: Float): FloatArray = scale(z = z)

fun FloatArray.translate(
    x: Float = 0f,
    y: Float = 0f,
    z: Float = 0f
): FloatArray {
    checkMatrixSize()
    Matrix.translateM(this, 0, x, y, z)
    return this
}

fun FloatArray.translateX(x: Float): FloatArray = translate(x = x)

fun FloatArray.translateY(y: Float): FloatArray = translate(y = y)

fun FloatArray.translateZ(z: Float): FloatArray = translate(z = z)
