/*
 * Holds one page of Timetable records with its pages, size and total counters, and parcels it by
 * hand. Each field is written as an int presence flag followed by its value. The records list is
 * written as flag, count, then each element's own parcel form, and is read back in the same order
 * through the creator that parcelableCreator returns for Timetable.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import java.util.ArrayList

data class TimetableInfo(
    val pages: Int?,
    val records: ArrayList<Timetable>?,
    val size: Int?,
    val total: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TimetableInfo> {
        override fun createFromParcel(parcel: Parcel): TimetableInfo {
            return TimetableInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else run {
                    val list = ArrayList<Timetable>()
                    val len = parcel.readInt()
                    repeat(len) {
                        // Each element must consume exactly what Timetable.writeToParcel wrote, or
                        // size and total after the list are misread.
                        list.add(parcelableCreator<Timetable>().createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TimetableInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of pages, records, size and total must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pages)
        }
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            records.forEach { it.writeToParcel(parcel, flags) }
        }
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }
}
