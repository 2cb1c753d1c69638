/*
 * Carries paging numbers and a list of RecordInfo entries between Android components through a
 * Parcel. Each nullable field is written as a 0/1 presence flag, then its value. The records list
 * is written as a flag, then its count, then each entry. createFromParcel must read in exactly the
 * same order as writeToParcel writes.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程演示信息
 */
data class ClassShowInfo(
    val size: Int?,
    val total: Int?,
    val pages: Int?,
    val records: ArrayList<RecordInfo>?
) : Parcelable {

    // Each nullable value is written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
            // The count comes before the elements so the reader knows how many to rebuild; three
            // records write 1, 3, then three RecordInfo bodies.
            parcel.writeInt(records.size)
            for (info in records) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassShowInfo> {
        override fun createFromParcel(parcel: Parcel): ClassShowInfo {
            // When the flag is 0 no value follows, so the second readInt is skipped.
            val size = if (parcel.readInt() == 0) null else parcel.readInt()
            val total = if (parcel.readInt() == 0) null else parcel.readInt()
            val pages = if (parcel.readInt() == 0) null else parcel.readInt()
            var records: ArrayList<RecordInfo>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                records = ArrayList(count)
                for (i in 0 until count) {
                    // Entries are written inline with no flags, so RecordInfo's writer and CREATOR
                    // must use matching layouts.
                    records.add(RecordInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return ClassShowInfo(size, total, pages, records)
        }

        override fun newArray(size: Int): Array<ClassShowInfo?> {
            return arrayOfNulls(size)
        }
    }
}
