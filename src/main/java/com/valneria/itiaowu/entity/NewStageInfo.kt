/*
 * Pairs a nullable isNew string with a nullable TheaterStageInfo.
 */
package com.valneria.itiaowu.entity

data class NewStageInfo(
    var isNew: String?,
    var stageVO: TheaterStageInfo?
)
