/*
 * Writes a record of nullable text fields, two nullable longs and an optional list of OssInfo into
 * an Android Parcel and rebuilds it from one. writeToParcel and CREATOR.createFromParcel have to
 * handle the fields in exactly the same order, because a Parcel holds no field names. Any field
 * that is added or moved has to change in both places.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class RecordInfo(
    val annexId: String?,
    val annexUrl: String?,
    val classId: String?,
    val content: String?,
    val createDate: String?,
    val createTime: String?,
    val createDateLong: Long?,
    val todayLong: Long?,
    val fileVOList: ArrayList<OssInfo>?,
    val id: String?,
    val studentId: String?,
    val shareTitle: String?,
    val shareContent: String?,
    val shareImg: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordInfo> {
            // Fields are read back in the order writeToParcel wrote them. A string that was
            // written as null comes back as null.
            override fun createFromParcel(`in`: Parcel): RecordInfo {
                return RecordInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    if (`in`.readInt() == 0) null else {
                        // A nonzero flag means a count follows, then that many elements, each
                        // written by OssInfo's own writeToParcel.
                        val size = `in`.readInt()
                        val fileVOList = ArrayList<OssInfo>(size)
                        for (i in 0 until size) {
                            fileVOList.add(OssInfo.CREATOR.createFromParcel(`in`))
                        }
                        fileVOList
                    },
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<RecordInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(annexId)
        dest.writeString(annexUrl)
        dest.writeString(classId)
        dest.writeString(content)
        dest.writeString(createDate)
        dest.writeString(createTime)
        // An int flag goes before each nullable long: 0 means null with no value after it, and 1
        // is followed by the value. For example, createDateLong = 5 writes 1 and then 5.
        if (createDateLong == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createDateLong)
        }
        if (todayLong == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(todayLong)
        }
        if (fileVOList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many OssInfo entries to
            // read. For example, two files write 1, then 2, then two element blocks.
            dest.writeInt(fileVOList.size)
            fileVOList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(id)
        dest.writeString(studentId)
        dest.writeString(shareTitle)
        dest.writeString(shareContent)
        dest.writeString(shareImg)
    }

}
