// Stand-in for the FaceUnity SDK's GL helpers (FaceUnity SDK; no licence, camera or GL effects here): error check and the texture/MVP matrices.
package gles

import android.opengl.GLES20
import android.opengl.Matrix

object GlUtils {
    @JvmField val DEFAULT_MVP_MATRIX = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    @JvmStatic fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x" + Integer.toHexString(error))
    }

    /** Scales the view into the surface keeping its aspect ratio (centre crop). */
    @JvmStatic fun createTextureMatrix(surfaceWidth: Float, surfaceHeight: Float, viewWidth: Float, viewHeight: Float): FloatArray {
        val m = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
        if (surfaceWidth > 0 && surfaceHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            val ratio = (viewWidth / viewHeight) / (surfaceWidth / surfaceHeight)
            if (ratio > 1) Matrix.scaleM(m, 0, ratio, 1f, 1f) else Matrix.scaleM(m, 0, 1f, 1 / ratio, 1f)
        }
        return m
    }
}
