/*
 * Carries a reward config's remark, title and nullable list of RewardPackage items across a
 * Parcel, and writeToParcel and createFromParcel must handle fields in the same order: remark,
 * null flag, count, each package, then title.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardConfig(
    val remark: String?,
    val rewardPackage: ArrayList<RewardPackage>?,
    val title: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RewardConfig> {
        override fun createFromParcel(parcel: Parcel): RewardConfig {
            val remark = parcel.readString()
            // A leading 0 marks a null list; otherwise the element count follows
            val rewardPackage = if (parcel.readInt() == 0) null else {
                val size: Int = parcel.readInt()
                // The list is presized to the count read from the parcel, and each package reads
                // its own fields from the same parcel in sequence.
                ArrayList<RewardPackage>(size).apply {
                    for (i in 0 until size) {
                        add(RewardPackage.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val title = parcel.readString()
            return RewardConfig(remark, rewardPackage, title)
        }

        override fun newArray(size: Int): Array<RewardConfig?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(remark)
        if (rewardPackage == null) {
            dest.writeInt(0)
        } else {
            // A flag of 1 means the list is non-null, so a two-item list writes 1, then 2, then
            // both packages.
            dest.writeInt(1)
            dest.writeInt(rewardPackage.size)

            for (rp in rewardPackage) {
                rp.writeToParcel(dest, flags)
            }
        }
        dest.writeString(title)
    }
}
