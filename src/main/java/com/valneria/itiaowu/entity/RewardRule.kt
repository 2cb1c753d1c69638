/*
 * Holds a reward's two optional limit flags and a limit type, and moves them through a Parcel;
 * each nullable Boolean travels as a presence int followed by a value int, so the constructor must
 * read in the order writeToParcel writes.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardRule(
    val limitByFormal: Boolean?,
    val limitByOrganization: Boolean?,
    val limitType: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(limitByFormal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(limitByFormal) 1 else 0)
        }
        if(limitByOrganization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(limitByOrganization) 1 else 0)
        }
        parcel.writeString(limitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardRule> {
        override fun createFromParcel(parcel: Parcel): RewardRule {
            return RewardRule(parcel)
        }

        override fun newArray(size: Int): Array<RewardRule?> {
            return arrayOfNulls(size)
        }
    }
}
