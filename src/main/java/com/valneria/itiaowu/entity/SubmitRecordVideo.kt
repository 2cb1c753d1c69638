/*
 * Holds one recorded video's activity, media and share strings plus an isAddBtn flag, and flattens
 * them into an Android Parcel so instances can be passed between components.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class SubmitRecordVideo(
    var activityId: String? = null,
    var videoUrl: String? = null,
    var videoName: String? = null,
    var cover: String? = null,
    var id: String? = null,
    var shareContent: String? = null,
    var shareImg: String? = null,
    var shareTitle: String? = null,
    var isAddBtn: Boolean = false
) : Parcelable {
    /**
     * Reads the eight strings in exactly the order writeToParcel writes them, then the flag;
     * reordering either side would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeString(videoUrl)
        parcel.writeString(videoName)
        parcel.writeString(cover)
        parcel.writeString(id)
        parcel.writeString(shareContent)
        parcel.writeString(shareImg)
        parcel.writeString(shareTitle)
        // The flag is written as 1 or 0, and the constructor turns any nonzero int back into true.
        parcel.writeInt(if (isAddBtn) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitRecordVideo> {
        override fun createFromParcel(parcel: Parcel): SubmitRecordVideo {
            return SubmitRecordVideo(parcel)
        }

        override fun newArray(size: Int): Array<SubmitRecordVideo?> {
            return arrayOfNulls(size)
        }
    }
}
