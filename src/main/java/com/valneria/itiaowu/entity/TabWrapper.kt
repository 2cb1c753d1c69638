/*
 * Wraps a nullable list of CourseCenterTab items and serializes it to a Parcel as a 0/1 null
 * marker, then a count, then each tab written inline.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import java.util.ArrayList

data class TabWrapper(val courseHeaderMenuVOList: ArrayList<CourseCenterTab>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<CourseCenterTab>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Tabs are rebuilt through the creator obtained by parcelableCreator. Reading
                // therefore depends on CourseCenterTab consuming exactly the bytes its own
                // writeToParcel produced.
                add(parcelableCreator<CourseCenterTab>().createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (courseHeaderMenuVOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes after the marker so the constructor's loop reads back exactly this
            // many tabs.
            parcel.writeInt(courseHeaderMenuVOList.size)
            for (tab in courseHeaderMenuVOList) {
                tab.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabWrapper> {
        override fun createFromParcel(parcel: Parcel): TabWrapper {
            return TabWrapper(parcel)
        }

        override fun newArray(size: Int): Array<TabWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
