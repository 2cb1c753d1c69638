/*
 * Holds one history record, and every field is a nullable string.
 */
package com.valneria.itiaowu.entity

data class HistoryInfo(
    val createTime: String?,
    val gameCover: String?,
    val gameId: String?,
    val gameName: String?,
    val gameType: String?,
    val id: String?,
    val updateTime: String?
)
