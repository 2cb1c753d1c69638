package app.render

import gl.drawable.GlDrawable
import gl.egl.GlUtil
import gl.egl.GlViewport
import gl.matrix.MatrixUtils
import gl.program.GlProgram

open class GlRenderer : GlViewport() {
    val viewMatrix = MatrixUtils.copy(GlUtil.IDENTITY_MATRIX)
    val modelMatrix = MatrixUtils.copy(GlUtil.IDENTITY_MATRIX)
    val modelViewMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)

    private fun updateMatrices(drawable: GlDrawable) {
        MatrixUtils.multiply(modelViewMatrix, modelMatrix, drawable.modelMatrix())
        MatrixUtils.multiply(mvpMatrix, viewMatrix, modelViewMatrix)
    }

    fun draw(program: GlProgram, drawable: GlDrawable) {
        ensureViewport()
        drawable.setViewportSize(viewportWidth(), viewportHeight())
        // mvpMatrix is rebuilt on every draw as view × (model × drawable's model), so each
        // drawable's own transform is folded in.
        updateMatrices(drawable)
        program.draw(drawable, mvpMatrix)
    }
}
