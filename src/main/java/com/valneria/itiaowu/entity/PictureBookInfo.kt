/*
 * Carries one picture-book record, made of fifteen nullable strings, between Android components.
 * writeToParcel writes the fields in declaration order, and CREATOR rebuilds the object by passing
 * the values back to the constructor by position. Adding, removing or reordering a field therefore
 * means changing both sequences together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Constructor parameter order is part of the parcel format, because createFromParcel fills these
 * parameters by position.
 */
data class PictureBookInfo(
        var cover:String? = null, //封面图片
        var danceId:String? = null,//阶段舞蹈id
        var danceLevel:String? = null,//阶段舞蹈 VIP
        var danceLevelName:String? = null,//阶段舞蹈 VIP
        var danceName:String? = null,//阶段舞蹈name
        var danceType:String? = null,//阶段舞蹈type
        var danceTypeName:String? = null,//阶段舞蹈typename
        var designDesc:String? = null,//断言 图谱
        var fileUrl:String? = null,//绘本地址
        var id:String? = null,//图谱ID
        var musicUrl:String? = null,//音频地址
        var storyBlurb:String? = null,//剧情梗概
        var storyName:String? = null,//名称
        var mediaType:String? = null,//是否是视频绘本 1 否 2 是
        var fromTask:String?=null
):Parcelable{
    /**
     * writeString accepts null, so unset fields come back as null rather than empty strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cover)
        dest.writeString(danceId)
        dest.writeString(danceLevel)
        dest.writeString(danceLevelName)
        dest.writeString(danceName)
        dest.writeString(danceType)
        dest.writeString(danceTypeName)
        dest.writeString(designDesc)
        dest.writeString(fileUrl)
        dest.writeString(id)
        dest.writeString(musicUrl)
        dest.writeString(storyBlurb)
        dest.writeString(storyName)
        dest.writeString(mediaType)
        dest.writeString(fromTask)
    }

    override fun describeContents(): Int {
        // Zero declares that no file descriptors are among the contents; every field here is a
        // plain string.
        return 0
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PictureBookInfo> {
            // Reads the fields in the same order as writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): PictureBookInfo {
                // The fifteen reads must match the fifteen writes one for one; one missing read
                // shifts every later field into the wrong property.
                return PictureBookInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            // Returns an array of size null slots for the framework to fill.
            override fun newArray(size: Int): Array<PictureBookInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
