/*
 * Parcelable holder for seven nullable strings about one sub-homework entry. createFromParcel
 * reads them in the same order that writeToParcel writes them, so reordering either side shifts
 * every field.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class SubHomework constructor(
        val presetId: String?,
        val id: String?,
        val isNewComment: String?,
        val isComment: String?,
        val isDeliver: String?,
        val homeworkId: String?,
        val type: String?
):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(presetId)
        dest.writeString(id)
        dest.writeString(isNewComment)
        dest.writeString(isComment)
        dest.writeString(isDeliver)
        dest.writeString(homeworkId)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<SubHomework> {
        override fun createFromParcel(parcel: Parcel): SubHomework {
            // Kotlin evaluates the arguments left to right, so each readString fills the parameter
            // in the position that was written.
            return SubHomework(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SubHomework?> {
            return arrayOfNulls(size)
        }
    }
}
