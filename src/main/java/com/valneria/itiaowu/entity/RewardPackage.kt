/*
 * Flattens a reward's identifiers, amounts and optional rule into a Parcel and rebuilds it from
 * one, reading the fields in exactly the order writeToParcel writes them; CREATOR passes incoming
 * Parcels to the secondary constructor.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardPackage(
    val packageId: String?,
    val rewardAmount: String?,
    val rewardRule: RewardRule?,
    val rewardType: String?,
    val rewardValue: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RewardRule.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(rewardAmount)
        if (rewardRule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardRule.writeToParcel(parcel, flags)
        }
        parcel.writeString(rewardType)
        parcel.writeString(rewardValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardPackage> {
        override fun createFromParcel(parcel: Parcel): RewardPackage {
            return RewardPackage(parcel)
        }

        override fun newArray(size: Int): Array<RewardPackage?> {
            return arrayOfNulls(size)
        }
    }
}
