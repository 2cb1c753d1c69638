/*
 * Parcelable holder for a medal id, a medal name and an optional list of MedalItem entries.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: id, the presence flag,
 * the count and items, then medalName.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class StudentMedal constructor(
        val id: String?,
        val medalItemList: ArrayList<MedalItem>?,
        val medalName: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // a leading 0/1 flag marks whether the list is present
        if (medalItemList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count tells the reader how many MedalItem records follow and how large to make
            // the list.
            dest.writeInt(medalItemList.size)
            medalItemList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeString(medalName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentMedal> {

        override fun createFromParcel(parcel: Parcel): StudentMedal {
            val id = parcel.readString()
            // Flag 0 gives back null, while flag 1 with size 0 gives an empty list, so the two
            // stay distinct.
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MedalItem>(size).apply {

                    for (i in 0 until size) {
                        // Each item is read straight from the shared parcel position, so its
                        // fields must match what MedalItem.writeToParcel wrote.
                        add(MedalItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val medalName = parcel.readString()
            return StudentMedal(id, list, medalName)
        }

        override fun newArray(size: Int): Array<StudentMedal?> {
            return arrayOfNulls(size)
        }
    }
}
