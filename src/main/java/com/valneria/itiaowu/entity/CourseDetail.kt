/*
 * Holds a course's descriptive, module, price and audit fields with its CourseExerciseInfo list;
 * every field may be null.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code. studentWareId defaults to null, so it is the only
 * constructor argument a caller may leave out.
 */
@Parcelize
data class CourseDetail(
    val blurb: String?,
    val cover: String?,
    val capacityId: String?,
    val capacityWareInfoVOList: ArrayList<CourseExerciseInfo>?,
    val createBy: String?,
    val createTime: String?,
    val delFlag: String?,
    val exampleVideo: String?,
    val id: String?,
    val introduce: String?,
    val moduleId: String?,
    val moduleName: String?,
    val teachingObjectives: String?,
    val teachingPoints: String?,
    val money: String?,
    val state: String?,
    val studentWareId: String? = null,
    val updateBy: String?,
    val updateTime: String?,
    val wareName: String?,
) : Parcelable
