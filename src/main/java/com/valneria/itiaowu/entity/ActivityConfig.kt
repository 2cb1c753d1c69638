/*
 * Holds one check-in activity configuration and writes its Parcelable form by hand so it can be
 * passed between Android components. writeToParcel emits an optional list of ActivityConfigOrg
 * items and then thirteen strings, and CREATOR.createFromParcel reads them back in exactly that
 * order. A field added or moved must change in both places, or every later value is read into the
 * wrong property.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * 打卡配置
 */
data class ActivityConfig(
    val activityConfigOrgList: ArrayList<ActivityConfigOrg>?,
    val activityId: String?,
    val activityType: String?,
    val checkDays: String?,
    val status: String?,
    val id: String?,
    val organizationId: String?,
    val alreadyCheckDays: String?,
    val studentEndDate: String?,
    val studentOpenDate: String?,
    val shareContent: String?,
    val shareImg: String?,
    val shareTitle: String?,
    val type: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present
        if (activityConfigOrgList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read; a list of two
            // writes 1, 2, then both items, and an empty list writes 1, 0 and comes back empty
            // rather than null.
            parcel.writeInt(activityConfigOrgList.size)
            activityConfigOrgList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(activityId)
        parcel.writeString(activityType)
        parcel.writeString(checkDays)
        parcel.writeString(status)
        parcel.writeString(id)
        parcel.writeString(organizationId)
        parcel.writeString(alreadyCheckDays)
        parcel.writeString(studentEndDate)
        parcel.writeString(studentOpenDate)
        parcel.writeString(shareContent)
        parcel.writeString(shareImg)
        parcel.writeString(shareTitle)
        parcel.writeString(type)

    }


    companion object CREATOR : Parcelable.Creator<ActivityConfig> {
        override fun createFromParcel(parcel: Parcel): ActivityConfig {


            // The leading flag is read first: 0 restores a null list, and any other value is
            // followed by the count.
            val tempList: ArrayList<ActivityConfigOrg>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ActivityConfigOrg>(size)
                for (i in 0 until size) {
                    list.add(parcelableCreator<ActivityConfigOrg>().createFromParcel(parcel))
                }
                list
            }
            return ActivityConfig(
                tempList,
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

        override fun newArray(size: Int): Array<ActivityConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {

        // Returns 0 because no field is a file descriptor.
        return 0
    }
}
