package com.valneria.itiaowu.entity

import com.google.gson.annotations.SerializedName as c_2

data class TheaterMusicInfo(
    @c_2(value = "path", alternate = ["musicUrl"])
    val path: String? = null,
    @c_2(value = "cover", alternate = ["coverUrl"])
    val cover: String? = null,
    @c_2(value = "libraryName", alternate = ["danceName"])
    val musicName: String? = null,
    var localMusicFilePath: String? = null,
    var localRecordVideoFilePath: String? = null,
    var localFFmpegCopyVideoPath: String? = null,
    var ossVideoPath: String? = null,
) {
    /**
     * True only when path ends in ".aac", ignoring case, so "a.AAC" counts; a null path gives
     * false.
     */
    fun isAACType(): Boolean {
        return path?.lowercase()?.endsWith(".aac") ?: false
    }
}
