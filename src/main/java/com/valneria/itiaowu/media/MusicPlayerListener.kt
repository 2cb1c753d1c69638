package com.valneria.itiaowu.media

/** Events of MusicPlayer; a listener overrides the ones it needs. */
interface MusicPlayerListener {
    fun onIsPlayingChanged(isPlaying: Boolean) {}
    fun onReady() {}
    fun onCompletion() {}
    fun onError(errorMsg: String) {}
}
