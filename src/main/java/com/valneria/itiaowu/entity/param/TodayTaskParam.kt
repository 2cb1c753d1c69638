/*
 * Request body for getTodayTask; both ids default to null.
 */
package com.valneria.itiaowu.entity.param

data class TodayTaskParam(
    val danceId: String? = null,
    val nextPasId: String? = null
)
