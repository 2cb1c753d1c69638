/*
 * Holds one theater stage record (nullable text fields, an energy bean count, an unavailable flag
 * and a local file path) and passes it between Android components through a Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator reads them back in that same order. Any added or
 * reordered field must therefore change both sides together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


data class TheaterStageInfo(
    var audioUrl: String? = null,
    var energyBeans: Int? = null,
    var fileUrl: String? = null,
    var id: String? = null,
    var isHave: String? = null,
    var isSelect: String? = null,
    var isShowVip: String? = null,
    var source: String? = null,
    var stageDesc: String? = null,
    var stageName: String? = null,
    var stageType: String? = null,
    var state: String? = null,
    var studentId: String? = null,
    var thumbnailUrl: String? = null,
    var isNoUse: Boolean = false, //是否不可用

    var localStageFilePath: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audioUrl)
        // The nullable Int is written as a presence marker, 0 for null or 1 followed by the value;
        // for example, 5 becomes 1 then 5, and null becomes only 0.
        if (energyBeans == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(energyBeans!!)
        }
        dest.writeString(fileUrl)
        dest.writeString(id)
        dest.writeString(isHave)
        dest.writeString(isSelect)
        dest.writeString(isShowVip)
        dest.writeString(source)
        dest.writeString(stageDesc)
        dest.writeString(stageName)
        dest.writeString(stageType)
        dest.writeString(state)
        dest.writeString(studentId)
        dest.writeString(thumbnailUrl)
        // The Boolean is stored as the int 1 or 0.
        dest.writeInt(if (isNoUse) 1 else 0)
        dest.writeString(localStageFilePath)
    }

    class Creator : Parcelable.Creator<TheaterStageInfo> {
        override fun createFromParcel(parcel: Parcel): TheaterStageInfo {
            return TheaterStageInfo(
                audioUrl = parcel.readString(),
                energyBeans = if (parcel.readInt() == 0) null else parcel.readInt(),
                fileUrl = parcel.readString(),
                id = parcel.readString(),
                isHave = parcel.readString(),
                isSelect = parcel.readString(),
                isShowVip = parcel.readString(),
                source = parcel.readString(),
                stageDesc = parcel.readString(),
                stageName = parcel.readString(),
                stageType = parcel.readString(),
                state = parcel.readString(),
                studentId = parcel.readString(),
                thumbnailUrl = parcel.readString(),
                isNoUse = parcel.readInt() != 0,
                localStageFilePath = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TheaterStageInfo?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TheaterStageInfo> = Creator()
    }
}
