/*
 * Draws a GL drawable with a program after combining this renderer's view and model matrices with
 * the drawable's own model matrix into one MVP matrix.
 */
package app.render

import android.opengl.Matrix
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlViewportAware
import com.otaliastudios.opengl.draw.GlDrawable
import com.otaliastudios.opengl.program.GlProgram

open class GlRenderer : GlViewportAware() {
    val viewMatrix = Egloo.IDENTITY_MATRIX.copyOf()
    val modelMatrix = Egloo.IDENTITY_MATRIX.copyOf()
    val modelViewMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)

    private fun updateMatrices(drawable: GlDrawable) {
        // Order matters here: modelView is renderer model × drawable model, then mvp is view ×
        // modelView, so the drawable's own transform reaches vertices first.
        Matrix.multiplyMM(modelViewMatrix, 0, modelMatrix, 0, drawable.modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelViewMatrix, 0)
    }

    fun draw(program: GlProgram, drawable: GlDrawable) {
        ensureViewportSize()
        drawable.setViewportSize(viewportWidth, viewportHeight)
        updateMatrices(drawable)
        program.draw(drawable, mvpMatrix)
    }
}
