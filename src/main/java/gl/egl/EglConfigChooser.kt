package gl.egl

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import egl.EglAttributes
import egl.EglConfigHandle
import egl.EglDisplay

open class EglConfigChooser {

    fun chooseConfig(
        display: EglDisplay,
        version: Int,
        recordable: Boolean
    ): EglConfigHandle? {
        val attributeList = buildAttributes(version, recordable)
        val handles = arrayOfNulls<EglConfigHandle>(1)
        val configNumArray = IntArray(1)
        // Room for a single config, so the result is the first match or null.
        val configArray = arrayOfNulls<EGLConfig>(1)
        val result = EGL14.eglChooseConfig(
            display.eglDisplay(), attributeList, 0,
            configArray, 0, configArray.size,
            configNumArray, 0
        )
        if (result) {
            configArray.forEachIndexed { index, config ->
                if (config != null) {
                    handles[index] = EglConfigHandle(config)
                }
            }
        }
        // A successful call that matches no config leaves the slot null, so null is returned
        // without this warning.
        if (!result) {
            Log.w("EglConfigChooser", "Unable to find RGB8888 / $version EGLConfig")
            return null
        }
        return handles[0]
    }

    open fun buildAttributes(version: Int, recordable: Boolean): IntArray {
        // ES2 is always requested; version 3 or higher adds the ES3 bit, so both bits are set.
        val renderableType = EglAttributes.openGlEs2Bit().let {
            // >= OpenGL ES 3.0
            if (version >= 3) it or EglAttributes.openGlEs3Bit() else it
        }
        return intArrayOf(
            EglAttributes.redSize(), 8,
            EglAttributes.greenSize(), 8,
            EglAttributes.blueSize(), 8,
            EglAttributes.alphaSize(), 8,
            EglAttributes.surfaceType(), EglAttributes.windowBit() or EglAttributes.pbufferBit(),
            EglAttributes.renderableType(), renderableType,
            if (recordable) RECORDABLE_ANDROID else EglAttributes.none(),
            (if (recordable) 1 else 0),
            EglAttributes.none()
        )
    }

    companion object {
        const val RECORDABLE_ANDROID = 0x3142
    }

}
