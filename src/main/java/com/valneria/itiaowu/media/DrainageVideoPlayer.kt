/*
 * Wraps one ExoPlayer shown in a PlayerView, reading media through an LRU disk cache with an HTTP
 * upstream, and forwards player events to a single VideoPlayerListener. Player callbacks drive two
 * private helpers: timeline and position jumps call updateDuration, and every state change calls
 * updateProgress, which re-posts itself on the PlayerView while the player is active. Playing also
 * sets keep-screen-on on the top activity's window, and resetJob holds a delayed job that clears
 * it again. The play methods load items and start playback, the cue methods load items and seek to
 * 1 ms without calling play, and release tears down the cache, the job and the player.
 */
package com.valneria.itiaowu.media

import android.annotation.SuppressLint
import android.net.Uri
import android.view.WindowManager
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.cache.CacheManager
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.utils.ILogHelper
import java.io.File
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("UnsafeOptInUsageError")
class DrainageVideoPlayer(private val playerView: PlayerView) {
    private val tag = DrainageVideoPlayer::class.java.simpleName
    private var exoPlayer: ExoPlayer
    private var listener: VideoPlayerListener? = null
    /**
     * When true, updateProgress still keeps its tick loop running but stops reporting positions to
     * the listener.
     */
    var progressSuppressed: Boolean = false
    /**
     * 1024 * 1024 * 300 = 314,572,800 bytes, which still fits in Int before the conversion to
     * Long.
     */
    private val maxCacheSize = (1024 * 1024 * 300).toLong()
    private val cache: SimpleCache
    /**
     * Upper and lower bounds, in milliseconds, for the delay between progress ticks in
     * updateProgress.
     */
    private val updateIntervalMs = 1000L
    private val minUpdateIntervalMs = 50L
    private val formatBuilder: StringBuilder
    private val formatter: Formatter
    /**
     * Pending job that clears keep-screen-on; it is cancelled when playback resumes or on release.
     */
    private var resetJob: Job? = null
    init {
        // SimpleCache allows one instance per directory at a time, so a second player on
        // CacheManager.exoCacheDir needs the first one released before it is built.
        cache=SimpleCache(File(CacheManager.exoCacheDir),LeastRecentlyUsedCacheEvictor(maxCacheSize),
            StandaloneDatabaseProvider(AppContext.instance))
        val builder = ExoPlayer.Builder(AppContext.instance)
        // 原有基础数据源工厂
        val defaultDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // 创建缓存数据源
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // Every MediaItem goes through the cache first; FLAG_IGNORE_CACHE_ON_ERROR makes reads
        // skip the cache after a cache error and read from the HTTP source instead.
        builder.setMediaSourceFactory(
            DefaultMediaSourceFactory(AppContext.instance)
                .setDataSourceFactory(cacheDataSourceFactory))

        // 创建 ExoPlayer 实例
        exoPlayer = builder.build()
        // 添加监听器
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // If there is no top activity or window, the screen flag is left alone, but the
                // listener below is still notified.
                ActivityUtils.getTopActivity()?.window?.let { window ->
                    if (isPlaying) {
                        // Cancelling here means a pause shorter than 10 s never clears the flag,
                        // because the clearing job is stopped before its delay ends.
                        resetJob?.cancel()
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        // 停止播放 10 秒后再取消屏幕常亮
                        resetJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                            kotlinx.coroutines.delay(1000 * 10L)
                            withContext(kotlinx.coroutines.Dispatchers.Main) {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                    }
                }
                listener?.onIsPlayingChanged(isPlaying)
                ILogHelper.info(tag, "isPlaying: $isPlaying")
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                // Fires as soon as play is requested, which can be before buffering finishes and
                // before any frame is shown.
                if (playWhenReady) {
                    listener?.onPlayStart()
                    ILogHelper.info(tag, "playbackState: 开始播放")
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Buffering and ready map to onLoadingChanged(true/false), ended maps to
                // onPlayCompleted, and other states are only logged.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        listener?.onLoadingChanged(true)
                        ILogHelper.info(tag, "playbackState: 加载中")
                    }

                    Player.STATE_READY -> {
                        listener?.onLoadingChanged(false)
                        ILogHelper.info(tag, "playbackState: 加载完成")
                    }

                    Player.STATE_ENDED -> {
                        listener?.onPlayCompleted()
                        ILogHelper.info(tag, "playbackState: 播放完成")
                    }
                    else->{
                        ILogHelper.info(tag, "playbackState: $playbackState")
                    }
                }
                // Called for every state so the tick loop starts on ready and stops on ended or
                // idle.
                updateProgress()
            }

            override fun onPlayerError(e: PlaybackException) {
                super.onPlayerError(e)
                // PlaybackException.message can be null, so the listener gets a fixed fallback
                // text instead.
                listener?.onError(e.message?:"播放错误")
                logError(e,tag,"视频播放出错")
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // Refreshes the duration only; passing false leaves the progress tick loop as it
                // is.
                updateDuration(false)
                ILogHelper.info(tag, "onPositionDiscontinuity: duration:${exoPlayer.duration}")
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                updateDuration()
            }
        })

        // 设置 ExoPlayer 实例到 PlayerView
        playerView.player = exoPlayer

        formatBuilder=StringBuilder()
        formatter=Formatter(formatBuilder, Locale.getDefault())

    }
    fun release(){
        // The cache is released first, then the screen job and the player; after this the object
        // cannot be reused.
        cache.release()

        resetJob?.cancel()
        exoPlayer.release()
    }
    fun isPlaying():Boolean=exoPlayer.isPlaying
    fun pause(){
        // Calling pause only while playing keeps pause from acting on a player that is already
        // paused or idle.
        if(isPlaying()){
            exoPlayer.pause()
        }
    }
    fun setListener(listener: VideoPlayerListener) {
        this.listener = listener
    }
    fun playUrl(url:String){
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        play()
    }
    /**
     * A null repeatModel keeps the current repeat mode; other values are Player.REPEAT_MODE_*
     * constants.
     */
    fun playFile(filePath: String, repeatModel: Int?=null){
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(filePath)) )
        if(repeatModel!=null){
            exoPlayer.repeatMode=repeatModel
        }

        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        play()
    }

    /**
     * Items are appended to the existing playlist without clearing it, so two calls queue both
     * lists.
     */
    fun playFiles(filePathList:ArrayList<String>){
        for(filePath in filePathList){
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(filePath)) )
            exoPlayer.addMediaItem(mediaItem)
        }
        exoPlayer.prepare()
        play()
    }

    /**
     * Replaces the playlist but does not call prepare or play, so playback only runs if the player
     * was already prepared and playing.
     */
    fun playLocalVideos(videoList:ArrayList<String>) {
        clearPlaylist()
        for(videoPath in videoList){
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(videoPath)) )
            exoPlayer.addMediaItem(mediaItem)
        }
        seekTo(1)
    }

    fun playUrls(videoList:ArrayList<String>){
        for(url in videoList){
            val mediaItem = MediaItem.fromUri(url )
            exoPlayer.addMediaItem(mediaItem)
        }
        exoPlayer.prepare()
        play()
    }
    /**
     * Appends, prepares and seeks to 1 ms without calling play; playback starts only if
     * playWhenReady is already true.
     */
    fun cueLocalVideos(videoList: ArrayList<String>) {
        for(videoPath in videoList){
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(videoPath)) )
            exoPlayer.addMediaItem(mediaItem)
        }
        exoPlayer.prepare()
        seekTo(1)
    }


    fun cueVideoUrls(videoList:ArrayList<String>){
        for(url in videoList){
            val mediaItem = MediaItem.fromUri(url )
            exoPlayer.addMediaItem(mediaItem)
        }
        exoPlayer.prepare()
        seekTo(1)
    }
    /**
     * Same as playFile but without play, so the item is loaded and waits at 1 ms unless
     * playWhenReady is already true.
     */
    fun cueFile(filePath: String, repeatModel: Int?=null){
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(filePath)) )

        if(repeatModel!=null){
            exoPlayer.repeatMode=repeatModel
        }
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        seekTo(1)
    }

    fun restart(){
        // Jumps to the first playlist item at position 0 and keeps the current play or pause
        // state.
        exoPlayer.seekTo(0,0)

    }
    fun clearPlaylist(){
        // The clear is skipped when the player does not offer the command to change media items.
        if(exoPlayer.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS)){
            exoPlayer.clearMediaItems()
        }

    }
    fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }
    /**
     * Returns C.TIME_UNSET while the duration is not yet known.
     */
    fun getDuration2():Long{
        return exoPlayer.duration
    }
    fun seekTo(ts:Long){
        exoPlayer.seekTo(ts)
    }
    fun setRepeatMode(model:Int){
        exoPlayer.repeatMode = model
    }
    fun setPlaybackSpeed(speed:Float){
        exoPlayer.setPlaybackSpeed(speed)
    }
    private fun play(){
        // The check keeps play from being called again while the player is already playing.
        if(!exoPlayer.isPlaying){
            exoPlayer.play()
        }
    }
    fun stop(){
        exoPlayer.stop()
    }
    /**
     * A known duration is formatted by Util.getStringForTime, for example 125000 ms becomes
     * "02:05", and 3,725,000 ms becomes "1:02:05".
     */
    private fun updateDuration(isUpdateProgress:Boolean = true) {
        val duration = exoPlayer.duration
        // C.TIME_UNSET is Long.MIN_VALUE + 1; both values mean the duration is unknown.
        if (duration != C.TIME_UNSET && duration != Long.MIN_VALUE) {
            val durationStr = Util.getStringForTime(formatBuilder, formatter, duration)
            listener?.onDurationChanged(duration, durationStr)
            if (isUpdateProgress) {
                updateProgress()
            }
            ILogHelper.info(tag, "onTimeLineChange2: ${exoPlayer.currentPosition}, $duration")
        }else{
            // While the duration is unknown, the listener gets 1 instead of zero or a negative
            // value, which is safe to use as a divisor or seek-bar maximum.
            listener?.onDurationChanged(1L, "00:00:00")
            ILogHelper.info(tag, "onTimeLineChange1: ${exoPlayer.currentPosition}, $duration")
        }
    }
    private fun updateProgress(){
        val position = exoPlayer.currentPosition
        val playbackState = exoPlayer.playbackState

        val progressStr= Util.getStringForTime(formatBuilder,formatter,position)
        if (!progressSuppressed) {
            listener?.onProgressChanged(position, progressStr)
        }
        // Removing first keeps at most one tick queued, even when updateProgress runs from both a
        // player callback and the runnable.
        playerView.removeCallbacks(updateRunnable)
        if (exoPlayer.isPlaying) {
            var delayMs: Long = updateIntervalMs

            // 尽量在下一个整秒时刷新进度
            val mediaTimeDelayMs =
                updateIntervalMs.coerceAtMost(1000 - position % 1000)

            // Example: position 12,300 ms gives min(1000, 700) = 700 ms of media time; at speed
            // 2.0 that is 350 ms, and at 0.25 it is 2800 ms, which is clamped to 1000.
            val playbackSpeed = exoPlayer.playbackParameters.speed
            delayMs =
                if (playbackSpeed > 0) (mediaTimeDelayMs / playbackSpeed).toLong() else updateIntervalMs
            delayMs =
                Util.constrainValue(delayMs, minUpdateIntervalMs, updateIntervalMs)
            playerView.postDelayed(updateRunnable, delayMs)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            // When the player is paused but still buffering or ready, it keeps polling every
            // second; ended or idle ends the loop until a new state change restarts it.
            playerView.postDelayed(updateRunnable, updateIntervalMs)
        }
    }
    /**
     * There is a single Runnable instance, so removeCallbacks in updateProgress finds and removes
     * the tick that was posted earlier.
     */
    private val updateRunnable by lazy {
        Runnable {
            updateProgress()
        }
    }
}
