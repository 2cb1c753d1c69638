/*
 * Holds one page of music entries in records, which may be null.
 */
package com.valneria.itiaowu.entity

data class TheaterMusicPage(
    val records: ArrayList<TheaterMusicInfo>? = null
)
