/*
 * Holds two nullable Int fields, whose parcel code Parcelize generates.
 */
package com.valneria.itiaowu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeworkRedPoint(val isOrgRedDot: Int?, val isCommentRedDot: Int?) : Parcelable {
}
