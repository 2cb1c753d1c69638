/*
 * Picks an EGL configuration with 8-bit RGBA channels that can serve both window and pbuffer
 * surfaces. chooseConfig gets its attribute list from buildAttributes, which subclasses may
 * override. It asks EGL for a single match and returns it, or null when the call fails.
 */
package gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGL14.*

open class EglConfigChooser {

    fun chooseConfig(
        display: EGLDisplay,
        version: Int,
        recordable: Boolean
    ): EGLConfig? {
        val attributeList = buildAttributes(version, recordable)
        val handles = arrayOfNulls<EGLConfig>(1)
        val configNumArray = IntArray(1)
        // A capacity of one means EGL hands back only its top-ranked match. If the call succeeds
        // but nothing matches, this slot stays null, so null is returned in that case too.
        val configArray = arrayOfNulls<EGLConfig>(1)
        val result = EGL14.eglChooseConfig(
            display, attributeList, 0,
            configArray, 0, configArray.size,
            configNumArray, 0
        )
        if (result) {
            configArray.forEachIndexed { index, config ->
                if (config != null) {
                    handles[index] = config
                }
            }
        }
        if (!result) {
            Log.w("EglConfigChooser", "Unable to find RGB8888 / $version EGLConfig")
            return null
        }
        return handles[0]
    }

    open fun buildAttributes(version: Int, recordable: Boolean): IntArray {
        val renderableType = EGL_OPENGL_ES2_BIT.let {
            // >= OpenGL ES 3.0
            if (version >= 3) it or EGLExt.EGL_OPENGL_ES3_BIT_KHR else it
        }
        return intArrayOf(
            EGL_RED_SIZE, 8,
            EGL_GREEN_SIZE, 8,
            EGL_BLUE_SIZE, 8,
            EGL_ALPHA_SIZE, 8,
            EGL_SURFACE_TYPE, EGL_WINDOW_BIT or EGL_PBUFFER_BIT,
            EGL_RENDERABLE_TYPE, renderableType,
            if (recordable) RECORDABLE_ANDROID else EGL_NONE,
            (if (recordable) 1 else 0),
            EGL_NONE
        )
    }

    companion object {
        const val RECORDABLE_ANDROID = 0x3142
    }

}
