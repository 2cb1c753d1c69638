/*
 * Holds a nullable list of SubmitRecordVideo items plus a count string and carries them through an
 * Android Parcel. The Parcel constructor and writeToParcel must agree on order: the list block
 * comes first, then count, and CREATOR rebuilds the object by reading in that same sequence.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class ActivityVideo(
    var activityFestivalSubmitVOS :ArrayList<SubmitRecordVideo>? = null,
    var count: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<SubmitRecordVideo>(size)
            repeat(size) {
                // Each item is read by SubmitRecordVideo's own creator, so its layout must match
                // what video.writeToParcel writes below.
                list.add(SubmitRecordVideo.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = activityFestivalSubmitVOS
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A three-item list writes 1, 3, the three items, then count.
            parcel.writeInt(list.size)
            for (video in list) {
                video.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityVideo> {
        override fun createFromParcel(parcel: Parcel): ActivityVideo {
            return ActivityVideo(parcel)
        }

        override fun newArray(size: Int): Array<ActivityVideo?> {
            return arrayOfNulls(size)
        }
    }

}
