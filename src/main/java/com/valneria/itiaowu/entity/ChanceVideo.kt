/*
 * Holds one activity video entry and maps its position slot to local blessing, cover and dance
 * files through NewYearManager. It can be passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, and position is sent as a
 * presence flag followed by its value.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


import com.valneria.itiaowu.utils.NewYearManager

data class ChanceVideo(
    val activityId: String?,
    val cover: String?,
    val id: String?,
    val position: Int?,
    val state: String?,// 0 未开通 1已开通
    val studentId: String?,
    val videoUrl: String?,
    val shareTitle: String?,
    val shareContent: String?,
    val shareImg: String?,
) : Parcelable {
    // 是否开通
    fun isActivated() = state == "1"

    // 是否合成过
    fun isCompound() = (state == "1" && !videoUrl.isNullOrEmpty())

    /**
     * A null position falls back to slot 0, so every path helper and exist check below treats such
     * an entry as position 0.
     */
    fun getBlessingPath(): String {
        return NewYearManager.getBlessingVideoPath(position ?: 0)
    }

    fun getCoverPath(): String {
        return NewYearManager.getLocalCoverPath(position ?: 0)
    }

    fun getDancePath(): String {
        return NewYearManager.getLocalDanceVideoPath(position ?: 0)
    }

    fun isBlessingExist(): Boolean {
        return NewYearManager.isBlessingVideoExist(position ?: 0)
    }


    fun isCoverExist(): Boolean {
        return NewYearManager.isCoverExist(position ?: 0)
    }

    fun isDanceVideoExist(): Boolean {
        return NewYearManager.isDanceVideoExist(position ?: 0)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityId)
        dest.writeString(cover)
        dest.writeString(id)
        // The flag tells the reader whether a second int follows; position 3 writes 1 then 3,
        // while null writes only 0.
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
        dest.writeString(state)
        dest.writeString(studentId)
        dest.writeString(videoUrl)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
    }

    companion object CREATOR : Parcelable.Creator<ChanceVideo> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, because a Parcel carries no
         * field names.
         */
        override fun createFromParcel(source: Parcel) = ChanceVideo(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0){
                // A 0 flag restores null without reading the value int, matching the single int
                // written for null.
                null
            }else {
                source.readInt()
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ChanceVideo>(size)
    }

}
