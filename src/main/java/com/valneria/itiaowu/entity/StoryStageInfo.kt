/*
 * Holds one story stage's fields as a data class, so equality, hashCode and copy compare all
 * seventeen properties.
 */
package com.valneria.itiaowu.entity

/**
 * Every property is a nullable String, so callers must null-check values and convert fields such
 * as sorting or schedule before numeric use.
 */
data class StoryStageInfo(
    val audio: String?,
    val completeElementImage: String?,
    val cover: String?,
    val description: String?,
    val id: String?,
    val initialElementImage: String?,
    val name: String?,
    val schedule: String?,
    val sorting: String?,
    val standardElementImage: String?,
    val standardStageBackgroundId: String?,
    val state: String?,
    val stateName: String?,
    val storyId: String?,
    val type: String?,
    val upgradedStageBackgroundId: String?,
    val video: String?

)
