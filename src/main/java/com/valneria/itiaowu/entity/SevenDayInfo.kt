package com.valneria.itiaowu.entity

/**
 * 七日打卡
 */
data class SevenDayInfo(
    val createTime: String?,
    val day: Int?,
    val delFlag: String?,
    val durationF: String?,
    val id: String?,
    val planDate: String?,
    val proportion: String?,
    val studentId: String?,
    val updateTime: String?,
    val weekDay: String?,
    val weekDayName: String?,
)
