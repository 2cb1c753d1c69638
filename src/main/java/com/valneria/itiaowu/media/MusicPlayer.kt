/*
 * Plays one audio source at a time through a single ExoPlayer built when the object is created.
 * Each play method replaces the current media item, then prepares and starts it. Raw resources are
 * first turned into a URI and then take the `playUri` path. A `Player.Listener` registered in
 * `init` logs player events and passes playing changes, ready, ended and errors to an optional
 * `MusicPlayerListener`.
 */
package com.valneria.itiaowu.media

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.FloatRange
import androidx.annotation.RawRes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.utils.ILogHelper
import java.io.File

/**
 * `logEnabled` is read on every log call, so it can be switched at runtime.
 */
class MusicPlayer(var logEnabled:Boolean = true) {
    private val tag = MusicPlayer::class.java.simpleName

    /**
     * Events that arrive while this is null reach no listener and are only logged.
     */
    private var listener:  MusicPlayerListener?= null

    private var player: ExoPlayer? = ExoPlayer.Builder(AppContext.instance).build()

    /**
     * False when the player is null as well as when it is not playing.
     */
    val isPlaying: Boolean
        get() = player?.isPlaying==true

    init {
        player?.addListener(object : Player.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                log("onIsPlayingChanged: $isPlaying")
                listener?.onIsPlayingChanged(isPlaying)
            }

            // Only the ready and ended states reach the listener; other states are only logged.
            override fun onPlaybackStateChanged(playbackState: Int) {
                when(playbackState) {
                    ExoPlayer.STATE_READY -> {
                        log("playbackState: ready")
                        listener?.onReady()
                    }
                    ExoPlayer.STATE_ENDED -> {
                        listener?.onCompletion()
                        log("playbackState: 播放完成")
                    }else -> {
                        log("playbackState: $playbackState")
                    }
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                log("onPlayWhenReadyChanged: $playWhenReady")
            }

            override fun onPlayerError(error: PlaybackException) {
                // If the error has no message, a fixed fallback text is passed on.
                listener?.onError(error.message?:"播放失败")
            }
        })
    }

    private fun log(message: String) {
        if (logEnabled) {
            // Every message is logged at error level, whatever kind of event it describes.
            ILogHelper.error(tag, message)
        }
    }

    fun stop(){
        player?.stop()
    }

    fun release(){
        player?.release()
    }

    fun pausePlayback(){
        player?.pause()
    }

    fun resumePlayback(){
        player?.play()
    }

    fun setRepeatMode(@Player.RepeatMode repeatMode:Int){
        player?.repeatMode = repeatMode
    }

    /**
     * The range is only an annotation for lint; other values are passed on unchanged.
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volume: Float){
        player?.volume = volume
    }

    fun setListener(listener: MusicPlayerListener?){
        this.listener = listener
    }

    /**
     * 播放音频资源文件
     * @param rawId 资源id
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun playRawResource(@RawRes rawId: Int){
        // The resource is opened only to get its resolved URI and is closed straight away.
        val dataSource = RawResourceDataSource(AppContext.instance)
        val dataSpec = DataSpec.Builder()
            .setUri(RawResourceDataSource.buildRawResourceUri(rawId))
            .build()
        try {
            // If opening fails, the stack trace is printed and the read below may give null.
            dataSource.open(dataSpec)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val uri: Uri? = dataSource.uri
        try {
            dataSource.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null URI means nothing is played and no error reaches the listener.
        uri?.let {
            playUri(it)
        }
    }

    fun playUrl(url: String){
        val mediaItem = MediaItem.fromUri(url)
        // Setting the item replaces whatever was queued, so only one source is ever loaded.
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    /**
     * 播放本地文件
     * @param filePath 文件路径
     */
    fun playFile(filePath: String){
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(filePath)))
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    fun playUri(uri: Uri){
        val mediaItem = MediaItem.fromUri(uri)
        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }
}
