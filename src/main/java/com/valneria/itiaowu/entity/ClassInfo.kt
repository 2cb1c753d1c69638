/*
 * Holds a class id, name and open time as nullable strings, sent through a Parcel as three strings
 * in declaration order.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


data class ClassInfo(
    val classId: String?,
    val className: String?,
    val openTime: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classId)
        dest.writeString(className)
        dest.writeString(openTime)
    }

    companion object CREATOR : Parcelable.Creator<ClassInfo> {
        /**
         * Reading in any order other than the one writeToParcel uses would swap these three fields
         * without any error.
         */
        override fun createFromParcel(source: Parcel) = ClassInfo(
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ClassInfo>(size)

    }
}
