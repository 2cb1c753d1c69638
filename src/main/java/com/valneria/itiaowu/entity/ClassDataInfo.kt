/*
 * Bundles campus name, class name and class id with an optional OrgHomeworkList, and can be passed
 * as a Parcelable. It writes the three strings, then a presence flag before the nested list.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable


data class ClassDataInfo(
    // 校区名称
    val campusName: String?,
    val classname: String?,
    val classId: String?,
    // 机构数据
    val studentHomeworkSubVOList: OrgHomeworkList?,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campusName)
        dest.writeString(classname)
        dest.writeString(classId)
        // A non-null list writes 1 and then writes itself into the same parcel; a null list writes
        // 0 only.
        studentHomeworkSubVOList?.let {
            dest.writeInt(1)
            it.writeToParcel(dest,flags)
        }?:let {
            dest.writeInt(0)
        }

    }
    companion object CREATOR : Parcelable.Creator<ClassDataInfo> {
        override fun createFromParcel(source: Parcel) = ClassDataInfo(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0){
                null
            }else {
                // Reads the nested list from the spot where writeToParcel wrote it, right after
                // the flag.
                OrgHomeworkList.CREATOR.createFromParcel(source)
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<ClassDataInfo>(size)
    }
}
