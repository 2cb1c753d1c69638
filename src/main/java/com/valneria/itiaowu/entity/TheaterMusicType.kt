/*
 * A music category of key, label and value, made Parcelable by hand so it can be passed through
 * Android Parcels.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class TheaterMusicType(
    val key: String? = null,
    val label: String? = null,
    val value: String? = null,
) : Parcelable {
    companion object {
        val myDanceType: String = "my_dance_type"

        @JvmField
        val CREATOR: Parcelable.Creator<TheaterMusicType> =
            object : Parcelable.Creator<TheaterMusicType> {
                override fun createFromParcel(parcel: Parcel): TheaterMusicType {
                    return TheaterMusicType(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<TheaterMusicType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key, label and value in that order, and createFromParcel reads them in the same
     * order, so reordering either one breaks round trips.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        dest.writeString(value)
    }
}
