/*
 * Holds one page of MyRecord results together with its paging numbers, and parcels it for Android.
 * Each nullable field is written as a 0/1 presence flag followed by its value, and
 * createFromParcel reads the same flags in the same order, so reordering either side breaks
 * decoding.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MyVideoList(
    val pages :Int?,
    val records :ArrayList<MyRecord>?,
    val size:Int?,
    val total:Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyVideoList> = object : Parcelable.Creator<MyVideoList> {
            // Constructor arguments are evaluated left to right, so each flag is read before its
            // value, and a 0 flag skips the value read.
            override fun createFromParcel(parcel: Parcel): MyVideoList {
                return MyVideoList(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<MyRecord>().apply {
                        repeat(parcel.readInt()) {
                            // Records are rebuilt through MyRecord.CREATOR, mirroring the per-item
                            // writeToParcel calls below.
                            add(MyRecord.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<MyVideoList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, pages = 3 writes 1 then 3, while null writes just 0, so the reader moves
        // straight on to the records flag.
        if (pages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pages)
        }
        if (records == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(records.size)
            records.forEach { it.writeToParcel(dest, flags) }
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(total)
        }
    }

}
