/*
 * Carries three nullable Int counts and an optional list of HomeworkDetail items through Android
 * Parcels with hand-written serialization. writeToParcel emits each field as an Int presence flag
 * followed by its value, and CREATOR reads that same sequence back in the same order to rebuild
 * the object. The list is stored as its count followed by each item's own parcel data, so
 * HomeworkDetail's writer and CREATOR must also mirror each other.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeworkInfo(val size: Int?, val total: Int?, val pages: Int?, val records: ArrayList<HomeworkDetail>?):
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as a flag then a value: size=5 writes 1,5 and null writes only 0.
        // The field order here must match createFromParcel exactly.
        when (size) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(size)
            }
        }
        when (total) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(total)
            }
        }
        when (pages) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(pages)
            }
        }
        when (records) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The count comes before the items so the reader knows how many entries to read.
                // An empty list writes 1,0.
                dest.writeInt(records.size)
                for (item in records) {
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeworkInfo> = object :
            Parcelable.Creator<HomeworkInfo> {
            override fun createFromParcel(source: Parcel): HomeworkInfo =
                with(source) {
                    HomeworkInfo(
                        when (readInt()) {
                            // Any nonzero flag counts as present, not just 1.
                            0 -> null
                            else -> readInt()
                        },
                        when (readInt()) {
                            0 -> null
                            else -> readInt()
                        },
                        when (readInt()) {
                            0 -> null
                            else -> readInt()
                        },
                        when (readInt()) {
                            0 -> null
                            else -> {
                                val size = readInt()
                                // The capacity is preset from the written count, and items come
                                // back in their written order.
                                val list = ArrayList<HomeworkDetail>(size)
                                for (i in 0 until size) {
                                    list.add(HomeworkDetail.CREATOR.createFromParcel(source))
                                }
                                list
                            }
                        }
                    )
                }

            override fun newArray(size: Int): Array<HomeworkInfo?> = arrayOfNulls(size)
        }
    }
}
