/*
 * Groups one student's dances at a level and makes the group Parcelable. Each DanceInfo in the
 * group is nested through its own writeToParcel and CREATOR.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class DanceList(
    val danceLevel: String?,
    val danceLevelName: String?,
    val studentId: String?,
    val danceDetails: ArrayList<DanceInfo>?,
    val buyState: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(danceLevel)
        dest.writeString(danceLevelName)
        dest.writeString(studentId)
        // Writes a 0 or 1 presence flag, then the size, then each item. This keeps a null list
        // apart from an empty one: null writes 0, and empty writes 1 then 0.
        if (danceDetails == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(danceDetails.size)
            danceDetails.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(buyState)
    }

    companion object CREATOR : Parcelable.Creator<DanceList> {
        override fun createFromParcel(parcel: Parcel): DanceList {
            return DanceList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<DanceInfo>(size).apply {
                        repeat(size) { add(DanceInfo.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DanceList?> = arrayOfNulls(size)
    }
}
