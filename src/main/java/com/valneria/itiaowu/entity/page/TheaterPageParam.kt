/*
 * Parcelable theater page argument holding an origin code, an optional activity id and a guide
 * flag that is off by default.
 */
package com.valneria.itiaowu.entity.page

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TheaterPageParam(
    val from: Int,
    val activityId: String? = null,
    val showGuide: Boolean = false
) : Parcelable {

    /**
     * Each flag tests one value of from, so a code outside 1 to 7 leaves all of them false.
     */
    val isFromExercise get() = from == 2

    val isFromHomeTheater get() = from == 1

    val isFromDance get() = from == 3

    val isFromBlessing get() = from == 4
    
    val isFromArmy get() = from == 5

    val isFromDrainage get() = from == 6

    val isFromOrgExercise get() = from == 7
}
