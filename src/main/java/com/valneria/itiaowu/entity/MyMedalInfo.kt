/*
 * Holds a student's medals of one type and sends them through an Android Parcel. Two nullable
 * strings come first, then the medal list guarded by a 0/1 flag and a size. The Parcel constructor
 * must read in the order writeToParcel writes, and CREATOR calls that constructor.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class MyMedalInfo(
        val medalType: String?
        , val studentId: String?
        , val studentMedals: ArrayList<StudentMedal>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val arrayList: ArrayList<StudentMedal> = ArrayList()
                val size: Int = parcel.readInt()
                arrayList.ensureCapacity(size)
                repeat((0 until size).count()){
                    arrayList.add(StudentMedal.CREATOR.createFromParcel(parcel))
                }
                arrayList
            }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(medalType)
        dest.writeString(studentId)
        if (studentMedals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size: Int = studentMedals.size
            dest.writeInt(size)
            // Writes every medal in list order so that the read loop rebuilds the same sequence.
            for(i in studentMedals){
                i.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<MyMedalInfo>{
        override fun createFromParcel(parcel: Parcel): MyMedalInfo {
            return MyMedalInfo(parcel)
        }

        override fun newArray(size: Int): Array<MyMedalInfo?> {
            return arrayOfNulls(size)
        }
    }

}
