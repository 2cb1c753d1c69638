/*
 * Holds barrier and storyline ids with an optional status and unit id, and can cross Android
 * component boundaries as a Parcelable.
 */
package com.valneria.itiaowu.entity.param

import android.os.Parcel
import android.os.Parcelable

data class FixStageParam(
    val barrierId: String,
    val storylineId: String,
    var status: String? = null,
    var unitId: String? = null
) : Parcelable {
    /**
     * barrierId and storylineId are read with !!, so a parcel holding null there throws on read;
     * status and unitId may be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The order of these writes must match the constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barrierId)
        dest.writeString(storylineId)
        dest.writeString(status)
        dest.writeString(unitId)
    }

    companion object CREATOR : Parcelable.Creator<FixStageParam> {
        override fun createFromParcel(parcel: Parcel): FixStageParam {
            return FixStageParam(parcel)
        }

        override fun newArray(size: Int): Array<FixStageParam?> {
            return arrayOfNulls(size)
        }
    }
}
