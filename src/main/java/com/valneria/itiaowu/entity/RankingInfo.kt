/*
 * Carries an organization name with optional own-ranking and ranking-list objects across a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order, and the nested
 * objects use their own parcel code.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RankingInfo(
        val organizationName: String?,
        val userRankingInfoVO: UserRankingInfo?,
        val userRankingInfoVOS: RankingListData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(organizationName)
        // a leading 0/1 marks whether the nested object follows
        if (userRankingInfoVO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userRankingInfoVO.writeToParcel(dest, flags)
        }
        if (userRankingInfoVOS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userRankingInfoVOS.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RankingInfo> {
        /**
         * Parcel reads are sequential, and Kotlin evaluates arguments left to right, so the name,
         * first flag and first object are read before the second flag.
         */
        override fun createFromParcel(parcel: Parcel): RankingInfo {
            return RankingInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else UserRankingInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RankingListData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RankingInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingInfo> = Creator()
    }
}
