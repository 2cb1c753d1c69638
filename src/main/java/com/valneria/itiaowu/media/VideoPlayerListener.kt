package com.valneria.itiaowu.media

/** Events of VideoPlayer, DrainageVideoPlayer and AlphaVideoView; a listener overrides the ones it needs. */
interface VideoPlayerListener {
    fun onIsPlayingChanged(isPlaying: Boolean) {}
    fun onPlayStart() {}
    fun onStartAction() {}
    fun onLoadingChanged(isLoading: Boolean) {}
    fun onPlayCompleted() {}
    fun onError(errorMsg: String) {}
    fun onProgressChanged(progress: Long, timeFormatText: String) {}
    fun onDurationChanged(duration: Long, timeFormatText: String) {}
}
