/*
 * Pairs danceId with pasId; both are required and non-nullable.
 */
package com.valneria.itiaowu.entity.param

 data class DanceRecordParam(
    val danceId: String,
    val pasId: String
)
