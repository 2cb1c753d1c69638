/*
 * Bundles season reward counts for candy, days and homework, each with an optional list of reward
 * details, and passes them through a Parcel. Each count string is followed by its list, encoded as
 * a presence int, a size and then each detail's own parcel data, so the constructor mirrors
 * writeToParcel section by section. RewardDetail's CREATOR and writeToParcel handle the list
 * items.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 赛季奖励实体
 */
data class SeasonRewardInfo(
    val candyCount: String?,
    val candyCountList: ArrayList<RewardDetail>?,
    val dayCount: String?,
    val dayCountList: ArrayList<RewardDetail>?,
    val homeworkCount: String?,
    val homeworkCountList: ArrayList<RewardDetail>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            ArrayList<RewardDetail>().apply {
                // The size read here counts how many details follow, and size-- > 0 runs the loop
                // exactly that many times; for example, a size of 2 reads two details and leaves
                // size at -1.
                var size = parcel.readInt()
                while (size-- >0) {
                    add(RewardDetail.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            ArrayList<RewardDetail>().apply {
                var size = parcel.readInt()
                while (size-- >0) {
                    add(RewardDetail.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            ArrayList<RewardDetail>().apply {
                var size = parcel.readInt()
                while (size-- >0) {
                    add(RewardDetail.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(candyCount)
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so it
        // reads back as an empty list rather than null.
        if(candyCountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(candyCountList.size)
            candyCountList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(dayCount)
        if(dayCountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayCountList.size)
            dayCountList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(homeworkCount)
        if(homeworkCountList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homeworkCountList.size)
            homeworkCountList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonRewardInfo> {
        override fun createFromParcel(parcel: Parcel): SeasonRewardInfo {
            return SeasonRewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<SeasonRewardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
