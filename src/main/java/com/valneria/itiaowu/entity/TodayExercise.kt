/*
 * Immutable record for one exercise entry; every field may be null except images.
 */
package com.valneria.itiaowu.entity

import java.util.ArrayList

data class TodayExercise(
    val activityId: String?,
    val expireState: String?,
    val homeworkDetailsVOS: HomeworkDetail?,
    val images: String,
    val practicePlanInfoVOS: ArrayList<PlanInfo>?,
    val state: Int?,
    val type: String?
)
