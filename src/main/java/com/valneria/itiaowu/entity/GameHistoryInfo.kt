/*
 * Holds a player's practice statistics, all kept as nullable strings.
 */
package com.valneria.itiaowu.entity

data class GameHistoryInfo(val practiceCount: String?,
                           val practiceTime: String?,
                           val proportion: String?,
                           val score: String?)
