/*
 * Carries one UserRankingInfo together with a list of RankingRecord entries, and writes both into
 * a Parcel. Each nullable field is preceded by a 0/1 presence marker. The list also carries its
 * size, so reading knows how many records follow. Nested objects write themselves inline through
 * their own writeToParcel.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SummerRankingInfo(
    val userRankingInfoVO: UserRankingInfo?,
    val userRankingInfoVOS: ArrayList<RankingRecord>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserRankingInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<RankingRecord>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(RankingRecord.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userRankingInfoVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userRankingInfoVO.writeToParcel(parcel, flags)
        }

        if (userRankingInfoVOS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userRankingInfoVOS.size)
            for (record in userRankingInfoVOS) {
                record.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SummerRankingInfo> {
        override fun createFromParcel(parcel: Parcel): SummerRankingInfo {
            return SummerRankingInfo(parcel)
        }

        override fun newArray(size: Int): Array<SummerRankingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
