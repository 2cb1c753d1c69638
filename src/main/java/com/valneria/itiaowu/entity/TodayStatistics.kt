/*
 * The first four fields are fixed; the last three default to null and stay writable.
 */
package com.valneria.itiaowu.entity

import java.time.LocalDate

data class TodayStatistics(
    val duration: String?,
    val durationF: String?,
    val proportionAll: String?,
    val studentId: String?,
    var localState: String? = null,
    var localDate: LocalDate? = null,
    var pastProgress: String? = null
)
