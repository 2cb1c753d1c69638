/*
 * Immutable data holder whose fields, including the nested SeasonTask, may all be null.
 */
package com.valneria.itiaowu.entity

data class BottleTaskInfo(
    val candyCount: String?,
    val candyId: String?,
    val candyJarId: String?,
    val id: String?,
    val seasonTaskVO: SeasonTask?,
    val state: String?,
    val studentId: String?,
    val type: String?
)
