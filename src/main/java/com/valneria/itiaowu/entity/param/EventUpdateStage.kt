/*
 * Pairs a StageInfo with a needUpdate flag that defaults to false.
 */
package com.valneria.itiaowu.entity.param

import com.valneria.itiaowu.entity.StageInfo

data class EventUpdateStage(
    val stageInfo: StageInfo,
    val needUpdate: Boolean = false
)
