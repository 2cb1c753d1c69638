package com.valneria.itiaowu.entity.page

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Each isFrom check tests one from code, 1 to 7; any other value matches none.
 */
@Parcelize
data class TheaterPageParam(
    val from: Int,
    val activityId: String? = null,
    val showGuide: Boolean = false
) : Parcelable {

    fun isFromExercise() = from == 2

    fun isFromHomeTheater() = from == 1

    fun isFromDance() = from == 3

    fun isFromBlessing() = from == 4
    
    fun isFromArmy() = from == 5

    fun isFromDrainage():Boolean{
        return from == 6
    }

    fun isFromOrgExercise():Boolean{
        return from == 7
    }
}
