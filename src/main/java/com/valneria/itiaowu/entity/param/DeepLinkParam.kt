/*
 * Holds an optional organization id, organization name and exam id, and can travel between Android
 * components as a Parcelable through its CREATOR.
 */
package com.valneria.itiaowu.entity.param

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkParam(
    var organizationId: String? = null,
    var organizationName: String? = null,
    var examId: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them, and any of them may
     * come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the read order in the private constructor, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(organizationId)
        dest.writeString(organizationName)
        dest.writeString(examId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkParam> {
        override fun createFromParcel(parcel: Parcel): DeepLinkParam {
            return DeepLinkParam(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkParam?> {
            return arrayOfNulls(size)
        }
    }
}
