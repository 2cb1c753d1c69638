/*
 * Adapts a Media3 ExoPlayer to the AbsPlayer interface used by the alpha video player. initPlayer
 * must run first, because every other method uses the lateinit exoPlayer it builds and attaches
 * the listener to. Playback calls are forwarded to ExoPlayer. The listener turns ExoPlayer state,
 * frame and error callbacks into the preparedListener, completionListener, firstFrameListener and
 * errorListener calls, and records the size that getVideoSize reports.
 */
package com.valneria.itiaowu.media

import android.util.Log
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.ILogHelper
import com.ss.ugc.android.alpha_player.player.AbsPlayer
import com.ss.ugc.android.alpha_player.render.VideoDimension

class AlphaVideoPlayer : AbsPlayer() {
    private var tag = this::class.java.simpleName
    private lateinit var exoPlayer: ExoPlayer
    /**
     * Both stay 0 until ExoPlayer reports a video size, so getVideoSize returns 0 x 0 before then.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Kept so that setDataSource can apply the repeat mode again when a new item is set.
     */
    private var looping = false

    override fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    override fun getPlayerName(): String {
        return "AlphaVideoPlayer"
    }

    override fun getVideoSize(): VideoDimension {
        return VideoDimension(videoWidth, videoHeight)
    }

    override fun setSurface(surface: Surface) {
        exoPlayer.setVideoSurface(surface)
    }

    override fun setDataSource(dataPath: String) {
        exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        exoPlayer.setMediaItem(MediaItem.fromUri(dataPath))
        // reset() stops the player and leaves it idle, so prepareMedia must run before start can
        // play the new item.
        reset()
    }

    override fun setMuted(muted: Boolean) {

    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    override fun initPlayer() {
        exoPlayer = ExoPlayer.Builder(AppContext.instance).build()
        exoPlayer.addListener(playerListener)
    }

    override fun prepareMedia() {
        exoPlayer.prepare()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun release() {
        exoPlayer.release()
    }

    override fun reset() {
        exoPlayer.stop()
    }

    override fun start() {
        exoPlayer.play()
    }

    override fun stop() {
        exoPlayer.stop()
    }

    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(@Player.State state: Int) {
            when (state) {
                Player.STATE_READY -> {
                    // STATE_READY is reached again after buffering or seeking, so onPrepared can
                    // fire more than once per item.
                    preparedListener?.onPrepared()
                    ILogHelper.info(tag, "playbackState: 加载完成")
                }
                Player.STATE_ENDED -> {
                    // Under REPEAT_MODE_ALL, ExoPlayer does not reach STATE_ENDED, so looping
                    // playback never reports completion.
                    completionListener?.onCompletion()
                    ILogHelper.info(tag, "playbackState: 播放完成")
                }
                else -> {
                    ILogHelper.info(tag, "playbackState: $state")
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            videoWidth = videoSize.width
            videoHeight = videoSize.height
        }

        override fun onRenderedFirstFrame() {
            firstFrameListener?.onFirstFrame()
        }

        override fun onPlayerError(error: PlaybackException) {
            // Both error codes are always 0, so the message with the full stack trace carries the
            // only detail.
            errorListener?.onError(0, 0, "ExoPlayer on error: " + Log.getStackTraceString(error))
        }
    }
}
