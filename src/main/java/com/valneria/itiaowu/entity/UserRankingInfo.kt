/*
 * Holds one ranking entry made entirely of nullable strings, covering student, score, certificate
 * and reward fields, and copies it through an Android Parcel. writeToParcel writes all seventeen
 * fields in declaration order, and createFromParcel reads seventeen strings back in that order.
 * organizationName and activityTitle default to null but are still written and read like the
 * others.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

data class UserRankingInfo(
    val avatar: String?,
    val candyCount: String?,
    val id: String?,
    val ranking: String?,
    val studentName: String?,
    val counts: String?,
    val practiceDuration: String?,
    val certificateId: String?,
    val certificatePath: String?,
    val rewardsId: String?,
    val rewardsPath: String?,
    val picture: String?,
    val score: String?,
    val scores: String?,
    val userName: String?,
    var organizationName : String? = null,
    var activityTitle : String? = null
) : Parcelable {

    /**
     * Parcel.writeString accepts null, and readString returns it as null, so every field survives
     * the trip whether it is set or not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(candyCount)
        parcel.writeString(id)
        parcel.writeString(ranking)
        parcel.writeString(studentName)
        parcel.writeString(counts)
        parcel.writeString(practiceDuration)
        parcel.writeString(certificateId)
        parcel.writeString(certificatePath)
        parcel.writeString(rewardsId)
        parcel.writeString(rewardsPath)
        parcel.writeString(picture)
        parcel.writeString(score)
        parcel.writeString(scores)
        parcel.writeString(userName)
        parcel.writeString(organizationName)
        parcel.writeString(activityTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRankingInfo> {
        override fun createFromParcel(parcel: Parcel): UserRankingInfo {
            // Values are matched by position only. Because every parameter is String?, a reordered
            // read still compiles but silently puts values into the wrong fields.
            return UserRankingInfo(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the given size for Parcelable to fill.
         */
        override fun newArray(size: Int): Array<UserRankingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRankingInfo> = Creator()
    }
}
