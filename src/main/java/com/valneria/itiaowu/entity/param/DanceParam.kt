/*
 * Carries a dance identifier plus optional ids and flags; only danceId is non-nullable, and each
 * Boolean flag can be true, false or null when unset.
 */
package com.valneria.itiaowu.entity.param

 data class DanceParam(
    val danceId: String = "",
    val danceItemId: String? = null,
    val danceLevel: String? = null,
    val danceThroughId: String? = null,
    val storyId: String? = null,
    val beansUnlock: Boolean? = null,
    val isFirst: Boolean? = null,
    val organizationId: String? = null,
    val activityId: String? = null,
    val classId: String? = null,
    val isCompare: Boolean? = null,
    val isAutomaticUnlock: Boolean? = null
)
