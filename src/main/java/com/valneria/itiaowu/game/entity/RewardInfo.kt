/*
 * Holds a reward as an icon URL and a count string, both null by default. It parcels them as two
 * strings, first iconUrl and then count, and the Parcel constructor reads them back in that order.
 */
package com.valneria.itiaowu.game.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RewardInfo(
    var iconUrl: String? = null,
    var count: String? = null,
) : Parcelable {
    /**
     * The read order must stay iconUrl then count, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardInfo> {
        override fun createFromParcel(parcel: Parcel): RewardInfo {
            return RewardInfo(parcel)
        }

        override fun newArray(size: Int): Array<RewardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
