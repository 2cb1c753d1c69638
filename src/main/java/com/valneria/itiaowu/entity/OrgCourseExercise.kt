/*
 * Carries a nullable OrgExercise list and three nullable Ints; @Parcelize generates Parcelable
 * code.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class OrgCourseExercise(
    val pages: Int?, val records: ArrayList<OrgExercise>?, val size: Int?, val total: Int?) :
    Parcelable
