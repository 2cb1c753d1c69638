/*
 * Carries a course's name, id, blurb and cover as nullable strings and makes it Parcelable,
 * writing the four fields in order and rebuilding it through CREATOR.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * {
             courseName	课程名称
             id	课程ID
             blurb	课程简介
             cover	封面图
         }
 */

data class CourseTabInfo(
    val courseName: String?,
    val id: String?,
    val blurb: String?,
    val cover:String?
) : Parcelable{
    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTabInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CourseTabInfo> {
        override fun createFromParcel(parcel: Parcel): CourseTabInfo {
            // Reads in the same order that writeToParcel writes, so reordering either side would
            // shift values into the wrong fields.
            return CourseTabInfo(
                courseName = parcel.readString(),
                id = parcel.readString(),
                blurb = parcel.readString(),
                cover = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CourseTabInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest:  Parcel, flags: Int) {
        dest.writeString(this.courseName)
        dest.writeString(this.id)
        dest.writeString(this.blurb)
        dest.writeString(this.cover)
    }
}
