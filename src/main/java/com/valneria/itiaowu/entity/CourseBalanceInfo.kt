/*
 * Carries a course id, course name and optional list of BalanceInfo through Android Parcels.
 * writeToParcel and Creator.createFromParcel must use the same order: two strings, a presence
 * flag, then size and items.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable


import java.util.ArrayList

data class CourseBalanceInfo(
    val courseId: String?,
    val courseName: String?,
    val studentClassVOList: ArrayList<BalanceInfo>?
) : Parcelable {
    class Creator : Parcelable.Creator<CourseBalanceInfo> {
        override fun createFromParcel(parcel: Parcel): CourseBalanceInfo {
            val courseId = parcel.readString()
            val courseName = parcel.readString()
            val arrayList: ArrayList<BalanceInfo>?
            // A leading 0 marks a null list; otherwise the size follows, then the items
            if (parcel.readInt() == 0) {
                arrayList = null
            } else {
                // Size comes second; for a two-item list the ints read are 1 then 2.
                val readInt = parcel.readInt()
                arrayList = ArrayList(readInt)
                repeat(readInt) {
                    // Each item must read exactly what BalanceInfo.writeToParcel wrote, or every
                    // later read shifts.
                    arrayList.add(parcelableCreator<BalanceInfo>().createFromParcel(parcel))
                }
            }
            return CourseBalanceInfo(courseId, courseName, arrayList)
        }

        override fun newArray(size: Int): Array<CourseBalanceInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeString(courseName)
        if (studentClassVOList == null) {
            dest.writeInt(0)
        } else {
            // The reader only checks for non-zero, so any flag besides 0 means present.
            dest.writeInt(1)
            dest.writeInt(studentClassVOList.size)
            studentClassVOList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBalanceInfo> = Creator()
    }
}
