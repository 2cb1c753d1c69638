// Stand-in for ByteDance AlphaPlayer's player base class: the media player a controller drives, with its listeners.
package com.ss.ugc.android.alpha_player.player

import android.view.Surface
import com.ss.ugc.android.alpha_player.render.VideoDimension

abstract class AbsPlayer {
    fun interface OnPreparedListener { fun onPrepared() }
    fun interface OnCompletionListener { fun onCompletion() }
    fun interface OnFirstFrameListener { fun onFirstFrame() }
    fun interface OnErrorListener { fun onError(what: Int, extra: Int, desc: String) }

    var preparedListener: OnPreparedListener? = null
    var completionListener: OnCompletionListener? = null
    var firstFrameListener: OnFirstFrameListener? = null
    var errorListener: OnErrorListener? = null

    abstract fun initPlayer()
    abstract fun setSurface(surface: Surface)
    abstract fun setDataSource(dataPath: String)
    abstract fun prepareMedia()
    abstract fun start()
    abstract fun pause()
    abstract fun stop()
    abstract fun reset()
    abstract fun release()
    abstract fun seekTo(position: Long)
    abstract fun setLooping(looping: Boolean)
    abstract fun setMuted(muted: Boolean)
    abstract fun getVideoSize(): VideoDimension
    abstract fun getPlayerName(): String
}
