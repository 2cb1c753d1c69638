/*
 * Holds one repair stage's id and state, both nullable strings.
 */
package com.valneria.itiaowu.entity

data class RepairStageInfo(
    val stageId: String?,
    val state: String?
)
