/*
 * Holds one day's practice data for a month plan; every field defaults, so MonthPlan() needs no
 * arguments.
 */
package com.valneria.itiaowu.entity

data class MonthPlan (
    var danceType: String? = null, //舞种名称
    var isToday: String? = null,
    var practiceDuration: String? = null,
    var proportion: String? = null,
    var submitDate: String? = null,
    var week: String? = null,
    var isOtherMonthDay: Boolean = false,
)
