/*
 * Holds one course module's fields and lets Android pass it between components as a Parcel.
 * writeToParcel writes the strings in a fixed order, with the nested CourseDetail list framed by a
 * presence flag and a count. CREATOR's createFromParcel reads the values back in exactly that
 * order, so any field added, removed or reordered must be changed in both methods together.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class CourseInfo(
    val blurb: String?,
    val capacityId: String?,
    val capacityWareVOList: ArrayList<CourseDetail>?,
    val createBy: String?,
    val cover: String?,
    val createTime: String?,
    val delFlag: String?,
    val id: String?,
    val introduce: String?,
    val introduceVideo: String?,
    val moduleName: String?,
    val money: String?,
    val state: String?,
    val updateBy: String?,
    val updateTime: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blurb)
        parcel.writeString(capacityId)
        // A 0 marks a null list, and a 1 is followed by the size and then each CourseDetail's own
        // fields. For example, two details write 1, 2 and then both entries, while an empty list
        // writes 1, 0 and reads back as empty rather than null.
        if (capacityWareVOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(capacityWareVOList.size)
            capacityWareVOList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(createBy)
        parcel.writeString(cover)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        parcel.writeString(id)
        parcel.writeString(introduce)
        parcel.writeString(introduceVideo)
        parcel.writeString(moduleName)
        parcel.writeString(money)
        parcel.writeString(state)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
    }

    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseInfo> {
            override fun createFromParcel(parcel: Parcel): CourseInfo {
                val blurb = parcel.readString()
                val capacityId = parcel.readString()
                // The flag is read first and the count second, then each element is read in turn,
                // so CourseDetail's creator must consume exactly what its writeToParcel wrote or
                // every later string shifts.
                val capacityWareVOList = if (parcel.readInt() == 0) null else ArrayList(
                    (0 until parcel.readInt()).map { parcelableCreator<CourseDetail>().createFromParcel(parcel) }
                )
                val createBy = parcel.readString()
                val cover = parcel.readString()
                val createTime = parcel.readString()
                val delFlag = parcel.readString()
                val id = parcel.readString()
                val introduce = parcel.readString()
                val introduceVideo = parcel.readString()
                val moduleName = parcel.readString()
                val money = parcel.readString()
                val state = parcel.readString()
                val updateBy = parcel.readString()
                val updateTime = parcel.readString()
                return CourseInfo(
                    blurb, capacityId, capacityWareVOList, createBy, cover, createTime, delFlag, id,
                    introduce, introduceVideo, moduleName, money, state, updateBy, updateTime
                )
            }

            override fun newArray(size: Int): Array<CourseInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
