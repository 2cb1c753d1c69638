/*
 * A plain holder for a dance's id, star count, level and a list of DanceInfo entries.
 */
package com.valneria.itiaowu.entity

data class DancePartInfo(val danceId: String?,
                         val starCount: Int?,
                         val danceLevel: String?,
                         val danceLevelName: String?,
                         val studentDancePasVOS: ArrayList<DanceInfo>?)
