package com.valneria.itiaowu.entity

/**
 * One page of the monthly game records.
 */
data class GameRecordInfo(
    val records: ArrayList<HistoryInfo>?,
    val pages: Int?
)
