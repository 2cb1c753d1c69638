/*
 * Mutable Parcelable pairing remote video and ware URLs with local video fields, all null by
 * default.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseExerciseInfo(
    var videoUrl: String? = null,
    var videoTypeText: String? = null,
    var localVideoPath: String? = null,
    var wareUrl: String? = null,
    var localVideoUrl: String? = null
) : Parcelable
