/*
 * Wraps a Media3 ExoPlayer that is bound to a PlayerView and can read through a disk cache, and
 * relays playback events to one VideoPlayerListener. The constructor builds the player, attaches a
 * Player.Listener that forwards state, error, timeline and discontinuity events, and then hands
 * the player to the view. Progress reporting schedules itself: updateProgress posts updateRunnable
 * on the view and posts it again while playback is active or paused mid-item, and state changes
 * and updateDuration restart it. Shared state is the listener, the seeking flag that mutes
 * progress callbacks, the keep-screen-on job, and one StringBuilder/Formatter pair reused for
 * position and duration text. Load methods prepare without starting, and play methods also call
 * playIfNotPlaying.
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
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.ActivityUtils
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.utils.ILogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Formatter
import java.util.Locale

/**
 * Lint's unsafe opt-in error is suppressed for the whole class, which calls Media3 APIs such as
 * DefaultHttpDataSource, CacheDataSource and Util.
 */
@SuppressLint("UnsafeOptInUsageError")
class VideoPlayer(
    // 播放视图
    private val playerView: PlayerView,
    // 缓存
    useCache: Boolean = false,
) {
    private val tag = this::class.java.simpleName

    // 播放器
    private val player: ExoPlayer

    // 监听
    private var listener: VideoPlayerListener? = null

    /**
     * Holds the delayed coroutine that clears the keep-screen-on flag once playback has stopped;
     * it is cancelled when playback resumes and in release.
     */
    private var job: Job? = null

    init {
        // 播放器构架
        val playerBuilder = ExoPlayer.Builder(AppContext.instance)
        if (useCache) {
            // When VideoCache.cache() returns null, the builder keeps its default media source
            // factory, exactly as when useCache is false.
            val cache = VideoCache.cache()
            if (cache != null) {
                val dataSourceFactory =
                    DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                // FLAG_IGNORE_CACHE_ON_ERROR makes reads fall back to the HTTP upstream when the
                // cache fails, and the upstream factory is allowed to follow redirects between
                // http and https.
                val cacheDataSinkFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(dataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                playerBuilder.setMediaSourceFactory(
                    DefaultMediaSourceFactory(AppContext.instance)
                        .setDataSourceFactory(cacheDataSinkFactory)
                )
            }
        }
        // 播放器
        player = playerBuilder.build()

        // 监听器
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // The window comes from whatever activity is on top when the event fires; with no
                // such activity the flag is left alone, but the listener is still notified below.
                val window = ActivityUtils.getTopActivity()?.window
                if (window != null) {
                    if (isPlaying) {
                        job?.cancel()
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        // Playback stopping schedules the flag removal 10000 ms later on
                        // Dispatchers.Default, so a pause and resume within ten seconds keeps the
                        // screen on throughout.
                        job = CoroutineScope(Dispatchers.Default).launch {
                            // 没有播放 设置自动锁屏延时，延迟十秒
                            delay(10000)
                            // Window flags are changed back on the main thread; the captured
                            // window is the one seen when playback stopped.
                            withContext(Dispatchers.Main) {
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
                // onPlayStart fires whenever playWhenReady turns true, for any reason and even
                // before buffering ends; turning false is not reported.
                if (playWhenReady) {
                    listener?.onPlayStart()
                    ILogHelper.info(tag, "playbackState: 开始播放")
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when {
                    // 加载中
                    playbackState == Player.STATE_BUFFERING -> {
                        listener?.onLoadingChanged(true)
                        ILogHelper.info(tag, "playbackState: 加载中")
                    }

                    // 加载完成
                    playbackState == Player.STATE_READY -> {
                        listener?.onLoadingChanged(false)
                        ILogHelper.info(tag, "playbackState: 加载完成")
                    }

                    // 播放完成
                    playbackState == Player.STATE_ENDED -> {
                        listener?.onPlayCompleted()
                        ILogHelper.info(tag, "playbackState: 播放完成")
                    }

                    else -> ILogHelper.info(tag, "playbackState: $playbackState")
                }
                // Every state change restarts the progress loop, so entering READY or BUFFERING
                // resumes periodic updates that stopped in IDLE or ENDED.
                updateProgress()
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // Falls back to a fixed text when the exception carries no message.
                listener?.onError(error.message ?: "播放错误")
                logError(error, tag, "视频播放出错")
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // Passing false refreshes only the duration after a seek or item transition,
                // without an extra progress pass.
                updateDuration(false)
                ILogHelper.info(tag, "onPositionDiscontinuity: duration:${player.duration}")
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                // The default argument makes a timeline change also push a fresh progress update
                // once the duration is known.
                updateDuration()
            }
        })

        // 绑定播放器
        playerView.player = player
    }

    /**
     * Set by the caller while the user drags a seek bar; it only suppresses onProgressChanged,
     * while the update loop keeps running.
     */
    private var seeking = false

    fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    fun isSeeking(): Boolean {
        return seeking
    }

    /**
     * Upper and lower bounds, in milliseconds, for the delay before the next progress update.
     */
    private val maxUpdateIntervalMs = 1000L

    private val minUpdateIntervalMs = 50L

    /**
     * One lazily created instance, so removeCallbacks in updateProgress can cancel the exact
     * Runnable posted before.
     */
    private val updateRunnable: Runnable by lazy {
        Runnable { updateProgress() }
    }

    /**
     * Shared by updateProgress and updateDuration; Util.getStringForTime resets the builder on
     * each call, so each result string is taken before the next format.
     */
    private val timeBuilder = StringBuilder()
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())
    fun updateProgress() {
        val position = getCurrentPosition()
        val playbackState = player.playbackState

        val formattedTime =
            Util.getStringForTime(
                /* builder= */ timeBuilder,
                /* formatter= */ timeFormatter,
                /* timeMs= */ position
            )

        if (!seeking) {
            listener?.onProgressChanged(position, formattedTime)
        }

        // Removing the pending post first keeps at most one scheduled update, however often this
        // is called from events.
        playerView.removeCallbacks(updateRunnable)
        if (player.isPlaying) {
            var delayMs: Long = maxUpdateIntervalMs
            // on下一个update触发，确保每个update间隔1000毫秒，以使其看起来很平滑
            val mediaTimeUntilNextFullSecondMs: Long = 1000 - position % 1000
            delayMs = delayMs.coerceAtMost(mediaTimeUntilNextFullSecondMs)
            // 根据播放速度复调
            val playbackSpeed: Float = player.playbackParameters.speed
            if (playbackSpeed > 0) {
                delayMs = (delayMs / playbackSpeed).toLong()
            } else {
                // A non-positive speed would divide by zero or go negative, so the full interval
                // is used instead.
                delayMs = maxUpdateIntervalMs
            }
            delayMs = Util.constrainValue(
                /* value= */ delayMs,
                /* min= */ minUpdateIntervalMs,
                /* max= */ maxUpdateIntervalMs
            )
            playerView.postDelayed(updateRunnable, delayMs)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            playerView.postDelayed(updateRunnable, maxUpdateIntervalMs)
        }
    }

    /**
     * Replaces the playlist and prepares without starting; a null repeatMode keeps the player's
     * current mode.
     */
    fun loadFile(filePath: String, repeatMode: Int? = null) {
        val mediaItem =
            MediaItem.fromUri(Uri.fromFile(File(filePath)))
        with(player) {
            repeatMode?.let {
                this.repeatMode = it
            }
            setMediaItem(mediaItem)
            prepare()
        }
        // Seeks to 1 ms within the current item.
        seekTo(1)
    }

    /**
     * Appends to the existing playlist without clearing it, then seeks to 1 ms in whichever item
     * is current.
     */
    fun loadFilePlaylist(videoList: ArrayList<String>) {
        videoList.forEach {
            val mediaItem =
                MediaItem.fromUri(Uri.fromFile(File(it)))
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        seekTo(1)
    }

    fun loadUriPlaylist(videoList: List<String>) {
        videoList.forEach {
            val mediaItem = MediaItem.fromUri(it)
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        seekTo(1)
    }

    /**
     * Appends and prepares but does not seek, so the current item and position stay as they were.
     */
    fun appendUriPlaylist(videoList: ArrayList<String>) {
        videoList.forEach {
            val mediaItem = MediaItem.fromUri(it)
            player.addMediaItem(mediaItem)
        }
        player.prepare()
    }

    fun replaceFilePlaylist(videoList: ArrayList<String>) {
        // If the player refuses COMMAND_CHANGE_MEDIA_ITEMS, nothing is cleared and the new items
        // are added after the old ones.
        clearPlaylist()
        videoList.forEach {
            val mediaItem =
                MediaItem.fromUri(Uri.fromFile(File(it)))
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        seekTo(1)
    }

    fun clearPlaylist() {
        if (player.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS)) {
            player.clearMediaItems()
        }
    }

    fun pausePlayback() {
        player.pause()
    }

    /**
     * Like loadFilePlaylist but starts playback instead of seeking.
     */
    fun playFilePlaylist(filePathList: ArrayList<String>) {
        filePathList.forEach {
            val mediaItem =
                MediaItem.fromUri(Uri.fromFile(File(it)))
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        playIfNotPlaying()
    }

    fun playUriPlaylist(videoList: ArrayList<String>) {
        videoList.forEach {
            val mediaItem = MediaItem.fromUri(it)
            player.addMediaItem(mediaItem)
        }
        player.prepare()
        playIfNotPlaying()
    }

    fun playFile(filePath: String, repeatMode: Int? = null) {
        val mediaItem =
            MediaItem.fromUri(Uri.fromFile(File(filePath)))
        with(player) {
            repeatMode?.let {
                this.repeatMode = it
            }
            setMediaItem(mediaItem)
            prepare()
        }
        playIfNotPlaying()
    }

    /**
     * Replaces the playlist with one URI and keeps the current repeat mode.
     */
    fun playUrl(url: String){
        val mediaItem = MediaItem.fromUri(url)
        with(player) {
            setMediaItem(mediaItem)
            prepare()
        }
        playIfNotPlaying()
    }

    fun release() {
        // The pending screen-flag job is cancelled before the player is released; the instance
        // should not be used after this.
        job?.cancel()
        player.release()
    }

    fun seekToStart() {
        // Jumps to position 0 of the first playlist item, unlike seekTo, which stays in the
        // current item.
        player.seekTo(0, 0)
    }

    fun setRepeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    fun setListener(listener: VideoPlayerListener) {
        this.listener = listener
    }

    fun pauseIfPlaying() {
        if (player.isPlaying) player.pause()
    }

    fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun playIfNotPlaying() {
        if (!isPlaying()) player.play()
    }

    fun stopPlayback() {
        player.stop()
    }

    /**
     * Returns the raw player duration, which can be C.TIME_UNSET while the duration is unknown.
     */
    fun getDuration3() = player.duration

    fun updateDuration(localProgress: Boolean = true) {
        val duration = player.duration
        // An unknown duration is reported as 1 ms with zeroed text rather than a raw sentinel
        // value.
        if (duration == C.TIME_UNSET || duration == Long.MIN_VALUE) {
            listener?.onDurationChanged(1, "00:00:00")
            ILogHelper.info(tag, "onTimeLineChange1: ${player.currentPosition}, $duration")
        } else {
            val formattedTime =
                Util.getStringForTime(
                    /* builder= */ timeBuilder,
                    /* formatter= */ timeFormatter,
                    /* timeMs= */ duration
                )
            listener?.onDurationChanged(duration, formattedTime)
            // Callers from the listener pass false after a discontinuity, so no extra progress
            // pass runs there.
            if (localProgress) updateProgress()
            ILogHelper.info(tag, "onTimeLineChange2: ${player.currentPosition}, $duration")
        }
    }
}
