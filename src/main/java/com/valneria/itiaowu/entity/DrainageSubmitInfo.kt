/*
 * Carries the fields of a drainage submission and flattens them into an Android Parcel so the
 * object can be passed between components. writeToParcel writes the fields in declaration order,
 * and CREATOR reads them back in that same order straight into the constructor, so both sides must
 * change together. Strings go through writeString and readString, which carry null.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class DrainageSubmitInfo(
        val beans: Int?,
        val cover: String?,
        val drainageId: String?,
        val duration: Int?,
        val filePath: String?,
        val id: String?,
        val organizationId: String?,
        val pictureUrl: String?,
        val shareContent: String?,
        val shareImg: String?,
        val shareTitle: String?,
        val stickerId: String?,
        val studentId: String?,
        val isShowVote:String?,
        val ballContent:String?,
        val rewardCount:String?,
        val rewardUrl:String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Nullable Ints are written as a presence flag followed by the value
            if (this@DrainageSubmitInfo.beans == null) writeInt(0) else {
                writeInt(1)
                writeInt(this@DrainageSubmitInfo.beans)
            }

            writeString(this@DrainageSubmitInfo.cover)
            writeString(this@DrainageSubmitInfo.drainageId)
            if (this@DrainageSubmitInfo.duration == null) writeInt(0) else {
                writeInt(1)
                writeInt(this@DrainageSubmitInfo.duration)
            }

            writeString(this@DrainageSubmitInfo.filePath)
            writeString(this@DrainageSubmitInfo.id)
            writeString(this@DrainageSubmitInfo.organizationId)
            writeString(this@DrainageSubmitInfo.pictureUrl)
            writeString(this@DrainageSubmitInfo.shareContent)
            writeString(this@DrainageSubmitInfo.shareImg)
            writeString(this@DrainageSubmitInfo.shareTitle)
            writeString(this@DrainageSubmitInfo.stickerId)
            writeString(this@DrainageSubmitInfo.studentId)
            writeString(this@DrainageSubmitInfo.isShowVote)
            writeString(this@DrainageSubmitInfo.ballContent)
            writeString(this@DrainageSubmitInfo.rewardCount)
            // rewardUrl is written last, so a new field must be appended here and read last in
            // createFromParcel.
            writeString(this@DrainageSubmitInfo.rewardUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<DrainageSubmitInfo> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read lines up with its
         * write. For example, a null beans wrote a single 0, so the first readInt returns 0 and
         * the next value read is cover's string.
         */
        override fun createFromParcel(parcel: Parcel): DrainageSubmitInfo =
                DrainageSubmitInfo(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        /**
         * Returns a null-filled array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<DrainageSubmitInfo?> = arrayOfNulls(size)
    }
}
