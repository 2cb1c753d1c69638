/*
 * Carries a nullable ChanceVideo list and a nullable count through an Android Parcel. Each field
 * goes out as a presence int (0 for null, 1 otherwise) and then its data, and the Creator reads
 * them back in the same order.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class ChanceInfo(

    //数据
    val activityFestivalSubmitVOS: java.util.ArrayList<ChanceVideo>?,
    val count: Int?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is written before the count; swapping this without swapping createFromParcel
     * misreads every later int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activityFestivalSubmitVOS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many ChanceVideo records to
            // parse.
            parcel.writeInt(activityFestivalSubmitVOS!!.size)
            for (i in activityFestivalSubmitVOS!!.indices) {
                activityFestivalSubmitVOS!![i].writeToParcel(parcel, flags)
            }
        }

        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a count of 5 writes 1 then 5, while null writes only 0.
            parcel.writeInt(count!!)
        }
    }

    class Creator : Parcelable.Creator<ChanceInfo> {
        override fun createFromParcel(parcel: Parcel): ChanceInfo {

            //数据
            var activityFestivalSubmitVOS: java.util.ArrayList<ChanceVideo>? = null
            if (parcel.readInt()!=0) {
                var itemSize = parcel.readInt()
                // An empty list written as flag 1 and size 0 comes back as an empty list, not
                // null.
                activityFestivalSubmitVOS = java.util.ArrayList(itemSize)
                for (i in 0  until itemSize) {
                    activityFestivalSubmitVOS.add(ChanceVideo.CREATOR.createFromParcel(parcel))
                }
            }
            var count: Int? = null
            if (parcel.readInt() != 0) {
                count = parcel.readInt()
            }

            return ChanceInfo(activityFestivalSubmitVOS, count)
        }

        override fun newArray(size: Int): Array<ChanceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChanceInfo> = Creator()
    }
}
