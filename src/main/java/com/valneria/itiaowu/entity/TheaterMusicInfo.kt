/*
 * A Gson-parsed theater music entry in which each remote field accepts either of two JSON keys,
 * and four mutable path fields start out null.
 */
package com.valneria.itiaowu.entity

import com.google.gson.annotations.SerializedName

data class TheaterMusicInfo(
    @SerializedName(value = "path", alternate = ["musicUrl"])
    val path: String? = null,
    @SerializedName(value = "cover", alternate = ["coverUrl"])
    val cover: String? = null,
    @SerializedName(value = "libraryName", alternate = ["danceName"])
    val musicName: String? = null,
    var localMusicFilePath: String? = null,
    var localRecordVideoFilePath: String? = null,
    var localFFmpegCopyVideoPath: String? = null,
    var ossVideoPath: String? = null,
) {
    /**
     * Checks for a case-insensitive .aac suffix, and a null path yields false.
     */
    fun isAACType(): Boolean {
        return path?.lowercase()?.endsWith(".aac") ?: false
    }
}
