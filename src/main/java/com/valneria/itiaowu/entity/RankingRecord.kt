/*
 * Holds one person's ranking entry as eleven nullable strings and makes it Parcelable. Reading and
 * writing use the same fixed positional order. writeString and readString carry null values
 * themselves, so no presence flags are needed here. RankingListData embeds these records by
 * calling writeToParcel and CREATOR directly.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *   @desc 排行榜个人记录
 */
data class RankingRecord(
    val avatar: String?,
    val candyCount: String?,
    val id: String?,
    val counts: String?,
    val ranking: String?,
    val studentName: String?,
    val practiceDuration: String?,
    val picture: String?,
    val score: String?,
    val scores: String?,
    val userName: String?
) : Parcelable {
    /**
     * Fields are read purely by position, so this argument order must equal the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor, or every
     * following string is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(candyCount)
        dest.writeString(id)
        dest.writeString(counts)
        dest.writeString(ranking)
        dest.writeString(studentName)
        dest.writeString(practiceDuration)
        dest.writeString(picture)
        dest.writeString(score)
        dest.writeString(scores)
        dest.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * RankingListData also calls this CREATOR directly to rebuild each element of its records
     * list.
     */
    companion object CREATOR : Parcelable.Creator<RankingRecord> {
        override fun createFromParcel(parcel: Parcel): RankingRecord {
            return RankingRecord(parcel)
        }

        override fun newArray(size: Int): Array<RankingRecord?> {
            return arrayOfNulls(size)
        }
    }
}
