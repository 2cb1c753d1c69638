/*
 * Carries one page of ranking results (page count, records, size, total) and makes it Parcelable
 * so it can travel in an Intent or Bundle. Reading and writing must mirror each other field by
 * field. Each nullable field is preceded by a presence flag. The records list is written as a
 * count followed by each record's own parcel data, which is delegated to RankingRecord.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *   @desc 排行榜列表
 */
data class RankingListData(
    val pages: Int?,
    val records: ArrayList<RankingRecord>?,
    val size: Int?,
    val total: Int?
):Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The count follows the list's presence flag. For example, two records arrive as 1, 2
            // and then two RankingRecord blocks.
            val count = parcel.readInt()
            val list = ArrayList<RankingRecord>(count)
            repeat(count) {
                list.add(RankingRecord.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The write order (pages, records, size, total) must match the constructor's read order.
     * Changing one without the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
            // The size goes first so the reader knows how many records to rebuild. An empty list
            // writes 1, 0 and reads back as an empty list, not null.
            dest.writeInt(records.size)
            for (record in records) {
                record.writeToParcel(dest, flags)
            }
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RankingListData> {
        override fun createFromParcel(parcel: Parcel): RankingListData {
            return RankingListData(parcel)
        }

        override fun newArray(size: Int): Array<RankingListData?> {
            return arrayOfNulls(size)
        }
    }
}
