/*
 * Holds one dance record as nullable fields and moves it through an Android Parcel. A Parcel
 * carries no field names, so the Parcel constructor must read fields in the same order that
 * writeToParcel writes them. The companion CREATOR calls that constructor to rebuild records.
 * Strings are written directly, even when null, while the nullable list, Long and Int fields are
 * each preceded by an int flag.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class MyDanceRecord(
        val cover: String?
        , val danceId: String?
        , val danceItemId: String?
        , val danceLevel: String?
        , val danceThroughId: String?
        , val danceThroughSubId: String?
        , val danceType: String?
        , val danceThroughSubItemVOS: ArrayList<DancePasNorm>?
        , val fileUrl: String?
        , val id: String?
        , val position: String?
        , val score: String?
        , val status: String?
        , val studentId: String?
        , val type: String?
        , val createTime: String?
        , val createTimeTemp: Long?
        , val starCount: Int?
        , val submitCount: String?
        , val shareTitle: String?
        , val shareContent: String?
        , val shareImg: String?
        , val batchId: String?
) : Parcelable{

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later field onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                // A 0 flag means the list was null, so no size or items follow in the stream.
                null
            } else {
                // Otherwise the stream holds a size and then that many item payloads; for two
                // items writeToParcel emitted 1, 2, item one, item two.
                val arrayList: ArrayList<DancePasNorm> = ArrayList()
                val size: Int = parcel.readInt()
                arrayList.ensureCapacity(size)
                repeat((0 until size).count()){
                    // Each item is rebuilt by the parcelize creator for DancePasNorm, which
                    // consumes its own part of the Parcel before the next item is read.
                    arrayList.add(parcelableCreator<DancePasNorm>().createFromParcel(parcel))
                }
                arrayList
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // a leading int flag marks whether the nullable value follows
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(danceId)
        dest.writeString(danceItemId)
        dest.writeString(danceLevel)
        dest.writeString(danceThroughId)
        dest.writeString(danceThroughSubId)
        dest.writeString(danceType)
        // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after a round trip.
        if (danceThroughSubItemVOS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val arrayList: ArrayList<DancePasNorm> = danceThroughSubItemVOS
            val size: Int = danceThroughSubItemVOS.size
            dest.writeInt(size)
            var i = 0
            // Items are written in list order, which matches the read loop in the Parcel
            // constructor.
            while (i < size) {
                arrayList[i].writeToParcel(dest, flags)
                i++
            }
        }
        dest.writeString(fileUrl)
        dest.writeString(id)
        dest.writeString(position)
        dest.writeString(score)
        dest.writeString(status)
        dest.writeString(studentId)
        dest.writeString(type)
        dest.writeString(createTime)
        // Because createTimeTemp is a val, Kotlin smart-casts it to Long inside the else branch.
        if (createTimeTemp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createTimeTemp)
        }
        // A starCount of 5 is written as flag 1 followed by 5; a null starCount is written as flag
        // 0 alone.
        if (starCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(starCount)
        }
        dest.writeString(submitCount)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
        dest.writeString(batchId)
    }

    /**
     * Returns 0 because the written content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild records and typed arrays from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<MyDanceRecord>{
        override fun createFromParcel(parcel: Parcel): MyDanceRecord {
            return MyDanceRecord(parcel)
        }

        /**
         * Every slot starts as null, which matches the nullable element type.
         */
        override fun newArray(size: Int): Array<MyDanceRecord?> {
            return arrayOfNulls(size)
        }
    }

}
