package com.valneria.itiaowu.media

/** Whether the theater's music player is playing and which track: the "event_theater_music_play_status" payload. */
data class MusicPlayStatus(val isPlaying: Boolean, val path: String?)
