// Stand-in for ByteDance AlphaPlayer's model types: the player configuration and the video source.
package com.ss.ugc.android.alpha_player.model

import android.content.Context
import androidx.lifecycle.LifecycleOwner

enum class ScaleType { ScaleToFill, ScaleAspectFit, ScaleAspectFill }

enum class SurfaceType { GL_SURFACE_VIEW, GL_TEXTURE_VIEW }

class PlayerConfig(val context: Context, val owner: LifecycleOwner) {
    private var surfaceType = SurfaceType.GL_SURFACE_VIEW
    /**
     * The surface type has no effect in this stub; in AlphaPlayer it chooses between GLSurfaceView
     * and GLTextureView rendering.
     */
    fun setSurfaceType(type: SurfaceType) { surfaceType = type }
}

class DataSource {
    var path: String? = null
    var looping = false

    fun setPath(path: String, scaleType: Int) = apply { this.path = path }
    fun setAlternatePath(path: String, scaleType: Int) = apply { if (this.path.isNullOrEmpty()) this.path = path }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun isValid() = !path.isNullOrEmpty()
}
