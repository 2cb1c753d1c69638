/*
 * Holds one reward entry's nine nullable string fields and makes it Parcelable by writing and
 * reading them as strings in a fixed order.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardDetail(
    val conditionCount: String?,
    val id: String?,
    val pictureUrl: String?,
    val rewardsCount: String?,
    val rewardsType: String?,
    val state: String?,
    val stickerId: String?,
    val taskCount: String?,
    val type: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardDetail> {
        override fun createFromParcel(parcel: Parcel): RewardDetail {
            // The arguments are positional, so the nine reads must follow writeToParcel's order
            // exactly, from conditionCount through type, or every later field shifts.
            return RewardDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardDetail?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields survive the round trip because writeString and readString both handle null, and
     * no extra marker is written before or after the nine strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conditionCount)
        dest.writeString(id)
        dest.writeString(pictureUrl)
        dest.writeString(rewardsCount)
        dest.writeString(rewardsType)
        dest.writeString(state)
        dest.writeString(stickerId)
        dest.writeString(taskCount)
        dest.writeString(type)
    }
}
