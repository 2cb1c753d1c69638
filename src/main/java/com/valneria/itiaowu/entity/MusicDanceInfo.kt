/*
 * Holds nullable share and video fields; each must be passed, since none has a default.
 */
package com.valneria.itiaowu.entity

data class MusicDanceInfo(
    val businessId: String?, val id: String?, val shareContent: String?,
    val shareImg: String?, val shareTitle: String?, val studentId: String?,
    val submitVideoUrl: String?, val beans: String?, val type: String?)
